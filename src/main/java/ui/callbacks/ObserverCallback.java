/*
 * Receives observed values through the z_2 callback method a and routes them by the kind fixed at
 * construction. Kind 0 shows an ArrayList on an ActivityArtistsDortavo through a newly built
 * ArtistsAdapter. Any other kind treats the value as a ServiceMessage for a
 * WebMirrorStreamingLayout: commands are launched as coroutines, client lists refresh a
 * connected-count label and the clients adapter, and traffic history refreshes a text label and
 * the traffic graph. Both branches cast the target and the value without checking, so kind and
 * target must agree.
 */
package ui.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.m_2;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d_2;
import androidx.recyclerview.widget.t_2;
import androidx.recyclerview.widget.u_2;

import app.cast.ui.ArtistsAdapter;

import app.server.routes.Logger;

import kotlin.Pair;

import checks.NullChecks;

import collections.CollectionSizes;
import collections.ListElements;

import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.ky0;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityArtistsDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.activity.WebMirrorStreamingLayout;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.updateviewlayout.TrafficGraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import model.Client;
import model.TrafficPoint;

import reflect.PropertyRef;

import service.ServiceMessage;

import stream.CommandHandler;

import text.StringUtils;

public final class ObserverCallback implements z_2 {
    /**
     * 0 selects the list-to-adapter branch; every other value selects the service-message branch.
     */
    public final int kind;
    public final Object target;

    public ObserverCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object obj) {
        int count;
        switch (kind) {
            case 0:
                // With kind 0 the target must be an ActivityArtistsDortavo, or this cast throws.
                ActivityArtistsDortavo activity = (ActivityArtistsDortavo) target;
                ArrayList it = (ArrayList) obj;
                int ignored = ActivityArtistsDortavo.INIT_MARKER;
                NullChecks.checkParameter("this$0", activity);
                try {
                    // Hides the progress view before anything else, so it disappears even when the
                    // list is empty.
                    activity.getBinding().progressView.setVisibility(View.GONE);
                    if (it.isEmpty()) {
                        activity.getBinding().emptyView.setVisibility(View.VISIBLE);
                    } else {
                        activity.getBinding().emptyView.setVisibility(View.GONE);
                    }
                    // A new adapter replaces the old one on each emission instead of updating it
                    // in place.
                    activity.adapter = new ArtistsAdapter(activity, it);
                    RecyclerView recyclerView = activity.getBinding().recyclerView;
                    ArtistsAdapter artistsAdapter = activity.adapter;
                    if (artistsAdapter == null) {
                        NullChecks.throwUninitialized("adapter");
                        throw null;
                    }
                    recyclerView.setAdapter(artistsAdapter);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            default:
                WebMirrorStreamingLayout layout = (WebMirrorStreamingLayout) target;
                ServiceMessage message = (ServiceMessage) obj;
                PropertyRef<Object>[] delegatedProperties = WebMirrorStreamingLayout.delegatedProperties;
                NullChecks.checkParameter("this$0", layout);
                if (message instanceof ServiceMessage.Command) {
                    // Command messages are not handled inline; CommandHandler runs in a coroutine
                    // launched on the scope that ky0.q returns for the layout's lifecycle owner.
                    LifecycleCoroutineScopeImpl scope = ky0.q(layout.lifecycleOwner());
                    il.f(scope, null, 0, new m_2(scope, new CommandHandler(layout, message, null), null), 3);
                } else if (message instanceof ServiceMessage.Clients) {
                    NullChecks.checkValue("serviceMessage", message);
                    List<Client> list = ((ServiceMessage.Clients) message).clients;
                    List list2 = list;
                    // Count the clients that are still connected
                    if (!(list2 instanceof Collection) || !((Collection) list2).isEmpty()) {
                        count = 0;
                        for (Client client : list) {
                            // Short-circuiting means count only grows for clients whose
                            // disconnected flag is false, and a negative count signals int
                            // overflow; for example, three clients with one disconnected give
                            // count 2 and the label "2 " followed by the string resource.
                            if (!client.disconnected && (count = count + 1) < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    } else {
                        count = 0;
                    }
                    layout.getBinding().connectedClientsText.setText(count + " " + layout.loadString(R.string.stream_fragment_connected_clients));
                    t_2 clientsAdapter = layout.clientsAdapter;
                    if (clientsAdapter != null) {
                        androidx.recyclerview.widget.e_2 differ = clientsAdapter.c;
                        // differ.g is incremented on every client message before any branch, and
                        // the new value is handed to d_2 in the background case.
                        int generation = differ.g + 1;
                        differ.g = generation;
                        List currentList = differ.e;
                        // Receiving the very same list reference as differ.e does nothing beyond
                        // the increment.
                        if (list != currentList) {
                            List unmodifiableList = differ.f;
                            u_2 updateCallback = differ.a;
                            // A null list sets differ.e to null and differ.f to an empty list,
                            // then reports the old size to updateCallback.c starting at 0.
                            if (list == null) {
                                int size = currentList.size();
                                differ.e = null;
                                differ.f = Collections.emptyList();
                                updateCallback.c(0, size);
                            } else if (currentList != null) {
                                // When both the old and new lists exist, the work goes to the
                                // executor at differ.b.a with both lists and the generation, and
                                // the method returns without reaching differ.a below.
                                differ.b.a.execute(new d_2(differ, currentList, list, generation));
                                return;
                            } else {
                                // With no previous list, the new list and a read-only view of it
                                // are stored directly and its full size is reported to
                                // updateCallback.b.
                                differ.e = list;
                                differ.f = Collections.unmodifiableList(list);
                                updateCallback.b(0, list.size());
                            }
                            // Only the null and first-list branches reach this call, passing the
                            // read-only list as it was before the update.
                            differ.a(unmodifiableList, null);
                        }
                    }
                } else if (message instanceof ServiceMessage.TrafficHistory) {
                    NullChecks.checkValue("serviceMessage", message);
                    List<TrafficPoint> points = ((ServiceMessage.TrafficHistory) message).points;
                    TextView textView = layout.getBinding().trafficText;
                    String str = layout.loadString(R.string.stream_fragment_current_traffic);
                    TrafficPoint latest = (TrafficPoint) ListElements.lastOrNull(points);
                    if (latest != null) {
                        NullChecks.checkValue("", str);
                        float divisor = 1024;
                        // Bytes become bits (times 8) and are then divided by 1024 twice; for
                        // example, 262144 bytes gives 2097152 bits and 2.0.
                        String format = String.format(str, Arrays.copyOf(new Object[]{Float.valueOf((((latest.bytes * 8) / divisor) / divisor))}, 1));
                        NullChecks.checkValue("format(this, *args)", format);
                        // The formatted text is highlighted in the layout's highlight colour, from
                        // the index that StringUtils.indexOf finds for '%' in the unformatted
                        // template.
                        obj = Logger.highlightFrom(format, layout.highlightColor(), StringUtils.indexOf(str, '%', 0, false, 6));
                    } else {
                        // With no traffic points, the label shows "0" instead of a formatted
                        // value.
                        obj = "0";
                    }
                    textView.setText((CharSequence) obj);
                    TrafficGraph trafficGraph = layout.getBinding().trafficGraph;
                    Iterable iterable = points;
                    ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable));
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        TrafficPoint point = (TrafficPoint) iterator.next();
                        float divisor = 1024;
                        // Each point becomes a (time, value) pair using the same bytes-to-value
                        // conversion as the label, so the graph and the text agree.
                        arrayList.add(new Pair(Long.valueOf(point.time), Float.valueOf((((point.bytes * 8) / divisor) / divisor))));
                    }
                    trafficGraph.setDataPoints(arrayList);
                }
                return;
        }
    }
}
