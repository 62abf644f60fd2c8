package app.permission;

import android.content.Intent;
import android.os.Build;

import com.google.android.gms.internal.ads.vj1;

import java.util.ArrayList;
import java.util.List;

import m4.g_2;

import ie.j_2;

public final class NotificationPermissionStep2 extends PermissionStep {
    public NotificationPermissionStep2(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public final void requestPermissions(List<String> list) {
        PermissionRequest permissionRequest = this.permissionRequest;
        ActivityHost host = permissionRequest.getHostFragment();
        // Stored on the host before anything is launched, so the result handler can find this
        // request and step.
        host.permissionRequest = permissionRequest;
        host.currentStep = this;
        // Below API 26 there is no per-app notification settings screen. The result is posted
        // directly, and only while the host is alive.
        if (Build.VERSION.SDK_INT < 26) {
            if (host.isHostAlive()) {
                host.postForResult(new NotificationSettingsResult(host));
                return;
            }
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", host.requireHostActivity().getPackageName());
        host.notificationSettingsLauncher.a(intent);
    }

    @Override
    public final void request() {
        PermissionRequest permissionRequest = this.permissionRequest;
        // Acts only when POST_NOTIFICATIONS was asked for as a special permission and
        // notifications are off. With an explain-reason callback it shows the rationale; otherwise
        // it finishes without asking.
        if (permissionRequest.specialPermissions.contains("android.permission.POST_NOTIFICATIONS")) {
            if (new d0.x_2(permissionRequest.getActivity()).a.areNotificationsEnabled()) {
                finish();
                return;
            }
            if (permissionRequest.explainReasonCallback != null) {
                ArrayList permissions = g_2.t(new String[]{"android.permission.POST_NOTIFICATIONS"});
                j_2.c(permissionRequest.explainReasonCallback);
                vj1.c(this.dialogHelper, permissions);
                return;
            }
        }
        finish();
    }
}
