// Stand-in: the shrunk name of kotlin.jvm.functions.Function1, whose invoke is b(Object).
package l.t.a;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object b(Object p1);

    @Override
    default Object invoke(Object p1) {
        return b(p1);
    }
}
