// Stand-in: the shrunk name of Kotlin's coroutine marker enum (kotlin.coroutines.intrinsics.CoroutineSingletons).
package l.r.i;

public enum a {
    COROUTINE_SUSPENDED
}
