/*
 * Lists browser entries, each row showing the entry's icon and name plus a trailing marker that is
 * either an arrow or a premium badge. The marker depends on the entry's premium flag and on the
 * lifetime and subscription state read from PrefHelper at each bind. Clicks go through a
 * ModelClickListener of type 0, which hands the entry and its position to the onItemClick function
 * given to the constructor.
 */
package app.cast.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.models.BrowserModel;
import app.prefs.PrefHelper;

public final class BrowsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<? extends BrowserModel> models;
    /**
     * Called with the tapped model and its position. The constructor stores it as given.
     */
    public final Function2<BrowserModel, Integer, Unit> onItemClick;

    public final static class BrowserViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final ImageView iconArrow;
        public final TextView text;

        public BrowserViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.icon);
            ie.j_2.e("view.findViewById<ImageView>(R.id.icon)", findViewById);
            this.icon = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.txt);
            ie.j_2.e("view.findViewById<TextView>(R.id.txt)", findViewById2);
            this.text = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.iconArrow);
            ie.j_2.e("view.findViewById<ImageView>(R.id.iconArrow)", findViewById3);
            this.iconArrow = (ImageView) findViewById3;
        }
    }


    /**
     * list may be null; getItemCount() then returns 0.
     */
    public BrowsersAdapter(Context context, ArrayList<? extends BrowserModel> list, Function2<BrowserModel, Integer, Unit> onItemClick) {
        ie.j_2.f("context", context);
        this.context = context;
        this.models = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        List<? extends BrowserModel> list = this.models;
        if (list != null) {
            ie.j_2.c(list);
            return list.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        // A single row layout is used, so every position reports view type 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The position is read from the holder rather than taken from i. The same value picks the
        // model and goes to the click listener.
        int position = viewHolder.getAdapterPosition();
        BrowserModel model = this.models.get(position);
        int i2 = R.drawable.icon_arrow;
        BrowserViewHolder browserViewHolder = (BrowserViewHolder) viewHolder;
        browserViewHolder.icon.setImageResource(model.icon);
        browserViewHolder.text.setText(model.name);
        // A premium entry shows icon_premium only when the user has neither lifetime access nor a
        // subscription. For example, premium with a subscription gives the arrow, premium with
        // neither gives the badge, and any non-premium entry gets the arrow.
        if (!model.premium) {
            i2 = R.drawable.icon_arrow;
        } else {
            Context context = this.context;
            if (PrefHelper.getInstance(context).isLifetime()) {
                i2 = R.drawable.icon_arrow;
            } else {
                if (!PrefHelper.getInstance(context).isSubscribed()) {
                    i2 = R.drawable.icon_premium;
                }
            }
        }
        browserViewHolder.iconArrow.setImageResource(i2);
        // Type 0 makes ModelClickListener cast the adapter back to BrowsersAdapter and invoke its
        // onItemClick with this model and position.
        browserViewHolder.itemView.setOnClickListener(new ModelClickListener(this, model, position, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ie.j_2.f("viewGroup", viewGroup);
        // attachToRoot is false because the RecyclerView, not the inflater, attaches the row to
        // its parent.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_browsers, viewGroup, false);
        ie.j_2.e("from(viewGroup.context).\u2026owsers, viewGroup, false)", inflate);
        return new BrowserViewHolder(inflate);
    }
}
