/*
 * Handles a tap on a folder row: only when the adapter's clickState is 0 does it set it to 22,
 * which drops further taps while it stays 22, and show an interstitial with a FolderClickCallback
 * for the folder and position.
 */
package app.cast.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import app.model.Folder

class FolderItemClickListener(
    private val owner: FolderAdapter,
    private val folder: Folder,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val adapter = owner
        val item = folder

        if (adapter.clickState != 0) return

        adapter.clickState = 22

        AdManager.getInstance().showInterstitial(
            adapter.context as AppCompatActivity,
            FolderClickCallback(adapter, item, position)
        )
    }
}
