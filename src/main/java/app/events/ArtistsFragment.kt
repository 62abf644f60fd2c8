/*
 * Shows the artist list. It inflates the artists layout and validates the list, empty-text and
 * progress views in that order, throwing with the name of the first one missing. It then builds
 * the binding and asks a fragment-scoped ImageViewModel to load all artists. audioArtistsData is
 * observed for as long as the view exists, and both the load and the observer are set up again
 * whenever the view is recreated.
 */
package app.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cast.ui.ArtistsAdapterHolder
import app.gallery.ImageViewModel
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import databinding.FragmentArtistsBinding
import androidx.viewbinding.ViewBindings

class ArtistsFragment : Fragment() {
    lateinit var binding: FragmentArtistsBinding
    var adapter: ArtistsAdapterHolder? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_artists_dortavo, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.data_rv
        val dataRv: RecyclerView? = ViewBindings.findChildViewById(view, R.id.data_rv)
        if (dataRv != null) {
            missingId = R.id.empty
            val empty: TextView? = ViewBindings.findChildViewById(view, R.id.empty)
            if (empty != null) {
                missingId = R.id.progressBar
                val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.progressBar)
                if (progressBar != null) {
                    // binding stays uninitialized unless this line runs, and the cast fails if the
                    // layout root is not a ConstraintLayout.
                    binding = FragmentArtistsBinding(view as ConstraintLayout, dataRv, empty, progressBar)
                    val viewModel: ImageViewModel = ViewModelProvider(this)[ImageViewModel::class.java]
                    viewModel.getAllArtist()
                    // ArtistsObserver receives the literal 0 and this fragment. If the view model
                    // already holds artist data, LiveData delivers the latest value to this
                    // observer once the view is started.
                    viewModel.audioArtistsData.observe(viewLifecycleOwner, ArtistsObserver(0, this))
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
