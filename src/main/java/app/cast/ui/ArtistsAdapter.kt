package app.cast.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.models.AudioModel
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityArtistsDortavo

/**
 * The songs of one artist on the artist screen: the rows and song taps of AudioAdapter, which it
 * hands each call to.
 */
class ArtistsAdapter(activity: ActivityArtistsDortavo, songs: List<AudioModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val rows = AudioAdapter(activity, songs)

    override fun getItemCount() = rows.itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = rows.onBindViewHolder(holder, position)
}
