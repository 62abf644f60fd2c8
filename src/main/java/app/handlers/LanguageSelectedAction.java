/*
 * Two-argument callback that runs with a language code and its list position when the user picks a
 * language. It always records both values on ActivityLanguagesDortavo. For a non-empty code it
 * also saves the position to prefSettings, applies the locale through AdsInitializer.LocaleHelper,
 * marks a restart as required, refreshes the list adapter and reloads the title text.
 */
package app.handlers;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LanguageBinding;
import app.prefs.AdsInitializer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;
import kotlin.Unit;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityLanguagesDortavo;

public final class LanguageSelectedAction extends Lambda<Unit> implements Function2<String, Integer, Unit> {

    public final LanguageBinding binding;
    public final ActivityLanguagesDortavo activity;

    public LanguageSelectedAction(ActivityLanguagesDortavo activityLanguagesDortavo, LanguageBinding languageBinding) {
        // The 2 passed to Lambda is the function's arity, which matches Function2.
        super(2);
        this.activity = activityLanguagesDortavo;
        this.binding = languageBinding;
    }

    @Override
    public final Unit invoke(String codeValue, Integer positionValue) {
        String code = (String)codeValue;
        int position = ((Number)positionValue).intValue();
        NullChecks.checkNotNullParameter("code", code);
        ActivityLanguagesDortavo activityLanguagesDortavo = this.activity;
        // The fields are assigned first, so the saved position and the locale call below read the
        // values just chosen.
        activityLanguagesDortavo.selectedCode = code;
        activityLanguagesDortavo.position = position;
        // An empty code stops after the field updates: nothing is saved, the locale is not changed
        // and restartRequired is left as it was.
        if (!NullChecks.areEqual(code, "")) {
            SharedPreferences prefs = this.activity.prefSettings;
            if (prefs != null) {
                // apply writes the preference asynchronously, so the click handler does not wait
                // on disk.
                prefs.edit().putInt("selectedLanguagePosition", this.activity.position).apply();
                AdsInitializer.LocaleHelper.setLocale(this.activity, this.activity.selectedCode);
                AdsInitializer.restartRequired = true;
                RecyclerView.Adapter languageAdapter = this.activity.adapter;
                if (languageAdapter != null) {
                    // notifyDataSetChanged rebinds every visible row after the new position is
                    // stored.
                    languageAdapter.notifyDataSetChanged();
                    LanguageBinding languageBinding = this.binding;
                    // The title is reloaded from resources after the locale call rather than
                    // before it.
                    languageBinding.titleText.setText(this.activity.getResources().getString(R.string.txt_languages));
                } else {
                    NullChecks.throwUninitializedProperty("adapter");
                    throw null;
                }
            } else {
                NullChecks.throwUninitializedProperty("prefSettings");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

}
