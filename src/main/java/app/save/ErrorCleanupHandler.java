/*
 * Attached by SaveFragment.savePhotos through invokeOnCompletion, with flag carrying that call's
 * markDone value. b ignores the cause, so a job that failed or was cancelled is handled exactly
 * like one that finished.
 */
package app.save;

import app.photos.home.HomeViewModel;

import g.r.r;

import java.io.File;

import l.n_2;
import l.t.a.l_2;
import l.t.b.h_2;

// Runs when the save job completes: updates the export state and clears the photo directory.
public final class ErrorCleanupHandler extends h_2 implements l_2 {
    public final boolean flag;

    public final SaveViewModel viewModel;

    public ErrorCleanupHandler(SaveViewModel viewModel, boolean flag) {
        super(1);
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public Object b(Object cause) {
        this.viewModel.loading.b(Boolean.valueOf(false));
        r<Boolean> state = this.viewModel.exportDone;
        boolean done = this.flag;
        // exportDone gets flag and exportPending gets its negation. For example, flag false gives
        // done false and pending true.
        Boolean value = Boolean.valueOf(done);
        state.b(value);
        state = this.viewModel.exportPending;
        done = this.flag;
        value = Boolean.valueOf(!done);
        state.b(value);
        SaveViewModel viewModel = this.viewModel;
        // The directory is removed recursively only after both states have been handed over.
        File file = new File(HomeViewModel.photoDirectory);
        viewModel.deleteRecursively(file);
        return n_2.a;
    }
}
