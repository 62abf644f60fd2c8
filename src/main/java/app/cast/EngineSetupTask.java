/*
 * Runs one of three jobs on run(), chosen by the kind that the constructor sets. It can apply a
 * received DeviceStatus to a CastSession and fire listener callbacks. It can create a dt
 * (newEngine) from a pt factory, then register its load handlers, load its content and schedule a
 * delayed kt task. It can also create an xm1 from a Context and pass it to a ResultHolder. The two
 * Object fields carry each job's inputs and are cast back in the matching branch, so kind and
 * field types must stay paired as the constructors set them.
 */
package app.cast;

import android.content.Context;

import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.bt;
import com.google.android.gms.internal.ads.cg_2;
import com.google.android.gms.internal.ads.dt;
import com.google.android.gms.internal.ads.gt;
import com.google.android.gms.internal.ads.h51;
import com.google.android.gms.internal.ads.ht;
import com.google.android.gms.internal.ads.jt;
import com.google.android.gms.internal.ads.kt;
import com.google.android.gms.internal.ads.m30;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.pt;
import com.google.android.gms.internal.ads.xm1;
import com.google.android.gms.internal.ads.zd0;

import java.util.ArrayList;

import adsutil.HandlerHolder;
import adsutil.Trace;
import castapi.ApplicationMetadata;
import castapi.CastClient;
import castapi.DeviceSettings;

public final class EngineSetupTask implements Runnable {
    /**
     * Selects the branch in run(): 0 from the CastSession constructor, 1 from the pt constructor,
     * 2 from the Context constructor, which reaches the default branch.
     */
    public final int kind;
    /**
     * Holds the session, factory or context; run() casts it by kind, so a mismatched pair would
     * throw ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * Kind 1 pairs the pt factory with the ot that every handler below receives.
     */
    public EngineSetupTask(pt javascriptFactory, ot pendingEngine) {
        this.kind = 1;
        this.first = javascriptFactory;
        this.second = pendingEngine;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CastSession session = (CastSession) this.first;
                DeviceStatus status = (DeviceStatus) this.second;
                CastLogger logger = CastSession.logger;
                ApplicationMetadata metadata = status.metadata;
                // Metadata is compared through EqualityHelper, so onApplicationMetadataChanged
                // fires only for a different value.
                boolean metadataUnchanged = EqualityHelper.isEqual(metadata, session.applicationMetadata);
                CastClient.CastListener castListener = session.listener;
                if (!metadataUnchanged) {
                    session.applicationMetadata = metadata;
                    castListener.onApplicationMetadataChanged(metadata);
                }
                double volumeLevel = status.volumeLevel;
                // A NaN level is ignored, and a difference of 1.0E-7 or less counts as no change.
                // From 0.5, a reported 0.50000005 differs by 5.0E-8 and is dropped, while 0.6
                // differs by 0.1 and is stored.
                boolean volumeChanged = !Double.isNaN(volumeLevel) && Math.abs(volumeLevel - session.volumeLevel) > 1.0E-7d;
                if (volumeChanged) {
                    session.volumeLevel = volumeLevel;
                }
                boolean muted = status.muted;
                if (muted != session.muted) {
                    session.muted = muted;
                    // A mute toggle is reported through the same onVolumeChanged callback, so it
                    // sets volumeChanged even when the level stays the same.
                    volumeChanged = true;
                }
                Double.isNaN(status.micLevel);
                Object[] args = {Boolean.valueOf(volumeChanged), Boolean.valueOf(session.firstUpdate)};
                CastLogger castLogger = CastSession.logger;
                castLogger.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", args);
                // On the first status update the callback fires even without a change, so
                // listeners get the initial state once.
                if (castListener != null && (volumeChanged || session.firstUpdate)) {
                    castListener.onVolumeChanged();
                }
                int oldActiveInput = session.activeInput;
                int newActiveInput = status.activeInput;
                boolean activeInputChanged = newActiveInput != oldActiveInput;
                if (activeInputChanged) {
                    session.activeInput = newActiveInput;
                }
                Object[] args2 = {Boolean.valueOf(activeInputChanged), Boolean.valueOf(session.firstUpdate)};
                castLogger.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", args2);
                if (castListener != null && (activeInputChanged || session.firstUpdate)) {
                    // Passes the value now stored in the session, which is the new value when it
                    // changed and the old one otherwise.
                    castListener.onActiveInputStateChanged(session.activeInput);
                }
                int oldStandbyState = session.standbyState;
                int newStandbyState = status.standbyState;
                boolean standbyChanged = newStandbyState != oldStandbyState;
                if (standbyChanged) {
                    session.standbyState = newStandbyState;
                }
                Object[] args3 = {Boolean.valueOf(standbyChanged), Boolean.valueOf(session.firstUpdate)};
                castLogger.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", args3);
                if (castListener != null && (standbyChanged || session.firstUpdate)) {
                    castListener.onStandbyStateChanged(session.standbyState);
                }
                DeviceSettings deviceSettings = session.deviceSettings;
                DeviceSettings newDeviceSettings = status.deviceSettings;
                // Device settings are stored without any listener callback.
                if (!EqualityHelper.isEqual(deviceSettings, newDeviceSettings)) {
                    session.deviceSettings = newDeviceSettings;
                }
                // Cleared last so that all three forced callbacks above still see the flag on the
                // first status.
                session.firstUpdate = false;
                return;
            case 1:
                pt javascriptFactory = (pt) this.first;
                ot pendingEngine = (ot) this.second;
                javascriptFactory.getClass();
                adsruntime.AdsServices.instance.clock.getClass();
                // The loaded listener, the /jsLoaded handler and the delayed kt task all share
                // this one start time, and the listener and kt also share sharedList.
                final long currentTimeMillis = System.currentTimeMillis();
                final ArrayList sharedList = new ArrayList();
                dt newEngine;
                try {
                    Trace.trace("loadJavascriptEngine > Before createJavascriptEngine");
                    newEngine = new dt(javascriptFactory.b, javascriptFactory.d);
                    Trace.trace("loadJavascriptEngine > After createJavascriptEngine");
                } catch (Throwable error) {
                    m30.e("Error creating webview.", error);
                    adsruntime.AdsServices.instance.errorReporter.report("SdkJavascriptFactory.loadJavascriptEngine", error);
                    pendingEngine.i();
                    return;
                }
                Trace.trace("loadJavascriptEngine > Before setting new engine loaded listener");
                gt loadedListener = new gt(currentTimeMillis, newEngine, pendingEngine, javascriptFactory, sharedList);
                // Set before any content load below, so the listener is in place before loading
                // starts.
                newEngine.a.b0().s = new h51(3, loadedListener);
                Trace.trace("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                newEngine.F("/jsLoaded", new ht(javascriptFactory, currentTimeMillis, pendingEngine, newEngine));
                // reloadHolder and reloadHandler refer to each other: the holder is created first,
                // passed into jt, and then given the handler through f.
                zd0 reloadHolder = new zd0(2);
                jt reloadHandler = new jt(javascriptFactory, newEngine, reloadHolder);
                reloadHolder.f(reloadHandler);
                Trace.trace("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                newEngine.F("/requestReload", reloadHandler);
                String javascriptPath = javascriptFactory.c;
                Trace.trace("loadJavascriptEngine > javascriptPath: ".concat(String.valueOf(javascriptPath)));
                // A path ending in .js is wrapped in a minimal HTML page. For example, "engine.js"
                // becomes a document whose head holds a script tag with src "engine.js".
                if (javascriptPath.endsWith(".js")) {
                    Trace.trace("loadJavascriptEngine > Before newEngine.loadJavascript");
                    String html = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", javascriptPath);
                    dt.a(new bt(0, newEngine, html));
                    Trace.trace("loadJavascriptEngine > After newEngine.loadJavascript");
                } else if (javascriptPath.startsWith("<html>")) {
                    Trace.trace("loadJavascriptEngine > Before newEngine.loadHtml");
                    dt.a(new runnables.IndexedRunnable(3, newEngine, javascriptPath));
                    Trace.trace("loadJavascriptEngine > After newEngine.loadHtml");
                } else {
                    Trace.trace("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                    dt.a(new cg_2(1, newEngine, javascriptPath));
                    Trace.trace("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
                }
                Trace.trace("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
                // Posts kt to the main handler after the number of milliseconds read from the flag
                // registry under bl.c. The unboxing needs that flag to hold an Integer.
                HandlerHolder.mainHandler.postDelayed(new kt(currentTimeMillis, newEngine, pendingEngine, javascriptFactory, sharedList), ((Integer) shared.FlagRegistry.instance.flags.get(bl.c)).intValue());
                return;
            default:
                // Builds an xm1 from the context with the tag "GLAS" and passes it to setResult on
                // the holder's source.
                xm1 created = xm1.a((Context) this.first, "GLAS");
                ((results.ResultHolder) this.second).source.setResult(created);
                return;
        }
    }

    /**
     * Kind 0 applies this status to this session when run.
     */
    public EngineSetupTask(CastSession session, DeviceStatus status) {
        this.kind = 0;
        this.first = session;
        this.second = status;
    }

    public EngineSetupTask(Context context, results.ResultHolder resultHolder) {
        this.kind = 2;
        this.first = context;
        this.second = resultHolder;
    }
}
