/*
 * Response listener for a volume-down command on the video screen. It only logs success or failure
 * under the volumeTest tag and changes no state.
 */
package app.casting2;

import android.util.Log;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

public final class VolumeDecreaseResponseListener implements ResponseListener<Object> {
    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        Log.d("volumeTest", "decreased failed");
    }

    @Override
    public final void onSuccess(Object obj) {
        Log.d("volumeTest", "decreased successfully");
    }
}
