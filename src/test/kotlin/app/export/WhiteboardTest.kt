package app.export

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.start.open
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardListDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardViewDortavo
import com.king.drawboard.draw.DrawPath
import com.king.drawboard.view.DrawBoardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** MediaStore as the whiteboard screens use it: a board inserted and written, a board's id looked up by path. */
class BoardMediaStore : ContentProvider() {
    /**
     * A copy of the ContentValues from each insert, in call order; copying keeps later changes by
     * the caller out of what a test reads.
     */
    val inserted = ArrayList<ContentValues>()
    /**
     * The temp file behind each inserted row: index i holds the row whose id is i + 1, which
     * openFile relies on.
     */
    val written = ArrayList<File>()
    /**
     * Path-to-id answers for query; a test puts a board's absolute path here before the screen
     * looks it up, and a path that is absent yields an empty cursor.
     */
    val ids = HashMap<String, Long>()
    /**
     * Every uri passed to delete, in call order.
     */
    val deleted = ArrayList<Uri>()

    override fun onCreate() = true

    /**
     * Ids are the 1-based insert count: the first insert returns uri/1 and the second uri/2, so
     * each row's id picks its file in written.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        inserted.add(ContentValues(values))
        written.add(File.createTempFile("board", ".png"))
        return ContentUris.withAppendedId(uri, inserted.size.toLong())
    }

    /**
     * Maps the id at the end of the uri back to written, so id 1 opens written[0]; only ids
     * returned by insert resolve to a file.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(written[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))

    /**
     * Answers only the lookup by file path: a selection of exactly DATA = ? with the path as the
     * first argument. The cursor has the requested columns and one row holding the id when the
     * path is in ids, otherwise no rows; that row has a single value, so it fits a one-column
     * projection.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(projection)
        if (selection == MediaStore.Images.Media.DATA + " = ?") ids[selectionArgs!![0]]?.let { cursor.addRow(arrayOf<Any>(it)) }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    /**
     * Records the uri and reports one row deleted, whatever the selection.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 1.also { deleted.add(uri) }
    /**
     * Updates change nothing and report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}

/**
 * NATIVE graphics mode makes Bitmap drawing and getPixel produce real pixels, which the colour
 * checks below depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WhiteboardTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Recreated for each test in setUp, so its records start empty.
     */
    private lateinit var media: BoardMediaStore

    @Before
    fun setUp() {
        // Held on MainActivity's class rather than an instance, so it is reset here to keep one
        // test's premium state out of the next.
        MainActivity.premiumUnlocked = false
        // Registers a fresh fake under media, the authority MediaStore's content uris use.
        media = Robolectric.setupContentProvider(BoardMediaStore::class.java, "media")
    }

    /**
     * Runs whatever is queued on the main looper, so posted UI work has happened before the next
     * assertion.
     */
    private fun idle() = ShadowLooper.idleMainLooper()

    /**
     * Looks a view up by its id name through resources; a screen without that view fails here with
     * a null pointer exception.
     */
    private fun <T : View> Activity.view(name: String): T =
        findViewById(resources.getIdentifier(name, "id", packageName))!!

    /**
     * Compares class names, so a null intent or one without a component fails as a mismatch rather
     * than a crash.
     */
    private fun assertOpens(type: Class<*>, intent: Intent?) = assertEquals(type.name, intent?.component?.className)

    /** The list, started by home's Whiteboard tile. */
    private fun openList(): ActivityController<ActivityWhiteboardListDortavo> {
        // Starts from home so the tile's wiring is covered, then builds the list from the exact
        // intent home fired, extras included.
        val home = open(Intent(app, MainActivity::class.java))
        home.view<View>("btnWhiteboard").performClick()
        idle()
        val intent = shadowOf(home).nextStartedActivity
        assertOpens(ActivityWhiteboardListDortavo::class.java, intent)
        // setup() takes the list through create, start and resume; the idle afterwards lets work
        // posted during those callbacks run.
        return Robolectric.buildActivity(ActivityWhiteboardListDortavo::class.java, intent).setup().also { idle() }
    }

    /** The editor, started by the list's create button. */
    private fun openEditor(): ActivityWhiteboardDortavo {
        val list = openList().get()
        list.view<View>("btnCreate").performClick()
        // The cast fails if the create button started a screen other than the editor.
        return open(shadowOf(list).nextStartedActivity) as ActivityWhiteboardDortavo
    }

    /**
     * Pictures/ScreenMirroring on public external storage, the same relative path the save test
     * expects in MediaStore.
     */
    private fun boardFolder() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ScreenMirroring")

    /**
     * Writes a real 4x4 solid blue PNG that the screens can decode, and sets its modification time
     * so a test controls the list order; mkdirs creates the folder on first use.
     */
    private fun savePng(name: String, modified: Long): File {
        val file = File(boardFolder().apply { mkdirs() }, name)
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.setLastModified(modified)
        return file
    }

    /** A finger dragged across the middle of the board. */
    private fun drag(board: DrawBoardView) {
        // Every event shares one timestamp and lies on the vertical middle line, so middle() later
        // samples a pixel on the stroke.
        val y = board.height / 2f
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) = board.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, 20f)
        // Moves in 20-pixel steps from x = 40 up to width - 20, exclusive. For a 400-pixel board
        // that is 40, 60 … 360, then UP at 380; a board 60 pixels wide or less gets no MOVE
        // events.
        for (x in 40 until board.width - 20 step 20) send(MotionEvent.ACTION_MOVE, x.toFloat())
        send(MotionEvent.ACTION_UP, board.width - 20f)
        idle()
    }

    /** The colour of the saved drawing at the middle of the board. */
    private fun middle(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)

    /**
     * The resource id the button's current drawable was built from, read through its Robolectric
     * shadow, so button states are told apart by icon.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun emptyListOffersTheEditorFromBothNewButtons() {
        val list = openList().get()
        // With no saved boards, the empty state shows and the grid is hidden.
        assertEquals(View.VISIBLE, list.view<View>("layoutEmpty").visibility)
        assertEquals(View.GONE, list.view<View>("recyclerView").visibility)
        list.view<View>("btnCreate").performClick()
        assertOpens(ActivityWhiteboardDortavo::class.java, shadowOf(list).nextStartedActivity)
        // nextStartedActivity removes each intent as it is read, so this check sees only the
        // intent from the second button.
        list.view<View>("btnAdd").performClick()
        assertOpens(ActivityWhiteboardDortavo::class.java, shadowOf(list).nextStartedActivity)
    }

    @Test
    fun savedBoardsAreListedNewestFirstAndOneOpensInTheViewerThatSharesIt() {
        val controller = openList()
        val list = controller.get()
        // Saved after the list is up, with times of 1,000,000 ms and 2,000,000 ms, so newest first
        // puts IMG_newer at position 0 and IMG_older at 1.
        val older = savePng("IMG_older.png", 1_000_000L)
        val newer = savePng("IMG_newer.png", 2_000_000L)
        // Back from the editor: the list is read again on resume
        controller.pause().resume()
        idle()
        val grid = list.view<RecyclerView>("recyclerView")
        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(View.GONE, list.view<View>("layoutEmpty").visibility)
        assertEquals(2, grid.adapter!!.itemCount)

        // Position 1 must be the older file, which confirms the newest-first order; the viewer
        // receives the path in the imgPath extra.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        var intent = shadowOf(list).nextStartedActivity
        assertOpens(ActivityWhiteboardViewDortavo::class.java, intent)
        assertEquals(older.absolutePath, intent.getStringExtra("imgPath"))
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        intent = shadowOf(list).nextStartedActivity
        assertEquals(newer.absolutePath, intent.getStringExtra("imgPath"))

        // Seeds the MediaStore id the viewer should find for this path, so the shared uri can be
        // checked as EXTERNAL_CONTENT_URI/42.
        media.ids[newer.absolutePath] = 42L
        val viewer = open(intent)
        assertNotNull(viewer.view<ImageView>("img").drawable)
        viewer.view<View>("btnShare").performClick()
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated; the suppression only silences that
        // warning.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(newer.name, share.getStringExtra(Intent.EXTRA_SUBJECT))
        @Suppress("DEPRECATION")
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 42L), share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // The read grant lets the app picked in the chooser open the content uri.
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun aDragDrawsAndUndoAndRedoTakeItOffAndPutItBack() {
        val editor = openEditor()
        val b = editor.binding
        val board = b.drawBoardView
        // Before any stroke, undo shows its unselected icon.
        assertEquals(R.drawable.icon_undo_unselected, icon(b.btnUndo))
        drag(board)
        assertEquals(1, board.drawList.size)
        // The test expects the default stroke colour to be red, drawn into the board's bitmap
        // where the drag crossed the middle.
        assertEquals(Color.RED, middle(board.imageBitmap))
        assertEquals(R.drawable.icon_undo, icon(b.btnUndo))
        // Redo stays unselected because nothing has been undone yet.
        assertEquals(R.drawable.icon_redo_unselected, icon(b.btnRedo))

        b.btnUndo.performClick()
        assertTrue(board.drawList.isEmpty())
        // A white middle shows that undo redraws the bitmap without the path, not merely drops it
        // from drawList.
        assertEquals(Color.WHITE, middle(board.imageBitmap))
        assertEquals(R.drawable.icon_undo_unselected, icon(b.btnUndo))
        assertEquals(R.drawable.icon_redo, icon(b.btnRedo))

        b.btnRedo.performClick()
        assertEquals(1, board.drawList.size)
        // Redo puts the same single path back, and the icons swap again.
        assertEquals(Color.RED, middle(board.imageBitmap))
        assertEquals(R.drawable.icon_undo, icon(b.btnUndo))
        assertEquals(R.drawable.icon_redo_unselected, icon(b.btnRedo))
    }

    @Test
    fun theTextButtonTappedAgainLeavesTextForTheShapeDrawnBefore() {
        val editor = openEditor()
        val b = editor.binding
        // Opens the text dialog; the text is entered and confirmed just below.
        b.btnText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<EditText>(R.id.etFileName).setText("Hi")
        dialog.requireViewById<View>(R.id.btnOk).performClick()
        idle()
        // A second tap on the text button is expected to switch text mode off instead of asking
        // again.
        b.btnText.performClick()
        idle()
        // No second text dialog, and a drag draws a path again
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        drag(b.drawBoardView)
        // The last drawn item being a DrawPath shows the drag made a freehand stroke rather than a
        // text item.
        assertTrue(b.drawBoardView.drawList.last is DrawPath)
    }

    @Test
    fun deleteInTheViewerRemovesTheBoardThroughMediaStoreAndCloses() {
        // The viewer is opened directly with the path extra, and id 7 is seeded as the id the
        // delete uri must carry.
        val file = savePng("IMG_gone.png", 1_000_000L)
        media.ids[file.absolutePath] = 7L
        val viewer = open(Intent(app, ActivityWhiteboardViewDortavo::class.java).putExtra("imgPath", file.absolutePath))
        viewer.view<View>("btnDelete").performClick()
        // Exactly one delete, aimed at EXTERNAL_CONTENT_URI/7, so the viewer resolves the path
        // through the DATA query before deleting.
        assertEquals(listOf(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7L)), media.deleted)
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun clearEmptiesTheBoard() {
        val editor = openEditor()
        val b = editor.binding
        // Two strokes give clear more than one item to remove and some undo history to drop.
        drag(b.drawBoardView)
        drag(b.drawBoardView)
        b.btnReset.performClick()
        assertTrue(b.drawBoardView.drawList.isEmpty())
        // Clear also empties the undo and redo history, so both buttons return to their unselected
        // icons.
        assertFalse(b.drawBoardView.hasUndo || b.drawBoardView.hasRedo)
        assertEquals(Color.WHITE, middle(b.drawBoardView.imageBitmap))
        assertEquals(R.drawable.icon_undo_unselected, icon(b.btnUndo))
        assertEquals(R.drawable.icon_redo_unselected, icon(b.btnRedo))
    }

    @Test
    fun saveWritesThePngThroughMediaStoreSaysSoAndCloses() {
        val editor = openEditor()
        drag(editor.binding.drawBoardView)
        editor.binding.btnDownload.performClick()
        // The PNG is written on the IO dispatcher; the rest comes back to the main thread
        for (i in 0 until 250) {
            // Polls for up to 250 × 20 ms, about five seconds. Real sleeps let the background
            // write finish, and idling lets the main-thread callback run; the loop stops as soon
            // as the editor is finishing.
            if (editor.isFinishing) break
            Thread.sleep(20)
            idle()
        }
        // Both the finishing editor and the toast must appear; the test fails if five seconds pass
        // first.
        assertTrue(editor.isFinishing)
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast())

        // Exactly one MediaStore row, with a display name starting IMG_, the PNG mime type and the
        // Pictures/ScreenMirroring relative path.
        assertEquals(1, media.inserted.size)
        val values = media.inserted[0]
        assertTrue(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("IMG_"))
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals("Pictures/ScreenMirroring", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        // written[0] is the file opened for the first inserted row, so these are the bytes the
        // editor wrote.
        val png = media.written[0].readBytes()
        // The first four bytes must match the start of the PNG file signature.
        assertEquals(0x89.toByte(), png[0])
        assertEquals("PNG", String(png, 1, 3))
        val saved = BitmapFactory.decodeByteArray(png, 0, png.size)
        // The saved image has the full board width, red where the stroke crossed the middle, and
        // white two pixels from the top, away from the stroke.
        assertEquals(editor.binding.drawBoardView.width, saved.width)
        assertEquals(Color.RED, middle(saved))
        assertEquals(Color.WHITE, saved.getPixel(saved.width / 2, 2))
    }
}
