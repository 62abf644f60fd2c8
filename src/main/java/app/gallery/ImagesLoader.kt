/*
 * Collects the file path of each image in external media storage, newest by date taken first, and
 * publishes the list to the view model's image LiveData. The query runs on the IO dispatcher, and
 * failures are swallowed, so callers see an empty or partial list rather than an exception.
 */
package app.gallery

import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImagesLoader(private val viewModel: ImageViewModel) {

    /**
     * LiveData's value setter needs the main thread. The assignment runs after withContext resumes
     * on the caller's dispatcher, so this must be called from the main thread.
     */
    suspend fun getSingleImages() {
        viewModel.imageLiveData.value = withContext(Dispatchers.IO) {
            val albumImage = getSingleVPathsFromGallery()
            albumImage
        }
    }


    private fun getSingleVPathsFromGallery(): ArrayList<String> {
        val externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val paths = arrayListOf<String>()
        try {
            // Columns queried from the media store
            val projections =
                arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE)
            // If the query throws, cursor stays null. The !! below then throws, the outer catch
            // absorbs it, and an empty list is returned.
            var cursor: Cursor? = null
            try {
                cursor =
                    MyApplication.appContext.contentResolver.query(externalContentUri, projections, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC")
            } catch (e: Exception) {
            }
            cursor.use {
            val columnIndex =
                cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

            while (cursor.moveToNext()) {

                val pathUrl = cursor.getString(columnIndex)
                Log.d("TAG", "getSingleVPathsFromGallery: $pathUrl")
                paths.add(pathUrl)
            }
            }
        } catch (e: Exception) {
        }

        return paths
    }


}
