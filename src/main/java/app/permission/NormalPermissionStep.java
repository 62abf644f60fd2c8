/*
 * Runs the ordinary-permission step of a request: it sorts the builder's normal permissions into
 * held and missing, finishes if none are missing, and otherwise asks for them through the builder.
 */
package app.permission;

import androidx.core.content.ContextCompat;

import com.permissionx.guolindev.request.BaseTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class NormalPermissionStep extends BaseTask {
    public NormalPermissionStep(PermissionBuilder permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public final void requestAgain(List<String> list) {
        PermissionBuilder permissionRequest = this.pb;
        // A retry asks for the given list plus everything already granted; an empty union finishes
        // the step.
        HashSet hashSet = new HashSet(permissionRequest.grantedPermissions);
        hashSet.addAll(list);
        if (!hashSet.isEmpty()) {
            permissionRequest.requestNow(hashSet, this);
        } else {
            finish();
        }
    }

    @Override
    public final void request() {
        ArrayList arrayList = new ArrayList();
        PermissionBuilder permissionRequest = this.pb;
        // Held permissions go into the builder's shared granted set as they are found.
        for (String str : permissionRequest.normalPermissions) {
            if (ContextCompat.checkSelfPermission(permissionRequest.getActivity(), str) == 0) {
                permissionRequest.grantedPermissions.add(str);
            } else {
                arrayList.add(str);
            }
        }
        if (arrayList.isEmpty()) {
            finish();
        } else {
            // Even if only one is missing, the full normal set is requested.
            permissionRequest.requestNow(permissionRequest.normalPermissions, this);
        }
    }
}
