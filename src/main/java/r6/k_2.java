package r6;

import com.google.android.gms.common.internal.Objects;

/** play-services-basement's Objects under its R8 name. */
public final class k_2 {
    public static boolean a(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
