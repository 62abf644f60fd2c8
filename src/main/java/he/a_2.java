package he;

import kotlin.jvm.functions.Function0;

/** kotlin's Function0 under its R8 name: s = invoke. */
public interface a_2<R> extends Function0<R> {
    R s();

    @Override
    default R invoke() {
        return s();
    }
}
