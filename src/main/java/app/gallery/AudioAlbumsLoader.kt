/*
 * Reads album rows from MediaStore on the IO dispatcher and turns each into an AlbumModel with its
 * id, name, artist and song count. The finished list is assigned once the background block
 * returns.
 */
package app.gallery

import android.provider.MediaStore
import app.models.AlbumModel
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the audio albums, by name, into audioAlbumsData. A failed query posts the albums read so far.
 */
class AudioAlbumsLoader(private val viewModel: ImageViewModel) {

    suspend fun run() {
        // The assignment happens after withContext, back on the caller's dispatcher, so observers
        // see one complete list rather than a growing one.
        viewModel.audioAlbumsData.value = withContext(Dispatchers.IO) {
            val list = ArrayList<AlbumModel>()
            try {
                val c = MyApplication.appContext.contentResolver.query(
                    MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                    arrayOf(
                        MediaStore.Audio.Albums._ID,
                        MediaStore.Audio.Albums.ALBUM,
                        MediaStore.Audio.Albums.ARTIST,
                        MediaStore.Audio.Albums.NUMBER_OF_SONGS
                    ),
                    null,
                    null,
                    MediaStore.Audio.Albums.ALBUM + " ASC"
                )
                // A null cursor skips the loop and yields an empty list; use closes the cursor
                // even if reading a row throws.
                c?.use {
                    while (it.moveToNext()) {
                        // Missing album or artist names become "Unknown"; rows stay in ascending
                        // album-name order.
                        list.add(
                            AlbumModel(
                                it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID)),
                                it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM)) ?: "Unknown",
                                it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Albums.ARTIST)) ?: "Unknown",
                                it.getInt(it.getColumnIndexOrThrow(MediaStore.Audio.Albums.NUMBER_OF_SONGS))
                            )
                        )
                    }
                }
            } catch (e: Exception) {
            }
            list
        }
    }
}
