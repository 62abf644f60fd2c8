package app.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.gms.internal.ads.vj1;

import java.util.ArrayList;
import java.util.List;

import m4.g_2;

import ie.j_2;

public final class WriteSettingsPermissionStep extends PermissionStep {
    public WriteSettingsPermissionStep(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public final void requestPermissions(List<String> list) {
        PermissionRequest permissionRequest = this.permissionRequest;
        ActivityHost host = permissionRequest.getHostFragment();
        host.permissionRequest = permissionRequest;
        host.currentStep = this;
        // If settings are already writable, the result is posted to the host while it is alive;
        // otherwise nothing happens and no screen is opened.
        if (Settings.System.canWrite(host.requireHostContext())) {
            if (host.isHostAlive()) {
                host.postForResult(new WriteSettingsResult(host));
                return;
            }
            return;
        }
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        // The package URI opens the write-settings page for this app only.
        intent.setData(Uri.parse("package:" + host.requireHostActivity().getPackageName()));
        host.writeSettingsLauncher.a(intent);
    }

    @Override
    public final void request() {
        ArrayList permissions;
        PermissionRequest permissionRequest = this.permissionRequest;
        if (permissionRequest.specialPermissions.contains("android.permission.WRITE_SETTINGS")) {
            // Apps targeting below API 23 hold this permission from install, so it is marked
            // granted and removed from the special set before finishing.
            if (permissionRequest.getTargetSdkVersion() < 23) {
                permissionRequest.grantedPermissions.add("android.permission.WRITE_SETTINGS");
                permissionRequest.specialPermissions.remove("android.permission.WRITE_SETTINGS");
            } else if (Settings.System.canWrite(permissionRequest.getActivity())) {
                finish();
                return;
            } else if (permissionRequest.explainReasonCallback != null) {
                permissions = g_2.t(new String[]{"android.permission.WRITE_SETTINGS"});
                j_2.c(permissionRequest.explainReasonCallback);
                vj1.c(this.dialogHelper, permissions);
                return;
            }
        }
        finish();
    }
}
