// Stand-in: the shrunk name of kotlin.jvm.functions.Function0, whose invoke is b().
package l.t.a;

import kotlin.jvm.functions.Function0;

public interface a extends Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
