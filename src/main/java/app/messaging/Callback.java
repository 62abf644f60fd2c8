package app.messaging;

import com.samsung.multiscreen.Error;

/**
 * Success carries a T, and every failure arrives as an Error.
 */
public interface Callback<T> {
  public void onSuccess(T t);
  public void onError(Error error);
}
