package app.fragments

import androidx.fragment.app.Fragment

/**
 * The TV tab of the mirroring screen; its button opens the system's cast screen.
 */
class MirroringFragment : Fragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
