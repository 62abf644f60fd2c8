/*
 * Builds one ArtistModel per MediaStore artist row, holding its name and track count, on the IO
 * dispatcher. It then assigns the list to audioArtistsData on the caller's dispatcher.
 */
package app.gallery

import android.provider.MediaStore
import app.models.ArtistModel
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the artists, by name, into audioArtistsData. A failed query posts the artists read so far.
 */
class AudioArtistsLoader(private val viewModel: ImageViewModel) {

    suspend fun run() {
        viewModel.audioArtistsData.value = withContext(Dispatchers.IO) {
            val list = ArrayList<ArtistModel>()
            try {
                val c = MyApplication.appContext.contentResolver.query(
                    MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Audio.Artists.ARTIST, MediaStore.Audio.Artists.NUMBER_OF_TRACKS),
                    null,
                    null,
                    MediaStore.Audio.Artists.ARTIST + " ASC"
                )
                // With no cursor the list stays empty; use closes a real cursor whether the loop
                // ends or throws.
                c?.use {
                    while (it.moveToNext()) {
                        // A null artist name becomes "Unknown"; only two columns are queried, so
                        // the model carries no id.
                        list.add(
                            ArtistModel(
                                it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST)) ?: "Unknown",
                                it.getInt(it.getColumnIndexOrThrow(MediaStore.Audio.Artists.NUMBER_OF_TRACKS))
                            )
                        )
                    }
                }
            } catch (e: Exception) {
            }
            // A new list is built on each run.
            list
        }
    }
}
