package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard

import android.util.Log
import com.king.drawboard.view.DrawBoardView
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import java.util.LinkedList
import w9.a_2
import databinding.ActivityWhiteboardBinding

/**
 * Keeps the undo and redo icons in step with the draw board. The active icon shows when there is
 * something to act on, and the unselected icon shows otherwise.
 */
class DrawBoardListener(
    private val binding: ActivityWhiteboardBinding,
    private val activity: ActivityWhiteboardDortavo
): DrawBoardView.a_2  {

    /**
     * The undo icon follows the size of the given list: any entry shows the active icon. The redo
     * icon follows drawBoardView.w0.
     */
    override fun b(list: LinkedList<a_2>) {
        Log.d("interfaceTest", "hasUndo size : "  +list.size)
        if (list.size > 0)
            binding.btnUndo.setImageDrawable(activity.resources.getDrawable(R.drawable.icon_undo))
        else
            binding.btnUndo.setImageDrawable(activity.resources.getDrawable(R.drawable.icon_undo_unselected))

        if (binding.drawBoardView.w0) binding.btnRedo.setImageDrawable(
        activity.resources.getDrawable(R.drawable.icon_redo))
        else binding.btnRedo.setImageDrawable(
        activity.resources.getDrawable(R.drawable.icon_redo_unselected))
    }

    /**
     * Here both icons come from the board itself, undo from v0 and redo from w0, instead of from a
     * list.
     */
    override fun onDraw() {
        if (binding.drawBoardView.v0) binding.btnUndo.setImageDrawable(
        activity.resources.getDrawable(R.drawable.icon_undo))
        else binding.btnUndo.setImageDrawable(
        activity.resources.getDrawable(R.drawable.icon_undo_unselected))

        if (binding.drawBoardView.w0) binding.btnRedo.setImageDrawable(
        activity.resources.getDrawable(R.drawable.icon_redo))
        else binding.btnRedo.setImageDrawable(
        activity.resources.getDrawable(R.drawable.icon_redo_unselected))
    }

    /**
     * The redo icon follows the given list's size: zero entries show the unselected icon.
     */
    override fun a(list: LinkedList<a_2>) {
        Log.d("interfaceTest", "hasRedo size : "  +list.size)
        if (list.size != 0) {
            binding.btnRedo.setImageDrawable(activity.resources.getDrawable(R.drawable.icon_redo))
        } else {
            binding.btnRedo.setImageDrawable(activity.resources.getDrawable(R.drawable.icon_redo_unselected))
        }

        if (list.size > 0)
            binding.btnUndo.setImageDrawable(activity.resources.getDrawable(R.drawable.icon_undo))
        else
            binding.btnUndo.setImageDrawable(activity.resources.getDrawable(R.drawable.icon_undo_unselected))

    }
}
