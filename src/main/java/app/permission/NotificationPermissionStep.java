package app.permission;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class NotificationPermissionStep extends PermissionStep {
    public NotificationPermissionStep(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public final void requestPermissions(List<String> list) {
        PermissionRequest permissionRequest = this.permissionRequest;
        // The already granted permissions are requested again together with the given list. If
        // both are empty, the step just finishes.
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
        PermissionRequest permissionRequest = this.permissionRequest;
        // Granted normal permissions are recorded. If none are missing the step finishes;
        // otherwise the whole normalPermissions set is requested, not only the missing ones.
        for (String str : permissionRequest.normalPermissions) {
            if (e0.a_2.a(permissionRequest.getActivity(), str) == 0) {
                permissionRequest.grantedPermissions.add(str);
            } else {
                arrayList.add(str);
            }
        }
        if (arrayList.isEmpty()) {
            finish();
        } else {
            permissionRequest.requestNow(permissionRequest.normalPermissions, this);
        }
    }
}
