package app.gallery3

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.gallery2.MediaAdapter

/**
 * Shows every video path in the "all" page's three-column grid, or the empty text when there are
 * none.
 */
class VideosObserver(private val fragment: AllMediaFragment) : Observer<ArrayList<String>> {
    override fun onChanged(value: ArrayList<String>) {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.empty.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
        fragment.adapter = MediaAdapter(fragment.requireContext(), value, 1)
        fragment.binding.dataRv.layoutManager = GridLayoutManager(fragment.requireContext(), 3)
        fragment.binding.dataRv.adapter = fragment.adapter
    }
}
