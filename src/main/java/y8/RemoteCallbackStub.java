package y8;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Binder base of the callbacks that the review service answers through. */
public class RemoteCallbackStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
