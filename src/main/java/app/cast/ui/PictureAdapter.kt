/*
 * Lists image or video files as thumbnail cards and casts the tapped one to the connected device.
 * Each bound card gets a FileCastClickListener, which reads and sets this adapter's clickState and
 * sending flags and calls castMedia for Roku devices. castMedia stops the shared
 * CastSession.mediaServer and starts a MediaServer for the file. It then builds a MediaInfo from
 * the served address and the MIME type from getMimeType, and asks the device to play audio or
 * video or to display anything else.
 */
package app.cast.ui

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.casting2.CastSession
import app.server.MediaServer
import com.bumptech.glide.Glide
import com.connectsdk.core.MediaInfo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityAlbumPictureDortavo
import java.io.File
import java.util.Locale

class PictureAdapter(
    activity: ActivityAlbumPictureDortavo,
    @JvmField val paths: ArrayList<String>,
    @JvmField val mediaType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * castMedia and FileCastClickListener cast this to AppCompatActivity, relying on the activity
     * passed to the constructor.
     */
    @JvmField
    val context: Context = activity as Context
    /**
     * Set to 22 by FileCastClickListener before it shows an interstitial; taps that reach the ad
     * path are dropped while it is not 0.
     */
    @JvmField
    var clickState = 0
    /**
     * True for about a second after each accepted tap; FileCastClickListener sets it and schedules
     * the reset.
     */
    @JvmField
    var sending: Boolean = false

    init {
        // Created but never scheduled
        Runnable { notifyDataSetChanged() }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PictureViewHolder

        // mediaType 0 gets the image placeholder and any other value the video one; Glide loads
        // the thumbnail from the file path either way.
        if (mediaType == 0)
        {
            Glide.with(context).load(paths[position])
                .placeholder(R.drawable.placeholder_img).centerCrop().into(holder.image)
        }
        else
        {
            Glide.with(context).load(paths[position])
                .placeholder(R.drawable.placeholder_video).centerCrop().into(holder.image)
        }
        holder.card.setOnClickListener(FileCastClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.design_pic_item, parent, false)
        return PictureViewHolder(view)
    }

    override fun getItemCount(): Int {
        return paths.size
    }

    /**
     * Stops and clears any running MediaServer, then serves path on port and sends address to the
     * connected device. A failure there on another port repeats the call once with port 8000.
     */
    fun castMedia(path: String?, address: String, port: Int) {

        val device = CastSession.device
        var context = this.context


        // Without a connected device nothing is served; only a toast is shown.
        if (device != null && device.isConnected) {
            try {
                val currentServer: MediaServer? = CastSession.mediaServer
                if (currentServer != null) {
                    currentServer.stop()
                    CastSession.mediaServer = null
                }
            } catch (e: java.lang.Exception) {
                Log.d("serverTest", "************ crash : " + e.message)
            } finally {
                val file = File(path)
                val name = file.name
                val mimeType = getMimeType(file)

                try {
                    val assetServer = MediaServer(path!!, mimeType, port)
                    // Stored in CastSession so that the next castMedia call can stop it first.
                    CastSession.mediaServer = assetServer

                    val mediaInfo = MediaInfo.Builder(address, mimeType)
                        .setTitle(name)
                        .setDescription(context.getString(R.string.cast_by_screen_mirroring_dortavo_app_solution))
                        .setIcon("")
                        .build()

                    val device1 = CastSession.device

                    // Example: clip.mp4 maps to video/mp4 and is played; cat.jpg maps to
                    // image/jpeg and, like an unknown or empty type, goes to displayImage.
                    if (mimeType.contains("video")
                        || mimeType.contains("audio")) {
                        device1?.mediaPlayer?.playMedia(mediaInfo, false, null)
                    } else {
                       device1?.mediaPlayer?.displayImage(mediaInfo, null)
                    }
                } catch (e: Exception) {
                    // Retry on the fallback port
                    val name = path!!.substringAfterLast('/')
                    val address = "http://${CastSession.Network.getIpAddress(context)}:8000/$name"

                    if (port != 8000) castMedia(path, address, 8000)

                }
            }
        } else {
            (context as AppCompatActivity).runOnUiThread({
                // Posted through runOnUiThread, so the toast is shown on the main thread whichever
                // thread calls castMedia.
                Toast.makeText(context, "First connect a device!", Toast.LENGTH_SHORT).show()
            })
        }
    }


    /**
     * The extension is lowercased, so PHOTO.JPG gives image/jpeg. An extension the map does not
     * know gives application/octet-stream, and a name with no dot or only a leading dot, such as
     * .nomedia, gives an empty string.
     */
    fun getMimeType(file: File): String {
        val fileName = file.name
        var extension = ""
        val i = fileName.lastIndexOf('.')
        if (i > 0) {
            extension = fileName.substring(i + 1)
        }

        return if (i > 0) MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            extension.lowercase(Locale.getDefault())
        )
            ?: "application/octet-stream" else ""
    }
    inner class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.imagePath)!!
        val card: CardView = itemView.findViewById<CardView>(R.id.btnCardImage)!!
    }
}
