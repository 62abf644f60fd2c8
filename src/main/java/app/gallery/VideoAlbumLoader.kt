/*
 * Groups the device's videos into folders and publishes them to the view model's album LiveData.
 * Each row of a video query, ordered newest by date taken first, gives a file path and a bucket
 * name, and a folder path is derived from them. The first file seen for a folder becomes its
 * cover, and each later file replaces its thumb. Errors are printed, and the folders built so far
 * are returned.
 */
package app.gallery

import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Folder

class VideoAlbumLoader(private val viewModel: ImageViewModel) {


    suspend fun getVideoAlbum() {
        viewModel.albumLiveData.value = withContext(Dispatchers.IO) {

            val paths: ArrayList<Folder> = getVideoPathsFromGallery()

            paths
        }

    }


    private fun getVideoPathsFromGallery(): ArrayList<Folder> {
        val list: ArrayList<Folder> = ArrayList()
        val albumList = ArrayList<String>()
        val externalContentUri: Uri =
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        try {
            // Columns queried from the media store
            val projections = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID
            )


            val cursor = MyApplication.appContext.contentResolver.query(
                externalContentUri, projections, null, null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC"
            )
            cursor.use {
            // The result of moveToFirst is not checked, and the do-while body runs once before any
            // test. With no rows, getString throws, and the outer catch leaves the list empty.
            cursor!!.moveToFirst()
            do {
                val folder: Folder = Folder()
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        MediaStore.Images.Media.DISPLAY_NAME
                    )
                )
                var bucket = cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                    )
                )
                if (bucket == null) bucket = "Unknown"
                var filePath: String? =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                if (filePath == null) filePath = "Unknown"

                // Folder path: the file path up to and including the bucket name
                var thumb = "Unknown"
                // For example, the path /storage/emulated/0/Movies/Trips/a.mp4 with bucket Trips
                // gives the folder /storage/emulated/0/Movies/Trips/. If "Trips/" is not in the
                // path, indexOf returns -1 and substring throws. The folder then stays "Unknown",
                // so all such files share one Unknown folder.
                try {
                    val temp =
                        filePath.substring(
                            0,
                            filePath.indexOf("$bucket/")
                        )
                    thumb = "$temp$bucket/"
                } catch (e: Exception) {
                    Log.d("TAG", "getPictureFolder: $bucket")
                    Log.d("TAG", "getPictureFolder: $filePath")
                }
                // albumList holds the same folder paths as list and decides whether this folder is
                // new. An existing folder is found by a linear scan, and only its thumb changes.
                if (!albumList.contains(thumb)) {
                    albumList.add(thumb)
                    folder.path = thumb
                    folder.name = bucket
                    folder.thumb = filePath
                    folder.cover = filePath
                    folder.refresh()
                    list.add(folder)
                } else for (i in list.indices) {
                    if (list[i].path == thumb) {
                        list[i].thumb = filePath
                        list[i].refresh()
                    }
                }
            } while (cursor.moveToNext())
            cursor.close()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        for (j in list.indices) {
            Log.d("picture folders", list[j].name + " and path = " + list[j].path + " " + list[j].extra)
        }

        return list
    }

}
