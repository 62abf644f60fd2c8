package app.server.routes

import io.ktor.http.ContentType
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.embeddedServer
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import model.Client
import model.TrafficPoint
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * The web mirroring stream: the capture's JPEG frames (the last one kept for new clients), the
 * clients that watch them and the traffic they take, and the ktor server that serves
 * FrameStreamHandler's MJPEG route at "/". A client may stream until it is blocked; a blocked
 * client's entry is kept alive so the list still shows it.
 */
class FrameServer {
    companion object {
        private const val BOUNDARY = "frame"

        /** One id per browser on a host, so a reconnecting browser gets its entry back. */
        fun clientId(address: InetSocketAddress, session: String): Long =
            (address.address.hashCode().toLong() shl 32) or (session.hashCode().toLong() and 0xffffffffL)
    }

    val frames = MutableSharedFlow<ByteArray>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val lastJpeg = AtomicReference<ByteArray>()
    val clients = ConcurrentHashMap<Long, Client>()
    private val blocked = ConcurrentHashMap.newKeySet<Long>()
    private val bytesInSecond = AtomicLong()
    private val traffic = ArrayDeque<TrafficPoint>()
    private var engine: ApplicationEngine? = null

    fun putFrame(jpeg: ByteArray) {
        lastJpeg.set(jpeg)
        frames.tryEmit(jpeg)
    }

    fun isStreamAllowed(id: Long, address: InetSocketAddress, session: String): Boolean = id !in blocked

    fun block(id: Long) {
        blocked.add(id)
        clients[id]?.let { client -> synchronized(client) { client.keepAlive = true } }
    }

    fun registerClient(id: Long, address: InetSocketAddress, session: String) {
        val client = clients.getOrPut(id) { Client(id, address, session) }
        synchronized(client) {
            client.disconnected = false
            client.expiresAt = 0
        }
    }

    fun recordBytesSent(sent: Long, id: Long) {
        bytesInSecond.addAndGet(sent)
        clients[id]?.let { client -> synchronized(client) { client.bytesSent += sent } }
    }

    /**
     * Called once a second: drops the clients whose entry expired, closes the second's traffic
     * point (the last 60 are kept) and returns the clients and the traffic history.
     */
    fun tick(now: Long): Pair<List<Client>, List<TrafficPoint>> {
        clients.values.removeIf { client -> synchronized(client) { client.expiresAt in 1..now } }
        synchronized(traffic) {
            traffic.addLast(TrafficPoint(now, bytesInSecond.getAndSet(0)))
            if (traffic.size > 60) traffic.removeFirst()
            return clients.values.map { synchronized(it) { it.copy() } } to traffic.toList()
        }
    }

    fun start(host: String, port: Int) {
        val handler = FrameStreamHandler(
            this,
            ContentType.parse("multipart/x-mixed-replace; boundary=$BOUNDARY"),
            frames,
            "--$BOUNDARY\r\n".toByteArray(),
            lastJpeg,
            "\r\n".toByteArray(),
            "\r\n\r\n".toByteArray(),
            ByteArray(0),
        )
        engine = embeddedServer(CIO, port = port, host = host) {
            routing { get("/") { handler.handle(this) } }
        }.start(wait = false)
    }

    fun stop() {
        engine?.stop(0, 500)
        engine = null
    }
}
