/*
 * Each time the album list changes, the grid is rebuilt with a new FolderAdapter over that exact
 * list. Tapping an album starts ActivityAlbumPictureDortavo with type "videos" and the album's
 * path as binID.
 */
package app.gallery3

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.cast.ui.FolderAdapter
import app.model.Folder
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityAlbumPictureDortavo

/**
 * Shows the video albums in the "album" page's two-column grid, or the empty text when there are
 * none; a tap opens the album's videos.
 */
class AlbumObserver(private val fragment: AlbumMediaFragment) : Observer<ArrayList<Folder>> {
    override fun onChanged(value: ArrayList<Folder>) {
        val binding = fragment.binding
        binding.progressBar.visibility = View.GONE
        if (value.isNotEmpty()) {
            binding.dataRv.visibility = View.VISIBLE
            binding.empty.visibility = View.GONE
        } else {
            binding.dataRv.visibility = View.GONE
            binding.empty.visibility = View.VISIBLE
        }
        // The layout manager and adapter are replaced on every change, including an empty one, so
        // no albums from an earlier list stay on screen.
        binding.dataRv.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
        fragment.adapter = FolderAdapter(value, false)
        binding.dataRv.adapter = fragment.adapter
        fragment.adapter!!.onClickListener = object : FolderAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
                val intent = Intent(fragment.requireActivity(), ActivityAlbumPictureDortavo::class.java)
                intent.putExtra("type", "videos")
                // Position indexes the same list the adapter was built from, because the listener
                // captures value.
                intent.putExtra("binID", value[position].path)
                fragment.startActivity(intent)
            }
        }
    }
}
