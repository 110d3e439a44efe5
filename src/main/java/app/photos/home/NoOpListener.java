package app.photos.home;

/**
 * One shared instance serves every caller, since it holds no state.
 */
public final class NoOpListener implements h.c.b.b.a.u.c {

    public static final NoOpListener INSTANCE = new NoOpListener();

    // The initialization result is ignored
    @Override
    public final void a(h.c.b.b.a.u.b status) {
    }
}
