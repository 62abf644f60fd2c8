/*
 * Subclass screens get the mirroring service's messages through one overridable hook, and the
 * collection runs only while the screen is at least started.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import service.ScreenMirroringService
import service.ServiceMessage

/**
 * Base of the mirroring screens: while started they get the mirroring service's messages.
 */
abstract class ScreenMirroringBaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the screen falls below STARTED and
            // starts a fresh one on the next start, so messages sent while stopped reach no
            // handler here.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ScreenMirroringService.messages.collect { onServiceMessage(it) }
            }
        }
    }

    /**
     * Empty by default, so a screen that does not override it ignores every message.
     */
    open fun onServiceMessage(msg: ServiceMessage) {
    }
}
