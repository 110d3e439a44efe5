// Stand-in: the shrunk name of Material's BottomSheetDialogFragment, extending it with the shrunk
// members its subclasses and callers use.
package h.c.b.c.p;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class c extends BottomSheetDialogFragment {

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onDestroyView */
    public void x() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        x();
    }

    /** dismissAllowingStateLoss */
    public void F() {
        dismissAllowingStateLoss();
    }

    /** setArguments */
    public void e(Bundle arguments) {
        setArguments(arguments);
    }

    /** show */
    public void a(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** getActivity */
    public FragmentActivity g() {
        return getActivity();
    }

    /** getResources */
    public Resources o() {
        return getResources();
    }
}
