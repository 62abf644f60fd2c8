package app.models

import com.connectsdk.device.ConnectableDevice
import com.samsung.multiscreen.Service

/**
 * One row of the device list: the TV, its Samsung service when one was matched, the label shown and
 * the names of its services. Equal items are removed together, so this is a data class.
 */
data class DeviceItem(
    @JvmField val device: ConnectableDevice,
    @JvmField val dlnaInfo: Service?,
    @JvmField val name: String,
    @JvmField val service: String
)
