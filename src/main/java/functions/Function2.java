package functions;

/** kotlin.jvm.functions.Function2 under the name the Java copies of Kotlin suspend blocks implement. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
