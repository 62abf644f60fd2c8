/*
 * Declares sign-in client calls: deliver a result, update connection state, cancel, revoke access.
 */
package app.signin;

import r6.h_2;

public interface SignInClient extends o6.a_2.e_2 {
    void deliverResult(n7.f item);

    void setConnectionState(h_2 state, boolean flag);

    void cancelRequest();

    void revokeAccess();
}
