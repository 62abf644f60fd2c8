/*
 * Shared click handler for two adapters, chosen by type. Type 0 treats the adapter and model as
 * BrowsersAdapter and BrowserModel, and any other value treats them as WhiteboardListAdapter and
 * WhiteboardItem. In both cases the model and the bind-time position go to that adapter's
 * onItemClick.
 */
package app.cast.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.models.BrowserModel;
import app.whiteboard.WhiteboardListAdapter;
import app.whiteboard.model.WhiteboardItem;
import kotlin.jvm.internal.Intrinsics;

public final class ModelClickListener implements View.OnClickListener{
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object model;
    public final int position;

    /**
     * type comes last here, after position. The caller must pair type with the matching adapter
     * and model, or the casts in onClick throw ClassCastException.
     */
    public ModelClickListener(RecyclerView.Adapter adapter,  Object model, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int i = this.position;
        Object item = this.model;
        Object owner = this.adapter;
        switch (type) {
            case 0 :
                BrowsersAdapter browsersAdapter = (BrowsersAdapter) owner;
                BrowserModel browserModel = (BrowserModel) item;
                ie.j_2.f("this$0", browsersAdapter);
                ie.j_2.f("$modelBrowserZento", browserModel);
                browsersAdapter.onItemClick.invoke(browserModel, Integer.valueOf(i));
                break;
            default:
                WhiteboardListAdapter whiteboardAdapter = (WhiteboardListAdapter) owner;
                WhiteboardItem whiteboardItem = (WhiteboardItem) item;
                ie.j_2.f("this$0", whiteboardAdapter);
                ie.j_2.f("$modelWhiteboardZento", whiteboardItem);
                whiteboardAdapter.onItemClick.invoke(whiteboardItem, Integer.valueOf(i));
        }
    }
}
