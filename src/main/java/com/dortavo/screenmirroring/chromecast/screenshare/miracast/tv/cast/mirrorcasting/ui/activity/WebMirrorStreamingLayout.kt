/*
 * Inflates WebMirrorStreamingBinding and fills its clients list through a ClientsAdapter. The copy
 * button goes to ToolbarClickListener kind 1, and ObserverCallback kind 1 receives the
 * activity-scoped ScreenMirroringViewModel's serviceMessages, each listener getting this fragment.
 * The public accessors give those listeners the binding, view lifecycle, strings, highlight color,
 * clipboard and adapter. The binding exists only between onCreateView and onDestroyView.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.activity

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.gallery.ScreenMirroringViewModel
import app.handlers.ToolbarClickListener
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import databinding.WebMirrorStreamingBinding
import reflect.PropertyRef
import ui.callbacks.ObserverCallback
import kotlin.reflect.KProperty

/**
 * The web tab of the mirroring screen: the address a browser opens to watch the stream, which can
 * be copied or opened; the browsers watching, and the traffic as text and graph. The screen's
 * service messages reach it through ObserverCallback.
 */
class WebMirrorStreamingLayout : Fragment() {
    companion object {
        /**
         * Both arrays are empty; this class declares no delegated properties.
         */
        @JvmField
        val delegatedProperties: Array<PropertyRef<Any>> = arrayOf()

        @JvmField
        val DELEGATED_PROPERTIES: Array<out KProperty<*>> = delegatedProperties
    }

    private var viewBinding: WebMirrorStreamingBinding? = null

    @JvmField
    val clipboardManager: Lazy<ClipboardManager?> = lazy {
        requireContext().getSystemService(ClipboardManager::class.java)
    }

    @JvmField
    var lastCopyTime = 0L

    @JvmField
    var clientsAdapter: ClientsAdapter? = null

    /**
     * Throws NullPointerException outside the view's lifetime, before onCreateView or after
     * onDestroyView.
     */
    fun getBinding(): WebMirrorStreamingBinding = viewBinding!!

    /**
     * The view's lifecycle, not the fragment's, so observers tied to it stop at onDestroyView and
     * do not pile up when the pager recreates the view.
     */
    fun lifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    fun loadString(id: Int): String = getString(id)

    fun highlightColor(): Int = ContextCompat.getColor(requireContext(), R.color.stream_highlight)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WebMirrorStreamingBinding.inflate(inflater)
        viewBinding = binding
        clientsAdapter = ClientsAdapter()
        binding.clientsList.layoutManager = LinearLayoutManager(requireContext())
        binding.clientsList.adapter = clientsAdapter
        binding.btnCopy.setOnClickListener(ToolbarClickListener(1, this, binding))
        // ViewModelProvider(requireActivity()) returns the one instance held by the activity, so
        // this page sees the same messages as the rest of the screen.
        ViewModelProvider(requireActivity())[ScreenMirroringViewModel::class.java].serviceMessages
            .observe(viewLifecycleOwner, ObserverCallback(1, this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view tree be collected while the fragment
        // instance stays alive in the pager.
        viewBinding = null
    }

    fun onAddressClick(fullAddress: String) {
        loadUrl(fullAddress)
    }

    fun loadUrl(fullAddress: String) {
        // ACTION_VIEW hands the URI to whichever app handles its scheme; startActivity throws
        // ActivityNotFoundException when none does.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fullAddress)))
    }
}
