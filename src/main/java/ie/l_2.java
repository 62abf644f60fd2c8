package ie;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under its R8 name (raw, as the copies implement raw functions). */
@SuppressWarnings("rawtypes")
public abstract class l_2 extends Lambda {
    public l_2(int arity) {
        super(arity);
    }
}
