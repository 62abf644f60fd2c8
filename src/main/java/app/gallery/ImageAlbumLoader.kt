/*
 * Builds the image album list from every image in MediaStore's external store, read newest first
 * by DATE_TAKEN, and assigns it to viewModel.albumLiveData once the IO block returns to the
 * caller's dispatcher. Each row is mapped to an album key. The first row for a key creates a
 * Folder, and later rows only replace its cover. From API 29 the key is the file path up to and
 * including the bucket name; before API 29 it is the parent folder name alone. Both schemes use
 * "Unknown" as the catch-all key.
 */
package app.gallery

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import app.model.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageAlbumLoader(
    private val viewModel: ImageViewModel,
    private val context: Context
) {

    suspend fun run() {
        viewModel.albumLiveData.value = withContext(Dispatchers.IO) {
            val folders = ArrayList<Folder>()
            // Keys of the albums created so far, in the order found. They are kept beside folders
            // so that a repeated key is caught with contains instead of a search through folders.
            val picPaths = ArrayList<String>()
            val cr = context.contentResolver
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            if (Build.VERSION.SDK_INT >= 29) {
                val cols = arrayOf(
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID
                )
                try {
                    val c = cr.query(uri, cols, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC")
                    Log.d("TAG", "getPictureFolder: $c")
                    // moveToFirst followed by do/while reads the first row without checking it, so
                    // an empty cursor makes getString throw and the outer catch returns folders
                    // empty. A row that throws stops the scan, but the folders already added are
                    // kept.
                    c.use {
                    c?.moveToFirst()

                    do {
                        val datum = Folder()
                        val nombre = c?.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)) ?: "Unknown"
                        val parentName = c?.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) ?: "Unknown"
                        val picture = c?.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: "Unknown"
                        var path: String? = null
                        try {
                            // Cuts the path before the first occurrence of the bucket name plus a
                            // slash, then adds the name back. For example,
                            // "/storage/emulated/0/DCIM/Camera/a.jpg" with bucket "Camera" gives
                            // "/storage/emulated/0/DCIM/Camera/". When the path lacks "Camera/",
                            // indexOf gives -1, substring throws and the catch sets the key to
                            // "Unknown".
                            path = picture.substring(0, picture.indexOf("$parentName/", ignoreCase = false))
                            path = "$path$parentName/"
                        } catch (e: Exception) {
                            Log.d("TAG", "getPictureFolder: $parentName")
                            Log.d("TAG", "getPictureFolder: $picture")
                            path = "Unknown"
                        }
                        if (!picPaths.contains(path)) {
                            picPaths.add(path!!)
                            datum.path = path
                            datum.name = parentName
                            datum.cover = picture
                            datum.firstImage = picture
                            datum.refresh()
                            folders.add(datum)
                        } else {
                            // Rows come newest first, so each later row for an album overwrites
                            // cover with an older image. The cover ends as the album's oldest
                            // image, while firstImage keeps its newest. Every folder with a
                            // matching path is updated, and refresh runs again after each change.
                            for (i in folders.indices) {
                                if (folders[i].path == path) {
                                    folders[i].cover = picture
                                    folders[i].refresh()
                                }
                            }
                        }
                    } while (c?.moveToNext() == true)
                    c!!.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                for (f in folders.indices) {
                    Log.d("picture folders", folders[f].name + " and path = " + folders[f].path + " " + folders[f].count)
                }
            } else {
                val cols = arrayOf(
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID
                )
                try {
                    val c = cr.query(uri, cols, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC")
                    Log.d("TAG", "getPictureFolder: $c")
                    c.use {
                    c?.moveToFirst()
                    do {
                        val datum = Folder()
                        val nombre = c?.getString(c.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)) ?: "Unknown"
                        val picture = c?.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: "Unknown"
                        var parentName: String? = null
                        if (!TextUtils.isEmpty(picture)) {
                            try {
                                // Folder name is the last path segment before the file name
                                val slashFirstIndex = picture.lastIndexOf('/')
                                if (slashFirstIndex >= 0) {
                                    // For example, "/storage/emulated/0/DCIM/a.jpg" gives
                                    // subString "/storage/emulated/0/DCIM" and parentName "DCIM".
                                    val subString = picture.substring(0, slashFirstIndex)
                                    val parent = subString.split("/").last()
                                    parentName = parent
                                    // "0" is the last segment of "/storage/emulated/0", so files
                                    // at the storage root are grouped under "Unknown".
                                    // FolderFilesLoader lists that root for the same key.
                                    if (parentName == "0") {
                                        parentName = "Unknown"
                                    }
                                }
                            } catch (e: Exception) {
                                val name_split = nombre.split("/")
                                val i = name_split.last()
                                Log.d("sd", "getPictureFolder this folder name : $i")
                                parentName = "Unknown"
                            }
                        }
                        // Albums here are keyed by folder name only, so two folders with the same
                        // name in different places become one album whose path is that name.
                        // FolderFilesLoader then matches any folder ending in that name.
                        if (!picPaths.contains(parentName)) {
                            picPaths.add(parentName!!)
                            datum.path = parentName
                            datum.name = parentName
                            datum.cover = picture
                            datum.firstImage = picture
                            datum.refresh()
                            folders.add(datum)
                        } else {
                            for (i in folders.indices) {
                                if (folders[i].path == parentName) {
                                    folders[i].cover = picture
                                    folders[i].refresh()
                                    Log.d("TAG", "getPictureFolderrrrr: path  $parentName  $picture")
                                }
                            }
                        }
                    } while (c?.moveToNext() == true)
                    c!!.close()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                for (f in folders.indices) {
                    Log.d("picture folders", folders[f].name + " and path = " + folders[f].path + " " + folders[f].count)
                }
            }
            // This becomes the LiveData value: one Folder per key, in the order each key first
            // appeared, which is by the date of its newest image.
            folders
        }
    }
}
