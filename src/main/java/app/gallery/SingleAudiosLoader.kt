/*
 * Lists audio files from MediaStore's external store, newest modified first, as AudioModel entries
 * and assigns them to viewModel.singleAudiosLiveData after the IO block returns. When type is 0 it
 * takes every audio row; any other type keeps only rows whose DATA path contains key. Both
 * branches skip files that are empty or can't be read. Any exception is swallowed, so the list
 * published is whatever was built before it.
 */
package app.gallery

import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import app.models.AudioModel
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.MyApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SingleAudiosLoader(
    private val viewModel: ImageViewModel,
    private val key: String,
    private val type: Int
) {

    suspend fun run() {
        viewModel.singleAudiosLiveData.value = withContext(Dispatchers.IO) {
            // All five columns are projected, so getColumnIndex finds each of them and never
            // returns -1 here.
            val arrayColumns = arrayOf(
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.ARTIST
            )
            val list = ArrayList<AudioModel>()
            try {
                val c: Cursor?
                if (type == 0) {
                    val contentResolver = MyApplication.appContext.getContentResolver()
                    // MediaStore.Video.Media.DATE_MODIFIED holds the shared column name
                    // "date_modified", so the audio rows are still sorted by their own
                    // modification time.
                    c = contentResolver.query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        arrayColumns,
                        null,
                        null,
                        MediaStore.Video.Media.DATE_MODIFIED + " DESC"
                    );
                    c.use {
                    // moveToNext from the start position reads the first row, so an empty cursor
                    // gives an empty list. A null cursor throws at c!! and the outer catch leaves
                    // the list empty.
                    while (c!!.moveToNext()) {
                        val path: String = c.getString(c.getColumnIndex(MediaStore.Audio.Media.DATA))
                        val file = File(path)
                        // File.length returns 0 for an empty file and also for a path that does
                        // not exist or can't be read, so MediaStore rows without a readable file
                        // are dropped.
                        if (file.length() > 0) {
                            list.add(
                                AudioModel(c.getString(
                                    c.getColumnIndex(MediaStore.Audio.Media.DATA))
                                    ?: "Unknown",
                                    c.getString(c.getColumnIndex(MediaStore.Audio.Media.TITLE))
                                        ?: "Unknown",
                                    c.getString(c.getColumnIndex(MediaStore.Audio.Media.ALBUM))
                                        ?: "Unknown",
                                    c.getString(c.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                                        ?: "Unknown",
                                    c.getString(
                                        c.getColumnIndex(
                                            MediaStore.Audio.Media.ALBUM_ID
                                        )
                                    ) ?: "Unknown"
                                )
                            )
                        }

                    }
                    }
                } else {
                    c = MyApplication.appContext.getContentResolver().query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        arrayColumns,
                        MediaStore.Audio.Media.DATA + " like ? ",
                        arrayOf<String>("%$key%"),
                        MediaStore.Video.Media.DATE_MODIFIED + " DESC"
                    )
                    c.use {
                    while (c!!.moveToNext()) {
                        val path: String =
                            c.getString(c.getColumnIndex(MediaStore.Audio.Media.DATA))
                        val file = File(path)
                        if (file.length() > 0) {

                            val audiofile =
                                c.getString(c.getColumnIndex(MediaStore.Audio.Media.DATA))
                                    ?: "Unknown"
                            var title =
                                c.getString(c.getColumnIndex(MediaStore.Audio.Media.TITLE))
                                    ?: "Unknown"
                            var album =
                                c.getString(c.getColumnIndex(MediaStore.Audio.Media.ALBUM))
                                    ?: "Unknown"
                            var artist =
                                c.getString(c.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                                    ?: "Unknown"
                            var album_id =
                                c.getString(c.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                                    ?: "Unknown"
                            // Same argument order as in the type 0 branch: path, title, album,
                            // artist, album id, each set to "Unknown" when its column is null.
                            list.add(AudioModel(audiofile, title, album, artist, album_id))
                            Log.d("TAG", "getSingleVPathsFromGallery: $audiofile")
                        }

                    }
                    }
                }
            } catch (e: Exception) {
            }
            list
        }
    }
}
