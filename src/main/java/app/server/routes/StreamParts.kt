package app.server.routes

import io.ktor.server.plugins.origin
import io.ktor.server.request.ApplicationRequest
import io.ktor.utils.io.ByteWriteChannel
import java.net.InetSocketAddress

/**
 * The MJPEG stream's pieces that FrameStreamHandler uses: the address a request comes from and the
 * writing of one JPEG part.
 */
internal val ApplicationRequest.remoteSocketAddress: InetSocketAddress
    get() = InetSocketAddress(origin.remoteAddress, origin.remotePort)

/**
 * Writes one part: its headers, the separator, the JPEG, the footer and the next boundary
 * (header), so a browser shows the frame without waiting for the next one. Returns the bytes
 * written; a missing frame writes nothing.
 */
internal suspend fun writeFrame(
    footer: ByteArray,
    separator: ByteArray,
    header: ByteArray,
    out: ByteWriteChannel,
    jpeg: ByteArray?,
): Long {
    if (jpeg == null) return 0
    val partHeaders = "Content-Type: image/jpeg\r\nContent-Length: ${jpeg.size}".toByteArray()
    for (bytes in arrayOf(partHeaders, separator, jpeg, footer, header)) {
        out.writeFully(bytes, 0, bytes.size)
    }
    out.flush()
    return (partHeaders.size + separator.size + jpeg.size + footer.size + header.size).toLong()
}
