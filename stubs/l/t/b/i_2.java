// Stand-in: the shrunk name of Kotlin's class mapping (kotlin.jvm.internal.Reflection), handing on to it.
package l.t.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class i_2 {
    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
