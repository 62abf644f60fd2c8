/*
 * A plain FrameLayout adding no behavior; its one member is the constant DEFAULT_STATE, 0.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.updateviewlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The header of the mirroring error panel.
 */
class ErrorExpansionHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    companion object {
        const val DEFAULT_STATE = 0
    }
}
