package app.save;

// Closes the save dialog once the export is done.
public final class DismissRunnable implements Runnable {
    /**
     * Holds the listener, not the fragment; run() reaches the fragment through it.
     */
    public final SaveCompleteListener listener;

    @Override
    public final void run() {
        this.listener.fragment.dismissAllowingStateLoss();
    }

    public DismissRunnable(SaveCompleteListener listener) {
        this.listener = listener;
    }
}
