// Stand-in: the shrunk name of kotlin.Unit, holding its one value.
package l;

import kotlin.Unit;

public final class n_2 {
    public static final Unit a = Unit.INSTANCE;
}
