/*
 * Handles the install-unknown-apps permission as one step of a permission request chain. request()
 * either finishes the step or hands the permission to the builder's explain-reason callback.
 * requestAgain() asks the builder to request the permission right away, with this step as the task
 * to resume.
 */
package app.permission;

import android.os.Build;

import com.permissionx.guolindev.request.BaseTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class InstallPackagesPermissionStep extends BaseTask {
    public InstallPackagesPermissionStep(PermissionBuilder permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public final void requestAgain(List<String> list) {
        PermissionBuilder permissionRequest = this.pb;
        permissionRequest.requestInstallPackagePermissionNow(this);
    }

    @Override
    public final void request() {
        PermissionBuilder permissionRequest = this.pb;
        // Installing unknown apps is a special permission from API 26 and for apps targeting 26
        // or higher. With an explain-reason callback it shows the rationale; otherwise it finishes
        // without asking.
        if (permissionRequest.specialPermissions.contains("android.permission.REQUEST_INSTALL_PACKAGES") && Build.VERSION.SDK_INT >= 26 && permissionRequest.getTargetSdkVersion() >= 26) {
            // If installs are already allowed, the step completes without showing any prompt.
            if (permissionRequest.getActivity().getPackageManager().canRequestPackageInstalls()) {
                finish();
                return;
            }
            if (permissionRequest.explainReasonCallback != null) {
                ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"});
                Intrinsics.checkNotNull(permissionRequest.explainReasonCallback);
                // The callback gets a one-element list holding only this permission, and the
                // method returns without calling finish(), so the explain scope decides what
                // happens next.
                permissionRequest.explainReasonCallback.onExplainReason(getExplainScope(), permissions);
                return;
            }
        }
        // The step also ends here when the permission was never requested.
        finish();
    }
}
