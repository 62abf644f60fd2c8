/*
 * Holds the views of the device discovery layout. inflate builds the layout without a parent and
 * passes its root to bind. bind casts that root to LinearLayout and finds backBtn, emptyView and
 * recyclerView by id.
 */
package wa;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

/**
 * View binding of R.layout.activity_device_discovery_dortavo (the device discovery screen and its
 * list observer).
 */
public final class ActivityDeviceDiscoveryDortavoBinding {
    private final LinearLayout rootView;
    public final View backBtn;
    public final View emptyView;
    public final RecyclerView recyclerView;

    private ActivityDeviceDiscoveryDortavoBinding(LinearLayout rootView, View backBtn, View emptyView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDeviceDiscoveryDortavoBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, so the caller must add
        // getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_device_discovery_dortavo, null, false));
    }

    public static ActivityDeviceDiscoveryDortavoBinding bind(View rootView) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout. An id
        // absent from the layout leaves its field null here, with no error.
        return new ActivityDeviceDiscoveryDortavoBinding((LinearLayout) rootView, rootView.findViewById(R.id.backBtn),
                rootView.findViewById(R.id.emptyView), rootView.findViewById(R.id.recyclerView));
    }
}
