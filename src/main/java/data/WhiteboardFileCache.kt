package data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import app.whiteboard.model.WhiteboardItem

/**
 * What the whiteboard screens share: the saved boards the list shows, the MediaStore id of a saved
 * board (to share or delete it through MediaStore) and emoji pictures as bitmaps.
 */
object WhiteboardFileCache {

    // The saved boards, newest first, rebuilt each time the list screen resumes
    @JvmField
    val items = ArrayList<WhiteboardItem>()

    @JvmField
    val mediaIdResolver = MediaIdResolver()

    fun getBitmapFromDrawable(context: Context, resId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, resId)!!
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    class MediaIdResolver {
        // The MediaStore id of the image stored at path, or -1 when MediaStore does not list it
        fun getImageId(context: Context, path: String): Long {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                MediaStore.Images.Media.DATA + " = ?",
                arrayOf(path),
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0)
                }
            }
            return -1
        }
    }
}
