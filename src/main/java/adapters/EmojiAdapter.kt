/*
 * Shows each drawable id in listEmojis as one grid cell. A tap reports the cell's position and
 * that id, both captured when the cell was bound.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R

/**
 * The whiteboard's emoji grid; a tap calls onItemClick with the position and the emoji's drawable.
 */
class EmojiAdapter(
    private val context: Context,
    private val listEmojis: ArrayList<Int>,
    private val onItemClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        // With attachToRoot false, the RecyclerView attaches the cell itself instead of the
        // inflater adding it to parent.
        val view = LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false)
        return EmojiViewHolder(view)
    }

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        val emojiRes = listEmojis[position]
        holder.image.setImageResource(emojiRes)
        // The lambda keeps the bind-time position and id, so if the list changes without a rebind,
        // a tap reports the old pair.
        holder.itemView.setOnClickListener { onItemClick(position, emojiRes) }
    }

    override fun getItemCount(): Int = listEmojis.size

    class EmojiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.imgEmoji)!!
    }
}
