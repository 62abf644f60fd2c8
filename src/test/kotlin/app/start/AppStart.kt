package app.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Starts the activity an intent names and lets it settle. */
fun open(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
    return activity
}

/** Follows the screens that an activity starts, one after the other, each opened by opener; returns the last one. */
fun follow(start: Activity, opener: (Intent) -> Activity = ::open): Activity {
    var activity = start
    while (true) {
        val next = shadowOf(activity).nextStartedActivity ?: return activity
        if (next.component == null) return activity
        activity = opener(next)
    }
}

/** The app's start, as the launcher starts it. */
fun launch(opener: (Intent) -> Activity = ::open): Activity {
    val app = RuntimeEnvironment.getApplication()
    return follow(opener(app.packageManager.getLaunchIntentForPackage(app.packageName)!!), opener)
}

/** The app's start for a user who has seen the guide and whose purchase screen is not due: home. */
fun launchHome(opener: (Intent) -> Activity = ::open): Activity {
    RuntimeEnvironment.getApplication().getSharedPreferences("prefScreenCasting", Context.MODE_PRIVATE).edit()
        .putBoolean("firstTimeInside", false).putBoolean("isGuideShown", true).putInt("premiumCounter", 1).commit()
    return launch(opener)
}

/** Taps the view and follows the screens the tap starts, each opened by opener. */
fun tap(activity: Activity, view: View, opener: (Intent) -> Activity = ::open): Activity {
    view.performClick()
    ShadowLooper.idleMainLooper()
    return follow(activity, opener)
}

/** Taps the view with that id name on the screen and follows the screens the tap starts. */
fun tap(activity: Activity, idName: String): Activity {
    val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
    activity.findViewById<View>(id)!!.performClick()
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
    return follow(activity)
}

/**
 * The README's start command (`mvn test -Dtest=AppStart`): launches the manifest's launcher
 * activity, follows the screens it starts, taps the views named in -Dtaps (id names, comma
 * separated) in turn, and writes a PNG of the screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        var activity = launch()
        for (idName in System.getProperty("taps", "").split(',').filter { it.isNotBlank() }) {
            activity = tap(activity, idName.trim())
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/app-start.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of ${activity.javaClass.simpleName} written to $file")
    }
}
