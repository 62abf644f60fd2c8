package model

/**
 * The bytes the web stream sent in the second that ended at time (ms).
 */
data class TrafficPoint(@JvmField val time: Long, @JvmField val bytes: Long)
