package androidx.appcompat.widget;

import com.permissionx.guolindev.request.ExplainScope;

/** PermissionX's ExplainScope under its R8 name, as PermissionHandler names it. */
public final class k_2 {
    public final ExplainScope scope;

    public k_2(ExplainScope scope) {
        this.scope = scope;
    }
}
