/*
 * Shares network events through a flow that buffers up to 64 events and drops the oldest when
 * full.
 */
package app.network

import android.net.Network
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class NetworkMonitor {
    val networkEvents = MutableSharedFlow<Network>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
}
