// Stand-in: the shrunk name of kotlinx.coroutines.CoroutineScope, extending it.
package f.a;

import kotlinx.coroutines.CoroutineScope;

public interface u extends CoroutineScope {
}
