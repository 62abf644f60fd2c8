package app.network

import kotlinx.coroutines.delay

// Waits, then clears the pending flag and notifies unless this event is to be skipped
private suspend fun connectivityActionDelay(helper: app.network.BroadcastHelper) {
    delay(1000)
    helper.isPending = false
    // skipNext suppresses just one notification and is reset here.
    if (helper.skipNext) helper.skipNext = false else helper.callback?.invoke()
}
