// Stand-in for play-services-base's Api under its R8 name (play-services-base is not in the
// build): an API's name, client builder and client key, with its nested ApiOptions (c_2), Client
// (e_2), AbstractClientBuilder (a_3) and ClientKey (f).
package o6;

import android.content.Context;
import android.os.Looper;

public final class a_2<O extends a_2.c_2> {
    public final String name;
    public final a_3 builder;
    public final f<?> key;

    public a_2(String name, a_3 builder, f<?> key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    public interface c_2 {
    }

    public interface e_2 {
    }

    public static final class f<C extends e_2> {
    }

    public abstract static class a_3 {
        public abstract e_2 a(Context context, Looper looper, r6.c_2 clientSettings, Object options, o6.e_2.a_2 callbacks, o6.e_2.b_2 listener);
    }
}
