package app.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.gms.internal.ads.vj1;

import java.util.ArrayList;
import java.util.List;

import m4.g_2;

import ie.j_2;

public final class OverlayPermissionStep extends PermissionStep {
    public OverlayPermissionStep(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public final void requestPermissions(List<String> list) {
        PermissionRequest permissionRequest = this.permissionRequest;
        ActivityHost host = permissionRequest.getHostFragment();
        host.permissionRequest = permissionRequest;
        host.currentStep = this;
        // If overlay access is already granted, the result is reported at once without opening
        // settings.
        if (Settings.canDrawOverlays(host.requireHostContext())) {
            host.onOverlayPermissionResult();
            return;
        }
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        // The package URI opens the settings page for this app only.
        intent.setData(Uri.parse("package:" + host.requireHostActivity().getPackageName()));
        host.overlayPermissionLauncher.a(intent);
    }

    @Override
    public final void request() {
        PermissionRequest permissionRequest = this.permissionRequest;
        if (permissionRequest.specialPermissions.contains("android.permission.SYSTEM_ALERT_WINDOW")) {
            // Apps targeting below API 23 receive the permission at install time, so it is marked
            // granted and dropped from the special set before finishing.
            if (permissionRequest.getTargetSdkVersion() < 23) {
                permissionRequest.grantedPermissions.add("android.permission.SYSTEM_ALERT_WINDOW");
                permissionRequest.specialPermissions.remove("android.permission.SYSTEM_ALERT_WINDOW");
            } else if (Settings.canDrawOverlays(permissionRequest.getActivity())) {
                finish();
                return;
            } else if (permissionRequest.explainReasonCallback != null) {
                ArrayList permissions = g_2.t(new String[]{"android.permission.SYSTEM_ALERT_WINDOW"});
                j_2.c(permissionRequest.explainReasonCallback);
                vj1.c(this.dialogHelper, permissions);
                return;
            }
        }
        finish();
    }
}
