/*
 * Drives the home screen's view model directly and checks what the screen shows: an error as a
 * snackbar with an "Error: " prefix in colorPrimaryDark, a selected path as snackbar text, loading
 * as the bar's visibility, and no repeated message after a restart.
 */
package com.bramerel.cards;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bramerel.cards.home.HomeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import app.photos.home.HomeViewModel;

/** Job 8: the view model's error, message and loading state as the home screen shows them. */
public class MessagesTest extends AppTest {

    static TextView snackbarText(HomeActivity activity) {
        // Searches the whole window, so the snackbar is found wherever it is attached; null if
        // none shows.
        return activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
    }

    @Test
    public void errorMessageAndLoadingShowOnTheHomeScreen() throws Exception {
        storeImage(cells(1, 1, 10));
        HomeActivity activity = startHome().get();
        HomeViewModel viewModel = activity.getViewModel();

        viewModel.errorRes.b(R.string.error_must_pick_image);
        idle();
        TextView error = snackbarText(activity);
        assertEquals("Error: You must pick an image first", error.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimaryDark), error.getCurrentTextColor());

        viewModel.selectedPath.b("/DCIM/card.jpg");
        idle();
        assertEquals("/DCIM/card.jpg", snackbarText(activity).getText().toString());

        // No idle runs between these calls, so the bar's visibility must follow isLoading at once.
        viewModel.isLoading.b(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_bar).getVisibility());
        viewModel.isLoading.b(false);
        assertEquals(View.GONE, activity.findViewById(R.id.loading_bar).getVisibility());
    }

    @Test
    public void aRestartedHomeScreenDoesNotShowTheLastMessageAgain() throws Exception {
        storeImage(cells(1, 1, 10));
        ActivityController<HomeActivity> controller = startHome();
        HomeActivity activity = controller.get();
        activity.getViewModel().selectedPath.b("/DCIM/card.jpg");
        idle();
        // A one-element array lets the anonymous listener count, since it can only capture
        // effectively final locals.
        int[] shown = {0};
        ((ViewGroup) activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                shown[0]++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        // The listener is set after the message was shown, so only views added during the restart
        // count; zero means the message was not shown again.
        controller.pause().stop().restart().resume();
        idle();
        assertEquals(0, shown[0]);
    }
}
