package service

/**
 * A message from the mirroring service to its screens.
 */
sealed class ServiceMessage
