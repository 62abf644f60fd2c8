/*
 * Handles SYSTEM_ALERT_WINDOW when the builder lists it as special: counted as granted for old
 * target SDKs, done if overlays are already allowed, and otherwise passed to the explain-reason
 * callback when one is set.
 */
package app.permission;

import android.provider.Settings;

import com.permissionx.guolindev.request.BaseTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ie.j_2;

public final class OverlayPermissionStep extends BaseTask {
    public OverlayPermissionStep(PermissionBuilder permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public final void requestAgain(List<String> list) {
        PermissionBuilder permissionRequest = this.pb;
        // If overlay access is already granted, the result is reported at once without opening
        // settings; otherwise the settings page for this app only is opened.
        permissionRequest.requestSystemAlertWindowPermissionNow(this);
    }

    @Override
    public final void request() {
        PermissionBuilder permissionRequest = this.pb;
        if (permissionRequest.specialPermissions.contains("android.permission.SYSTEM_ALERT_WINDOW")) {
            // Below target SDK 23 the permission moves from the special set into the granted set,
            // and the step then finishes.
            if (permissionRequest.getTargetSdkVersion() < 23) {
                permissionRequest.grantedPermissions.add("android.permission.SYSTEM_ALERT_WINDOW");
                permissionRequest.specialPermissions.remove("android.permission.SYSTEM_ALERT_WINDOW");
            } else if (Settings.canDrawOverlays(permissionRequest.getActivity())) {
                finish();
                return;
            } else if (permissionRequest.explainReasonCallback != null) {
                ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.SYSTEM_ALERT_WINDOW"});
                j_2.c(permissionRequest.explainReasonCallback);
                permissionRequest.explainReasonCallback.onExplainReason(getExplainScope(), permissions);
                return;
            }
        }
        finish();
    }
}
