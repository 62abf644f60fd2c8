/*
 * Click handler for one game row: it keeps the adapter, the game and its bind-time position, and
 * on a tap passes the game and that position to the adapter's onItemClick function.
 */
package app.cast.ui;

import android.view.View;

import app.models.GameItem;
import kotlin.jvm.internal.Intrinsics;

public final class GameClickListener implements View.OnClickListener {
    public final GamesAdapter adapter;

    public final GameItem model;
    public final int position;

    public GameClickListener(GamesAdapter gamesAdapter, GameItem gameItem, int i) {
        this.adapter = gamesAdapter;
        this.model = gameItem;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        GamesAdapter gamesAdapter = this.adapter;
        GameItem gameItem = this.model;
        int i = this.position;
        ie.j_2.f("this$0", gamesAdapter);
        ie.j_2.f("$modelGamesZento", gameItem);
        gamesAdapter.onItemClick.invoke(gameItem, Integer.valueOf(i));
    }
}
