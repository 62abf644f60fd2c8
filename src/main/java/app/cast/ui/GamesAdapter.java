/*
 * Shows games as rows that each display only the game's ready-made drawable icon. Each bind
 * attaches a GameClickListener. On a tap, that listener forwards the game and its position to the
 * LaunchAppAction passed in as the click function.
 */
package app.cast.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityGamesDortavo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.handlers.LaunchAppAction;
import app.models.GameItem;

public final class GamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null. In that case getItemCount reports 0, so no row is ever bound.
     */
    public final List<? extends GameItem> games;
    public final Function2<GameItem, Integer, Unit> onItemClick;

    public final static class GameViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public GameViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.img);
            ie.j_2.e("view.findViewById<ImageView>(R.id.img)", findViewById);
            this.icon = (ImageView) findViewById;
        }
    };

    /**
     * list may be null; getItemCount() then returns 0. launchAppAction becomes the click callback.
     */
    public GamesAdapter(ActivityGamesDortavo activityGamesDortavo, List<? extends GameItem> list, LaunchAppAction launchAppAction) {
        this.games = list;
        // LaunchAppAction serves as a Function2 of game and position, so every tap ends in its
        // invoke.
        this.onItemClick = launchAppAction;
    }

    @Override
    public int getItemCount() {
        List<? extends GameItem> list = this.games;
        if (list != null) {
            ie.j_2.c(list);
            return list.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        // A single row layout is used, so every position shares view type 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The holder's adapter position selects the game and is also the position the click
        // listener reports.
        int position = viewHolder.getAdapterPosition();
        GameItem gameItem = this.games.get(position);
        ((GameViewHolder) viewHolder).icon.setImageDrawable(gameItem.icon);
        viewHolder.itemView.setOnClickListener(new GameClickListener(this, gameItem, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ie.j_2.f("viewGroup", viewGroup);
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_games, viewGroup, false);
        ie.j_2.e("from(viewGroup.context).\u2026_games, viewGroup, false)", inflate);
        return new GameViewHolder(inflate);
    }
}
