/*
 * Sign-in options type that overrides hashCode and equals.
 */
package app.signin;

public final class SignInOptionsStub implements o6.a_2.c_2 {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
