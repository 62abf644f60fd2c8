package emoji

import android.graphics.Color
import android.view.View
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo
import databinding.ActivityWhiteboardBinding

/**
 * Kind 1: the whiteboard's emoji button. The board switches to drawing pictures (mode 8), the pen,
 * eraser and text panels close with their buttons back to #2c2c2c, and the emoji panel toggles;
 * an open panel highlights the button in #646464.
 */
class EmojiClickListener(
    private val i: Int,
    private val activity: ActivityWhiteboardDortavo,
    private val binding: ActivityWhiteboardBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (i) {
            1 -> {
                activity.applyDrawMode(8)
                if (activity.isBrushMode) {
                    activity.isBrushMode = false
                    binding.layoutBrushSettings.visibility = View.GONE
                    binding.btnBrush.setBackgroundColor(Color.parseColor("#2c2c2c"))
                }
                if (activity.isEraserMode) {
                    activity.isEraserMode = false
                    binding.layoutEraserSettings.visibility = View.GONE
                    binding.btnEraser.setBackgroundColor(Color.parseColor("#2c2c2c"))
                }
                if (activity.isTextMode) {
                    activity.isTextMode = false
                    binding.tvShape.setBackgroundColor(Color.parseColor("#2c2c2c"))
                }
                if (activity.isEmojiMode) {
                    binding.layoutEmojis.visibility = View.GONE
                    binding.btnEmoji.setBackgroundColor(Color.parseColor("#2c2c2c"))
                } else {
                    binding.layoutEmojis.visibility = View.VISIBLE
                    binding.btnEmoji.setBackgroundColor(Color.parseColor("#646464"))
                }
                activity.isEmojiMode = !activity.isEmojiMode
            }
        }
    }
}
