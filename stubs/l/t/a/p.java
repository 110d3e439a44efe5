// Stand-in: the shrunk name of kotlin.jvm.functions.Function2, whose invoke is a(Object, Object).
package l.t.a;

import kotlin.jvm.functions.Function2;

public interface p extends Function2<Object, Object, Object> {
    Object a(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return a(p1, p2);
    }
}
