/*
 * Forwards every brush seek bar progress change, whether from the user or from code, straight to
 * the board as the line stroke width, so progress 25 becomes 25f; touch start and stop do nothing.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard

import android.widget.SeekBar
import databinding.ActivityWhiteboardBinding

class LineSeekBarListener(private val binding: ActivityWhiteboardBinding): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        binding.drawBoardView.setLineStrokeWidth(progress.toFloat())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }
}
