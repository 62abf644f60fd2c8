/*
 * Shows a full-screen pager over the path list in AdsInitializer.imagePaths. ImagePagerAdapter
 * loads each page with Glide. The page-change callback reads the same list, so a pager position
 * indexes the file that page displays. A MediaAdapter is created per page change only to call
 * startCast with a URL on port 8000.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.casting2.CastSession
import app.gallery2.MediaAdapter
import app.prefs.AdsInitializer
import com.bumptech.glide.Glide
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import java.io.File

/**
 * Pages through the album's photos (AdsInitializer.imagePaths), starting at "imagePosition"; the
 * header shows the file name of the photo on screen, which a connected TV shows too.
 */
class ActivityImageViewPagerDortavo : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_view_pager_dortavo)
        // Shared by reference between the adapter and the callback below, so both see the same
        // order of files.
        val paths = AdsInitializer.imagePaths
        val title = findViewById<TextView>(R.id.header_title)!!
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)!!
        findViewById<View>(R.id.back_btn)!!.setOnClickListener { finish() }

        viewPager.adapter = ImagePagerAdapter(paths)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only the last path segment is shown, e.g. /sdcard/DCIM/a.jpg gives a.jpg.
                title.text = File(paths[position]).name
                // With a TV connected, the photo on screen is shown on it, as the media grid casts
                if (CastSession.connected) {
                    MediaAdapter(this@ActivityImageViewPagerDortavo, paths, 0).startCast(paths[position],
                        "http://${CastSession.getIpAddress(this@ActivityImageViewPagerDortavo)}:8000/${File(paths[position]).name}", 8000)
                }
            }
        })
        // false skips the scroll animation. ViewPager2 clamps the index into the adapter's range,
        // so a missing extra or a too-large value still lands on a valid page.
        viewPager.setCurrentItem(intent.getIntExtra("imagePosition", 0), false)
    }

    class ImagePagerAdapter(private val paths: ArrayList<String>) :
        RecyclerView.Adapter<ImagePagerAdapter.PageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_page, parent, false)
            return PageViewHolder(view)
        }

        /**
         * Glide shows placeholder_img until the file decodes, and cancels the earlier request when
         * a recycled holder's ImageView is loaded again.
         */
        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            Glide.with(holder.itemView.context).load(paths[position])
                .placeholder(R.drawable.placeholder_img).into(holder.image)
        }

        override fun getItemCount(): Int = paths.size

        class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The !! fails when the holder is created if item_image_page has no imgPage view.
             */
            val image: ImageView = view.findViewById<ImageView>(R.id.imgPage)!!
        }
    }
}
