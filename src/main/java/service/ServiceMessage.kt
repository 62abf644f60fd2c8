package service

import model.Client
import model.TrafficPoint

/**
 * A message from the mirroring service to its screens.
 */
sealed class ServiceMessage {
    /** What the web page runs once it is started (CommandHandler). */
    sealed class Command : ServiceMessage()

    /** The address browsers open to watch the stream. */
    class Address(@JvmField val address: String) : Command()

    /** The stream's clients, connected or not yet expired. */
    class Clients(@JvmField val clients: List<Client>) : ServiceMessage()

    /** The bytes sent per second, oldest first. */
    class TrafficHistory(@JvmField val points: List<TrafficPoint>) : ServiceMessage()
}
