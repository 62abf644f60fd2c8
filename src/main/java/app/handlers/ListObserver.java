/*
 * LiveData observer that rebuilds a list screen each time a new list arrives, for the games screen
 * (action 0) or the device-discovery screen (any other action). An empty list shows the empty view
 * and hides the RecyclerView. A non-empty list does the reverse: it creates a new adapter over
 * that list with a click callback, installs a vertical LinearLayoutManager and attaches the
 * adapter. The adapter is stored on the activity before it is attached, and each view access reads
 * the activity's binding field again, so that field must be assigned before the first emission.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import wa.ActivityDeviceDiscoveryDortavoBinding;
import app.adapters.DeviceListAdapter;
import app.cast.ui.GamesAdapter;
import app.casting2.DeviceSelectAction;
import runtime.NullChecks;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityGamesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding.ActivityGamesDortavoBinding;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityDeviceDiscoveryDortavo;

import java.util.List;

public final class ListObserver implements Observer {

    /**
     * Activity whose views are updated; it is cast to ActivityGamesDortavo or
     * ActivityDeviceDiscoveryDortavo depending on action.
     */
    public final AppCompatActivity owner;
    public final int action;

    /**
     * Both paths store the same values; the action only takes effect in onChanged.
     */
    public ListObserver(AppCompatActivity activity, int action) {
        if (action == 0) {
            this.action = action;
            this.owner = activity;
        } else {
            this.action = action;
            this.owner = activity;
        }
    }


    /**
     * value must be a non-null List; a null value throws NullPointerException at the first isEmpty
     * or size call.
     */
    @Override
    public final void onChanged(Object value) {
        switch (this.action) {
            case 0:
                ActivityGamesDortavo gamesActivity = (ActivityGamesDortavo) owner;
                final List list = (List) value;
                final int gamesDefaultIndex = ActivityGamesDortavo.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", gamesActivity);
                Log.d("coroutineTesting", "Observed...");
                 ActivityGamesDortavoBinding binding = gamesActivity.binding;
                if (binding == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                // 8 is View.GONE: the loading indicator is hidden on every emission, empty or not,
                // and only the games branch does this.
                binding.loadingView.setVisibility(8);
                // An empty list hides both the list and its header, so only the empty view stays
                // visible.
                if (list.isEmpty()) {
                     binding = gamesActivity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.emptyView.setVisibility(View.VISIBLE);
                     binding = gamesActivity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.recyclerView.setVisibility(View.GONE);
                     binding = gamesActivity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.listHeader.setVisibility(View.GONE);
                } else {
                     binding = gamesActivity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.emptyView.setVisibility(View.GONE);
                     binding = gamesActivity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.recyclerView.setVisibility(View.VISIBLE);
                     binding = gamesActivity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.listHeader.setVisibility(View.VISIBLE);
                    // A new adapter is built on every non-empty emission, so each update replaces
                    // the previous adapter rather than changing its data; LaunchAppAction starts
                    // the tapped game's package.
                    gamesActivity.gamesAdapter = new GamesAdapter(gamesActivity, list, new LaunchAppAction(gamesActivity));
                     binding = gamesActivity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the items are
                    // not laid out in reverse.
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(gamesActivity, 1, false));
                     binding = gamesActivity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Fixed size tells RecyclerView that changes to the adapter's contents do not
                    // change the RecyclerView's own size, so it can skip a layout pass.
                    binding.recyclerView.setHasFixedSize(true);
                     binding = gamesActivity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // This reads back the field assigned just above, so the adapter attached is
                    // the one just created.
                    final GamesAdapter adapterGamesDortavo = gamesActivity.gamesAdapter;
                    if (adapterGamesDortavo != null) {
                        binding.recyclerView.setAdapter(adapterGamesDortavo);
                    } else {
                        NullChecks.throwUninitializedProperty("adapterGamesDortavo");
                        throw null;
                    }
                }

                break;

            default:

                ActivityDeviceDiscoveryDortavo activity = (ActivityDeviceDiscoveryDortavo) owner;
                List list2 = (List) value;
                final int devicesDefaultIndex = ActivityDeviceDiscoveryDortavo.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", activity);
                // Logs the size of each incoming list, for example "list size : 0" for an empty
                // one.
                Log.d("coroutineTesting", "Observed...list size : " + list2.size());
                // Unlike the games branch, this branch has no loading view or header to toggle.
                if (list2.isEmpty()) {
                    ActivityDeviceDiscoveryDortavoBinding devicesBinding = activity.binding;
                    if (devicesBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    devicesBinding.emptyView.setVisibility(View.VISIBLE);
                    ActivityDeviceDiscoveryDortavoBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding2.recyclerView.setVisibility(View.GONE);
                } else {
                    ActivityDeviceDiscoveryDortavoBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding3.emptyView.setVisibility(View.GONE);
                    ActivityDeviceDiscoveryDortavoBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding4.recyclerView.setVisibility(View.VISIBLE);
                    // DeviceSelectAction is given the same list instance that the adapter
                    // displays.
                    activity.deviceAdapter = new DeviceListAdapter(activity, list2, new DeviceSelectAction(activity, list2));
                    ActivityDeviceDiscoveryDortavoBinding binding5 = activity.binding;
                    if (binding5 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Same vertical, non-reversed layout as the games list, but setHasFixedSize is
                    // not called here.
                    binding5.recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                    ActivityDeviceDiscoveryDortavoBinding binding6 = activity.binding;
                    if (binding6 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    final DeviceListAdapter adapterDevices = activity.deviceAdapter;
                    if (adapterDevices != null) {
                        binding6.recyclerView.setAdapter(adapterDevices);
                    } else {
                        NullChecks.throwUninitializedProperty("adapterDevices");
                        throw null;
                    }
                }

                break;
        }
    }
}
