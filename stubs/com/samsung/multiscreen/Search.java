// Stand-in for com.samsung.multiscreen.Search of the Samsung Smart View (MSF) SDK (not on Maven
// Central). The fields the app's inlined start-up code sets are public here.
package com.samsung.multiscreen;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Search {
    private static Search instance;
    public final Context context;
    public final List<SearchProvider> providers = new ArrayList<>();
    public final List<Service> services = new CopyOnWriteArrayList<>();
    public int numRunning;
    public int onStartNotified;
    public StandbyDeviceList mStandbyDeviceList;
    public volatile OnServiceFoundListener onServiceFoundListener;
    public volatile OnServiceLostListener onServiceLostListener;
    public final SearchListener searchListener = new SearchListener() {
        @Override
        public void onFound(Service service) {
            if (onServiceFoundListener != null) {
                onServiceFoundListener.onFound(service);
            }
        }

        @Override
        public void onLost(Service service) {
            if (onServiceLostListener != null) {
                onServiceLostListener.onLost(service);
            }
        }
    };

    public interface OnServiceFoundListener {
        void onFound(Service service);
    }

    public interface OnServiceLostListener {
        void onLost(Service service);
    }

    public interface SearchListener extends OnServiceFoundListener, OnServiceLostListener {
    }

    private Search(Context context) {
        this.context = context;
    }

    static Search getInstance(Context context) {
        if (instance == null) {
            instance = new Search(context);
        }
        return instance;
    }

    public void setOnServiceFoundListener(OnServiceFoundListener listener) {
        this.onServiceFoundListener = listener;
    }

    public void setOnServiceLostListener(OnServiceLostListener listener) {
        this.onServiceLostListener = listener;
    }
}
