package r6;

import com.google.android.gms.common.internal.IAccountAccessor;

/** play-services-basement's IAccountAccessor under its R8 name. */
public interface h_2 extends IAccountAccessor {
}
