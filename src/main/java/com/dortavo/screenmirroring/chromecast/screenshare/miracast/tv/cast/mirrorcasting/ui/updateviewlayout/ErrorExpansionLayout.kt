package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.updateviewlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The folding panel that shows a mirroring error; collapse hides it.
 */
class ErrorExpansionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    fun collapse() {
        visibility = View.GONE
    }
}
