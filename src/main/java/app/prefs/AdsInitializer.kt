package app.prefs

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Ad set-up each screen calls when it is created, and the app-wide state screens share. This
 * build has no ads SDK, so there is nothing to set up and no ad is ever loaded.
 */
object AdsInitializer {

    // Set when the app language changes. MainActivity clears it and restarts itself on its next
    // resume; the menu and languages screens read it too.
    @JvmField
    var restartRequired = false

    // The image paths the image pager pages through
    @JvmField
    val imagePaths = ArrayList<String>()

    // The same list under the name MediaItemClickListener clears it by
    val pendingAds: ArrayList<String>
        get() = imagePaths

    @JvmStatic
    fun initialize(activity: Activity) {
        // No ads SDK in this build: nothing to initialise
    }

    object LocaleHelper {

        // Switches the context's resources to the language, so strings read after this call come
        // in that language.
        @JvmStatic
        fun setLocale(context: Context, languageCode: String) {
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val resources = context.resources
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
