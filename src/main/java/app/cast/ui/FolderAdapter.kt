package app.cast.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Folder
import com.bumptech.glide.Glide
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R

/**
 * Grid of photo or video albums (isImage picks the placeholder): cover, name and file count. A tap
 * goes through FolderItemClickListener (tap guard clickState), which ends in onClickListener with
 * the album's position.
 */
class FolderAdapter(private val folders: List<Folder>, private val isImage: Boolean) :
    RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {

    lateinit var onClickListener: OnItemClickListener

    // The screen the grid is on, for the ad
    lateinit var context: Context

    @JvmField
    var clickState = 0

    interface OnItemClickListener {
        fun onClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false)
        return FolderViewHolder(view)
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val folder = folders[position]
        Glide.with(holder.itemView.context).load(folder.firstImage ?: folder.cover)
            .placeholder(if (isImage) R.drawable.placeholder_img else R.drawable.placeholder_video)
            .centerCrop().into(holder.cover)
        holder.name.text = folder.name
        holder.count.text = folder.count.toString()
        holder.itemView.setOnClickListener(FolderItemClickListener(this, folder, position))
    }

    override fun getItemCount(): Int = folders.size

    class FolderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById<ImageView>(R.id.folderCover)!!
        val name: TextView = view.findViewById<TextView>(R.id.folderName)!!
        val count: TextView = view.findViewById<TextView>(R.id.folderCount)!!
    }
}
