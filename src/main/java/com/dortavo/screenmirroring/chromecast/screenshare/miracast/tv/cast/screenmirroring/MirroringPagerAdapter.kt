/*
 * A FragmentStateAdapter with a fixed count of 2. createFragment returns a new MirroringFragment
 * for position 0 and a WebMirrorStreamingLayout for any other position. FragmentStateAdapter then
 * keeps and restores each created fragment itself.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screenmirroring

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fragments.MirroringFragment
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.activity.WebMirrorStreamingLayout

/**
 * The mirroring screen's two pages: TV (0) and Web (1).
 */
class MirroringPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) MirroringFragment() else WebMirrorStreamingLayout()
}
