/*
 * Decides whether background location must be requested and, if so, starts that request through
 * the shared PermissionBuilder. request() runs first. It may edit the builder's specialPermissions
 * and permissionsWontRequest sets. It then either calls finish() to pass on, or leads to
 * requestAgain(), which asks the builder for background location with this step attached.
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

public final class LocationPermissionStep extends BaseTask {
    public LocationPermissionStep(PermissionBuilder permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public final void requestAgain(List<String> list) {
        PermissionBuilder permissionRequest = this.pb;
        // The list argument is ignored; this step only ever asks for background location.
        permissionRequest.requestAccessBackgroundLocationPermissionNow(this);
    }

    @Override
    public final void request() {
        PermissionBuilder permissionRequest = this.pb;
        if (permissionRequest.specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            // Below API 29 there is no separate background location permission, so it is dropped
            // and listed as not requested.
            if (Build.VERSION.SDK_INT < 29) {
                permissionRequest.specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                permissionRequest.permissionsWontRequest.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                finish();
                return;
            }
            // 0 is PackageManager.PERMISSION_GRANTED; with background location already held there
            // is nothing to ask.
            if (ContextCompat.checkSelfPermission(permissionRequest.getActivity(), "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
                finish();
                return;
            }
            // Background location can only be asked for once fine or coarse location is held.
            boolean fineGranted = ContextCompat.checkSelfPermission(permissionRequest.getActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0;
            boolean coarseGranted = ContextCompat.checkSelfPermission(permissionRequest.getActivity(), "android.permission.ACCESS_COARSE_LOCATION") == 0;
            // With neither foreground permission held, control falls through to the final finish()
            // and background location is not asked for.
            if (fineGranted || coarseGranted) {
                if (permissionRequest.explainReasonCallback != null) {
                    ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"});
                    Intrinsics.checkNotNull(permissionRequest.explainReasonCallback);
                    permissionRequest.explainReasonCallback.onExplainReason(getExplainScope(), permissions);
                } else {
                    // There is no rationale to show, so the system request starts at once.
                    requestAgain(CollectionsKt.emptyList());
                }
                // Both branches return without finish(); this is the only path in request() that
                // leaves the step open.
                return;
            }
        }
        finish();
    }
}
