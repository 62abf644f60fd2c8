/*
 * Delivers one request's outcome to a callback as a Runnable: a non-null response map is an error,
 * otherwise rawResult is the success value, with map results converted to ApplicationInfo2.
 */
package app.messaging;

import java.util.Map;
import com.samsung.multiscreen.Error;

public final class ResponseDispatcher implements Runnable {
  public final Map response;
  public final Callback callback;
  public final Object rawResult;

  public ResponseDispatcher(Map response, Callback callback, Object result) {
    this.response = response;
    this.callback = callback;
    this.rawResult = result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void run() {
    Error error;
    if(response != null) {
      // Stays -1 when code is absent, another type or unparsable, e.g. "abc" makes parseLong throw
      // and the empty catch keeps -1.
      long code = -1L;
      try {
        Object raw = response.get("code");
        if(raw instanceof String) {
          code = Long.parseLong((String) raw);
        } else if(raw instanceof Integer) {
          code = (Integer) raw;
        } else if(raw instanceof Long) {
          code = (Long) raw;
        }
      } catch (Exception x) {
      }

      error = Error.create(code, response);
    } else {
      // Unwrap maps to domain objects
      Object result = rawResult;
      if (!(result instanceof Map)) {
        callback.onSuccess(result);
        return;
      }
      try {
        callback.onSuccess(ApplicationInfo2.fromMap((Map<String, Object>) result));
        return;
      } catch (NullPointerException x) {
        // A map lacking id, running, name or version makes fromMap throw NullPointerException,
        // turned into an error carrying the map's text.
        error = Error.create("Unexpected response: " + result.toString());
      }
    }
    callback.onError(error);
  }
}
