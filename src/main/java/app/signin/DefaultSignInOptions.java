/*
 * Shared sign-in options instance with no values set. hashCode hashes a fixed array of four false
 * flags and five nulls, so every instance gives the same value; equals is true at once for the
 * same object and false for other types.
 */
package app.signin;

import java.util.Arrays;

import r6.k_2;

public final class DefaultSignInOptions implements o6.a_2.c_2 {
    public static final DefaultSignInOptions INSTANCE = new DefaultSignInOptions();

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSignInOptions)) {
            return false;
        }
        ((DefaultSignInOptions) obj).getClass();
        return k_2.a(null, null) && k_2.a(null, null) && k_2.a(null, null) && k_2.a(null, null) && k_2.a(null, null);
    }
}
