/*
 * Feeds each new board list into the adapter owned by the activity, so the two share one adapter,
 * and switches between the grid and the empty layout.
 */
package app.export

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.whiteboard.model.WhiteboardItem
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardListDortavo
import databinding.ActivityWhiteboardListBinding

/**
 * Shows the saved boards in a two-column grid, or the empty state with its create button when
 * there are none.
 */
class WhiteboardListObserver(
    private val binding: ActivityWhiteboardListBinding,
    private val activity: ActivityWhiteboardListDortavo
) : Observer<ArrayList<WhiteboardItem>> {
    override fun onChanged(value: ArrayList<WhiteboardItem>) {
        // A null adapter marks the first emission: only then are the two-column layout manager and
        // the shared adapter attached; later emissions just replace the items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
            binding.recyclerView.adapter = activity.adapter
        }
        activity.adapter.setItems(value)
        // An empty list still reaches the adapter before the views switch.
        if (value.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.layoutEmpty.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.GONE
        }
    }
}
