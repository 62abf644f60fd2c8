package drarazo

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The capture's settings as the ten collectors (Capture*Updater, DraraZoDortavo's lambdas) keep
 * them. The image size in percent of the screen (first, 0 = full size) and the frame rate limit
 * (second, 0 = every frame) restart the capture when they change; the JPEG quality (third) is read
 * per frame. The others are kept as they come.
 */
class DraraZo(private val onChange: () -> Unit) {
    @JvmField val firstSetting = AtomicInteger()
    @JvmField val secondSetting = AtomicInteger()
    @JvmField val thirdSetting = AtomicInteger(80)
    @JvmField val fourthSetting = AtomicInteger()
    @JvmField val fifthFlag = AtomicBoolean()
    @JvmField val sixthSetting = AtomicInteger()
    @JvmField val seventhSetting = AtomicInteger()
    @JvmField val eighthSetting = AtomicInteger()
    @JvmField val ninthSetting = AtomicInteger()
    @JvmField val tenthFlag = AtomicBoolean()

    fun onSettingChanged() = onChange()
}
