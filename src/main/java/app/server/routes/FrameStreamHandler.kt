package app.server.routes

import com.google.android.gms.internal.ads.jb0
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

internal class FrameStreamHandler(
    private val server: FrameServer,
    private val contentType: ContentType,
    private val frameChannel: Flow<ByteArray>,
    private val header: ByteArray,
    private val lastJpeg: AtomicReference<ByteArray>,
    private val footer: ByteArray,
    private val separator: ByteArray,
    private val trailer: ByteArray,
) {
    suspend fun handle(pipeline: PipelineContext<Unit, ApplicationCall>) {
        val ip =
            jb0.v(pipeline.context.request)
        val call = pipeline.context
        val sessionId = call.request.d().a()
        val uniqueId = FrameServer.clientId(ip, sessionId)

        if (!server.isStreamAllowed(uniqueId, ip, sessionId)) {
            call.respond(HttpStatusCode.j)
            return
        }

        val responseBody =
            StreamResponseBody(
                contentType,
                frameChannel,
                server,
                uniqueId,
                ip,
                sessionId,
                header,
                lastJpeg,
                footer,
                separator,
                trailer,
            )
        call.respond(responseBody)
    }

    private class StreamResponseBody(
        override val contentType: ContentType,
        private val frameChannel: Flow<ByteArray>,
        private val server: FrameServer,
        private val start: Long,
        private val address: InetSocketAddress,
        private val session: String,
        private val header: ByteArray,
        private val lastJpeg: AtomicReference<ByteArray>,
        private val footer: ByteArray,
        private val separator: ByteArray,
        private val trailer: ByteArray,
    ) : OutgoingContent.WriteChannelContent() {
        override val status: HttpStatusCode = HttpStatusCode.d

        override suspend fun writeTo(out: ByteWriteChannel) {
            // These counters belong to this one connection.
            val frameCount = AtomicLong(0)
            val lastEmittedFrameCount = AtomicLong(0)

            // Numbering happens before conflate(), so the index counts every frame, including
            // those conflate() drops. onCompletion() sits above catch() and runs on both normal
            // and failed completion; catch() then ends the response without rethrowing.
            frameChannel
                .onStart {
                    // The client is registered before any bytes are written so that
                    // recordBytesSent() can attribute them to this entry.
                    server.registerClient(start, address, session)
                    out.writeFully(header, 0, header.size)
                    // The cached last frame is sent first so a new client gets an image without
                    // waiting for the next one.
                    val sent = writeFrame(footer, separator, header, out, lastJpeg.get())
                    server.recordBytesSent(sent, start)
                }
                .onCompletion {
                    // Client is gone; unless kept alive, its entry expires after 5 seconds
                    server.clients[start]?.let { client ->
                        synchronized(client) {
                            client.disconnected = true
                            if (!client.keepAlive) {
                                client.expiresAt = System.currentTimeMillis() + 5000
                            }
                        }
                    }
                }
                .map { frame -> Pair(frameCount.incrementAndGet(), frame) }
                .conflate()
                .onEach { (index, jpeg) ->
                    // A gap of 5 or more frames means conflation dropped frames for this client
                    if (index - lastEmittedFrameCount.incrementAndGet() >= 5L) {
                        // Resetting to the current index measures the next gap from here: if
                        // frames 1 to 10 arrive and only 1 and 10 are emitted, the count reaches
                        // 2, the gap is 8, and the counter becomes 10.
                        lastEmittedFrameCount.set(index)
                        server.clients[start]?.let { client ->
                            synchronized(client) {
                                client.framesDropped = true
                            }
                        }
                    }
                    // Permission is re-checked on every frame, so a client revoked mid-stream gets
                    // the trailer instead of image data while the connection stays open.
                    val sent = if (server.isStreamAllowed(start, address, session)) {
                        writeFrame(footer, separator, header, out, jpeg)
                    } else {
                        writeFrame(footer, separator, header, out, trailer)
                    }
                    server.recordBytesSent(sent, start)
                }
                .catch { }
                .collect()
        }
    }
}
