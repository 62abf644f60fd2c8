/*
 * Builds the screen listing single audio files. It inflates the layout and confirms that the list,
 * empty-text and progress views are present, stopping at the first one missing. It then binds
 * them, starts a load on a fragment-scoped ImageViewModel and observes singleAudiosLiveData for
 * the result. The load and the observer registration both repeat every time the fragment creates a
 * new view.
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
import app.cast.ui.AudioAdapter
import app.gallery.ImageViewModel
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import databinding.FragmentAllAudioFilesBinding
import androidx.viewbinding.ViewBindings

class AllAudioFilesFragment : Fragment() {
    lateinit var binding: FragmentAllAudioFilesBinding
    var adapter: AudioAdapter? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_all_audio_files_dortavo, null, false)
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
                    // Reached only when all three lookups succeed. This is the one place binding
                    // is set, and the cast requires a ConstraintLayout root.
                    binding = FragmentAllAudioFilesBinding(view as ConstraintLayout, dataRv, empty, progressBar)
                    val viewModel: ImageViewModel = ViewModelProvider(this)[ImageViewModel::class.java]
                    // Runs with the fixed arguments "folderRoot" and 0. The result comes back
                    // through singleAudiosLiveData, not as a return value.
                    viewModel.getSingleAudios("folderRoot", 0)
                    // Observing with viewLifecycleOwner removes the observer when the view is
                    // destroyed, so it never writes into a binding from an earlier view.
                    viewModel.singleAudiosLiveData.observe(viewLifecycleOwner, AllAudioFilesObserver(this))
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
