package app.gallery

import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.MyApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects the file paths of images, or of videos when type is anything other than "image", for
 * one folder and posts them to folderLiveData.
 */
class FolderFilesLoader(
    private val viewModel: ImageViewModel,
    private val path: String,
    private val type: String,
) {

    /**
     * The query runs on Dispatchers.IO. The LiveData assignment happens after withContext returns,
     * on the caller's dispatcher.
     */
    suspend fun run() {
        viewModel.folderLiveData.value = withContext(Dispatchers.IO) {
            val paths = ArrayList<String>()
            // Before API 29 (photos):
            // "Unknown" is the folder key the album scan gives to images whose folder name is "0",
            // meaning files stored directly under /storage/emulated/0.
            // From API 29 for photos, and for videos on every version, it is the album of the files
            // whose bucket name is not in their path, wherever they are stored.
            if (path == "Unknown") {
                var cursor: Cursor? = null
                try {
                    cursor = if (type == "image") {
                        MyApplication.appContext.contentResolver.query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            arrayOf(
                                MediaStore.Images.Media.DATA,
                                MediaStore.Images.Media.DISPLAY_NAME,
                                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                                MediaStore.Images.Media.SIZE
                            ),
                            "_data like ? ",
                            arrayOf(if (Build.VERSION.SDK_INT >= 29) "%" else "%/storage/emulated/0%"),
                            MediaStore.Images.Media.DATE_TAKEN + " DESC"
                        )
                    } else {
                        MyApplication.appContext.contentResolver.query(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            arrayOf(
                                MediaStore.Video.Media.DATA,
                                MediaStore.Video.Media.DISPLAY_NAME,
                                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                                MediaStore.Video.Media.SIZE
                            ),
                            "_data like ? ",
                            arrayOf("%"),
                            MediaStore.Video.Media.DATE_TAKEN + " DESC"
                        )
                    }
                } catch (e: Exception) {
                }
                // If the query threw or returned null, cursor!! throws and the catch leaves paths
                // empty. An empty cursor fails on its first getString, with the same result.
                try {
                    cursor.use {
                    cursor!!.moveToFirst()
                    do {
                        val iamgeFile =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                                ?: "Unknown"
                        // Photos before API 29:
                        // The LIKE filter also matches files in subfolders. Only files whose
                        // parent is exactly the root are kept, e.g. "/storage/emulated/0/a.jpg"
                        // but not "/storage/emulated/0/DCIM/a.jpg".
                        val path = File(iamgeFile).parent
                        Log.d("TAG", "getUnkbowbImage: " + "/storage/emulated/0")
                        Log.d("TAG", "getUnkbowbImage: $path")
                        // Photos from API 29 and videos: as the album scans, a file whose path
                        // does not hold "<bucket name>/".
                        val bucket = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) ?: "Unknown"
                        val unknown = if (type == "image" && Build.VERSION.SDK_INT < 29) path.equals("/storage/emulated/0")
                            else !iamgeFile.contains("$bucket/")
                        if (type == "image") {
                            if (unknown) {
                                paths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)))

                            }
                        } else {
                            if (unknown) {
                                // Images.Media.DATA and Video.Media.DATA both name the _data
                                // column, so this also reads the video cursor.
                                paths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)))

                            }
                        }


                    } while (cursor.moveToNext())
                    cursor.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                var cursor: Cursor? = null
                try {
                    cursor = if (type == "image") {
                        MyApplication.appContext.contentResolver.query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            arrayOf(
                                MediaStore.Images.Media.DATA,
                                MediaStore.Images.Media.DISPLAY_NAME,
                                MediaStore.Images.Media.SIZE
                            ),
                            MediaStore.Images.Media.DATA + " like ? ",
                            arrayOf("%$path%"),
                            MediaStore.Images.Media.DATE_TAKEN + " DESC"
                        )
                    } else {
                        MyApplication.appContext.contentResolver.query(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            arrayOf(
                                MediaStore.Video.Media.DATA,
                                MediaStore.Video.Media.DISPLAY_NAME,
                                MediaStore.Video.Media.SIZE
                            ),
                            MediaStore.Video.Media.DATA + " like ? ",
                            arrayOf("%$path%"),
                            MediaStore.Video.Media.DATE_TAKEN + " DESC"
                        )
                    }
                } catch (e: Exception) {
                }
                try {
                    cursor.use {
                    cursor!!.moveToFirst()
                    do {
                        // The LIKE filter also matches subfolders and other paths that hold path, so
                        // only files whose own folder is path are kept: path is the folder's path
                        // ending in "/" or, for photos before API 29, the folder's name alone.
                        val file = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: "Unknown"
                        if ("${File(file).parent}/".endsWith("/" + path.trim('/') + "/")) {
                        paths.add(
                            cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    MediaStore.Images.Media.DATA
                                )
                            )
                        )
                        }
                    } while (cursor.moveToNext())
                    cursor.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Paths keep the query order, newest DATE_TAKEN first.
            paths
        }
    }
}
