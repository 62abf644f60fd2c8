package app.gallery

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * MediaStore for tests: a table for each path segment that names one (images, video, albums...),
 * else the default table; each query is answered with the columns it asks for.
 */
open class FakeMediaStore(private val default: String) : ContentProvider() {
    private val tables = HashMap<String, ArrayList<Map<String, Any>>>()

    /** Every cursor handed out, so a test can check that each load closed its own. */
    val cursors = ArrayList<Cursor>()

    fun table(name: String) = tables.getOrPut(name) { ArrayList() }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val table = uri.pathSegments.firstNotNullOfOrNull { tables[it] } ?: table(default)
        val cursor = MatrixCursor(projection)
        for (row in table) cursor.addRow(projection!!.map { row[it] })
        return cursor.also { cursors += it }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}

/** Lets the loaders' IO work and the main thread run until what gives a value. */
fun <T> settle(what: () -> T?): T {
    repeat(150) {
        what()?.let { return it }
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }
    return what()!!
}

fun RecyclerView.item(position: Int) = settle { findViewHolderForAdapterPosition(position) }.itemView
