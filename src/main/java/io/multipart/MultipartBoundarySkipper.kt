/*
 * Checks whether the next two bytes after a multipart boundary are dashes and reports this through
 * a flag. Nothing is consumed unless both bytes are dashes.
 */
package io.multipart

import io.ktor.utils.io.LookAheadSuspendSession
import java.io.IOException
import kotlin.jvm.internal.Ref

// '-'
private const val DASH: Byte = 45

private suspend fun LookAheadSuspendSession.skipBoundary(found: Ref.BooleanRef) {
    awaitAtLeast(1)

    val buffer = request(0, 1)
        ?: throw IOException("Failed to pass multipart boundary: unexpected end of stream")

    if (buffer[buffer.position()] != DASH) {
        return
    }

    // With both bytes buffered: "--" sets the flag and consumes 2 bytes, while "-x" returns with
    // nothing consumed.
    if (buffer.remaining() > 1 && buffer[buffer.position() + 1] == DASH) {
        found.element = true
        consumed(2)
        return
    }

    // Only one byte was buffered, so this waits for a second byte and reads it at offset 1.
    awaitAtLeast(2)

    val secondBuffer = request(1, 1)
        ?: throw IOException("Failed to pass multipart boundary: unexpected end of stream")

    if (secondBuffer[secondBuffer.position()] == DASH) {
        found.element = true
        consumed(2)
    }
}
