package data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.whiteboard.model.WhiteboardItem

/**
 * Holds the saved boards for the whiteboard list screen: the screen pushes the list into
 * listHolder.liveData and observes it as items.
 */
class WhiteboardListViewModel : ViewModel() {
    val listHolder = ListHolder()

    val items: LiveData<ArrayList<WhiteboardItem>>
        get() = listHolder.liveData

    class ListHolder {
        val liveData: LiveData<ArrayList<WhiteboardItem>> = MutableLiveData()
    }
}
