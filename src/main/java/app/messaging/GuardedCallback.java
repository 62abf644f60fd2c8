/*
 * Ends a channel connect attempt: both outcomes clear the owner's connecting flag. On success, a
 * disconnect requested in the meantime wins over reporting the client to next; errors pass
 * straight through.
 */
package app.messaging;

import com.samsung.multiscreen.Error;

public final class GuardedCallback implements Callback<Boolean> {
  public final ApplicationChannel owner;
  public final Callback<?> next;
  public final Client request;

  public GuardedCallback(ApplicationChannel owner, Client request, Callback<?> next) {
    this.owner = owner;
    this.next = next;
    this.request = request;
  }

  @Override
  public void onSuccess(Boolean ok) {
    owner.connecting = false;
    synchronized(owner.disconnectRequested) {
      if(owner.disconnectRequested) {
        owner.disconnect(next);
      } else if(next != null) {
        @SuppressWarnings("unchecked")
        Callback<Client> next = (Callback<Client>) this.next;
        next.onSuccess(request);
      }
    }
  }

  @Override
  public void onError(Error error) {
    owner.connecting = false;
    if(next != null) {
      next.onError(error);
    }
  }
}
