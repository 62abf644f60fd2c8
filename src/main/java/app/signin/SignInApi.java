/*
 * Builds the sign-in API descriptor once at class load: SIGN_IN_API carries the name "SignIn.API"
 * and pairs CLIENT_KEY with a newly made key object.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
    public static final SignInClientKey CLIENT_KEY;
    public static final o6.a_2 SIGN_IN_API;

    static {
        o6.a_2.f apiKey = new o6.a_2.f<>();
        new o6.a_2.f<>();
        CLIENT_KEY = new SignInClientKey();
        new SignInClientBuilder();
        // This Scope resolves to the nested class below, since a member class shadows the imported
        // library Scope.
        new Scope(1, "profile");
        new Scope(1, "email");
        SIGN_IN_API = new o6.a_2<>("SignIn.API", CLIENT_KEY, apiKey);
    }

    /** Scope with its (version, uri) form, which basement keeps package-private. */
    static final class Scope {
        final com.google.android.gms.common.api.Scope scope;

        Scope(int version, String uri) {
            this.scope = new com.google.android.gms.common.api.Scope(uri);
        }
    }
}
