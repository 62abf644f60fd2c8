package app.cast.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityGamesDortavo;

import java.util.List;

import app.handlers.LaunchAppAction;
import app.models.GameItem;

/**
 * One icon per GameItem; clicks go to onItemClick with the item and its position.
 */
public final class GamesAdapter extends RecyclerView.e_2<RecyclerView.b0_2> {
    public final List<? extends GameItem> games;
    public final he.p_2<GameItem, Integer, wd.o_2> onItemClick;

    public final static class GameViewHolder extends RecyclerView.b0_2 {
        public final ImageView icon;

        public GameViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.img);
            ie.j_2.e("view.findViewById<ImageView>(R.id.img)", findViewById);
            this.icon = (ImageView) findViewById;
        }
    };

    /**
     * list may be null; c() then returns 0. launchAppAction becomes the click callback.
     */
    public GamesAdapter(ActivityGamesDortavo activityGamesDortavo, List<? extends GameItem> list, LaunchAppAction launchAppAction) {
        this.games = list;
        this.onItemClick = launchAppAction;
    }

    @Override
    public int c() {
        List<? extends GameItem> list = this.games;
        if (list != null) {
            ie.j_2.c(list);
            return list.size();
        }
        return 0;
    }

    @Override
    public int e(int i) {
        return 0;
    }

    @Override
    public void h(RecyclerView.b0_2 viewHolder, int i) {
        // Position is read from the holder and used for both the lookup and the listener, so they
        // refer to the same item.
        int position = viewHolder.c();
        GameItem gameItem = this.games.get(position);
        ((GameViewHolder) viewHolder).icon.setImageDrawable(gameItem.icon);
        // A fresh listener on each bind replaces the one left from the row's previous item.
        viewHolder.a.setOnClickListener(new GameClickListener(this, gameItem, position));
    }

    @Override
    public RecyclerView.b0_2 i(RecyclerView viewGroup, int i) {
        ie.j_2.f("viewGroup", viewGroup);
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_games, viewGroup, false);
        ie.j_2.e("from(viewGroup.context).\u2026_games, viewGroup, false)", inflate);
        return new GameViewHolder(inflate);
    }
}
