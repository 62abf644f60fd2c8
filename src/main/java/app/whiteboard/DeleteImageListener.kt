/*
 * Handles the remove-image dialog's buttons for one board file, turning its path into a MediaStore
 * content URI for the activity's deleteFile.
 */
package app.whiteboard

import android.content.ContentUris
import android.content.DialogInterface
import android.provider.MediaStore
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardViewDortavo
import data.WhiteboardFileCache
import java.io.File

/**
 * Yes in the "remove image" dialog deletes the shown board through MediaStore; No only closes the
 * dialog.
 */
class DeleteImageListener(
    private val activity: ActivityWhiteboardViewDortavo,
    private val file: File
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The id is looked up by absolute path and appended to the external images URI.
            val id = WhiteboardFileCache.mediaIdResolver.getImageId(activity, file.absolutePath)
            activity.deleteFile(activity, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id))
        }
        // Any button closes the dialog.
        dialog.dismiss()
    }
}
