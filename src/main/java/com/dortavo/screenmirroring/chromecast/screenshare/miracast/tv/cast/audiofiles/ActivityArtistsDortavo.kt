package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.cast.ui.ArtistsAdapter
import app.handlers.NavigationClickListener
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding.ActivityArtistsDortavoBinding

/**
 * Artists screen of the audio files: the songs of the artist named in "artist"; its back button is
 * NavigationClickListener kind 2.
 */
class ActivityArtistsDortavo : AppCompatActivity() {
    lateinit var binding: ActivityArtistsDortavoBinding

    @JvmField
    var adapter: ArtistsAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0
        const val INIT_MARKER = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArtistsDortavoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.headerTitle.text = intent.getStringExtra("artist")
        binding.backBtn.setOnClickListener(NavigationClickListener(this, 2))
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
    }
}
