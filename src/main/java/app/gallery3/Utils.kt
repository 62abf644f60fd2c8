package app.gallery3

import android.content.Context
import app.model.Folder
import app.prefs.PermissionState
import java.io.File

object Utils {

    // Sorts the albums in place by their folder's last change, newest first when descending
    fun sortListDescending(list: MutableList<Folder>, sortBy: SortByModel, descending: Boolean) {
        when (sortBy) {
            SortByModel.DATE -> if (descending) {
                list.sortByDescending { File(it.path ?: "").lastModified() }
            } else {
                list.sortBy { File(it.path ?: "").lastModified() }
            }
        }
    }

    // True while the media screens show photos (media type 0), false for videos
    fun isImageMode(context: Context): Boolean = PermissionState.mediaType == 0
}
