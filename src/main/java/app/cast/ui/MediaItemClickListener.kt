/*
 * Routes a tap on a media item by mode. Mode 0 shows an interstitial for an ArtistsAdapterHolder
 * when its clickState is 0. Any other mode works on a MediaAdapter and either casts the file
 * straight to a connected Roku device over port 8080 or, when not connected or not on Roku, shows
 * an interstitial guarded by clickState. Both interstitial paths set clickState to 22 first and
 * pass a MediaItemOpenCallback that carries the position and the mode.
 */
package app.cast.ui

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.casting2.CastSession
import app.gallery2.MediaAdapter
import app.prefs.AdsInitializer

class MediaItemClickListener(
    private val holder: RecyclerView.Adapter<*>,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (mode) {
            0 -> {
                // mode 0 expects an ArtistsAdapterHolder and any other mode a MediaAdapter, so the
                // mode must match the adapter passed in or the cast throws.
                val adapter = holder as ArtistsAdapterHolder
                if (adapter.clickState == 0) {
                    adapter.clickState = 22
                    try {
                        AdManager.getInstance().showInterstitial(
                            adapter.context as AppCompatActivity, MediaItemOpenCallback(adapter, position, 0)
                        )
                    } catch (e: Exception) {
                        // Failures while showing the ad are ignored
                    }
                }
            }

            else -> {
                val adapter = holder as MediaAdapter

                // Cleared on every tap in this mode, before choosing between casting and the
                // interstitial.
                AdsInitializer.pendingAds.clear()

                val connected = CastSession.connected
                var context = adapter.context

                if (connected &&
                    CastSession.device?.friendlyName!!.contains(
                        "Roku",
                        true
                    )
                ) {

                    val path = adapter.listAlbum[position]

                    val fileName = path.substringAfterLast('/')
                    val url = "http://${CastSession.Network.getIpAddress(context)}" +
                            ":8080/$fileName"

                    val selectedPath = adapter.listAlbum[position]
                    adapter.startCast(selectedPath, url, 8080)

                    Toast.makeText(context, "Sending File To TV", Toast.LENGTH_LONG).show()
                } else {
                    Log.d("clickTest", "click : " + adapter.clickState)
                    // On this branch clickState is the click guard. While it is 22, further taps
                    // are dropped until it returns to 0.
                    if (adapter.clickState == 0) {

                        adapter.clickState = 22

                        AdManager.getInstance()
                            .showInterstitial(
                                context as AppCompatActivity,
                                MediaItemOpenCallback(adapter, position, 1)
                            )
                    }

                }


            }
        }
    }
}
