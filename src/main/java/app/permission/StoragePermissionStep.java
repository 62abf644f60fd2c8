/*
 * Checks the all-files access permission for the shared PermissionBuilder and, when it is still
 * missing, hands it to the explain-reason callback; requestAgain() asks the builder for it when
 * called.
 */
package app.permission;

import android.os.Build;
import android.os.Environment;

import com.permissionx.guolindev.request.BaseTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionStep extends BaseTask {
    public StoragePermissionStep(PermissionBuilder permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public final void requestAgain(List<String> list) {
        PermissionBuilder permissionRequest = this.pb;
        permissionRequest.requestManageExternalStoragePermissionNow(this);
    }

    @Override
    public final void request() {
        PermissionBuilder permissionRequest = this.pb;
        // All-files access exists from API 30 only. With an explain-reason callback it shows the
        // rationale; otherwise it finishes without asking.
        if (permissionRequest.specialPermissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE") && Build.VERSION.SDK_INT >= 30) {
            // Environment.isExternalStorageManager reports whether all-files access is already
            // granted, so there is nothing left to ask.
            if (Environment.isExternalStorageManager()) {
                finish();
                return;
            }
            if (permissionRequest.explainReasonCallback != null) {
                ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"});
                Intrinsics.checkNotNull(permissionRequest.explainReasonCallback);
                permissionRequest.explainReasonCallback.onExplainReason(getExplainScope(), permissions);
                // Returns without finish(): the step stays open only on this path.
                return;
            }
        }
        // Below API 30 the permission stays in specialPermissions and is not added to
        // permissionsWontRequest; the step just finishes.
        finish();
    }
}
