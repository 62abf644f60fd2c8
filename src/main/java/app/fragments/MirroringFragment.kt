/*
 * Inflates the mirroring tab's layout and hands its start button to ActivityClickListener2 with
 * the number 5 and this fragment, so the tap's behavior lives in that listener.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.handlers.ActivityClickListener2
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R

/**
 * The TV tab of the mirroring screen; its button opens the system's cast screen.
 */
class MirroringFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mirroring, container, false)
        // The !! throws NullPointerException if the layout has no btnStartMirroring view.
        view.findViewById<View>(R.id.btnStartMirroring)!!.setOnClickListener(ActivityClickListener2(5, this))
        return view
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
