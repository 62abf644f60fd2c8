package app.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import service.ServiceMessage

/**
 * Hands the mirroring service's messages on to the mirroring tabs.
 */
class ScreenMirroringViewModel : ViewModel() {
    val serviceMessages = MutableLiveData<ServiceMessage>()
}
