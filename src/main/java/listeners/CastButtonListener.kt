package listeners

import android.Manifest
import android.view.View
import androidx.core.app.ActivityCompat
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityBrowsersDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityMediaFilesDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo

/**
 * Click listener shared by several screens; m picks what a click does and context is the screen.
 * Kind 1: the browsers screen's back button. Kind 3: the media files screen's "manage" button
 * asks again for photo and video access (request 108, answered in that screen). Kind 6: the
 * whiteboard's back button.
 */
class CastButtonListener(private val m: Int, private val context: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (m) {
            1 -> (context as ActivityBrowsersDortavo).onBackPressed()

            3 -> ActivityCompat.requestPermissions(
                context as ActivityMediaFilesDortavo,
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                ),
                108
            )

            6 -> (context as ActivityWhiteboardDortavo).onBackPressed()
        }
    }
}
