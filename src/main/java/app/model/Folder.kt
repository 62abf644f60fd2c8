package app.model

/**
 * One album of photos or videos: its folder path (the key its files are looked up by), its name,
 * the pictures that stand for it, and how many files it holds (refresh counts one more).
 */
class Folder {
    var path: String? = null
    var name: String? = null
    var cover: String? = null
    var firstImage: String? = null
    var thumb: String? = null
    var extra: String? = null
    var count = 0

    fun refresh() {
        count++
    }
}
