package callbacks;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callback of AppUtils.requestPermissions for the given activity: the caller's callback
 * gets only whether every permission was granted.
 */
public final class PermissionResultCallback implements RequestCallback {
    public final Function1<Boolean, Unit> callback;
    public final FragmentActivity activity;

    public PermissionResultCallback(Function1<Boolean, Unit> callback, FragmentActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        this.callback.invoke(allGranted);
    }
}
