package app.gallery

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Folder
import app.models.AlbumModel
import app.models.ArtistModel
import app.models.AudioModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The media lists read from MediaStore for the media screens: every photo or video path, their
 * albums, and the files of one album; for the audio screen its songs, albums and artists. The loaders post into the LiveData here; work launched on
 * this model ends with it.
 */
class ImageViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    val imageLiveData = MutableLiveData<ArrayList<String>>()
    val videoLiveData = MutableLiveData<ArrayList<String>>()
    val albumLiveData = MutableLiveData<ArrayList<Folder>>()
    val folderLiveData = MutableLiveData<ArrayList<String>>()
    val singleAudiosLiveData = MutableLiveData<ArrayList<AudioModel>>()
    val audioAlbumsData = MutableLiveData<ArrayList<AlbumModel>>()
    val audioArtistsData = MutableLiveData<ArrayList<ArtistModel>>()

    suspend fun loadImages() = ImagesLoader(this).getSingleImages()

    suspend fun loadVideos() = VideosLoader(this).getSingleVideo()

    suspend fun loadImageAlbums(context: Context) = ImageAlbumLoader(this, context).run()

    suspend fun loadVideoAlbums() = VideoAlbumLoader(this).getVideoAlbum()

    // type "image" lists the album's photos, anything else its videos
    suspend fun loadFolder(path: String, type: String) = FolderFilesLoader(this, path, type).run()

    // type 0 lists every song, anything else the songs whose path contains key
    fun getSingleAudios(key: String, type: Int) = launch { SingleAudiosLoader(this@ImageViewModel, key, type).run() }

    fun getAudioAlbums() = launch { AudioAlbumsLoader(this@ImageViewModel).run() }

    fun getAllArtist() = launch { AudioArtistsLoader(this@ImageViewModel).run() }
}
