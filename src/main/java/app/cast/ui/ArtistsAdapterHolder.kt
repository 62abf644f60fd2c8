/*
 * Binds each ArtistModel to a folder cell with a fixed audio image, since no artwork is loaded,
 * and with its song count as text. Each cell's MediaItemClickListener uses mode 0, so
 * MediaItemOpenCallback opens ActivityArtistsDortavo with the artist's name in "artist" and resets
 * clickState to 0.
 */
package app.cast.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.models.ArtistModel
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R

/**
 * Grid of the artists: name and song count. A tap goes through MediaItemClickListener mode 0, whose
 * tap guard is clickState.
 */
class ArtistsAdapterHolder(@JvmField val context: Context, @JvmField val artists: List<ArtistModel>) :
    RecyclerView.Adapter<ArtistsAdapterHolder.ArtistViewHolder>() {

    /**
     * There is one field for the whole grid, so every cell's listener reads and resets the same
     * value.
     */
    @JvmField
    var clickState = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistViewHolder =
        ArtistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false))

    override fun onBindViewHolder(holder: ArtistViewHolder, position: Int) {
        val artist = artists[position]
        holder.cover.setImageResource(R.drawable.placeholder_audio)
        holder.name.text = artist.artist
        holder.count.text = artist.songs.toString()
        // The position is fixed at bind time, and the callback later indexes artists with it.
        holder.itemView.setOnClickListener(MediaItemClickListener(this, position, 0))
    }

    override fun getItemCount(): Int = artists.size

    class ArtistViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById<ImageView>(R.id.folderCover)!!
        val name: TextView = view.findViewById<TextView>(R.id.folderName)!!
        val count: TextView = view.findViewById<TextView>(R.id.folderCount)!!
    }
}
