/*
 * Hand-binds the list, the empty text and the progress bar into FragmentAllMediaDortavoBinding. It
 * then starts a load on a fragment-scoped ImageViewModel and observes the LiveData that matches
 * the media type. Nothing here touches the views after binding; the observers make every update
 * through this fragment, so binding must be assigned before they are registered.
 */
package app.gallery3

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
import app.databinding.FragmentAllMediaDortavoBinding
import app.gallery.ImageViewModel
import app.gallery2.MediaAdapter
import app.prefs.PermissionState
import androidx.viewbinding.ViewBindings
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Lists all images or all videos depending on PermissionState.mediaType. Rendering is done by
 * ImagesObserver or VideosObserver, which receive this fragment.
 */
class AllMediaFragment : Fragment() {
    lateinit var binding: FragmentAllMediaDortavoBinding

    /**
     * Starts null and is not assigned in this class.
     */
    @JvmField
    var adapter: MediaAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent, so root layout params are not applied; the inflater argument
        // goes unused.
        val view = layoutInflater.inflate(R.layout.fragment_all_media_dortavo, null, false)

        // Look up the required child views; missingId names the one that was not found
        var missingId = R.id.data_rv
        // Each lookup first sets missingId to the id it is about to search, so whichever view is
        // absent is the one named in the exception below.
        val dataRv = ViewBindings.findChildViewById(view, R.id.data_rv) as RecyclerView?
        if (dataRv != null) {
            missingId = R.id.empty
            val empty = ViewBindings.findChildViewById(view, R.id.empty) as TextView?
            if (empty != null) {
                missingId = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                if (progressBar != null) {
                    binding = FragmentAllMediaDortavoBinding(view as ConstraintLayout, dataRv, empty, progressBar)

                    // Initialize ViewModel
                    val db = ViewModelProvider(this)[ImageViewModel::class.java]
                    // 0 means images; any other value takes the video branch.
                    if (PermissionState.mediaType == 0) {
                        // Each branch pairs its own load with the matching LiveData and observer.
                        db.launch(Dispatchers.Main) {
                            db.loadImages()
                        }
                        db.imageLiveData.observe(
                            viewLifecycleOwner,
                            ImagesObserver(this)
                        )
                    } else {
                        db.launch(Dispatchers.Main) {
                            db.loadVideos()
                        }
                        db.videoLiveData.observe(
                            viewLifecycleOwner,
                            VideosObserver(this)
                        )
                    }

                    return this.binding.root
                }
            }
        }
        // Reached only when one of the three lookups returned null; missingId then holds that
        // view's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmField
        var paths: ArrayList<String>? = null
    }
}
