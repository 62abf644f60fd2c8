package wg

/**
 * kotlin.text under its renamed name: j0 is substringAfterLast('/'), a path's file name.
 */
object n_2 {
    @JvmStatic
    fun j0(path: String?): String = path!!.substringAfterLast('/')
}
