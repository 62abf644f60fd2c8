/*
 * Collects the file path of each video in external media storage, newest by date taken first, and
 * publishes the list to the view model's video LiveData.
 */
package app.gallery

import android.provider.MediaStore
import android.util.Log
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideosLoader(private val viewModel: ImageViewModel) {


    /**
     * Call this from the main thread. The LiveData value is set only after withContext switches
     * back from the IO dispatcher.
     */
    suspend fun getSingleVideo() {
        viewModel.videoLiveData.value = withContext(Dispatchers.IO) {
            val albumVideo = getSingleVideoPathsFromGallery()
            albumVideo
        }

    }


    private fun getSingleVideoPathsFromGallery(): ArrayList<String> {
        val externalContentUri =
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val paths = arrayListOf<String>()
        try {
            // Columns queried from the media store
            val projections =
                arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val cursor = MyApplication.appContext.contentResolver.query(
                externalContentUri,
                projections, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC"
            )
            // A null cursor makes the !! throw. That and any other failure is absorbed by the
            // outer catch, which returns the paths collected so far.
            cursor.use {
            val columnIndex =
                cursor!!.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            while (cursor.moveToNext()) {
                val pathUrl = cursor.getString(columnIndex)
                Log.d("TAG", "getSingleVideoPathsFromGallery: $pathUrl")
                paths.add(pathUrl)
            }
            }
        } catch (e: Exception) {
        }
        return paths
    }


}
