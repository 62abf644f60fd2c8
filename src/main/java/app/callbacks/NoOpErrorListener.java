/*
 * Gives an ErrorListener whose onError returns without using the exception.
 */
package app.callbacks;

import j9.ErrorListener;

public final class NoOpErrorListener implements ErrorListener {
    // Errors are ignored.
    @Override
    public final void onError(Exception e) {
    }
}
