/*
 * Binds each AlbumModel to a folder cell, with art taken from the media store's album-art URI for
 * its id. Every cell gets a listener built with its bind-time position. clickState is shared by
 * all those listeners: AudioAlbumClickListener sets it to 22, and AudioAlbumOpenCallback sets it
 * back to 0 after opening the album.
 */
package app.cast.ui

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.models.AlbumModel
import com.bumptech.glide.Glide
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R

/**
 * Grid of the audio albums: album art (looked up by the album id), name and song count.
 * A tap goes through AudioAlbumClickListener, whose tap guard is clickState.
 */
class AlbumAdapterHolder(@JvmField val context: Context, @JvmField val albums: List<AlbumModel>) :
    RecyclerView.Adapter<AlbumAdapterHolder.AlbumViewHolder>() {

    /**
     * 0 means taps are accepted. The field belongs to the adapter, so one pending tap blocks every
     * cell until the callback resets it.
     */
    @JvmField
    var clickState = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder =
        AlbumViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false))

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val album = albums[position]
        // A non-numeric albumId gives null art, and Glide then shows the placeholder. For an id of
        // "42", the album-art URI gets 42 appended as its last segment.
        val art = album.albumId.toLongOrNull()?.let {
            ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), it)
        }
        Glide.with(context).load(art).placeholder(R.drawable.placeholder_audio).centerCrop().into(holder.cover)
        holder.name.text = album.album
        holder.count.text = album.songs.toString()
        // The listener captures position now and indexes albums with it later.
        holder.itemView.setOnClickListener(AudioAlbumClickListener(this, position))
    }

    override fun getItemCount(): Int = albums.size

    class AlbumViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById<ImageView>(R.id.folderCover)!!
        val name: TextView = view.findViewById<TextView>(R.id.folderName)!!
        val count: TextView = view.findViewById<TextView>(R.id.folderCount)!!
    }
}
