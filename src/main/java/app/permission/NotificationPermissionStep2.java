/*
 * Handles POST_NOTIFICATIONS when the builder lists it as a special permission, judging it by
 * whether the app's notifications are enabled.
 */
package app.permission;

import androidx.core.app.NotificationManagerCompat;

import com.permissionx.guolindev.request.BaseTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ie.j_2;

public final class NotificationPermissionStep2 extends BaseTask {
    public NotificationPermissionStep2(PermissionBuilder permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public final void requestAgain(List<String> list) {
        PermissionBuilder permissionRequest = this.pb;
        // Below API 26 there is no per-app notification settings screen; the builder then reports
        // the result directly.
        permissionRequest.requestNotificationPermissionNow(this);
    }

    @Override
    public final void request() {
        PermissionBuilder permissionRequest = this.pb;
        // Without POST_NOTIFICATIONS in the request, the step just finishes.
        if (permissionRequest.specialPermissions.contains("android.permission.POST_NOTIFICATIONS")) {
            if (NotificationManagerCompat.from(permissionRequest.getActivity()).areNotificationsEnabled()) {
                finish();
                return;
            }
            // With notifications off and an explain-reason callback set, the callback gets a
            // one-item list and the step returns unfinished; with no callback the step finishes
            // while notifications stay off.
            if (permissionRequest.explainReasonCallback != null) {
                ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.POST_NOTIFICATIONS"});
                j_2.c(permissionRequest.explainReasonCallback);
                permissionRequest.explainReasonCallback.onExplainReason(getExplainScope(), permissions);
                return;
            }
        }
        finish();
    }
}
