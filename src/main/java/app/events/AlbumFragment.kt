/*
 * Inflates the album list layout, checks that its list, empty-text and progress views exist, and
 * wraps them in a binding. It then asks a fragment-scoped ImageViewModel to load audio albums and
 * observes the result. The view lookups run in a fixed order and stop at the first absent view,
 * which is reported by name. The observer is tied to the view's lifecycle, so each new view starts
 * a fresh load and registers its own observer.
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
import app.cast.ui.AlbumAdapterHolder
import app.gallery.ImageViewModel
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import databinding.FragmentAlbumBinding
import androidx.viewbinding.ViewBindings

class AlbumFragment : Fragment() {
    lateinit var binding: FragmentAlbumBinding
    var adapter: AlbumAdapterHolder? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_album_dortavo, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.data_rv
        // Each lookup sets missingId before it runs. If data_rv exists but empty is absent,
        // missingId is already R.id.empty, so the thrown message names empty.
        val dataRv: RecyclerView? = ViewBindings.findChildViewById(view, R.id.data_rv)
        if (dataRv != null) {
            missingId = R.id.empty
            val empty: TextView? = ViewBindings.findChildViewById(view, R.id.empty)
            if (empty != null) {
                missingId = R.id.progressBar
                val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.progressBar)
                if (progressBar != null) {
                    // binding is assigned only here, so reading it before a successful
                    // onCreateView throws. The cast fails if the layout root is not a
                    // ConstraintLayout.
                    binding = FragmentAlbumBinding(view as ConstraintLayout, dataRv, empty, progressBar)
                    val viewModel: ImageViewModel = ViewModelProvider(this)[ImageViewModel::class.java]
                    viewModel.getAudioAlbums()
                    // LiveData hands its latest value, if any, to this observer once the view is
                    // started.
                    viewModel.audioAlbumsData.observe(viewLifecycleOwner, AlbumObserver(this))
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


}
