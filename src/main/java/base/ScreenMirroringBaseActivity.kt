package base

import androidx.appcompat.app.AppCompatActivity
import service.ServiceMessage

/**
 * Base of the mirroring screens: they get the mirroring service's messages. This build has no
 * mirroring service (MediaProjection streaming is not rebuilt here), so none arrive.
 */
abstract class ScreenMirroringBaseActivity : AppCompatActivity() {
    open fun onServiceMessage(msg: ServiceMessage) {
    }
}
