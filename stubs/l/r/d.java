// Stand-in: the shrunk name of kotlin.coroutines.Continuation, extending it.
package l.r;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d<T> extends Continuation<T> {

    /** The continuation itself when it already has this name, else one that hands on to it. */
    @SuppressWarnings("unchecked")
    static <T> d<T> of(Continuation<T> continuation) {
        if (continuation instanceof d) {
            return (d<T>) continuation;
        }
        return new d<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
