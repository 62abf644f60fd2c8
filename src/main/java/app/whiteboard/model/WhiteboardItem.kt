package app.whiteboard.model

/**
 * One saved board: the absolute path of its PNG.
 */
data class WhiteboardItem(val path: String)
