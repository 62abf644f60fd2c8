/*
 * Holds the web streaming tab's views. inflate builds the layout, and bind looks up the URL text,
 * copy button, client count text, client list, traffic text and TrafficGraph by id. Each is kept
 * in a public field for the code that fills them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.updateviewlayout.TrafficGraph;

/**
 * View binding of R.layout.web_mirror_streaming (the web tab of the mirroring screen).
 */
public final class WebMirrorStreamingBinding {
    private final LinearLayout rootView;
    public final AppCompatTextView tvWebUrl;
    public final View btnCopy;
    public final TextView connectedClientsText;
    public final RecyclerView clientsList;
    public final TextView trafficText;
    public final TrafficGraph trafficGraph;

    private WebMirrorStreamingBinding(LinearLayout rootView, AppCompatTextView tvWebUrl, View btnCopy,
            TextView connectedClientsText, RecyclerView clientsList, TextView trafficText, TrafficGraph trafficGraph) {
        this.rootView = rootView;
        this.tvWebUrl = tvWebUrl;
        this.btnCopy = btnCopy;
        this.connectedClientsText = connectedClientsText;
        this.clientsList = clientsList;
        this.trafficText = trafficText;
        this.trafficGraph = trafficGraph;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WebMirrorStreamingBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches getRoot().
        return bind(inflater.inflate(R.layout.web_mirror_streaming, null, false));
    }

    public static WebMirrorStreamingBinding bind(View rootView) {
        // Each findViewById result is cast to the constructor parameter's type, so tvWebUrl must
        // be an AppCompatTextView and trafficGraph a TrafficGraph. An id the layout lacks is
        // stored as a null field, and the root must be a LinearLayout.
        return new WebMirrorStreamingBinding((LinearLayout) rootView, rootView.findViewById(R.id.tvWebUrl),
                rootView.findViewById(R.id.btnCopy), rootView.findViewById(R.id.connectedClientsText),
                rootView.findViewById(R.id.clientsList), rootView.findViewById(R.id.trafficText),
                rootView.findViewById(R.id.trafficGraph));
    }
}
