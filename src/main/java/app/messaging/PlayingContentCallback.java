/*
 * Completes a player content change: on success the pending payload is tagged with the change
 * subEvent and the player's type name, published on the shared channel as playerContentChange, and
 * true is reported to the caller's callback; on failure an open socket is closed with a reset
 * listener and the error forwarded.
 */
package app.messaging;

import org.json.JSONObject;

import player.PlayerTypes;
import socket.SocketConnectionImpl;
import com.samsung.multiscreen.Error;

public final class PlayingContentCallback implements Callback<Boolean> {
  public final PlayerLog.ContentChangeCallback context;

  public PlayingContentCallback(PlayerLog.ContentChangeCallback context) {
    this.context = context;
  }

  @Override
  public void onSuccess(Boolean ok) {
      PlayerLog playerLog = context.playerLog;
      JSONObject payload = context.payload;
      try {
          payload.put("subEvent", "CHANGEPLAYINGCONTENT");
          payload.put("playerType", PlayerTypes.nameOf(playerLog.playerType));
      } catch (Exception e2) {
          // If tagging fails, nothing is published and the caller's callback is never called.
          return;
      }
      PlayerLog.channel.publish("playerContentChange", payload);
      Callback callback = context.callback;
    if(callback != null) {
        callback.onSuccess(true);
    }
  }

  @Override
  public void onError(Error error) {
      ApplicationChannel session = PlayerLog.channel;
      if (session.socket != null) {
          SocketConnectionImpl closable = (SocketConnectionImpl) session.socket;
          if (closable.isOpen()) {
              closable.setClosedCallback(new SessionResetListener(session));
              closable.close();
          }
      }
      Callback callback = context.callback;
      if (callback != null) {
          callback.onError(error);
      }
  }
}
