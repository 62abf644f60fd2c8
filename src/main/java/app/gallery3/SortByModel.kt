package app.gallery3

/**
 * What an album list is sorted by.
 */
enum class SortByModel {
    DATE
}
