/*
 * Integer id constants for rounded and square indicator corners.
 */
package widget.indicator;

public final class CornerIds {

    public static final int isb_indicator_rounded_corners = 2131165350;

    public static final int isb_indicator_square_corners = 2131165351;
}
