package app.gallery

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import service.ServiceMessage

/**
 * Hands the mirroring service's messages on to the mirroring tabs. Each posted message is
 * delivered in turn: LiveData's own postValue keeps only the last of the messages posted before
 * the main thread runs, and the service sends its clients and its traffic back to back.
 */
class ScreenMirroringViewModel : ViewModel() {
    val serviceMessages: MutableLiveData<ServiceMessage> = object : MutableLiveData<ServiceMessage>() {
        private val main = Handler(Looper.getMainLooper())

        override fun postValue(value: ServiceMessage) {
            main.post { setValue(value) }
        }
    }
}
