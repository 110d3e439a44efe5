/*
 * A stateless shared listener for the ads SDK's initialization callback. Completing the
 * initialization triggers no work here.
 */
package app.photos.home;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpListener implements OnInitializationCompleteListener {

    public static final NoOpListener INSTANCE = new NoOpListener();

    // The initialization result is ignored
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
