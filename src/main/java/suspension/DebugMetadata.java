package suspension;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** kotlin's DebugMetadata under the name the Java copies of suspend blocks carry: class, file, lines, method. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DebugMetadata {
    String c();

    String f();

    int[] l();

    String m();
}
