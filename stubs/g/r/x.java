// Stand-in: the shrunk name of androidx.lifecycle.ViewModel, extending it.
package g.r;

import androidx.lifecycle.ViewModel;

public abstract class x extends ViewModel {
}
