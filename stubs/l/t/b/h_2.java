// Stand-in: the shrunk name of Kotlin's kotlin.jvm.internal.Lambda, extending it.
package l.t.b;

import kotlin.jvm.internal.Lambda;

public abstract class h_2 extends Lambda<Object> {
    public h_2(int arity) {
        super(arity);
    }
}
