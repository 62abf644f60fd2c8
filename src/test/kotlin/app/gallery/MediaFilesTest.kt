/*
 * Drives the photo and video browsers under Robolectric against GalleryMediaStore, which is
 * registered under the media authority so the screens' MediaStore queries read rows the test adds.
 * Each test seeds rows, opens the media screen, and waits with settle for the background loads to
 * fill the All and Albums pages. It then taps items and checks the started intents and the static
 * lists, AdsInitializer.imagePaths and AppUtils.videoPaths, that they hand over. Casting tests put
 * one device in the connectsdk.devices property, connect through the device list, then fetch the
 * URL the device was given over HTTP and compare the bytes; tearDown clears the property and stops
 * any media server.
 */
package app.gallery

import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.cast.ui.PictureAdapter
import app.casting2.CastSession
import app.gallery3.AlbumMediaFragment
import app.gallery3.AllMediaFragment
import app.prefs.AdsInitializer
import app.prefs.AppUtils
import app.prefs.PermissionState
import app.start.launchHome
import app.start.open
import app.start.tap
import com.connectsdk.service.DeviceService
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityAlbumPictureDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityImageViewPagerDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityMediaFilesDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityPictureViewDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityDeviceDiscoveryDortavo
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.TimeUnit

/** MediaStore's images and videos tables, newest first. */
class GalleryMediaStore : FakeMediaStore("images") {
    /**
     * Answers uris with an images segment, and is also the fallback table for any other uri.
     */
    val images = table("images")
    /**
     * Answers uris with a video segment, as MediaStore's video uris have.
     */
    val videos = table("video")

    /**
     * Appends a row with the columns the screens read. _ID is the row count plus one, so ids run
     * 1, 2, 3 per table in insert order, and the display name is the part after the last slash.
     * BUCKET_ID is the bucket name's hash, so rows with the same bucket share one id. Rows come
     * back in insert order, which the tests treat as newest first.
     */
    fun add(table: ArrayList<Map<String, Any>>, path: String, bucket: String) = table.add(
        mapOf(
            MediaStore.MediaColumns._ID to table.size + 1L,
            MediaStore.MediaColumns.DATA to path,
            MediaStore.MediaColumns.DISPLAY_NAME to path.substringAfterLast('/'),
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to bucket,
            MediaStore.MediaColumns.BUCKET_ID to bucket.hashCode().toLong(),
            MediaStore.MediaColumns.SIZE to 1000L
        )
    )
}

@RunWith(RobolectricTestRunner::class)
class MediaFilesTest {
    /**
     * A fresh folder per test for the real photo files that the casting tests serve.
     */
    @get:Rule
    val temp = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var media: GalleryMediaStore

    @Before
    fun setUp() {
        // These three statics are set by the screens; resetting them keeps one test's permission
        // choice or connected device out of the next. mediaType starts at -1, and the tests expect
        // 0 after the photo tile and 1 after the video tile.
        MainActivity.premiumUnlocked = false
        PermissionState.mediaType = -1
        CastSession.connectedDevice = null
        media = Robolectric.setupContentProvider(GalleryMediaStore::class.java, "media")
    }


    @After
    fun tearDown() {
        // Removes the device list and stops any media server a casting test started, so the next
        // test starts without one.
        System.clearProperty("connectsdk.devices")
        CastSession.mediaServer?.stop()
        CastSession.mediaServer = null
    }

    /** The media screen, started by the home tile with its media permission held. */
    private fun openFromHome(permission: String, tile: String): ActivityMediaFilesDortavo {
        // Grants the permission before the tap; the cast fails if the tile started some other
        // screen.
        shadowOf(app).grantPermissions(permission)
        val screen = tap(open(Intent(app, MainActivity::class.java)), tile)
        return screen as ActivityMediaFilesDortavo
    }

    /**
     * The pager's page of type F among the activity's fragments, or null while it has not been
     * added yet.
     */
    private inline fun <reified F> ActivityMediaFilesDortavo.page(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()


    /** Checks the All tab's grid, taps its second item with no TV connected and returns the screen it starts. */
    private fun checkAll(screen: ActivityMediaFilesDortavo, paths: List<String>): Intent {
        // Waits until the All page exists and its adapter is set, then expects the adapter's
        // listAlbum to equal paths in store order.
        val all = settle { screen.page<AllMediaFragment>()?.adapter }
        assertEquals(paths, all.listAlbum)
        val page = screen.page<AllMediaFragment>()!!.binding
        // Once the load has produced rows, both the progress bar and the empty view are hidden.
        assertEquals(View.GONE, page.progressBar.visibility)
        assertEquals(View.GONE, page.empty.visibility)
        // Taps the card of the second item; item() waits until that view holder is laid out.
        page.dataRv.item(1).requireViewById<View>(R.id.btnCardImage).performClick()
        return shadowOf(screen).nextStartedActivity
    }

    /** Goes to the Albums tab, checks names and counts, taps the first album and returns the screen it starts. */
    private fun checkAlbums(screen: ActivityMediaFilesDortavo, albums: List<Pair<String, Int>>): Intent {
        // Tapping the album header is expected to switch the pager to page 1.
        screen.binding.album.performClick()
        val adapter = settle { screen.page<AlbumMediaFragment>()?.adapter }
        assertEquals(1, screen.binding.viewPager.currentItem)
        assertEquals(albums.size, adapter.itemCount)
        val grid = screen.page<AlbumMediaFragment>()!!.binding.dataRv
        // Callers pass albums in the order in which the first row of each bucket appears in the
        // store, each with its row count.
        albums.forEachIndexed { i, (name, count) ->
            val item = grid.item(i)
            assertEquals(name, item.requireViewById<TextView>(R.id.folderName).text.toString())
            assertEquals(count.toString(), item.requireViewById<TextView>(R.id.folderCount).text.toString())
        }
        grid.item(0).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ActivityAlbumPictureDortavo::class.java.name, intent.component?.className)
        return intent
    }

    @Test
    fun photosListEveryImageGroupTheAlbumsAndOpenOne() {
        val root = "/storage/emulated/0"
        // Store order is the newest-first order: IMG_2, then shot, then IMG_1; the video row must
        // not appear among the photos.
        media.add(media.images, "$root/DCIM/Camera/IMG_2.jpg", "Camera")
        media.add(media.images, "$root/Pictures/Screenshots/shot.png", "Screenshots")
        media.add(media.images, "$root/DCIM/Camera/IMG_1.jpg", "Camera")
        media.add(media.videos, "$root/Movies/clip.mp4", "Movies")
        val screen = openFromHome(Manifest.permission.READ_MEDIA_IMAGES, "pictureBtn")
        assertEquals(0, PermissionState.mediaType)
        assertEquals("Photos", screen.binding.headerTitle.text.toString())

        // A photo tapped with no TV: past the ad, the pager over every photo, on the tapped one
        val photos = listOf("$root/DCIM/Camera/IMG_2.jpg", "$root/Pictures/Screenshots/shot.png", "$root/DCIM/Camera/IMG_1.jpg")
        val pager = checkAll(screen, photos)
        assertEquals(ActivityImageViewPagerDortavo::class.java.name, pager.component?.className)
        // The pager starts on the tapped index and gets the full photo list through
        // AdsInitializer.imagePaths rather than through the intent.
        assertEquals(1, pager.getIntExtra("imagePosition", -1))
        assertEquals(photos, AdsInitializer.imagePaths)
        assertEquals(1, open(pager).requireViewById<ViewPager2>(R.id.viewPager).currentItem)
        // With no device connected, no media server is started.
        assertNull(CastSession.mediaServer)

        val intent = checkAlbums(screen, listOf("Camera" to 2, "Screenshots" to 1))
        assertEquals("images", intent.getStringExtra("type"))
        // binID is the Camera album's folder with a trailing slash.
        assertEquals("$root/DCIM/Camera/", intent.getStringExtra("binID"))
        val album = open(intent) as ActivityAlbumPictureDortavo
        assertEquals("Camera", album.binding.headerTitle.text.toString())

        // A photo of the album opens the pager; a second tap is dropped until the guard clears a second later
        val photo = album.binding.recyclerView.item(0).requireViewById<View>(R.id.btnCardImage)
        photo.performClick()
        assertEquals(ActivityImageViewPagerDortavo::class.java.name, shadowOf(album).nextStartedActivity.component?.className)
        // Inside an album, the pager's list narrows to that album's two Camera photos, in store
        // order.
        assertEquals(listOf("$root/DCIM/Camera/IMG_2.jpg", "$root/DCIM/Camera/IMG_1.jpg"), AdsInitializer.imagePaths)
        photo.performClick()
        // A second tap right after the first is swallowed by the click guard.
        assertEquals(null, shadowOf(album).nextStartedActivity)
        // Advancing the main looper by one second clears the guard, so the third tap starts the
        // pager again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        photo.performClick()
        assertEquals(ActivityImageViewPagerDortavo::class.java.name, shadowOf(album).nextStartedActivity.component?.className)

        // Back on the Albums tab returns to All
        screen.onBackPressed()
        // Back on page 1 moves the pager to page 0 instead of closing the screen.
        assertEquals(0, screen.binding.viewPager.currentItem)
        // Every load closed its cursor
        assertTrue(media.cursors.all { it.isClosed })
    }

    @Test
    fun eachAlbumListsOnlyThePhotosOfItsOwnFolder() {
        val root = "/storage/emulated/0"
        // The folders nest or mismatch: Edits sits inside Camera, top.jpg sits directly in the
        // storage root, and the bucket name Art does not appear in art.jpg's path.
        media.add(media.images, "$root/DCIM/Camera/IMG_1.jpg", "Camera")
        media.add(media.images, "$root/DCIM/Camera/Edits/IMG_1e.jpg", "Edits")
        media.add(media.images, "$root/top.jpg", "0")
        media.add(media.images, "$root/Download/art.jpg", "Art")
        val screen = openFromHome(Manifest.permission.READ_MEDIA_IMAGES, "pictureBtn")
        screen.binding.album.performClick()
        settle { screen.page<AlbumMediaFragment>()?.adapter }
        val grid = screen.page<AlbumMediaFragment>()!!.binding.dataRv

        // Camera, Edits, the storage root ("0") and Unknown (a bucket name not in the path), each from its tap
        val albums = (0 until 4).map { i ->
            grid.item(i).performClick()
            // Each tap opens a fresh album screen, whose adapter paths are that album's photos.
            val album = open(shadowOf(screen).nextStartedActivity) as ActivityAlbumPictureDortavo
            settle { album.binding.recyclerView.adapter as PictureAdapter? }.paths
        }
        // Camera must not include the Edits photo from its subfolder; each album holds exactly its
        // own file.
        assertEquals(listOf(listOf("$root/DCIM/Camera/IMG_1.jpg"), listOf("$root/DCIM/Camera/Edits/IMG_1e.jpg"),
            listOf("$root/top.jpg"), listOf("$root/Download/art.jpg")), albums)
    }

    @Test
    fun fromTheStartAConnectedTvShowsThePhotoThePagerShows() {
        // Puts one device in the connectsdk.devices property; tearDown clears it again.
        System.setProperty("connectsdk.devices", "Living Room TV|DLNA")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Real files in the temp folder, each with distinct bytes, so served content can be
        // matched to exactly one photo.
        val photos = listOf("Camera/IMG_2.jpg", "Screenshots/shot.png", "Camera/IMG_1.jpg").map { name ->
            File(temp.root, name).apply { parentFile!!.mkdirs(); writeBytes("photo $name".toByteArray()) }
        }
        // Rows use the files' real paths, with the parent folder name as the bucket.
        photos.forEach { media.add(media.images, it.path, it.parentFile!!.name) }

        val home = launchHome()
        val discovery = tap(home, "btnScreenCasting") as ActivityDeviceDiscoveryDortavo
        // Taps the first listed device; after that, CastSession.connectedDevice must be set, and
        // its mediaPlayer is read as the device under test.
        val hub = tap(discovery, discovery.binding.recyclerView.item(0))
        val tv = CastSession.connectedDevice!!.mediaPlayer as DeviceService
        val screen = tap(hub, "btnPhotos") as ActivityMediaFilesDortavo
        /** Waits until the TV has loaded the photo and checks the bytes that the app serves at its URL. */
        fun assertOnTv(photo: File) {
            // Polls until the device's mediaUrl ends with the photo's name, then downloads it and
            // compares the bytes with the file.
            val url = settle { tv.mediaUrl?.takeIf { it.endsWith("/" + photo.name) } }
            assertArrayEquals(photo.readBytes(), URL(url).readBytes())
        }

        settle { screen.page<AllMediaFragment>()?.adapter }
        // Tapping the second photo opens the pager and sends photos[1].
        val pager = tap(screen, screen.page<AllMediaFragment>()!!.binding.dataRv.item(1).requireViewById(R.id.btnCardImage))
        assertOnTv(photos[1])
        // Moving the pager to index 2 must send that photo as well.
        pager.requireViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        assertOnTv(photos[2])

        screen.binding.album.performClick()
        settle { screen.page<AlbumMediaFragment>()?.adapter }
        val album = tap(screen, screen.page<AlbumMediaFragment>()!!.binding.dataRv.item(0)) as ActivityAlbumPictureDortavo
        // The Camera album's first photo is IMG_2, which is photos[0].
        tap(album, album.binding.recyclerView.item(0).requireViewById(R.id.btnCardImage))
        assertOnTv(photos[0])
    }

    @Test
    fun fromTheStartARokuGetsATappedPhotoFromPort8000WhenPort8080IsTakenAndNothingWhenBothAre() {
        System.setProperty("connectsdk.devices", "Roku Express|DLNA")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val camera = temp.newFolder("Camera")
        // Two files in one Camera folder; store order puts IMG_2 first.
        val photos = listOf("IMG_2.jpg", "IMG_1.jpg").map { File(camera, it).apply { writeBytes("photo $it".toByteArray()) } }
        photos.forEach { media.add(media.images, it.path, "Camera") }
        val discovery = tap(launchHome(), "btnScreenCasting") as ActivityDeviceDiscoveryDortavo
        val hub = tap(discovery, discovery.binding.recyclerView.item(0))
        val tv = CastSession.connectedDevice!!.mediaPlayer as DeviceService
        val screen = tap(hub, "btnPhotos") as ActivityMediaFilesDortavo
        settle { screen.page<AllMediaFragment>()?.adapter }
        val grid = screen.page<AllMediaFragment>()!!.binding.dataRv
        // Holds port 8080 for the whole block and port 8000 within the inner block.
        ServerSocket(8080).use {
            val album = ServerSocket(8000).use {
                // both ports taken: a photo tapped in All or in its album is tried once on each and not sent
                grid.item(1).requireViewById<View>(R.id.btnCardImage).performClick()
                screen.binding.album.performClick()
                settle { screen.page<AlbumMediaFragment>()?.adapter }
                val album = tap(screen, screen.page<AlbumMediaFragment>()!!.binding.dataRv.item(0)) as ActivityAlbumPictureDortavo
                album.binding.recyclerView.item(0).requireViewById<View>(R.id.btnCardImage).performClick()
                // With both ports held, neither tap sends anything, so the device has no url.
                assertNull(tv.mediaUrl)
                // The album screen is returned out of the inner block so it can be tapped after
                // 8000 is released.
                album
            }
            // only 8080 taken: each serves the photo on 8000
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Port 8000 is free once the inner use closes it, and the one-second idle clears the
            // click guard, so this tap must serve IMG_2 from :8000.
            album.binding.recyclerView.item(0).requireViewById<View>(R.id.btnCardImage).performClick()
            assertArrayEquals(photos[0].readBytes(), URL(settle { tv.mediaUrl?.takeIf { it.endsWith(":8000/IMG_2.jpg") } }).readBytes())
            // Back returns to the All tab, whose second item is IMG_1.
            screen.onBackPressed()
            grid.item(1).requireViewById<View>(R.id.btnCardImage).performClick()
            assertArrayEquals(photos[1].readBytes(), URL(settle { tv.mediaUrl?.takeIf { it.endsWith(":8000/IMG_1.jpg") } }).readBytes())
        }
    }

    @Test
    fun videosListEveryVideoGroupTheAlbumsAndOpenOne() {
        val root = "/storage/emulated/0"
        // Store order gives clip2, VID_1, clip1; the image row must stay out of the video lists.
        media.add(media.videos, "$root/Movies/clip2.mp4", "Movies")
        media.add(media.videos, "$root/DCIM/Camera/VID_1.mp4", "Camera")
        media.add(media.videos, "$root/Movies/clip1.mp4", "Movies")
        media.add(media.images, "$root/DCIM/Camera/IMG_1.jpg", "Camera")
        val screen = openFromHome(Manifest.permission.READ_MEDIA_VIDEO, "video_btn")
        // Tapping the video tile sets mediaType to 1.
        assertEquals(1, PermissionState.mediaType)
        assertEquals("Videos", screen.binding.headerTitle.text.toString())

        // A video tapped with no TV: past the ad, the local viewer on it, with every video as its list
        val videos = listOf("$root/Movies/clip2.mp4", "$root/DCIM/Camera/VID_1.mp4", "$root/Movies/clip1.mp4")
        val viewer = checkAll(screen, videos)
        assertEquals(ActivityPictureViewDortavo::class.java.name, viewer.component?.className)
        // Videos open the local viewer with the tapped path in picturePath and the whole list in
        // AppUtils.videoPaths.
        assertEquals(videos[1], viewer.getStringExtra("picturePath"))
        assertEquals(videos, AppUtils.videoPaths)

        val intent = checkAlbums(screen, listOf("Movies" to 2, "Camera" to 1))
        // Album intents carry the type videos here, where the photo test's intents carry images.
        assertEquals("videos", intent.getStringExtra("type"))
        assertEquals("$root/Movies/", intent.getStringExtra("binID"))
        assertTrue(open(intent) is ActivityAlbumPictureDortavo)
    }
}
