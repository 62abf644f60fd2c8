/*
 * Shows media file paths as thumbnail cards and casts a chosen file to the device held in
 * CastSession. onBindViewHolder loads each path with Glide and sets the card's click listener.
 * startCast replaces CastSession.mediaServer with a MediaServer for the file and builds a
 * MediaInfo whose URL uses this device's IP and the port. The MIME type from getMimeType picks
 * playMedia or displayImage on the connected device.
 */
package app.gallery2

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

import com.bumptech.glide.Glide

import app.cast.ui.MediaItemClickListener

import com.connectsdk.core.MediaInfo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R

import app.casting2.CastSession

import app.server.MediaServer

import java.io.File
import java.util.ArrayList
import java.util.Locale


class MediaAdapter(val context: Context, val listAlbum: ArrayList<String>, val mediaType: Int) :
    RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {

        /**
         * Set to the item's position by the lambda click handler in onBindViewHolder.
         */
        var clickState = 0

    inner class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when design_pic_item has no view with this id.
         */
        val thumbnail: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.imagePath)!!
        val card: CardView = itemView.findViewById<CardView>(R.id.btnCardImage)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.design_pic_item, parent, false)
        return MediaViewHolder(view)
    }

    override fun getItemCount(): Int = listAlbum.size

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // Show image or video thumbnail
        when (mediaType) {
            // mediaType 0 gets the image placeholder; any other value gets the video placeholder.
            0 -> Glide.with(context).load(listAlbum[position]).placeholder(R.drawable.placeholder_img).centerCrop().into(holder.thumbnail)
            else -> Glide.with(context).load(listAlbum[position]).placeholder(R.drawable.placeholder_video).centerCrop().into(holder.thumbnail)
        }

        // On click
        holder.card.setOnClickListener {
            clickState = position
            // The URL path is the file name only, so /sdcard/DCIM/a.mp4 is requested as
            // :8000/a.mp4.
            startCast(
                listAlbum[position],
                "http://${CastSession.getIpAddress(context)}:8000/${File(listAlbum[position]).name}",
                8000
            )
        }
        // Set over the one above: a tap goes through MediaItemClickListener (a Roku gets the file
        // at once, else the ad, then MediaItemOpenCallback)
        holder.card.setOnClickListener(MediaItemClickListener(this, position, 1))
    }

    /**
     * Needs a connected CastSession.connectedDevice; otherwise a toast is posted through context
     * cast to AppCompatActivity, which throws if context is not one. PORT should match the port in
     * playUrl.
     */
    fun startCast(file: String, playUrl: String, PORT: Int) {
        if(CastSession.connectedDevice!=null && CastSession.connectedDevice!!.isConnected){
            try {
                // If stop throws, the null assignment is skipped, but finally still runs and
                // replaces the server.
                CastSession.mediaServer?.stop()
                CastSession.mediaServer = null
            } catch (e: Exception) {
                Log.d("serverTest", "************ crash : ${e.message}")
            }
            finally {
                val mediaFile = File(file)
                val filename = mediaFile.name
                // An empty type from getMimeType matches neither prefix below, so the file is sent
                // to displayImage.
                val fileType = getMimeType(mediaFile)
                // Any exception in this block is caught; a retry happens only when PORT is not
                // 8000, so a call on 8000 ends with no message.
                try {
                    CastSession.mediaServer = MediaServer(file, fileType, PORT)

                    val mediaInfo = MediaInfo.Builder(playUrl, fileType)
                        .setTitle(filename)
                        .setDescription(context.getString(R.string.cast_by_screen_mirroring_dortavo_app_solution))
                        .setIcon("")
                        .build()


                    // The match is case-sensitive: "video/mp4" goes to playMedia, while
                    // "image/jpeg" or "application/octet-stream" goes to displayImage.
                    if (fileType.startsWith("video", false) || fileType.startsWith("audio", false)) {
                        // If mediaPlayer is null, the safe call sends nothing and reports nothing.
                        CastSession.connectedDevice?.mediaPlayer?.playMedia(mediaInfo, false, null)
                    } else {
                        CastSession.connectedDevice?.mediaPlayer?.displayImage(mediaInfo, null)
                    }
                } catch (e: Exception) {
                    // Retry with the address served by this device
                    if (PORT != 8000) startCast(file, "http://${CastSession.getIpAddress(context)}:8000/${File(file).name}", 8000)
                }
            }
        }
        else{
            (context as AppCompatActivity).runOnUiThread {
                Toast.makeText(context, "Device not connected for stream", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Takes the text after the last dot and lowercases it, so "Clip.MP4" looks up "mp4". A name
     * with no dot, or only a leading dot like ".nomedia", returns "". An unmapped extension
     * returns "application/octet-stream".
     */
    fun getMimeType(file: File): String {
        var type = ""
        val fileName = file.name
        val extensionIndex = fileName.lastIndexOf('.')
        if (extensionIndex > 0) {
            val filenameArray = fileName.substring(extensionIndex + 1)
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filenameArray.lowercase(Locale.getDefault()))
                ?: "application/octet-stream" // Safe fallback
        }
        return type
    }
}
