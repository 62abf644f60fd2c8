/*
 * Drives the home screen through Robolectric and checks what each tile, badge and back press
 * starts or shows. Each test builds the screen with start() or launchHome(), which records it in
 * the shared activity field; tap() then clicks a view, runs the posted work and hands back the
 * next intent the screen started. Permission prompts are answered in one of two ways: by calling
 * the activity's result callback directly, or by feeding a result intent back through deny(). Some
 * taps arm a one-second guard, so a test that taps a second guarded view first advances the main
 * looper clock with second().
 */
package app.handlers

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.prefs.PermissionState
import app.start.launchHome
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityBrowsersDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityGamesDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityMenuDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityAudioFilesDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityMediaFilesDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityDeviceDiscoveryDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screenmirroring.ActivityScreenMirroringDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardListDortavo
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The Robolectric runner gives each test a fresh application and a fresh shadow state, but
 * companion fields such as premiumUnlocked survive from one test to the next.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTilesTest {
    /**
     * The Robolectric application; permission grants and shared preferences in these tests all go
     * through it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds the screen under test; it is set by start() or by launchHome(), and tap(), deny() and
     * the shadow lookups read it.
     */
    private lateinit var activity: MainActivity

    /**
     * Resets static state that a previous test may have left set.
     */
    @Before
    fun reset() {
        MainActivity.premiumUnlocked = false
        // -1 is neither of the values the media tests expect (0 for photos, 1 for videos), so a
        // passing assertion shows the tap itself wrote the value.
        PermissionState.mediaType = -1
    }

    /**
     * setup() takes the activity through creation and resume, so its views and click listeners
     * exist before the first tap.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity = it }

    /**
     * Grants at the application level, so the screen's permission checks pass and the tile skips
     * its prompt.
     */
    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /** Taps the view and returns the screen it started, if any. */
    private fun tap(view: View): Intent? {
        // Clicks synchronously; any work the listener posts waits on the main looper until the
        // next line runs it.
        view.performClick()
        ShadowLooper.idleMainLooper()
        // Reading the next started intent removes it from Robolectric's queue, so every tap sees
        // only intents started since the previous read, and null means nothing was started.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Advances the main looper clock by one second and runs everything that falls due, which ends
     * the one-second tap guard and the premium lock.
     */
    private fun second() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /**
     * Compares class names so that a null intent or a null component fails with a readable message
     * instead of throwing.
     */
    private fun assertOpens(type: Class<*>, intent: Intent?) = assertEquals(type.name, intent?.component?.className)

    /**
     * Robolectric records a runtime permission prompt as a started intent with this action, so a
     * tap that asks for a permission is checked like one that opens a screen.
     */
    private fun assertAsks(intent: Intent?) = assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, intent?.action)

    /**
     * The most recently created dialog, whichever code created it.
     */
    private fun lastDialog() = ShadowDialog.getLatestDialog()

    /**
     * The "rating" file holds the rate-us keys and, as the mirroring test shows, the
     * screen-capture consent flag.
     */
    private fun ratingPrefs() = app.getSharedPreferences("rating", Context.MODE_PRIVATE)

    @Test
    fun tilesWithoutPermissionOpenTheirScreens() {
        // Taps that need no permission open their screens at once; the screen and the browser
        // tiles are not held back by the guard the game tile arms.
        val b = start().binding
        assertOpens(ActivityDeviceDiscoveryDortavo::class.java, tap(b.btnScreenCasting))
        assertOpens(ActivityBrowsersDortavo::class.java, tap(b.btnBrowser))
        assertOpens(ActivityMenuDortavo::class.java, tap(b.imgMenu))
        assertOpens(ActivityGamesDortavo::class.java, tap(b.gameBtn))
        // The game tap arms the one-second guard, so without this advance the whiteboard tap would
        // start nothing.
        second()
        assertOpens(ActivityWhiteboardListDortavo::class.java, tap(b.btnWhiteboard))
    }

    @Test
    fun photosAskForMediaAndOpenThePhotosTabOnTheAnswer() {
        val b = start().binding
        // With no media permission granted, the photos tile asks for one rather than opening
        // anything.
        assertAsks(tap(b.pictureBtn))
        val request = shadowOf(activity).lastRequestedPermission
        // 101 is the request code that the photos path waits for; the videos path uses 102.
        assertEquals(101, request.requestCode)
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in request.requestedPermissions)
        // From API 34 the answer is not read: even a denial opens the photos tab
        activity.onRequestPermissionsResult(101, request.requestedPermissions, IntArray(3) { PackageManager.PERMISSION_DENIED })
        // The prompt is answered by calling the activity's callback directly, so the screen the
        // callback opens appears without a looper idle.
        val intent = shadowOf(activity).nextStartedActivity
        assertOpens(ActivityMediaFilesDortavo::class.java, intent)
        // Tab 0 is the photos tab; -1 as the default means a missing extra fails here.
        assertEquals(0, intent.getIntExtra("tab", -1))
        // The screen also records the chosen media type in the shared static, 0 for photos.
        assertEquals(0, PermissionState.mediaType)
    }

    @Test
    fun photosWithMediaPermissionGoThroughTheAdToThePhotosTab() {
        // The photos tile checks only this permission; with it granted there is no prompt.
        grant(Manifest.permission.READ_MEDIA_IMAGES)
        val intent = tap(start().binding.pictureBtn)
        assertOpens(ActivityMediaFilesDortavo::class.java, intent)
        // Only the start of the media screen is checked here; the ad shown first is not.
        assertEquals(0, intent!!.getIntExtra("tab", -1))
        assertEquals(0, PermissionState.mediaType)
        // A null last request shows that no runtime prompt was made at all.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun videosAskForMediaAndOpenTheVideosTabOnTheAnswer() {
        val b = start().binding
        // The video tile, like the photos tile, asks first when the permission is missing.
        assertAsks(tap(b.videoBtn))
        val request = shadowOf(activity).lastRequestedPermission
        // The callback further down passes the same code, 102, so that the videos branch handles
        // the answer.
        assertEquals(102, request.requestCode)
        assertTrue(Manifest.permission.READ_MEDIA_VIDEO in request.requestedPermissions)
        // All three results are granted here, while the photos test passes all denied; both lead
        // to a media tab.
        activity.onRequestPermissionsResult(102, request.requestedPermissions, IntArray(3) { PackageManager.PERMISSION_GRANTED })
        val intent = shadowOf(activity).nextStartedActivity
        assertOpens(ActivityMediaFilesDortavo::class.java, intent)
        // Tab 1 is the videos tab, and mediaType records the same 1.
        assertEquals(1, intent.getIntExtra("tab", -1))
        assertEquals(1, PermissionState.mediaType)
    }

    @Test
    fun videosWithMediaPermissionGoThroughTheAdToTheVideosTab() {
        grant(Manifest.permission.READ_MEDIA_VIDEO)
        val intent = tap(start().binding.videoBtn)
        assertOpens(ActivityMediaFilesDortavo::class.java, intent)
        assertEquals(1, intent!!.getIntExtra("tab", -1))
        assertEquals(1, PermissionState.mediaType)
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun audioAsksForAudioPermissionThenOpensAudioFiles() {
        val b = start().binding
        // The first tap only asks for the audio permission.
        assertAsks(tap(b.btnAudio))
        assertTrue(Manifest.permission.READ_MEDIA_AUDIO in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // One second passes before the permission is granted and the tile is tapped again.
        second()
        grant(Manifest.permission.READ_MEDIA_AUDIO)
        // With the permission granted, the same tile now opens the audio list directly.
        assertOpens(ActivityAudioFilesDortavo::class.java, tap(b.btnAudio))
    }

    @Test
    fun mirroringAsksForNotificationsThenCaptureAndOpensMirroringOnConsent() {
        val b = start().binding
        // The first mirroring tap asks for the notification permission, and the request shows up
        // both as a started intent and as a recorded permission request.
        assertAsks(tap(b.btnScreenMirroring))
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // The prompt is also queued as a started-for-result intent; reading it here clears that
        // queue before the capture request is looked up.
        assertAsks(shadowOf(activity).nextStartedActivityForResult.intent)
        second()
        grant(Manifest.permission.POST_NOTIFICATIONS)
        // The second tap, made once the permission is granted, goes on to request screen capture,
        // which is started for a result.
        b.btnScreenMirroring.performClick()
        ShadowLooper.idleMainLooper()
        val capture = shadowOf(activity).nextStartedActivityForResult
        // The request code must match the activity's own screenCaptureRequestCode, or its result
        // handler would not treat the answer as capture consent.
        assertEquals(activity.screenCaptureRequestCode, capture.requestCode)
        // An OK result stands for the user's consent to screen capture.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        // Consent is stored in the "rating" preferences file under isMirroringPermissionGranted.
        assertTrue(ratingPrefs().getBoolean("isMirroringPermissionGranted", false))
        assertOpens(ActivityScreenMirroringDortavo::class.java, shadowOf(activity).nextStartedActivity)
    }

    /** Denies the PermissionX request that the tile asks for and returns the settings dialog. */
    private fun deny(tile: View): Dialog {
        // The tile starts its permission request on the click or on posted work, and the idle lets
        // that request be made.
        tile.performClick()
        ShadowLooper.idleMainLooper()
        val asked = shadowOf(activity).nextStartedActivity
        assertAsks(asked)
        // The names the request asked for are echoed back so the answer covers exactly those
        // permissions.
        val permissions = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        // The result carries one PERMISSION_DENIED for each requested name, the same shape the
        // system permission screen returns.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(permissions.size) { PackageManager.PERMISSION_DENIED }))
        // The library handles the result and shows its settings dialog only after posted work
        // runs.
        ShadowLooper.idleMainLooper()
        val dialog = lastDialog()
        assertTrue(dialog.isShowing)
        // The message text is what marks this dialog as the library's settings dialog rather than
        // some other one.
        assertEquals("Allow these permissions in Settings to continue.", dialog.requireViewById<TextView>(com.permissionx.guolindev.R.id.messageText).text)
        return dialog
    }

    @Test
    fun fromTheStartADeniedPermissionShowsTheSettingsDialog() {
        // the platform's groups of the two permissions, whose labels the dialog lists
        for (group in listOf("READ_MEDIA_AURAL", "NOTIFICATIONS")) {
            // Without these groups registered, the package manager would not know the permissions'
            // groups when the dialog builds its list.
            shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
                name = "android.permission-group.$group"
                // Any existing string serves as the label; the test checks the buttons, not the
                // list.
                labelRes = android.R.string.unknownName
            })
        }
        // launchHome() comes from the shared start helpers; the result is stored in activity so
        // that deny() and the shadow lookups use this instance.
        activity = launchHome() as MainActivity
        // Mirroring is denied first and the dialog's Cancel path is checked with it.
        var dialog = deny(activity.binding.btnScreenMirroring)
        val cancel = dialog.requireViewById<Button>(com.permissionx.guolindev.R.id.negativeBtn)
        assertEquals("Cancel", cancel.text)
        // Cancel should only close the dialog, leaving the screen open and starting nothing.
        cancel.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        // One second passes before the next tile is tapped.
        second()
        // The audio tile is denied next so that the Settings path gets a fresh dialog.
        dialog = deny(activity.binding.btnAudio)
        val settings = dialog.requireViewById<Button>(com.permissionx.guolindev.R.id.positiveBtn)
        assertEquals("Settings", settings.text)
        settings.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // The settings intent targets this app's own details page through a package: URI.
        assertEquals("package:" + activity.packageName, intent.dataString)
    }

    @Test
    fun aGuardedTapBlocksTheGuardedTilesForOneSecond() {
        val b = start().binding
        // The first whiteboard tap opens its screen and arms the guard.
        assertOpens(ActivityWhiteboardListDortavo::class.java, tap(b.btnWhiteboard))
        // Within the guard window both the same tile and the game tile start nothing.
        assertNull(tap(b.btnWhiteboard))
        assertNull(tap(b.gameBtn))
        // At 999 ms the guard still holds, so this pins the window to a full second and no less.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS)
        assertNull(tap(b.gameBtn))
        // The last millisecond brings the total to exactly 1000 ms, and the game tile works again.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertOpens(ActivityGamesDortavo::class.java, tap(b.gameBtn))
    }

    @Test
    fun premiumBadgeOpensPurchaseAndLocksTheTilesForOneSecond() {
        val b = start().binding
        // With no purchase stored, the badge is shown.
        assertEquals(View.VISIBLE, b.btnPremium.visibility)
        val intent = tap(b.btnPremium)
        assertOpens(ActivityPurchaseDortavo::class.java, intent)
        // The extra tells the purchase screen it was opened from home, which decides where closing
        // it leads.
        assertTrue(intent!!.getBooleanExtra("fromMainActivity", false))
        val tiles = listOf(b.btnAudio, b.pictureBtn, b.videoBtn, b.btnScreenMirroring)
        // Right after the badge tap, the four permission tiles are disabled and the menu icon
        // stops taking clicks.
        assertTrue(tiles.none { it.isEnabled })
        assertFalse(b.imgMenu.isClickable)
        // After one second, every one of them is restored.
        second()
        assertTrue(tiles.all { it.isEnabled })
        assertTrue(b.imgMenu.isClickable)
    }

    @Test
    fun premiumBadgeIsHiddenOnceBought() {
        // commit() writes the flag before the activity is created, so the screen reads it during
        // setup.
        app.getSharedPreferences("prefHelper", Context.MODE_PRIVATE).edit().putBoolean("premiumPurchase", true).commit()
        val b = start().binding
        assertEquals(View.GONE, b.btnPremium.visibility)
    }

    @Test
    fun backAsksBeforeExitingAndYesFinishes() {
        start()
        // Back shows a confirmation dialog instead of finishing straight away.
        activity.onBackPressed()
        var dialog = lastDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The negative button only closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        dialog = lastDialog() as AlertDialog
        // The positive button finishes the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    private fun startWithRateDue(): Dialog {
        // With these two values stored, the next back press shows the rate dialog instead of the
        // exit prompt.
        ratingPrefs().edit().putInt("firstTimeRateUs", 2).putBoolean("rateUsClicked", false).commit()
        start().onBackPressed()
        val dialog = lastDialog()
        // The identity check ties the latest dialog to the activity's rateDialog field, so an exit
        // prompt shown in its place would fail.
        assertTrue(dialog === activity.rateDialog && dialog.isShowing)
        return dialog
    }

    @Test
    fun rateDialogWithFourStarsOpensTheStorePage() {
        val dialog = startWithRateDue()
        // The stars start at 4, a rating high enough to lead to the store page.
        assertEquals(4f, dialog.requireViewById<MaterialRatingBar>(R.id.rateStars).rating)
        // No looper idle is needed afterwards: dismissing, saving and starting the store intent
        // all happen in the click itself.
        dialog.requireViewById<View>(R.id.rateUsAllow).performClick()
        assertFalse(dialog.isShowing)
        // Submitting records that the user has dealt with the prompt.
        assertTrue(ratingPrefs().getBoolean("rateUsClicked", false))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store link ends with id= and the package name.
        assertTrue(intent.dataString!!.endsWith("id=" + activity.packageName))
    }

    @Test
    fun rateDialogBelowFourStarsAsksForFeedbackAndSendsAMail() {
        val rate = startWithRateDue()
        // A rating of 2 is below four, so submitting shows the feedback dialog and not the store.
        rate.requireViewById<MaterialRatingBar>(R.id.rateStars).rating = 2f
        rate.requireViewById<View>(R.id.rateUsAllow).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        val feedback = lastDialog()
        // The feedback dialog is held in the activity's pendingDialog field.
        assertTrue(feedback === activity.pendingDialog && feedback.isShowing)
        val send = feedback.requireViewById<View>(R.id.btnSend)
        // Sending with an empty message shows a toast and leaves the dialog open.
        send.performClick()
        assertEquals("Provide your valuable feedback", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isShowing)
        feedback.requireViewById<EditText>(R.id.etMessage).setText("casts fine")
        // Once there is text, sending closes the dialog and starts a mail intent.
        send.performClick()
        assertFalse(feedback.isShowing)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // The message travels in the mailto URI, where its space is encoded as %20.
        assertTrue(mail.dataString!!.contains("casts%20fine"))
    }

    @Test
    fun noThanksRecordsTheChoiceAndBackThenAsksToExit() {
        val rate = startWithRateDue()
        // No thanks closes the dialog and records the choice, just as submitting does.
        rate.requireViewById<View>(R.id.noThanks).performClick()
        assertFalse(rate.isShowing)
        assertTrue(ratingPrefs().getBoolean("rateUsClicked", false))
        // With rateUsClicked now true, back shows another dialog, the exit prompt, and no screen
        // is started.
        activity.onBackPressed()
        assertTrue(lastDialog() !== activity.rateDialog && lastDialog().isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
