package app.cast.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.events.AlbumFragment
import app.events.AudioMediaStore
import app.gallery.item
import app.gallery.settle
import app.start.launch
import app.start.open
import app.start.tap
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityAudioFilesDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityAlbumPictureDortavo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AlbumArtistTapsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var media: AudioMediaStore
    private lateinit var paths: List<String>

    @Before
    fun setUp() {
        media = Robolectric.setupContentProvider(AudioMediaStore::class.java, "media")
        paths = listOf(song("one.mp3", "First", 1, "Band"), song("two.mp3", "Second", 2, "Band"), song("three.mp3", "First", 1, "Solo"))
        for ((id, album) in listOf(1L to "First", 2L to "Second")) media.albums += mapOf(MediaStore.Audio.Albums._ID to id,
            MediaStore.Audio.Albums.ALBUM to album, MediaStore.Audio.Albums.ARTIST to "Band", MediaStore.Audio.Albums.NUMBER_OF_SONGS to 1)
        for ((artist, songs) in listOf("Band" to 2, "Ghost" to 0, "Solo" to 1)) media.artists += mapOf(
            MediaStore.Audio.Artists.ARTIST to artist, MediaStore.Audio.Artists.NUMBER_OF_TRACKS to songs)
    }

    private fun song(name: String, album: String, albumId: Long, artist: String): String {
        val file = File(app.filesDir, name).apply { writeBytes(ByteArray(64)) }
        media.songs += mapOf(MediaStore.Audio.Media.TITLE to name, MediaStore.Audio.Media.DATA to file.path,
            MediaStore.Audio.Media.ALBUM to album, MediaStore.Audio.Media.ALBUM_ID to albumId, MediaStore.Audio.Media.ARTIST to artist)
        return file.path
    }

    /** From the start, with the guide seen and the purchase screen not due: home, then the audio tile. */
    private fun audioScreen(): ActivityAudioFilesDortavo {
        app.getSharedPreferences("prefScreenCasting", Context.MODE_PRIVATE).edit().putBoolean("firstTimeInside", false)
            .putBoolean("isGuideShown", true).putInt("premiumCounter", 1).commit()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        return tap(launch(), "btnAudio") as ActivityAudioFilesDortavo
    }

    private inline fun <reified F> ActivityAudioFilesDortavo.page(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    /** Taps a grid's item and returns the screen the tap starts. */
    private fun tapItem(screen: ActivityAudioFilesDortavo, grid: RecyclerView, position: Int): Intent {
        grid.item(position).performClick()
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun anAlbumShowsOnlyItsSongs() {
        val screen = audioScreen()
        screen.binding.secondTab.performClick()
        settle { screen.page<AlbumFragment>()?.adapter }
        val intent = tapItem(screen, screen.page<AlbumFragment>()!!.binding.dataRv, 0)
        val album = open(intent) as ActivityAlbumPictureDortavo
        val songs = settle { album.binding.recyclerView.adapter as AudioAdapter? }
        assertEquals(listOf(paths[0], paths[2]), songs.albums.map { it.path })
        assertEquals("First", album.binding.headerTitle.text.toString())
        assertEquals(View.GONE, album.binding.loadingView.visibility)
    }
}
