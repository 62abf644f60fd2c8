package app.models

/**
 * One audio album from the media store: its id (the album art is looked up by it), name, artist
 * and number of songs.
 */
data class AlbumModel(
    @JvmField val albumId: String,
    @JvmField val album: String,
    @JvmField val artist: String,
    @JvmField val songs: Int
)
