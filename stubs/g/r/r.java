// Stand-in: the shrunk name of androidx.lifecycle.MutableLiveData, extending it: a(owner, observer)
// is observe and b(value) is setValue.
package g.r;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class r<T> extends MutableLiveData<T> {
    public r() {
        super();
    }

    public r(T value) {
        super(value);
    }

    public void a(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void b(T value) {
        setValue(value);
    }
}
