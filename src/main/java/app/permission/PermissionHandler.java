package app.permission;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * Permission step contract: request begins the step, requestPermissions asks the system, and
 * finish ends the step.
 */
public interface PermissionHandler {
    ExplainScope getDialogHelper();

    ForwardScope getRationaleHelper();

    void finish();

    void request();

    void requestPermissions(List<String> permissions);
}
