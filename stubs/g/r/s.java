// Stand-in: the shrunk name of androidx.lifecycle.Observer, whose onChanged is a(Object).
package g.r;

import androidx.lifecycle.Observer;

public interface s extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
