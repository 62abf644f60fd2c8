package app.events

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.cast.ui.AlbumAdapterHolder
import app.models.AlbumModel

/**
 * Shows the audio albums in the albums page's two-column grid, or the empty text when there are
 * none.
 */
class AlbumObserver(private val fragment: AlbumFragment) : Observer<ArrayList<AlbumModel>> {
    override fun onChanged(value: ArrayList<AlbumModel>) {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.empty.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
        fragment.adapter = AlbumAdapterHolder(fragment.requireContext(), value)
        fragment.binding.dataRv.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
        fragment.binding.dataRv.adapter = fragment.adapter
    }
}
