/*
 * Handles the background body sensors permission for the shared PermissionBuilder. request() drops
 * the permission below API 33, and finishes when it is already held or when BODY_SENSORS is not.
 * Otherwise it either passes the permission to the explain-reason callback or calls
 * requestAgain(), which asks the builder for it directly.
 */
package app.permission;

import android.os.Build;

import androidx.core.content.ContextCompat;

import com.permissionx.guolindev.request.BaseTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SensorsPermissionStep extends BaseTask {
    public SensorsPermissionStep(PermissionBuilder permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public final void requestAgain(List<String> list) {
        PermissionBuilder permissionRequest = this.pb;
        // Ignores its list argument: the builder is only asked for the background sensors
        // permission.
        permissionRequest.requestBodySensorsBackgroundPermissionNow(this);
    }

    @Override
    public final void request() {
        PermissionBuilder permissionRequest = this.pb;
        if (permissionRequest.specialPermissions.contains("android.permission.BODY_SENSORS_BACKGROUND")) {
            // Below API 33 there is no background body sensors permission, so it is dropped and
            // listed as not requested.
            if (Build.VERSION.SDK_INT < 33) {
                permissionRequest.specialPermissions.remove("android.permission.BODY_SENSORS_BACKGROUND");
                permissionRequest.permissionsWontRequest.add("android.permission.BODY_SENSORS_BACKGROUND");
                finish();
                return;
            }
            // Already granted (0 is PERMISSION_GRANTED), so the step passes on.
            if (ContextCompat.checkSelfPermission(permissionRequest.getActivity(), "android.permission.BODY_SENSORS_BACKGROUND") == 0) {
                finish();
                return;
            }
            // The background permission can only be asked for once body sensors are held.
            if (ContextCompat.checkSelfPermission(permissionRequest.getActivity(), "android.permission.BODY_SENSORS") == 0) {
                if (permissionRequest.explainReasonCallback != null) {
                    ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.BODY_SENSORS_BACKGROUND"});
                    Intrinsics.checkNotNull(permissionRequest.explainReasonCallback);
                    // The rationale names only the background permission, wrapped as a one-item
                    // list.
                    permissionRequest.explainReasonCallback.onExplainReason(getExplainScope(), permissions);
                } else {
                    requestAgain(CollectionsKt.emptyList());
                }
                // Returning here leaves the step unfinished: finish() is reached only when the
                // permission was not requested or BODY_SENSORS is missing.
                return;
            }
        }
        finish();
    }
}
