package app.cast.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import app.casting2.CastSession
import com.connectsdk.service.webos.lgcast.common.utils.c_2

class FileCastClickListener(
    private val owner: PictureAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val adapter = owner

        // sending is set before either branch runs. A later tap therefore returns here, whether
        // the first tap cast directly or showed an ad, until c_2 clears it a second later.
        if (adapter.sending) return

        adapter.sending = true
        Handler(Looper.getMainLooper()).postDelayed(c_2(3, adapter), 1000)

        val connected = CastSession.connected
        val paths = adapter.paths
        val index = position
        var ctx = adapter.context

        if (connected &&
            CastSession.device?.friendlyName!!.contains("Roku", true)
        ) {
            val fileName = paths[index].substringAfterLast('/')
            val url = "http://${CastSession.Network.getIpAddress(ctx)}:8080/$fileName"
            adapter.castMedia(paths[index], url, 8080)
            Toast.makeText(ctx, "Sending File To TV", Toast.LENGTH_LONG).show()
            return
        }

        // This second guard is reached only on the ad path.
        if (adapter.clickState != 0) return

        adapter.clickState = 22
        AdManager.getInstance().showInterstitial(
            ctx as AppCompatActivity,
            MediaOpenCallback(adapter, index)
        )
    }
}
