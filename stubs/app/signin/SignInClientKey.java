// Stand-in for play-services-base's sign-in client builder (the one SignIn.API is built with): no
// sign-in client exists here, so building one fails.
package app.signin;

import android.content.Context;
import android.os.Looper;

public final class SignInClientKey extends o6.a_2.a_3 {
    @Override
    public o6.a_2.e_2 a(Context context, Looper looper, r6.c_2 clientSettings, Object options, o6.e_2.a_2 callbacks, o6.e_2.b_2 listener) {
        throw new UnsupportedOperationException("No sign-in here");
    }
}
