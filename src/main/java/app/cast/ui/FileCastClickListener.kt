package app.cast.ui

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import app.casting2.CastSession
import java.io.File

class FileCastClickListener(
    private val owner: PictureAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val adapter = owner

        // sending is set before either branch runs. A later tap therefore returns here, whether
        // the first tap cast directly or showed an ad.
        if (adapter.sending) return

        adapter.sending = true

        val connected = CastSession.connectedDevice?.isConnected == true
        val paths = adapter.paths
        val index = position
        var ctx = adapter.context

        if (connected &&
            CastSession.connectedDevice?.friendlyName!!.contains("Roku", true)
        ) {
            val fileName = File(paths[index]).name
            val url = "http://${CastSession.getIpAddress(ctx)}:8080/$fileName"
            adapter.castMedia(paths[index], url, 8080)
            Toast.makeText(ctx, "Sending File To TV", Toast.LENGTH_LONG).show()
            return
        }

        // This second guard is reached only on the ad path.
        if (adapter.clickState != 0) return

        adapter.clickState = 22
        AdManager.getInstance().showAd(
            ctx as AppCompatActivity,
            MediaOpenCallback(adapter, index)
        )
    }
}
