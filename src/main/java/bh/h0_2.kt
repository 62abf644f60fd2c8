package bh

import kotlinx.coroutines.flow.Flow

/**
 * The short name FrameStreamHandler gives the frame flow's type.
 */
typealias h0_2<T> = Flow<T>
