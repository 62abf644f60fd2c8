package app.gallery

import android.database.Cursor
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
class FolderImageCoroutine(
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
            // "Unknown" is the folder key the album scan gives to images whose folder name is "0",
            // meaning files stored directly under /storage/emulated/0.
            if (path == "Unknown") {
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
                            "_data like ? ",
                            arrayOf("%/storage/emulated/0%"),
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
                            "_data like ? ",
                            arrayOf("%/storage/emulated/0%"),
                            MediaStore.Video.Media.DATE_TAKEN + " DESC"
                        )
                    }
                } catch (e: Exception) {
                }
                // If the query threw or returned null, cursor!! throws and the catch leaves paths
                // empty. An empty cursor fails on its first getString, with the same result.
                try {
                    cursor!!.moveToFirst()
                    do {
                        val iamgeFile =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                                ?: "Unknown"
                        // The LIKE filter also matches files in subfolders. Only files whose
                        // parent is exactly the root are kept, e.g. "/storage/emulated/0/a.jpg"
                        // but not "/storage/emulated/0/DCIM/a.jpg".
                        val path = File(iamgeFile).parent
                        Log.d("TAG", "getUnkbowbImage: " + "/storage/emulated/0")
                        Log.d("TAG", "getUnkbowbImage: $path")
                        if (type == "image") {
                            if (path.equals("/storage/emulated/0")) {
                                paths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)))

                            }
                        } else {
                            if (path.equals("/storage/emulated/0")) {
                                // Images.Media.DATA and Video.Media.DATA both name the _data
                                // column, so this also reads the video cursor.
                                paths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)))

                            }
                        }


                    } while (cursor.moveToNext())
                    cursor.close()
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
                    cursor!!.moveToFirst()
                    do {
                        paths.add(
                            cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    MediaStore.Images.Media.DATA
                                )
                            )
                        )
                    } while (cursor.moveToNext())
                    cursor.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Paths keep the query order, newest DATE_TAKEN first.
            paths
        }
    }
}
