/*
 * Hand-binds three child views, then has a fragment-scoped ImageViewModel load albums and reacts
 * when its albumLiveData emits. In image mode the observer here toggles the empty text, sorts the
 * list, installs a fresh FolderAdapter and opens ActivityAlbumPictureDortavo on a click. In video
 * mode the same LiveData goes to AlbumObserver. binding is assigned before any observer is
 * registered, so observers can use it.
 */
package app.gallery3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cast.ui.FolderAdapter
import app.databinding.FragmentAlbumMediaBinding
import app.gallery.ImageViewModel
import app.model.Folder
import app.prefs.PermissionState
import androidx.viewbinding.ViewBindings
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityAlbumPictureDortavo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows media albums in a two-column grid: image albums when PermissionState.mediaType is 0, video
 * albums otherwise.
 */
class AlbumMediaFragment : Fragment() {
    /**
     * Assigned only in onCreateView after all three child views are found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAlbumMediaBinding

    /**
     * Null until the image observer gets a non-null list; each such emission replaces it with a
     * new adapter.
     */
    @JvmField
    var adapter: FolderAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with no parent, so root layout params are not applied; the inflater argument is
        // unused and the fragment's own layoutInflater is used instead.
        val view = layoutInflater.inflate(R.layout.fragment_album_media_dortavo, null, false)

        // Look up the required child views; missingId names the one that was not found
        var missingId = R.id.data_rv
        // Lookups run in a fixed order, and missingId is advanced before each one, so a failure at
        // any step falls through to the throw below naming that view.
        val dataRv = ViewBindings.findChildViewById(view, R.id.data_rv) as RecyclerView?
        if (dataRv != null) {
            missingId = R.id.empty
            val empty = ViewBindings.findChildViewById(view, R.id.empty) as TextView?
            if (empty != null) {
                missingId = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                if (progressBar != null) {
                    binding = FragmentAlbumMediaBinding(view as ConstraintLayout, dataRv, empty, progressBar)

                    // Initialize ViewModel
                    val db = ViewModelProvider(this)[ImageViewModel::class.java]
                    // mediaType 0 selects images; any other value takes the video branch.
                    if (PermissionState.mediaType == 0) {
                        val context = requireContext()
                        db.launch(Dispatchers.Main) {
                            db.loadImageAlbums(context)
                        }
                        db.albumLiveData.observe(
                            viewLifecycleOwner
                        ) { t: ArrayList<Folder>? ->
                            if (t != null) {
                                if (t.isNotEmpty()) {
                                    binding.dataRv.visibility = View.VISIBLE
                                    binding.empty.visibility = View.GONE
                                } else {
                                    binding.dataRv.visibility = View.GONE
                                    binding.empty.visibility = View.VISIBLE
                                }
                                Utils.sortListDescending(t, SortByModel.DATE, true)
                                // A new two-column layout manager and adapter are built on every
                                // emission, replacing the previous ones, and this happens for an
                                // empty list too.
                                val gridVertical = GridLayoutManager(requireContext(), 2)
                                binding.dataRv.layoutManager = gridVertical
                                binding.dataRv.setHasFixedSize(true)
                                // A cache size of 0 keeps no off-screen views outside the recycled
                                // pool, and a null animator applies list changes without
                                // animation.
                                binding.dataRv.setItemViewCacheSize(0)
                                binding.dataRv.itemAnimator = null
                                adapter = FolderAdapter(t, Utils.isImageMode(requireContext()))
                                binding.dataRv.adapter = adapter
                                adapter!!.onClickListener = object : FolderAdapter.OnItemClickListener {
                                    override fun onClick(position: Int) {

                                        // position indexes t, the same list given to the adapter,
                                        // so the two must stay in the same order for the click to
                                        // open the right album.
                                        val item = t[position]
                                        val intent = Intent(requireActivity(), ActivityAlbumPictureDortavo::class.java)
                                        intent.putExtra("type", "images")
                                        // binID carries the clicked album's id to
                                        // ActivityAlbumPictureDortavo.
                                        intent.putExtra("binID", item.path)
                                        startActivity(intent)

                                    }
                                }
                            }
                            // Runs for null emissions too: a null list leaves both the grid and
                            // the empty text unchanged but still hides the spinner.
                            binding.progressBar.visibility = View.GONE
                        }
                    } else {
                        db.launch(Dispatchers.Main) {
                            db.loadVideoAlbums()
                        }
                        // Rendering is delegated to AlbumObserver, which receives this fragment
                        // and so can reach binding and adapter.
                        db.albumLiveData.observe(
                            viewLifecycleOwner,
                            AlbumObserver(this)
                        )
                    }
                    return this.binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
