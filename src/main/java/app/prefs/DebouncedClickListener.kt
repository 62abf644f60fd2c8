package app.prefs

import android.os.SystemClock
import android.view.View

/**
 * Runs action on a tap, but ignores taps that come within intervalMs of the last one that ran.
 */
class DebouncedClickListener(
    private val intervalMs: Long,
    private val action: () -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMs) {
            return
        }
        lastClickTime = now
        action()
    }
}
