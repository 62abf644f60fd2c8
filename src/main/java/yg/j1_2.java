package yg;

/** kotlinx.coroutines' ChildJob under its R8 name. */
public interface j1_2 extends e1_2 {
}
