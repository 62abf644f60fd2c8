package yg;

/** kotlinx.coroutines' DisposableHandle under its R8 name: y = dispose. */
public interface p0_2 {
    void y();
}
