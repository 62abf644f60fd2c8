package app.models

/**
 * One audio file from the media store: its path, title, album, artist and album id (albumArt,
 * the id the album art is looked up by).
 */
data class AudioModel(
    @JvmField val path: String,
    @JvmField val audioName: String,
    @JvmField val album: String,
    @JvmField val artist: String,
    @JvmField val albumArt: String
)
