/*
 * Implements nu1's e by building a view from the loader's factory, wiring it into a new component
 * along with a q11 task and a td0 policy, and returning av1.Q's result. That result chains ns0.b
 * on the view and size config with an n11 step, using loader.d.
 */
package com.google.android.gms.internal.ads;

public final class l11 implements nu1 {
    public final o11 a;
    public final gf1 b;
    public final pf1 c;
    public final ss0 d;

    public l11(o11 loader, gf1 requestData, pf1 signals, ss0 monitor) {
        this.a = loader;
        this.b = requestData;
        this.c = signals;
        this.d = monitor;
    }

    @Override
    public final c9.a_2 e(Object input) throws t70 {
        o11 loader = this.a;
        pf1 signals = this.c;
        if1 config = (if1) signals.b.n;
        u5.z3_2 parcel = loader.c.e;
        os0 viewFactory = loader.b;
        gf1 requestData = this.b;
        // Config comes from the signals' b.n cast to if1, and the parcel from the loader's
        // settings.
        v70 view = viewFactory.a(parcel, requestData, config);
        view.G0(requestData.W);
        a40 result = new a40();
        k2.c_2 adContext = new k2.c_2(signals, requestData, null);
        uf1 settings = loader.c;
        boolean enabled = loader.g;
        br flags = loader.f;
        q30 source = loader.e;
        s01 tracker = loader.h;
        q11 task = new q11(source, result, requestData, view, settings, enabled, flags, tracker);
        vm0 wrapper = new vm0(task, view);
        int timeout = requestData.a0;
        // The timeout argument comes from requestData.a0, and the second td0 argument is fixed at
        // 0.
        td0 policy = new td0(timeout, 0);
        aa0 component = loader.a.a(adContext, wrapper, policy);
        // The loader's f flags are passed only when loader.g is set; otherwise null goes in their
        // place.
        component.J().a(view, false, loader.g ? loader.f : null);
        // result receives the component before m11 is registered on it with x30.f as the second
        // argument.
        result.a(component);
        component.E().Q(new m11(view), x30.f);
        component.J();
        lf1 sizeConfig = requestData.s;
        return av1.Q(ns0.b(view, sizeConfig.b, sizeConfig.a), new n11(view, requestData, component), loader.d);
    }
}
