package app.cast.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.casting2.CastSession
import app.gallery2.MediaAdapter
import app.prefs.AdsInitializer
import app.prefs.AppUtils
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityArtistsDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityImageViewPagerDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityPictureViewDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo

/**
 * Runs after the ad of MediaItemClickListener. Mode 0: the tapped artist opens its screen. Other
 * modes, as MediaOpenCallback does for an album: a photo opens the pager over the whole list, a
 * video the casting screen while a TV is connected, else the local viewer. The tap guard goes
 * back to 0.
 */
class MediaItemOpenCallback(private val adapter: RecyclerView.Adapter<*>, private val position: Int, private val mode: Int) :
    AdManager.PermissionCallback {

    override fun onResult(shown: Boolean) {
        if (mode == 0) {
            val artists = adapter as ArtistsAdapterHolder
            artists.context.startActivity(
                Intent(artists.context, ActivityArtistsDortavo::class.java).putExtra("artist", artists.artists[position].artist)
            )
            artists.clickState = 0
            return
        }
        val media = adapter as MediaAdapter
        val context = media.context
        val paths = media.listAlbum
        if (media.mediaType == 0) {
            // MediaItemClickListener has cleared the list, so imagePosition indexes these paths
            AdsInitializer.imagePaths.addAll(paths)
            context.startActivity(
                Intent(context, ActivityImageViewPagerDortavo::class.java).putExtra("imagePosition", position).putExtra("type", 0)
            )
        } else {
            AppUtils.videoPaths.clear()
            AppUtils.videoPaths.addAll(paths)
            val screen = if (CastSession.connected) ActivityVideoCastingScreenDortavo::class.java else ActivityPictureViewDortavo::class.java
            context.startActivity(Intent(context, screen).putExtra("type", media.mediaType).putExtra("picturePath", paths[position]))
        }
        media.clickState = 0
    }
}
