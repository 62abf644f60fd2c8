/*
 * Hosts a drawing board screen. onCreate inflates the view binding and builds a list of 25 emoji
 * drawables for a five-column picker grid. It also attaches a listener object to each toolbar
 * control, while the seek bars and color bar feed stroke widths and paint color into
 * drawBoardView. A shape choice flows from onClick into shapeType, then through applyShapeMode to
 * applyDrawMode, which also closes the shared popupWindow. The mode flags and popup fields are
 * public, and several listeners are given this activity as a reference.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.divyanshu.colorseekbar.ColorSeekBar
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.king.drawboard.draw.DrawBitmap
import com.king.drawboard.draw.DrawLine
import com.king.drawboard.draw.DrawOval
import com.king.drawboard.draw.DrawPath
import com.king.drawboard.draw.DrawRect
import com.king.drawboard.draw.DrawText
import app.handlers.ActivityClickListener
import app.handlers.ActionClickListener
import app.handlers.MultiActionClickListener
import app.handlers.PopupClickListener
import app.handlers.ToolbarClickListener
import app.gallery2.VideoClickListener
import export.ExportClickListener
import controls.SkipClickListener
import listeners.CastButtonListener
import app.prefs.AdsInitializer
import databinding.ActivityWhiteboardBinding
import adapters.EmojiAdapter
import data.WhiteboardFileCache
import emoji.EmojiClickListener

class ActivityWhiteboardDortavo : AppCompatActivity() {

    /**
     * Inflated on first access; onCreate touches it through setContentView, so every later use
     * sees that same view tree.
     */
    val binding: ActivityWhiteboardBinding by lazy {
        ActivityWhiteboardBinding.inflate(layoutInflater)
    }
    /**
     * Inflated with no parent, so the XML root's layout params are ignored; onCreate measures it
     * unspecified so its measured width and height exist before any popup shows it.
     */
    val popupView: View by lazy { LayoutInflater.from(this).inflate(R.layout.pop_select, null) }

    @JvmField
    var popupWindow : PopupWindow? = null
    private lateinit var listEmojis: ArrayList<Int>
    lateinit var adapterEmojisDortavo: EmojiAdapter
    @JvmField
    var isBrushMode = false
    @JvmField
    var isEraserMode = false
    @JvmField
    var isEmojiMode = false
    @JvmField
    var isTextMode = false
    /**
     * Shape index 0 to 3, written by onClick and mapped to a board draw mode by applyShapeMode.
     */
    var shapeType = 0
    @JvmField
    var dialog : Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdsInitializer.initialize(this)
        setContentView(binding.root)

        popupView.measure(
            MeasureSpec.UNSPECIFIED,
            MeasureSpec.UNSPECIFIED
        )

        // Holds drawable resource ids, and their order is the grid order: 25 entries over five
        // columns fill five rows.
        listEmojis = ArrayList()

        listEmojis.clear()
        listEmojis.add(R.drawable.icon_emoji1)
        listEmojis.add(R.drawable.icon_emoji2)
        listEmojis.add(R.drawable.icon_emoji3)
        listEmojis.add(R.drawable.icon_emoji4)
        listEmojis.add(R.drawable.icon_emoji5)
        listEmojis.add(R.drawable.icon_emoji6)
        listEmojis.add(R.drawable.icon_emoji7)
        listEmojis.add(R.drawable.icon_emoji8)
        listEmojis.add(R.drawable.icon_emoji9)
        listEmojis.add(R.drawable.icon_emoji10)
        listEmojis.add(R.drawable.icon_emoji11)
        listEmojis.add(R.drawable.icon_emoji12)
        listEmojis.add(R.drawable.icon_emoji13)
        listEmojis.add(R.drawable.icon_emoji14)
        listEmojis.add(R.drawable.icon_emoji15)
        listEmojis.add(R.drawable.icon_emoji16)
        listEmojis.add(R.drawable.icon_emoji17)
        listEmojis.add(R.drawable.icon_emoji18)
        listEmojis.add(R.drawable.icon_emoji19)
        listEmojis.add(R.drawable.icon_emoji20)
        listEmojis.add(R.drawable.icon_emoji21)
        listEmojis.add(R.drawable.icon_emoji22)
        listEmojis.add(R.drawable.icon_emoji23)
        listEmojis.add(R.drawable.icon_emoji24)
        listEmojis.add(R.drawable.icon_emoji25)

        // Only the on-screen back button uses this listener; the system back action goes through
        // onBackPressed instead.
        binding.backBtn.setOnClickListener(CastButtonListener(m = 6, context = this))

        binding.ivDrawMode.measure(
            MeasureSpec.UNSPECIFIED,
            MeasureSpec.UNSPECIFIED
        )

        // Starting stroke width matches the brush seek bar's starting progress of 10 set below.
        binding.drawBoardView.lineStrokeWidth = 10f

        binding.drawBoardView.setOnDrawListener(DrawBoardListener(binding, this))

        binding.btnUndo.setOnClickListener(ActivityClickListener(4, binding))

        binding.btnRedo.setOnClickListener(SkipClickListener(i = 1, binding = binding))

        binding.btnDownload.setOnClickListener(ExportClickListener(binding, this))

        binding.ivDrawMode.setOnClickListener(PopupClickListener(this, 2))

        binding.ivPen.setOnClickListener(VideoClickListener(1, this, binding))

        // Progress is set before the listener is attached, so this initial value is not forwarded
        // to the board.
        binding.brushSeekbar.progress = (10)
        binding.brushSeekbar.setOnSeekBarChangeListener(LineSeekBarListener(binding))

        binding.colorSeekBar.setOnColorChangeListener(object : ColorSeekBar.OnColorChangeListener {
            override fun onColorChangeListener(p0: Int) {
                binding.drawBoardView.setPaintColor(p0)
            }
        })

        binding.btnReset.setOnClickListener(ActionClickListener(2, this, binding))

        binding.btnText.setOnClickListener(MultiActionClickListener(3, this, binding))

        binding.btnEraser.setOnClickListener(ToolbarClickListener(2, this, binding))

        // Also set before its listener, so the board's eraser width is untouched here and only
        // follows the bar on a later progress change.
        binding.eraserSeekbar.progress = (10)
        binding.eraserSeekbar.setOnSeekBarChangeListener(EraserSeekBarListener(binding))

        binding.btnEmoji.setOnClickListener(EmojiClickListener(i = 1, activity = this, binding = binding))
        // On a pick, the picker is hidden, the emoji button background is reset and emoji mode is
        // cleared before the bitmap is built. If decoding or scaling throws, the exception is only
        // printed, so the picker stays hidden and the board gets no bitmap.
        adapterEmojisDortavo = EmojiAdapter(this, listEmojis) { _, emojiRes ->
            try {
                binding.layoutEmojis.visibility = View.GONE
                binding.btnEmoji.setBackgroundColor(Color.parseColor("#2c2c2c"))
                isEmojiMode = false
                // Scaled to a fixed 140 by 140 without filtering, whatever the drawable's own
                // size.
                val bitmap = Bitmap.createScaledBitmap(WhiteboardFileCache.getBitmapFromDrawable(context = this@ActivityWhiteboardDortavo, resId = emojiRes), 140, 140, false)
                binding.drawBoardView.setDrawBitmap(bitmap)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        binding.recycleView.layoutManager = GridLayoutManager(this, 5)
        binding.recycleView.setHasFixedSize(true)
        binding.recycleView.adapter = adapterEmojisDortavo
    }

    /**
     * Switches the board mode, then closes the popup; the safe call skips a null popupWindow, so
     * this also works before any popup exists.
     */
    fun applyDrawMode(drawMode: Int) {
        binding.drawBoardView.setDrawMode(drawMode)
        popupWindow?.dismiss()
    }

    // Maps the selected shape index to the draw board's draw mode.
    fun applyShapeMode() {
        // Example: shapeType 2 calls applyDrawMode(4); a value outside 0 to 3 matches no branch,
        // so the mode and popup stay unchanged.
        when (shapeType) {
            0 -> applyDrawMode(1)
            1 -> applyDrawMode(3)
            2 -> applyDrawMode(4)
            3 -> applyDrawMode(5)
        }
    }

    fun onClick(v: View) {
        val id = v.id
        // Only the four shape ids change shapeType; any other view returns early without touching
        // the mode or popup.
        when (id) {
            R.id.ivPath -> shapeType = 0
            R.id.ivLine -> shapeType = 1
            R.id.ivRect -> shapeType = 2
            R.id.ivOval -> shapeType = 3
            else -> return
        }
        applyShapeMode()
    }

    /**
     * Calls finish directly instead of super, so any callbacks registered with the back dispatcher
     * are bypassed.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // Dismissing a still-showing popup before the window goes away keeps it from being leaked.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        // These isDrawn flags belong to the draw classes, not to this activity, so they outlive
        // it; clearing them here means the next whiteboard starts with every flag false.
        DrawPath.isDrawn = false
        DrawLine.isDrawn = false
        DrawRect.isDrawn = false
        DrawOval.isDrawn = false
        DrawText.isDrawn = false
        DrawBitmap.isDrawn = false
        super.onDestroy()
    }

    companion object {
        const val INITIAL_VALUE = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_MODE = 0
        const val initMarker = 0
    }
}
