package model

import java.net.InetSocketAddress

/**
 * One viewer of the web mirroring stream, as FrameServer keeps it (under its lock) and the Web page
 * lists it: bytes sent, whether frames were dropped for it, and when a gone client's entry expires.
 */
data class Client(
    @JvmField val id: Long,
    @JvmField val address: InetSocketAddress,
    @JvmField val session: String,
    @JvmField var disconnected: Boolean = false,
    @JvmField var keepAlive: Boolean = false,
    @JvmField var expiresAt: Long = 0,
    @JvmField var framesDropped: Boolean = false,
    @JvmField var bytesSent: Long = 0,
)
