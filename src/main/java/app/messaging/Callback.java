package app.messaging;

/**
 * Success carries a T, and every failure arrives as a MediaGrid.
 */
public interface Callback<T> {
  public void onSuccess(T t);
  public void onError(MediaGrid error);
}
