package drarazo

import app.settings.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The capture's settings as the ten collectors (Capture*Updater, DraraZoDortavo's lambdas) keep
 * them, each under its setting's name. The image size in percent of the screen (resolution, 0 =
 * full size) and the frame rate limit (fps, 0 = every frame) restart the capture when they change;
 * the JPEG quality is read per frame. The others are kept as they come.
 */
@Suppress("UNCHECKED_CAST")
class DraraZo(private val onChange: () -> Unit) {
    @JvmField val resolution = AtomicInteger()
    @JvmField val fps = AtomicInteger()
    @JvmField val quality = AtomicInteger(80)
    @JvmField val brightness = AtomicInteger()
    @JvmField val highQuality = AtomicBoolean()
    @JvmField val threshold = AtomicInteger()
    @JvmField val offset = AtomicInteger()
    @JvmField val delayMs = AtomicInteger()
    @JvmField val bitrate = AtomicInteger()
    @JvmField val autoRotate = AtomicBoolean()

    fun onSettingChanged() = onChange()

    /** Keeps each setting here as it changes, while the scope lives. */
    fun collect(settings: Settings, scope: CoroutineScope) {
        fun <T> Flow<T>.keep(updater: Any) = onEach(updater as suspend (T) -> Unit).launchIn(scope)
        settings.resolution.keep(CaptureXUpdater(this, null))
        settings.fps.keep(CaptureYUpdater(this, null))
        settings.quality.keep(CaptureZUpdater(this, null))
        settings.brightness.keep(CaptureAUpdater(this, null))
        settings.highQuality.keep(CaptureBUpdater(this, null))
        settings.threshold.keep(CaptureCUpdater(this, null))
        settings.offset.keep(CaptureDUpdater(this, null))
        settings.delayMs.keep(CaptureEUpdater(this, null))
        settings.bitrate.keep(CaptureFUpdater(this, null))
        settings.autoRotate.keep(CaptureGUpdater(this, null))
    }
}
