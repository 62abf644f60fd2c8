package callbacks;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * Explain-reason callback of AppUtils.requestPermissions: before a permission is asked for again,
 * a dialog gives the reason. Its positive button asks again and its negative button ends the step.
 */
public final class ExplainReasonDialogCallback implements ExplainReasonCallback {
    @Override
    public final void onExplainReason(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, "The app needs these permissions to open your media and casting features.", "OK", "Cancel");
    }
}
