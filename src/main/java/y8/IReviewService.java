package y8;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The Play Store's review service as the client calls it. */
public interface IReviewService extends IInterface {
    void requestReviewFlow(String packageName, Bundle extras, RemoteCallbackStub callback) throws RemoteException;
}
