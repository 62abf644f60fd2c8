package yg;

/** kotlinx.coroutines' ChildHandle under its R8 name: y detaches the child. */
public interface k_2 extends p0_2 {
}
