/*
 * Shows each file as a thumbnail: Glide loads the file path for videos, and audio files get a
 * fixed icon. Each row's background follows its selected flag, and a tap runs selectItem, which
 * moves the flag and reports the pick.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.models.VideoItem
import com.bumptech.glide.Glide
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R

/**
 * The row of files under a casting screen: a video thumbnail (or an audio icon) per file, the
 * selected one highlighted. Selecting an item tells onItemClick its path and position.
 */
class VideoListAdapter(
    private val context: Context,
    private val list: ArrayList<VideoItem>,
    private var selectedIndex: Int,
    private val isVideo: Boolean
) : RecyclerView.Adapter<VideoListAdapter.VideoViewHolder>() {

    /**
     * Assigned after construction. While it is null, selectItem still moves the highlight but
     * reports nothing.
     */
    var onItemClick: ((String, Int) -> Unit)? = null

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById<ImageView>(R.id.imgThumbnail)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.design_casted_item, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val item = list[position]
        if (isVideo) {
            Glide.with(context).load(item.path).placeholder(R.drawable.placeholder_video).into(holder.thumbnail)
        } else {
            holder.thumbnail.setImageResource(R.drawable.placeholder_audio)
        }
        // Both backgrounds are chosen on every bind, so a recycled row never keeps the previous
        // item's highlight.
        holder.itemView.setBackgroundResource(
            if (item.selected) R.drawable.bg_casted_item_selected else R.drawable.bg_casted_item_unselected
        )
        holder.itemView.setOnClickListener { selectItem(holder.bindingAdapterPosition) }
    }

    /**
     * Marks position as the selected item and hands it to onItemClick.
     */
    fun selectItem(position: Int) {
        // Rejects -1, which is NO_POSITION from a tap on a row that lost its position, and any
        // index past the end.
        if (position < 0 || position >= list.size) return
        for (item in list) {
            item.selected = false
        }
        // Example: with three items and position 2, items 0 and 1 end false and item 2 true,
        // selectedIndex becomes 2, and onItemClick gets item 2's path and 2.
        list[position].selected = true
        selectedIndex = position
        // Every row is rebound, since both the old and the new highlight change.
        notifyDataSetChanged()
        onItemClick?.invoke(list[position].path, position)
    }
}
