package app.intent

/**
 * The mirroring intent extra's boot start under the name the boot receiver uses.
 */
object ScreenMirroringIntentExtra {
    val Boot = app.mirroring.ScreenMirroringIntentExtra.Boot
}
