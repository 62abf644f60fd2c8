package app.server

import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

/**
 * Serves one file over HTTP on port, whatever path is asked for, so a TV can fetch it. The
 * constructor throws when the port cannot be bound.
 */
class MediaServer(private val path: String, private val mimeType: String, port: Int) {
    private val serverSocket = ServerSocket()
    private val acceptor: Thread

    init {
        serverSocket.reuseAddress = true
        serverSocket.bind(InetSocketAddress(port))
        acceptor = thread(isDaemon = true, name = "MediaServer") {
            while (!serverSocket.isClosed) {
                val socket = try {
                    serverSocket.accept()
                } catch (e: Exception) {
                    break
                }
                thread(isDaemon = true) { serve(socket) }
            }
        }
    }

    private fun serve(socket: Socket) {
        socket.use {
            val reader = it.getInputStream().bufferedReader()
            val requestLine = reader.readLine() ?: return
            while (!reader.readLine().isNullOrEmpty()) {
                // Request headers are not needed.
            }
            val file = File(path)
            val out = it.getOutputStream()
            if (!file.isFile) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                return
            }
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: $mimeType\r\nContent-Length: ${file.length()}\r\n" +
                    "Connection: close\r\n\r\n").toByteArray())
            if (!requestLine.startsWith("HEAD")) {
                FileInputStream(file).use { input -> input.copyTo(out) }
            }
            out.flush()
        }
    }

    /**
     * Closes the port and waits for the accepting thread to leave, since the port is only free
     * once it has: a new server can then take the same port at once.
     */
    fun stop() {
        serverSocket.close()
        acceptor.join()
    }
}
