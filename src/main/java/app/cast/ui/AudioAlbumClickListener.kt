/*
 * Handles a tap on an album row: only when the holder's clickState is 0 does it set it to 22 and
 * show an interstitial, passing AudioAlbumOpenCallback the holder and position.
 */
package app.cast.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager

class AudioAlbumClickListener(
    private val owner: AlbumAdapterHolder,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val adapter = owner

        if (adapter.clickState != 0) return

        adapter.clickState = 22

        AdManager.getInstance().showInterstitial(
            adapter.context as AppCompatActivity,
            AudioAlbumOpenCallback(adapter, position)
        )
    }
}
