package app.reflect.names;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;
import l.t.b.g_2;

// Caches the result of indirect Java reflection calls so that the reflection API is called only once for each java class.
public final class TypeNameCache {
    public static final Map<KClass<?>, String> cache = new ConcurrentHashMap();

    /**
     * Resolves a name through reflection only on a cache miss, then serves later calls for the
     * same type from the map.
     */
    public static final String getFullName(KClass<?> type) {
        if (type != null) {
            String name = cache.get(type);
            // Concurrent misses may each resolve and put; the later put replaces the earlier.
            if (name == null) {
                name = JvmClassMappingKt.getJavaClass(type).getName();
                Map map = cache;
                g_2.a((Object) name, "name");
                map.put(type, name);
            }
            return name;
        }
        // A null type never reaches the map; throw null raises NullPointerException.
        g_2.a("$this$getFullName");
        throw null;
    }
}
