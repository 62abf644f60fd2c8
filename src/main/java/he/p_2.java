package he;

import kotlin.jvm.functions.Function2;

/** kotlin's Function2 under its R8 name: A = invoke. */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    R A(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return A(p1, p2);
    }
}
