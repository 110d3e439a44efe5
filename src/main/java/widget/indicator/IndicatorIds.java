/*
 * Holds the single integer id constant for the indicator.
 */
package widget.indicator;

public final class IndicatorIds {

    public static final int isb_indicator = 2131427381;
}
