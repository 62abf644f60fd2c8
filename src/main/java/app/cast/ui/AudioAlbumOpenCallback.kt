package app.cast.ui

import android.content.Intent
import app.ads.AdManager
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityAlbumPictureDortavo

/**
 * Runs after the ad of AudioAlbumClickListener: the tapped audio album opens the album screen on its
 * songs ("type" audio, the album id in "binID"); the tap guard goes back to 0.
 */
class AudioAlbumOpenCallback(private val adapter: AlbumAdapterHolder, private val position: Int) : AdManager.PermissionCallback {

    override fun onResult(shown: Boolean) {
        val album = adapter.albums[position]
        adapter.context.startActivity(
            Intent(adapter.context, ActivityAlbumPictureDortavo::class.java)
                .putExtra("type", "audio").putExtra("binID", album.albumId).putExtra("album", album.album)
        )
        adapter.clickState = 0
    }
}
