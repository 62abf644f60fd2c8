package app.models

/**
 * One file in a casting screen's list; selected marks the one playing.
 */
data class VideoItem(@JvmField var path: String, @JvmField var selected: Boolean)
