package helper

/**
 * Helper for the mirroring service; the mirroring screen keeps one but calls nothing on it.
 */
class ScreenMirroringServiceHelper
