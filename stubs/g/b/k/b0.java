// Stand-in: the shrunk name of viewModelScope (androidx.lifecycle.ViewModelKt), handing on to it.
package g.b.k;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class b0 {
    public static CoroutineScope a(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
