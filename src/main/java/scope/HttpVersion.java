package scope;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScope under the name the Java copies of suspend blocks take. */
public interface HttpVersion extends CoroutineScope {
}
