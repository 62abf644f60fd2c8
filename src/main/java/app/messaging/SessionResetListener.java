/*
 * Resets a channel once its socket has closed: shuts down and drops the task runner's executor,
 * marks the runner stopped, detaches the socket, clears connection, local-client and registry
 * state, and clears any pending reconnect flag.
 */
package app.messaging;

import java.util.Map;

import asynchttp.ExceptionCallback;

public final class SessionResetListener implements ExceptionCallback {
  public final ApplicationChannel session;

  @Override
  public void onError(Exception exception) {
    Channel channel = session;
    Channel.TaskRunner subState = channel.taskRunner;
    if (subState.executor != null) {
      subState.executor.shutdown();
      subState.executor = null;
    }

    subState.running = false;
    channel.socket = null;
    channel.connected = false;
    channel.clientRegistry.localClient = null;
    ((Map) channel.clientRegistry.entries).clear();
    if (channel.reconnecting) {
      channel.reconnecting = false;
    }

  }

  public SessionResetListener(ApplicationChannel session) {
    this.session = session;
  }
}
