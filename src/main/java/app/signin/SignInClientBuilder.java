/*
 * Sign-in client factory whose one method receives context, looper, settings, options and
 * callbacks, and reads the options as SignInOptionsStub.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

public final class SignInClientBuilder extends o6.a_2.a_3 {
    @Override
    public final o6.a_2.e_2 a(Context context, Looper looper, r6.c_2 clientSettings, Object options, o6.e_2.a_2 callbacks, o6.e_2.b_2 listener) {
        SignInOptionsStub signInOptionsStub = (SignInOptionsStub) options;
        throw null;
    }
}
