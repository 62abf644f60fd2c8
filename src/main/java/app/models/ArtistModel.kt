package app.models

/**
 * One artist from the media store: the name and the number of songs.
 */
data class ArtistModel(
    @JvmField val artist: String,
    @JvmField val songs: Int
)
