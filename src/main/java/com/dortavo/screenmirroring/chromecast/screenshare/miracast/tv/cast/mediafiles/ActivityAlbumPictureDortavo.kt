package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles

import android.os.Bundle
import g.BaseActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import app.gallery.ImageViewModel
import app.gallery2.AlbumListObserver
import app.gallery2.DortavoLiveDataObserver
import app.handlers.SettingsActionClickListener
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding.ActivityAlbumPictureDortavoBinding
import kotlinx.coroutines.launch
import java.io.File

/**
 * The photos ("type" = "images") or the videos of one album, whose folder path comes in "binID",
 * or ("type" = "audio") the songs of the audio album whose id it is. A tap on one opens it, or
 * casts it to a connected TV.
 */
class ActivityAlbumPictureDortavo : BaseActivity() {
    lateinit var binding: ActivityAlbumPictureDortavoBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumPictureDortavoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val isImages = intent.getStringExtra("type") == "images"
        val path = intent.getStringExtra("binID") ?: ""
        binding.headerTitle.text = File(path).name
        binding.backBtn.setOnClickListener(SettingsActionClickListener(this, 2))
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)

        val db = ViewModelProvider(this)[ImageViewModel::class.java]
        // An audio album (AudioAlbumOpenCallback): the songs whose album id is binID, through
        // DortavoLiveDataObserver kind 0
        if (intent.getStringExtra("type") == "audio") {
            binding.headerTitle.text = intent.getStringExtra("album")
            db.getSingleAudios("folderRoot", 0)
            db.singleAudiosLiveData.map { songs -> songs.filter { it.albumArt == path } }
                .observe(this, DortavoLiveDataObserver(this, 0))
            return
        }
        db.launch {
            db.loadFolder(path, if (isImages) "image" else "video")
        }
        db.folderLiveData.observe(this, AlbumListObserver(this, if (isImages) 0 else 1))
    }
}
