/*
 * Lists the whiteboard images saved under the public Pictures/ScreenMirroring folder, newest
 * first. Tapping an item opens it in the viewer activity, and both the create button and the add
 * button open the whiteboard editor. onCreate sets up the view model, adapter and list observer.
 * onResume rescans the folder each time the screen returns to the foreground, refills the shared
 * WhiteboardFileCache list, and pushes that list into the view model's live data, where the
 * observer receives it.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import java.io.File
import app.prefs.AdsInitializer
import databinding.ActivityWhiteboardListBinding
import data.WhiteboardListViewModel
import data.WhiteboardFileCache
import app.whiteboard.WhiteboardListAdapter
import app.whiteboard.model.WhiteboardItem
import app.export.WhiteboardListObserver

class ActivityWhiteboardListDortavo : AppCompatActivity() {

    private lateinit var viewModel: WhiteboardListViewModel
    /**
     * The binding is inflated lazily on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding by lazy {
        ActivityWhiteboardListBinding.inflate(layoutInflater)
    }
    lateinit var adapter: WhiteboardListAdapter

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdsInitializer.initialize(this)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[WhiteboardListViewModel::class.java]
        // The tapped item's path is passed to the viewer as the "imgPath" extra.
        adapter = WhiteboardListAdapter(this) { modelWhiteboard, position ->
            startActivity(
                Intent(
                    this,
                    ActivityWhiteboardViewDortavo::class.java
                )
                    .putExtra("imgPath", modelWhiteboard.path)
            )
        }

        binding.apply {
            btnCreate.setOnClickListener {
                startActivity(Intent(this@ActivityWhiteboardListDortavo, ActivityWhiteboardDortavo::class.java))
            }


            btnAdd.setOnClickListener {
                startActivity(Intent(this@ActivityWhiteboardListDortavo, ActivityWhiteboardDortavo::class.java))
            }
            backBtn.setOnClickListener { finish() }

            val items = WhiteboardListObserver(
                binding, this@ActivityWhiteboardListDortavo
            )
            // The observer is bound to this activity's lifecycle, so it gets updates only while
            // the activity is started.
            viewModel.items.observe(this@ActivityWhiteboardListDortavo, items)
        }

    }

    override fun onResume() {
        super.onResume()
        // listFiles returns null when the folder is missing or unreadable. Every entry is
        // returned, including any subfolders.
        val directory = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ), "ScreenMirroring/"
        ).listFiles()

        // The cache is cleared before it is refilled, so returning from the editor does not
        // duplicate entries; if there are no files, an empty list is published.
        WhiteboardFileCache.items.clear()
        if (directory != null && !directory.isEmpty()) {
            for (item in directory
                .sortedByDescending { it.lastModified() }) {
                WhiteboardFileCache.items.add(
                    WhiteboardItem(
                        item.absolutePath
                    )
                )
            }
        }

        val items = WhiteboardFileCache.items
        (viewModel.listHolder.liveData as MutableLiveData<ArrayList<WhiteboardItem>>).setValue(items)
    }

    override fun onBackPressed() {
        // Back closes this screen directly instead of using the default handling.
        finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_LIST_INDEX = 0
    }
}
