package he;

import kotlin.jvm.functions.Function1;

/** kotlin's Function1 under its R8 name: o = invoke. */
public interface l_2<P, R> extends Function1<P, R> {
    R o(P p);

    @Override
    default R invoke(P p) {
        return o(p);
    }
}
