/*
 * Robolectric tests of the audio album and artist screens and of the media tap listeners. setUp
 * registers a fake media provider with three songs, two albums and three artists. The tests tap
 * through the UI and check the started intents, list contents and view visibilities. tearDown
 * stops the media server and clears the connected device, so cast state does not carry over
 * between tests.
 */
package app.cast.ui

import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.casting2.CastSession
import app.events.AlbumFragment
import app.events.ArtistsFragment
import app.events.AudioMediaStore
import app.gallery.item
import app.gallery.settle
import app.gallery2.MediaAdapter
import app.model.Folder
import app.models.AlbumModel
import app.models.ArtistModel
import app.prefs.AppUtils
import app.start.launchHome
import app.start.open
import app.start.tap
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityArtistsDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityAudioFilesDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DeviceService
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityAlbumPictureDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AlbumArtistTapsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var media: AudioMediaStore
    private lateinit var paths: List<String>

    @Before
    fun setUp() {
        // Registering the provider under the authority "media" makes MediaStore queries in the app
        // resolve to this fake.
        media = Robolectric.setupContentProvider(AudioMediaStore::class.java, "media")
        // paths[0] and paths[2] are on album "First" (id 1) and paths[1] is on "Second" (id 2).
        // Artist "Band" has one.mp3 and two.mp3, and "Solo" has three.mp3.
        paths = listOf(song("one.mp3", "First", 1, "Band"), song("two.mp3", "Second", 2, "Band"), song("three.mp3", "First", 1, "Solo"))
        // Both album rows credit "Band" with one song each. The songs shown for an album come from
        // the song rows, as anAlbumShowsOnlyItsSongs checks.
        for ((id, album) in listOf(1L to "First", 2L to "Second")) media.albums += mapOf(MediaStore.Audio.Albums._ID to id,
            MediaStore.Audio.Albums.ALBUM to album, MediaStore.Audio.Albums.ARTIST to "Band", MediaStore.Audio.Albums.NUMBER_OF_SONGS to 1)
        // "Ghost" has an artist row but no songs, which gives the empty state in the artist test.
        for ((artist, songs) in listOf("Band" to 2, "Ghost" to 0, "Solo" to 1)) media.artists += mapOf(
            MediaStore.Audio.Artists.ARTIST to artist, MediaStore.Audio.Artists.NUMBER_OF_TRACKS to songs)
    }

    @After
    fun tearDown() {
        CastSession.mediaServer?.stop()
        CastSession.mediaServer = null
        CastSession.connectedDevice = null
    }

    private fun song(name: String, album: String, albumId: Long, artist: String): String {
        // Each song is backed by a real 64-byte file, so its path points at something on disk.
        val file = File(app.filesDir, name).apply { writeBytes(ByteArray(64)) }
        media.songs += mapOf(MediaStore.Audio.Media.TITLE to name, MediaStore.Audio.Media.DATA to file.path,
            MediaStore.Audio.Media.ALBUM to album, MediaStore.Audio.Media.ALBUM_ID to albumId, MediaStore.Audio.Media.ARTIST to artist)
        return file.path
    }

    /** From the start, with the guide seen and the purchase screen not due: home, then the audio tile. */
    private fun audioScreen(): ActivityAudioFilesDortavo {
        // The audio permission is granted before the tile is tapped, so the screen opens with it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        return tap(launchHome(), "btnAudio") as ActivityAudioFilesDortavo
    }

    /**
     * Returns the first fragment of type F now in the fragment manager, or null before that tab
     * has added it.
     */
    private inline fun <reified F> ActivityAudioFilesDortavo.page(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    /** Taps a grid's item and returns the screen the tap starts. */
    private fun tapItem(screen: ActivityAudioFilesDortavo, grid: RecyclerView, position: Int): Intent {
        grid.item(position).performClick()
        // The shadow hands back the intent recorded by the tap; it is null if nothing was started.
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun anAlbumShowsOnlyItsSongs() {
        val screen = audioScreen()
        screen.binding.secondTab.performClick()
        // settle waits until the album page has an adapter, since the albums load after the tab
        // click.
        settle { screen.page<AlbumFragment>()?.adapter }
        val intent = tapItem(screen, screen.page<AlbumFragment>()!!.binding.dataRv, 0)
        val album = open(intent) as ActivityAlbumPictureDortavo
        val rows = settle { album.binding.recyclerView.adapter as AudioAdapter? }
        // Album "First" (id 1) holds one.mp3 and three.mp3. three.mp3 is listed even though its
        // artist is "Solo", so the match is by album alone.
        assertEquals(listOf(paths[0], paths[2]), rows.songs.map { it.path })
        assertEquals("First", album.binding.headerTitle.text.toString())
        assertEquals(View.GONE, album.binding.loadingView.visibility)
    }

    @Test
    fun anArtistShowsOnlyItsSongsAndASongOpensAudioCastingOnThem() {
        val screen = audioScreen()
        screen.binding.thirdTab.performClick()
        settle { screen.page<ArtistsFragment>()?.adapter }
        val grid = screen.page<ArtistsFragment>()!!.binding.dataRv
        // Artist rows keep their insertion order, so position 0 is "Band" and position 1 is
        // "Ghost".
        val band = open(tapItem(screen, grid, 0)) as ActivityArtistsDortavo
        assertEquals("Band", band.binding.headerTitle.text.toString())
        settle { band.adapter }
        assertEquals(listOf(View.GONE, View.GONE), listOf(band.binding.progressView.visibility, band.binding.emptyView.visibility))
        // Row 1 of "Band" is two.mp3. The intent therefore carries paths[1], and pendingRequests
        // holds both of the band's songs, paths[0] and paths[1].
        band.binding.recyclerView.item(1).performClick()
        val intent = shadowOf(band).nextStartedActivity
        assertEquals(ActivityAudioCastingScreenDortavo::class.java.name, intent.component?.className)
        assertEquals(paths[1], intent.getStringExtra("picturePath"))
        assertEquals(paths.take(2), AppUtils.pendingRequests.map { it.path })

        // An artist whose songs are all gone: the empty view
        val ghost = open(tapItem(screen, grid, 1)) as ActivityArtistsDortavo
        // "Ghost" has no songs, so its adapter is empty and the empty view is shown.
        assertEquals(0, settle { ghost.adapter }.itemCount)
        assertEquals(View.VISIBLE, ghost.binding.emptyView.visibility)
    }

    @Test
    fun aConnectedRokuGetsTheFileAtOnceAnyOtherTvAfterTheAd() {
        // A bare AppCompatActivity is enough to host the adapter, so no audio screen is needed.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = MediaAdapter(screen, ArrayList(paths), 1)
        val roku = ConnectableDevice("Roku Express", "DLNA", "").apply { connect() }
        CastSession.connectedDevice = roku
        // This tap targets two.mp3 (paths[1]). With the first device connected, it is expected to
        // show a toast and start no screen.
        MediaItemClickListener(adapter, 1, 1).onClick(View(screen))
        assertEquals("Sending File To TV", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        // The device is handed the media server's URL on port 8080 with the file name appended.
        assertEquals("http://0.0.0.0:8080/two.mp3", settle { (roku.mediaPlayer as DeviceService).mediaUrl })

        // A device with another name goes to the video casting screen with the same path, and the
        // adapter's clickState ends at 0.
        CastSession.connectedDevice = ConnectableDevice("Living Room TV", "DLNA", "").apply { connect() }
        MediaItemClickListener(adapter, 1, 1).onClick(View(screen))
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ActivityVideoCastingScreenDortavo::class.java.name, intent.component?.className)
        assertEquals(paths[1], intent.getStringExtra("picturePath"))
        assertEquals(0, adapter.clickState)
    }

    @Test
    fun aTapWhileAnAdIsUnderWayIsDropped() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Every adapter is given clickState 22. The test expects that none of the four taps starts
        // a screen.
        val media = MediaAdapter(screen, ArrayList(paths), 0).apply { clickState = 22 }
        val artists = ArtistsAdapterHolder(screen, listOf(ArtistModel("Band", 2))).apply { clickState = 22 }
        val albums = AlbumAdapterHolder(screen, listOf(AlbumModel("1", "First", "Band", 1))).apply { clickState = 22 }
        val folders = FolderAdapter(listOf(Folder()), true).apply { clickState = 22; context = screen }
        for (tap in listOf(MediaItemClickListener(media, 0, 1), MediaItemClickListener(artists, 0, 0),
                AudioAlbumClickListener(albums, 0), FolderItemClickListener(folders, Folder(), 0))) tap.onClick(View(screen))
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
