package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard

import android.util.Log
import com.king.drawboard.view.DrawBoardView
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import java.util.LinkedList
import com.king.drawboard.draw.Draw
import databinding.ActivityWhiteboardBinding

/**
 * Keeps the undo and redo icons in step with the draw board. The active icon shows when there is
 * something to act on, and the unselected icon shows otherwise.
 */
class DrawBoardListener(
    private val binding: ActivityWhiteboardBinding,
    private val activity: ActivityWhiteboardDortavo
): DrawBoardView.OnDrawListener  {

    /**
     * The undo icon follows the size of the given list: any entry shows the active icon. The redo
     * icon follows drawBoardView.hasRedo.
     */
    override fun onUndo(list: LinkedList<Draw>) {
        Log.d("interfaceTest", "hasUndo size : "  +list.size)
        if (list.size > 0)
            binding.btnUndo.setImageDrawable(activity.resources.getDrawable(R.drawable.icon_undo))
        else
            binding.btnUndo.setImageDrawable(activity.resources.getDrawable(R.drawable.icon_undo_unselected))

        if (binding.drawBoardView.hasRedo) binding.btnRedo.setImageDrawable(
        activity.resources.getDrawable(R.drawable.icon_redo))
        else binding.btnRedo.setImageDrawable(
        activity.resources.getDrawable(R.drawable.icon_redo_unselected))
    }

    /**
     * Here both icons come from the board itself, undo from hasUndo and redo from hasRedo,
     * instead of from a list.
     */
    override fun onDraw() {
        if (binding.drawBoardView.hasUndo) binding.btnUndo.setImageDrawable(
        activity.resources.getDrawable(R.drawable.icon_undo))
        else binding.btnUndo.setImageDrawable(
        activity.resources.getDrawable(R.drawable.icon_undo_unselected))

        if (binding.drawBoardView.hasRedo) binding.btnRedo.setImageDrawable(
        activity.resources.getDrawable(R.drawable.icon_redo))
        else binding.btnRedo.setImageDrawable(
        activity.resources.getDrawable(R.drawable.icon_redo_unselected))
    }

    /**
     * The redo icon follows the given list's size: zero entries show the unselected icon. The undo
     * icon follows drawBoardView.hasUndo.
     */
    override fun onRedo(list: LinkedList<Draw>) {
        Log.d("interfaceTest", "hasRedo size : "  +list.size)
        if (list.size != 0) {
            binding.btnRedo.setImageDrawable(activity.resources.getDrawable(R.drawable.icon_redo))
        } else {
            binding.btnRedo.setImageDrawable(activity.resources.getDrawable(R.drawable.icon_redo_unselected))
        }

        if (binding.drawBoardView.hasUndo)
            binding.btnUndo.setImageDrawable(activity.resources.getDrawable(R.drawable.icon_undo))
        else
            binding.btnUndo.setImageDrawable(activity.resources.getDrawable(R.drawable.icon_undo_unselected))

    }
}
