/*
 * Fixed integer id constants, fifteen in all, named for indicator parts, shapes and typefaces such
 * as oval, square, serif and monospace. Every value is distinct, so comparing an id against these
 * constants matches at most one name.
 */
package widget.indicator;

public final class ViewIds {

    public static final int circular_bubble = 2131230829;

    public static final int custom = 2131230841;

    public static final int divider = 2131230860;

    public static final int indicator_arrow = 2131230906;

    public static final int indicator_container = 2131230907;

    public static final int isb_progress = 2131230910;

    public static final int monospace = 2131230931;

    public static final int none = 2131230966;

    public static final int normal = 2131230967;

    public static final int oval = 2131230977;

    public static final int rectangle = 2131231000;

    public static final int rounded_rectangle = 2131231005;

    public static final int sans = 2131231007;

    public static final int serif = 2131231032;

    public static final int square = 2131231049;
}
