package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.events.AlbumFragment
import app.events.AllAudioFilesFragment
import app.events.ArtistsFragment

/**
 * The audio files screen's three pages: every song (page 0), the albums (page 1) and the artists
 * (page 2).
 */
class AudioPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AllAudioFilesFragment()
        1 -> AlbumFragment()
        else -> ArtistsFragment()
    }
}
