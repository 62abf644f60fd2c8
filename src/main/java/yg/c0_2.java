package yg;

import app.coroutines.context.e_2;

/** kotlinx.coroutines' CoroutineScope under its R8 name: z = coroutineContext. */
public interface c0_2 {
    e_2 z();
}
