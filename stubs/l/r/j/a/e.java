// Stand-in: the shrunk name of Kotlin's coroutine debug metadata annotation.
package l.r.j.a;

public @interface e {
    String c();

    String f();

    int[] l();

    String m();
}
