package com.google.android.gms.internal.ads;

import com.permissionx.guolindev.request.ForwardScope;

/** PermissionX's ForwardScope under its R8 name, as PermissionHandler names it. */
public final class nf0 {
    public final ForwardScope scope;

    public nf0(ForwardScope scope) {
        this.scope = scope;
    }
}
