package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles

import androidx.appcompat.app.AppCompatActivity

/**
 * Artists screen of the audio files; its back button is NavigationClickListener kind 2.
 */
class ActivityArtistsDortavo : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
