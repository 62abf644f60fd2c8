package app.events

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.cast.ui.ArtistsAdapterHolder
import app.models.ArtistModel

/**
 * Kind 0 (the only one constructed): shows the artists in the artists page's two-column grid, or
 * the empty text when there are none.
 */
class ArtistsObserver(private val kind: Int, private val fragment: ArtistsFragment) : Observer<ArrayList<ArtistModel>> {
    override fun onChanged(value: ArrayList<ArtistModel>) {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.empty.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
        fragment.adapter = ArtistsAdapterHolder(fragment.requireContext(), value)
        fragment.binding.dataRv.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
        fragment.binding.dataRv.adapter = fragment.adapter
    }
}
