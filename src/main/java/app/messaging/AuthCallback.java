/*
 * Completes a connect attempt: success stores the target device info on the task's connection
 * before handing the client on, and failure is rewrapped under the connect-failed code with the
 * original error's text.
 */
package app.messaging;

import com.samsung.multiscreen.Error;

public final class AuthCallback implements Callback<Client> {
  public final ConnectTask holder;
  public final TargetDeviceInfo channel;

  public AuthCallback(ConnectTask holder, TargetDeviceInfo channel) {
    this.holder = holder;
    this.channel = channel;
  }

  @Override
  public void onSuccess(Client request) {
    holder.connection.deviceInfo = channel;
    holder.callback.onSuccess(request);
  }

  @Override
  public void onError(Error error) {
    ErrorCode errorType = new ErrorCode("ERROR_CONNECT_FAILED");
    holder.callback.onError(Error.create(errorType.code, errorType.getName(), error.toString()));
  }
}
