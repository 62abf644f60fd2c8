package callbacks;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * Permission callbacks picked by kind. Kind 3, the only one in use, is the forward-to-settings
 * callback of AppUtils.requestPermissions: permissions denied for good can only be granted in the
 * app's settings page, which the dialog's positive button opens.
 */
public final class PermissionCallbacks implements ForwardToSettingsCallback {
    public final int kind;

    public PermissionCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, "Allow these permissions in Settings to continue.", "Settings", "Cancel");
    }
}
