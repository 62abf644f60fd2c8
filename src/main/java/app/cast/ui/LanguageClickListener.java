/*
 * Handles a tap on a language row. The row index is compared with the position stored under
 * selectedLanguagePosition in the adapter's SharedPreferences, which reads as 1 when unset. Only a
 * different index marks the language selected, paints the selected background, and reports the
 * language code and index to the adapter's callback. It then saves the new position and rebinds
 * every row.
 */
package app.cast.ui;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

import app.models.Language;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LanguageClickListener implements View.OnClickListener {
    /**
     * The index is held in an IntRef, so its element is read at click time rather than fixed when
     * the listener is built.
     */
    public final Ref.IntRef index;
    public final LanguageAdapter adapter;
    public final Language language;
    public final LanguageAdapter.LanguageViewHolder itemHolder;

    public LanguageClickListener(Ref.IntRef intRef, LanguageAdapter languageAdapter, Language language, LanguageAdapter.LanguageViewHolder languageViewHolder) {
        this.index = intRef;
        this.adapter = languageAdapter;
        this.language = language;
        this.itemHolder = languageViewHolder;
    }

    @Override
    public void onClick(View view) {
        Ref.IntRef index1 = this.index;
        LanguageAdapter adapter1 = this.adapter;
        Language language1 = this.language;
        LanguageAdapter.LanguageViewHolder itemHolder = this.itemHolder;
        ie.j_2.f("$index", index1);
        ie.j_2.f("this$0", adapter1);
        ie.j_2.f("$recyclerViewModel", language1);
        ie.j_2.f("this$1", itemHolder);
        Log.d("itemTest", "index : " + index1.element);
        StringBuilder sb = new StringBuilder("isSelected : ");
        int i = index1.element;
        SharedPreferences sharedPreferences = adapter1.prefs;
        // Logs whether this row is already the saved one. When true, the tap changes nothing
        // below.
        sb.append(i == sharedPreferences.getInt("selectedLanguagePosition", 1));
        Log.d("itemTest", sb.toString());
        // A tap on the saved row is ignored. For example, with nothing saved yet, index 1 counts
        // as already selected.
        if (index1.element != sharedPreferences.getInt("selectedLanguagePosition", 1)) {
            language1.selected = true;
            itemHolder.background.setImageResource(R.drawable.bg_language_selected);
            Function2 callback = adapter1.languageCallback;
            // The callback is optional, so a null one skips the report but the selection is still
            // saved.
            if (callback != null) {
                callback.invoke(language1.code, Integer.valueOf(index1.element));
            }
            // apply() writes to disk in the background, but the new value is readable from these
            // preferences at once.
            sharedPreferences.edit().putInt("selectedLanguagePosition", index1.element).apply();
            Log.d("itemTest", "previousSelectedItemPosition : " + adapter1.selectedPosition);
            Log.d("itemTest", "position : " + index1.element);
            adapter1.notifyDataSetChanged();
        }
    }
}
