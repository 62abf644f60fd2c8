package app.gallery

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Folder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The media lists read from MediaStore for the media screens: every photo or video path, their
 * albums, and the files of one album. The loaders post into the LiveData here; work launched on
 * this model ends with it.
 */
class ImageViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    val imageLiveData = MutableLiveData<ArrayList<String>>()
    val videoLiveData = MutableLiveData<ArrayList<String>>()
    val albumLiveData = MutableLiveData<ArrayList<Folder>>()
    val folderLiveData = MutableLiveData<ArrayList<String>>()

    suspend fun loadImages() = ImagesLoader(this).getSingleImages()

    suspend fun loadVideos() = VideosLoader(this).getSingleVideo()

    suspend fun loadImageAlbums(context: Context) = ImageAlbumCoroutine(this, context).run()

    suspend fun loadVideoAlbums() = VideoAlbumLoader(this).getVideoAlbum()

    // type "image" lists the album's photos, anything else its videos
    suspend fun loadFolder(path: String, type: String) = FolderImageCoroutine(this, path, type).run()
}
