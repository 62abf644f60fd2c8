package app.export

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import databinding.ActivityWhiteboardBinding
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Saves the whiteboard bitmap as a PNG in the public Pictures/ScreenMirroring folder.
 */
class SaveBoardImageCoroutine(
    private val activity: ActivityWhiteboardDortavo,
    private val binding: ActivityWhiteboardBinding,
) {

    // Run the save on the IO dispatcher; null when the save failed
    suspend fun save(): Any? {
        // Compression and disk writes run off the main thread. Toasts are posted back with
        // runOnUiThread.
        return kotlinx.coroutines.withContext(Dispatchers.IO) {
            BitmapFileSaver(activity, binding).save()
        }
    }

    // Nested class responsible for saving the bitmap as a file
    class BitmapFileSaver(
        private val activity: ActivityWhiteboardDortavo,
        private val binding: ActivityWhiteboardBinding
    ) {
        fun save(): Any? {
            var file: File
            val timeStamp: String =
                SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(Date())
            // Names have one-second resolution, so two saves within the same second get the same
            // name.
            val imageName = "IMG_$timeStamp"

            // Q and later write through MediaStore with RELATIVE_PATH. Older versions write a file
            // directly under the public Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android Q and above, save to MediaStore
                val bitmap: Bitmap = binding.drawBoardView.imageBitmap

                val resolver: ContentResolver = activity.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        "Pictures/ScreenMirroring"
                    )
                }
                val imgUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // If insert returns null, this throws. This branch has no try, so the exception
                // leaves save.
                val stream = resolver.openOutputStream(imgUri!!)

                // Save the bitmap to the file as PNG
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream!!)) {
                    activity.runOnUiThread {
                        Toast.makeText(activity,"IMG_Saved_1",Toast.LENGTH_SHORT).show()
                    }
                }
                stream!!.flush()
                stream!!.close()
                // This branch returns Unit and the other returns the File. The caller discards
                // neither: it goes on only when the result is not null.
                return Unit
            } else {
                // Pre-Android Q, save to external storage
                val bitmap: Bitmap = binding.drawBoardView.imageBitmap

                val outstr: FileOutputStream

                try {
                    val path = File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ),
                        "ScreenMirroring"
                    )

                    if (!path.exists()) {
                        // mkdir creates only the last path level, and its result is not checked.
                        path.mkdir() // Create directory if it doesn't exist
                    }
                    file = File(path, "$imageName.png")

                    outstr = FileOutputStream(file)

                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, outstr)) {
                        activity.runOnUiThread {
                            Toast.makeText(activity,"IMG_Saved_2",Toast.LENGTH_SHORT).show()
                        }
                    }
                    outstr.close()
                    Log.d("DrawBoard", "file:" + file.absolutePath)
                    return file
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.runOnUiThread {
                        Toast.makeText(activity, "Image not saved", Toast.LENGTH_SHORT).show()
                    }
                    return null
                }
            }
        }
    }
}
