package o6;

import com.google.android.gms.common.api.Status;

import java.util.function.Supplier;

/** play-services' ApiException under its R8 name; the status comes from the caller's holder. */
public class ApiException extends com.google.android.gms.common.api.ApiException {
    public ApiException(Supplier<Status> status) {
        super(status.get());
    }
}
