package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.activity

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * The web tab of the mirroring screen: the address a browser opens to watch the stream, which can
 * be copied or opened.
 */
class WebMirrorStreamingLayout : Fragment() {
    companion object {
        @JvmField
        val DELEGATED_PROPERTIES: Array<KProperty<*>> = arrayOf()
    }

    @JvmField
    val clipboardManager: Lazy<ClipboardManager?> = lazy {
        requireContext().getSystemService(ClipboardManager::class.java)
    }

    @JvmField
    var lastCopyTime = 0L

    fun onAddressClick(fullAddress: String) {
        loadUrl(fullAddress)
    }

    fun loadUrl(fullAddress: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fullAddress)))
    }
}
