package wd;

/** kotlin.Unit under its R8 name (kotlin's Unit is final, so this is its own single value a). */
public final class o_2 {
    public static final o_2 a = new o_2();

    private o_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
