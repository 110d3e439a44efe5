// Stand-in for the Google Mobile Ads SDK (not served): the result of initialising, with nothing in it.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
