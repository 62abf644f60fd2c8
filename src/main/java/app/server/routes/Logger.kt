package app.server.routes

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Text helpers of the stream pages.
 */
object Logger {
    /** The text with everything from start on in the given colour. */
    @JvmStatic
    fun highlightFrom(text: String, color: Int, start: Int): CharSequence {
        val spannable = SpannableString(text)
        spannable.setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
