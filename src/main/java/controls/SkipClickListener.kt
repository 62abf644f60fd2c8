package controls

import android.view.View
import databinding.ActivityWhiteboardBinding

/**
 * Kind 1: the whiteboard's redo button puts back the last undone step; the board tells its draw
 * listener, which updates the undo and redo icons.
 */
class SkipClickListener(private val i: Int, private val binding: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (i) {
            1 -> (binding as ActivityWhiteboardBinding).drawBoardView.redo()
        }
    }
}
