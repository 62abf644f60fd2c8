package runtime;

/** kotlin.jvm.internal.Lambda under the name the Java copies of Kotlin lambdas extend. */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
