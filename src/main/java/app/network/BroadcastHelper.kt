package app.network

/**
 * State of the pre-N connectivity broadcast: a pending delayed notice, whether the next one is
 * skipped, and whom to notify.
 */
class BroadcastHelper(
    var isPending: Boolean = false,
    var skipNext: Boolean = false,
    var callback: (() -> Unit)? = null,
)
