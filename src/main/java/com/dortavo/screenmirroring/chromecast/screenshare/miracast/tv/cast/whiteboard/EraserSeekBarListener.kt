/*
 * Forwards every eraser seek bar progress change, whether from the user or from code, straight to
 * the board as the eraser stroke width, so progress 10 becomes 10f; touch start and stop do
 * nothing.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard

import android.widget.SeekBar
import databinding.ActivityWhiteboardBinding

class EraserSeekBarListener(private val binding: ActivityWhiteboardBinding):
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        binding.drawBoardView.setEraserStrokeWidth(progress.toFloat())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }
}
