/*
 * Holds its own copy of the boards, replaced whole by setItems, and binds each row's thumbnail
 * with Glide from the board's file path. Row taps go through ModelClickListener, built with this
 * adapter, the item and its position.
 */
package app.whiteboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.cast.ui.ModelClickListener
import app.whiteboard.model.WhiteboardItem
import com.bumptech.glide.Glide
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R

/**
 * Grid of saved boards; a tap on one calls onItemClick with the board and its position.
 */
class WhiteboardListAdapter(
    private val context: Context,
    @JvmField val onItemClick: (WhiteboardItem, Int) -> Unit
) : RecyclerView.Adapter<WhiteboardListAdapter.WhiteboardViewHolder>() {

    private val items = ArrayList<WhiteboardItem>()

    fun setItems(list: List<WhiteboardItem>) {
        items.clear()
        items.addAll(list)
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhiteboardViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_whiteboard, parent, false)
        return WhiteboardViewHolder(view)
    }

    override fun onBindViewHolder(holder: WhiteboardViewHolder, position: Int) {
        val item = items[position]
        Glide.with(context).load(item.path).into(holder.image)
        // A fresh listener is set on every bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(ModelClickListener(this, item, position, 1))
    }

    override fun getItemCount(): Int = items.size

    class WhiteboardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * !! makes a layout without imgBoard fail when the holder is created.
         */
        val image: ImageView = view.findViewById<ImageView>(R.id.imgBoard)!!
    }
}
