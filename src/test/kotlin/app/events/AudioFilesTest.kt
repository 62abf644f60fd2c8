/*
 * A Robolectric test opens the audio library from the home screen's audio tile, with a fake
 * MediaStore provider filled with songs, albums and artists. It checks the all-songs, album and
 * artist tabs against those rows. It follows a song tap into the audio casting screen, checking
 * the intent extras, the shared pendingRequests playlist and which entry starts selected. Last, it
 * checks that every cursor the screens opened has been closed.
 */
package app.events

import android.Manifest
import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.casting2.CastSession
import app.gallery.FakeMediaStore
import app.gallery.item
import app.gallery.settle
import app.prefs.AppUtils
import app.start.open
import app.start.tap
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityAudioFilesDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** MediaStore's audio tables (songs, albums, artists). */
class AudioMediaStore : FakeMediaStore("media") {
    /**
     * One table for each kind of audio row, which the test fills through +=.
     */
    val songs = table("media")
    val albums = table("albums")
    val artists = table("artists")
}

@RunWith(RobolectricTestRunner::class)
class AudioFilesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var media: AudioMediaStore

    @Before
    fun setUp() {
        MainActivity.premiumUnlocked = false
        CastSession.connectedDevice = null
        AppUtils.pendingRequests.clear()
        media = Robolectric.setupContentProvider(AudioMediaStore::class.java, "media")
    }

    /**
     * The first fragment of type F held by the screen, or null while the pager has not created it
     * yet.
     */
    private inline fun <reified F> ActivityAudioFilesDortavo.page(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()


    /**
     * Writes a 64-byte file so the path exists on disk, adds a song row titled with the name
     * before its extension, and returns the path.
     */
    private fun song(name: String, album: String, artist: String, albumId: Long): String {
        val file = File(app.filesDir, name).apply { writeBytes(ByteArray(64)) }
        media.songs += mapOf(
            MediaStore.Audio.Media.TITLE to name.substringBefore('.'),
            MediaStore.Audio.Media.DATA to file.path,
            MediaStore.Audio.Media.ALBUM to album,
            MediaStore.Audio.Media.ALBUM_ID to albumId,
            MediaStore.Audio.Media.ARTIST to artist
        )
        return file.path
    }

    /**
     * Pairs the name and count shown on each of the first count rows, in order.
     */
    private fun names(grid: RecyclerView, count: Int) =
        (0 until count).map { grid.item(it).requireViewById<TextView>(R.id.folderName).text.toString() to
            grid.item(it).requireViewById<TextView>(R.id.folderCount).text.toString() }

    @Test
    fun audioTileListsSongsAlbumsAndArtistsAndASongOpensAudioCasting() {
        val paths = listOf(song("one.mp3", "First", "Band", 1), song("two.mp3", "First", "Band", 1), song("three.mp3", "Second", "Solo", 2))
        // A row whose file does not exist, which the all-songs list is expected to leave out.
        media.songs += mapOf(MediaStore.Audio.Media.TITLE to "gone", MediaStore.Audio.Media.DATA to "/nowhere/gone.mp3",
            MediaStore.Audio.Media.ALBUM to "x", MediaStore.Audio.Media.ALBUM_ID to 9L, MediaStore.Audio.Media.ARTIST to "x")
        // Album and artist rows carry their own counts, and the tabs are expected to show these
        // numbers as text.
        media.albums += mapOf(MediaStore.Audio.Albums._ID to 1L, MediaStore.Audio.Albums.ALBUM to "First",
            MediaStore.Audio.Albums.ARTIST to "Band", MediaStore.Audio.Albums.NUMBER_OF_SONGS to 2)
        media.albums += mapOf(MediaStore.Audio.Albums._ID to 2L, MediaStore.Audio.Albums.ALBUM to "Second",
            MediaStore.Audio.Albums.ARTIST to "Solo", MediaStore.Audio.Albums.NUMBER_OF_SONGS to 1)
        media.artists += mapOf(MediaStore.Audio.Artists.ARTIST to "Band", MediaStore.Audio.Artists.NUMBER_OF_TRACKS to 2)
        media.artists += mapOf(MediaStore.Audio.Artists.ARTIST to "Solo", MediaStore.Audio.Artists.NUMBER_OF_TRACKS to 1)

        // Only audio access is granted, which is enough for the audio tile to open its screen
        // directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val screen = tap(open(android.content.Intent(app, MainActivity::class.java)), "btnAudio") as ActivityAudioFilesDortavo

        // All songs: the files on disk, the missing one left out
        val all = settle { screen.page<AllAudioFilesFragment>()?.adapter }
        assertEquals(paths, all.songs.map { it.path })
        assertEquals(listOf("one", "two", "three"), all.songs.map { it.audioName })

        // A tapped song opens audio casting on it, with every song as its list
        screen.page<AllAudioFilesFragment>()!!.binding.dataRv.item(1).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ActivityAudioCastingScreenDortavo::class.java.name, intent.component?.className)
        // The tapped row's path and index 1 travel as extras.
        assertEquals(paths[1], intent.getStringExtra("picturePath"))
        assertEquals(1, intent.getIntExtra("picturePosition", -1))
        // The screen is expected to put every listed song into pendingRequests in list order, for
        // the casting screen to read as its playlist.
        assertEquals(paths, AppUtils.pendingRequests.map { it.path })
        // Building the casting screen from that intent shows that it marks only entry 1 as
        // selected.
        val casting = Robolectric.buildActivity(ActivityAudioCastingScreenDortavo::class.java, intent).setup().get()
        assertEquals(listOf(false, true, false), casting.listAudios.map { it.selected })

        // Albums tab
        screen.binding.secondTab.performClick()
        val albums = settle { screen.page<AlbumFragment>()?.adapter }
        // The second tab switches the pager to page 1 and the third to page 2.
        assertEquals(1, screen.binding.viewPager.currentItem)
        assertEquals(listOf("First" to "2", "Second" to "1"), names(screen.page<AlbumFragment>()!!.binding.dataRv, albums.itemCount))

        // Artists tab
        screen.binding.thirdTab.performClick()
        val artists = settle { screen.page<ArtistsFragment>()?.adapter }
        assertEquals(2, screen.binding.viewPager.currentItem)
        assertEquals(listOf("Band" to "2", "Solo" to "1"), names(screen.page<ArtistsFragment>()!!.binding.dataRv, artists.itemCount))
        // Every load closed its cursor
        assertTrue(media.cursors.all { it.isClosed })
    }
}
