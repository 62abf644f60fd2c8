/*
 * Handles WRITE_SETTINGS when the builder lists it as special, in the overlay step's order:
 * granted outright below target SDK 23, done if Settings.System.canWrite already holds, else
 * handed to the explain-reason callback if present.
 */
package app.permission;

import android.provider.Settings;

import com.permissionx.guolindev.request.BaseTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ie.j_2;

public final class WriteSettingsPermissionStep extends BaseTask {
    public WriteSettingsPermissionStep(PermissionBuilder permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public final void requestAgain(List<String> list) {
        PermissionBuilder permissionRequest = this.pb;
        // If settings are already writable, the result is reported at once; otherwise the
        // write-settings page for this app only is opened.
        permissionRequest.requestWriteSettingsPermissionNow(this);
    }

    @Override
    public final void request() {
        ArrayList permissions;
        PermissionBuilder permissionRequest = this.pb;
        if (permissionRequest.specialPermissions.contains("android.permission.WRITE_SETTINGS")) {
            // For old targets the permission moves from the special set to the granted set before
            // the step finishes.
            if (permissionRequest.getTargetSdkVersion() < 23) {
                permissionRequest.grantedPermissions.add("android.permission.WRITE_SETTINGS");
                permissionRequest.specialPermissions.remove("android.permission.WRITE_SETTINGS");
            } else if (Settings.System.canWrite(permissionRequest.getActivity())) {
                finish();
                return;
            } else if (permissionRequest.explainReasonCallback != null) {
                permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.WRITE_SETTINGS"});
                j_2.c(permissionRequest.explainReasonCallback);
                permissionRequest.explainReasonCallback.onExplainReason(getExplainScope(), permissions);
                return;
            }
        }
        finish();
    }
}
