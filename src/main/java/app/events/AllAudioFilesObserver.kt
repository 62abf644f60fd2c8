package app.events

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.cast.ui.AudioAdapter
import app.models.AudioModel

/**
 * Shows every song in the songs page's three-column grid, or the empty text when there are none.
 */
class AllAudioFilesObserver(private val fragment: AllAudioFilesFragment) : Observer<ArrayList<AudioModel>> {
    override fun onChanged(value: ArrayList<AudioModel>) {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.empty.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
        fragment.adapter = AudioAdapter(fragment.requireContext(), value)
        fragment.binding.dataRv.layoutManager = GridLayoutManager(fragment.requireContext(), 3)
        fragment.binding.dataRv.adapter = fragment.adapter
    }
}
