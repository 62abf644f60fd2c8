package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.gallery3.AlbumMediaFragment
import app.gallery3.AllMediaFragment

/**
 * The media files screen's two pages: every photo or video (page 0) and their albums (page 1).
 * The pages read the media type themselves.
 */
class MediaPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tab: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) AllMediaFragment() else AlbumMediaFragment()
}
