/*
 * Bottom-sheet dialog that exports the bitmap given to setData into the public DCIM folder, using
 * the chosen format and quality. onViewCreated hooks the buttons, radio group and seek bar to
 * listeners that write into the Koin-provided SaveViewModel. It also attaches observers to the
 * view model's state fields and starts loading a rewarded ad. showRewardedAd either shows that ad
 * and saves once the reward is earned, or saves at once when no ad is loaded. savePhotos then
 * launches SavePhotosCoroutine, with ErrorCleanupHandler running on completion.
 */
package app.save;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.bramerel.cards.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.warkiz.widget.IndicatorSeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import l.t.b.g_2;
import unnamed.EditModeClickListener;
import unnamed.GalleryObserver;

public final class SaveFragment extends BottomSheetDialogFragment {

    /**
     * LazyThreadSafetyMode.NONE means there is no synchronization, so first access belongs on one
     * thread. ViewModelLazyInit gets no qualifier or parameters.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, null, null));
    /**
     * Grows by one entry for each file that FileSavedListener receives, and nothing here clears
     * it.
     */
    public final List<File> savedFiles = new ArrayList<>();

    /**
     * Must be assigned by the host before an export reports done, because SaveCompleteListener
     * throws while it is null.
     */
    public SaveListener listener;
    /**
     * Set by savePhotos to the list read from the arguments, or to null.
     */
    public List<Bitmap> savedImages;
    /**
     * Replaced on every loadRewardedAd call. showRewardedAd throws while it is null, so
     * loadRewardedAd must have run first.
     */
    public RewardedAd rewardedAd;

    /**
     * Map from view id to View, created on first lookup and emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;

    /**
     * Implemented by the host, and called once an export reports done.
     */
    public interface SaveListener {

        void onComplete();
    }

    // Shows the rewarded ad when it is ready, otherwise saves right away.
    public static final void showRewardedAd(SaveFragment fragment, boolean markDone) {
        // The lookup needs the fragment's view, so this only works between onViewCreated and
        // onDestroyView.
        ProgressBar loading = (ProgressBar) fragment.findCachedViewById(R.id.loading);
        g_2.a(loading, "loading");
        // The spinner is hidden before either branch runs.
        loading.setVisibility(View.GONE);
        RewardedAd rewardedAd = fragment.rewardedAd;
        if (rewardedAd == null) {
            g_2.b("rewardedAd");
            throw null;
        }
        RewardedAd adLoader = rewardedAd;
        if (adLoader == null) {
            throw null;
        }
        boolean loaded;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A RemoteException here is logged and counted as not loaded, which leads to the
            // immediate save below.
            loaded = adLoader.isLoaded();
        } catch (RemoteException e) {
            h.c.b.b.e.r.e.e("#007 Could not call remote method.", e);
            loaded = false;
        }
        if (loaded) {
            FragmentActivity activity = fragment.requireActivity();
            g_2.a(activity, "requireActivity()");
            // Saving now happens only in RewardedAdCallback. If the ad is closed without the
            // reward being earned, onRewardedAdClosed just loads a new ad and nothing is saved.
            RewardedAdCallback adCallback = new RewardedAdCallback(fragment, markDone);
            RewardedAd loadedAd = fragment.rewardedAd;
            if (loadedAd == null) {
                g_2.b("rewardedAd");
                throw null;
            }
            RewardedAd shownLoader = loadedAd;
            if (shownLoader == null) {
                throw null;
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // A RemoteException from show is only logged, so no save happens on that path.
                shownLoader.show(activity, adCallback);
            } catch (RemoteException e) {
                h.c.b.b.e.r.e.e("#007 Could not call remote method.", e);
            }
        } else {
            // Controls are re-enabled before the save starts. The job then hands true to the view
            // model's loading field, which has the GalleryObserver attached in onViewCreated.
            fragment.updateControls(true);
            fragment.savePhotos(markDone);
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            return inflater.inflate(R.layout.fragment_save, container, false);
        }
        g_2.a("inflater");
        throw null;
    }

    /**
     * Caches lookups by id. Returns null and caches nothing while getView() is null. A null lookup
     * result is stored but still misses, so it is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View findViewById = (View) _$_findViewCache.get(id);

        if (findViewById == null) {
            View view = getView();

            if (view == null) {
                return null;
            }

            findViewById = view.findViewById(id);
            _$_findViewCache.put(id, findViewById);
        }
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        // After the cache is emptied, later lookups go back to getView() instead of returning views
        // found earlier.
        super.onDestroyView();
        HashMap viewCache = _$_findViewCache;

        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // view itself is only checked, since every lookup below goes through findCachedViewById
        // and getView().
        if (view == null) {
            g_2.a("view");
            throw null;
        }

        ((IndicatorSeekBar) findCachedViewById(R.id.quality_seeker)).setIndicatorTextFormat("${PROGRESS} %");

        ((AppCompatButton) findCachedViewById(R.id.button_save)).setOnClickListener(new EditModeClickListener(0, this));

        ((RadioGroup) findCachedViewById(R.id.format_radio_group)).setOnCheckedChangeListener(new RadioFormatListener(this));

        // Listeners are attached here because the widgets exist only once the view has been
        // created.
        IndicatorSeekBar qualitySeeker = (IndicatorSeekBar) findCachedViewById(R.id.quality_seeker);
        g_2.a(qualitySeeker, "quality_seeker");
        qualitySeeker.setOnSeekChangeListener(new QualitySeekListener(this));

        ((AppCompatButton) findCachedViewById(R.id.button_share)).setOnClickListener(new EditModeClickListener(1, this));

        // Each state field is given the fragment and its own observer. SaveCompleteListener on
        // exportDone is the one that ends the dialog.
        getViewModel().savedFile.a(this, new FileSavedListener(this));
        getViewModel().errorMessage.a(this, new ErrorListener(this));
        getViewModel().loading.a(this, new GalleryObserver(0, this));
        getViewModel().exportDone.a(this, new SaveCompleteListener(this));
        getViewModel().exportPending.a(this, new GalleryObserver(1, this));

        // The ad is requested on each view creation, replacing any earlier RewardedAd instance.
        loadRewardedAd();
    }

    /**
     * Shows or hides the format and quality options.
     */
    public static final void setOptionsVisible(SaveFragment fragment, boolean visible) {
        // For example, false gives GONE for both the radio group and the seek bar, so both leave
        // the layout.
        int visibility = visible ? View.VISIBLE : View.GONE;
        fragment.findCachedViewById(R.id.format_radio_group).setVisibility(visibility);
        fragment.findCachedViewById(R.id.quality_seeker).setVisibility(visibility);
    }

    /**
     * Puts bitmap, as a one-item list, under "SAVE_FRAGMENT" in the arguments, where savePhotos
     * reads it.
     */
    public final void setData(Bitmap bitmap, boolean cropCardsSwipeImages) {
        // Any earlier arguments bundle is replaced, and the one-item list is what savePhotos later
        // reads back as a List.
        ArrayList<Bitmap> images = new ArrayList<>();
        images.add(bitmap);
        Bundle arguments = new Bundle();
        arguments.putSerializable("SAVE_FRAGMENT", images);
        setArguments(arguments);
    }

    /**
     * These static helpers let the listener and callback classes call into the fragment.
     */
    public static final SaveViewModel viewModelOf(SaveFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void updateControlsOf(SaveFragment fragment, boolean enabled) {
        fragment.updateControls(enabled);
    }

    public static final void loadRewardedAdOf(SaveFragment fragment) {
        fragment.loadRewardedAd();
    }

    public static final void savePhotosOf(SaveFragment fragment, boolean markDone) {
        fragment.savePhotos(markDone);
    }

    public final SaveViewModel getViewModel() {
        // The first call resolves the view model through ViewModelLazyInit, and later calls return
        // that same instance.
        return (SaveViewModel) viewModel.getValue();
    }

    public final void loadRewardedAd() {
        // A new RewardedAd is created on every call, so any ad loaded earlier is dropped.
        rewardedAd = new RewardedAd(requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Both outcomes re-enable the controls, so saving never waits on the ad. The outcome only
        // decides whether showRewardedAd shows it.
        RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                updateControls(true);
                Log.d("SAVE_FRAGMENT", "rewards ad loaded!");
            }

            @Override
            public void onRewardedAdFailedToLoad(int p0) {
                updateControls(true);
                Log.e("SAVE_FRAGMENT", "onRewardedAdFailedToLoad " + p0);
            }
        };

        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd adLoader = rewardedAd;
            if (adLoader == null) {
                throw null;
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // loadAd returns at once, and the result arrives in the callback above.
                adLoader.loadAd(adRequest, callback);
            } catch (RemoteException e) {
                h.c.b.b.e.r.e.e("#007 Could not call remote method.", e);
            }
        } else {
            g_2.b("rewardedAd");
            throw null;
        }
    }

    public final void updateControls(boolean enabled) {
        // For example, enabled true hides the spinner and enables both buttons, while false shows
        // it and disables them.
        ProgressBar loading = (ProgressBar)findCachedViewById(R.id.loading);
        g_2.a(loading, "loading");
        int visibility;
        if (enabled) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        loading.setVisibility(visibility);
        AppCompatButton saveButton = (AppCompatButton)findCachedViewById(R.id.button_save);
        g_2.a(saveButton, "button_save");
        saveButton.setEnabled(enabled);
        Button shareButton = (AppCompatButton)findCachedViewById(R.id.button_share);
        g_2.a(shareButton, "button_share");
        shareButton.setEnabled(enabled);
    }

    /**
     * Reads the list stored under "SAVE_FRAGMENT" in the arguments. If they are missing, or the
     * value is not a List, savedImages becomes null, nothing is saved and no cleanup handler is attached.
     */
    public final void savePhotos(boolean markDone) {
        Bundle arguments = getArguments();
        Serializable images;
        if (arguments != null) {
            images = arguments.getSerializable("SAVE_FRAGMENT");
        } else {
            images = null;
        }

        // The instanceof check guards the cast, so a non-List value gives null instead of a
        // ClassCastException.
        List bitmaps = (List) (!(images instanceof List) ? null : images);

        this.savedImages = bitmaps;
        if (bitmaps != null) {
            // The job runs in the view model's scope, so cancellation happens when the view model
            // is cleared, not when the view is. invokeOnCompletion also fires on cancellation, so
            // ErrorCleanupHandler still runs with markDone.
            SaveViewModel saveViewModel = getViewModel();
            // Runs the save job in the view model's scope and cleans up when it completes
            BuildersKt.launch(ViewModelKt.getViewModelScope(saveViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavePhotosCoroutine(saveViewModel, bitmaps, null)).invokeOnCompletion((Function1) new ErrorCleanupHandler(saveViewModel, markDone));
        }
    }
}
