/*
 * Finishes a player close request: success reports true to next, while failure first closes the
 * shared channel's socket if open, with a SessionResetListener to clear channel state once closed,
 * then forwards the error.
 */
package app.messaging;

import socket.SocketConnectionImpl;
import com.samsung.multiscreen.Error;

public final class PlayerCloseCallback implements Callback<Boolean> {
  public final PlayerLog owner;
  public final Callback<?> next;

  public PlayerCloseCallback(PlayerLog owner, Callback<?> next) {
    this.owner = owner;
    this.next = next;
  }

  @Override
  public void onSuccess(Boolean ok) {
    if(next != null) {
      @SuppressWarnings("unchecked")
      Callback<Boolean> next = (Callback<Boolean>) this.next;
      // True is reported whatever value ok carried.
      next.onSuccess(true);
    }
  }

  @Override
  public void onError(Error error) {
      ApplicationChannel session = PlayerLog.channel;
      if (session.socket != null) {
          // The cast assumes the channel's socket is a SocketConnectionImpl.
          SocketConnectionImpl closable = (SocketConnectionImpl) session.socket;
          if (closable.isOpen()) {
              closable.setClosedCallback(new SessionResetListener(session));
              closable.close();
          }
      }
    if(next != null) {
      next.onError(error);
    }
  }
}
