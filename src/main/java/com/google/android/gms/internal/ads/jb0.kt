package com.google.android.gms.internal.ads

import io.ktor.server.plugins.origin
import io.ktor.server.request.ApplicationRequest
import java.net.InetSocketAddress

/**
 * The short name FrameStreamHandler calls for a request's remote address.
 */
object jb0 {
    @JvmStatic
    fun v(request: ApplicationRequest): InetSocketAddress =
        InetSocketAddress(request.origin.remoteAddress, request.origin.remotePort)
}
