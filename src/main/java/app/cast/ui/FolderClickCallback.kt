package app.cast.ui

import app.ads.AdManager
import app.model.Folder

/**
 * Runs after the ad of FolderItemClickListener: the tap guard goes back to 0 and the tapped album
 * goes on to the adapter's onClickListener, which opens it.
 */
class FolderClickCallback(private val adapter: FolderAdapter, folder: Folder, private val position: Int) :
    AdManager.PermissionCallback {

    override fun onResult(shown: Boolean) {
        adapter.clickState = 0
        adapter.onClickListener.onClick(position)
    }
}
