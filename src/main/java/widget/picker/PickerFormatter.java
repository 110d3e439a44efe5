/*
 * Number picker formatter that renders each value through a stored String.format pattern in the
 * default locale; in an English locale, the pattern "%02d" turns 7 into "07".
 */
package widget.picker;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.Locale;

public class PickerFormatter implements NumberPicker.Formatter {
    public final NumberPicker picker;
    public final String pattern;

    public PickerFormatter(NumberPicker numberPicker, String format) {
        picker = numberPicker;
        pattern = format;
    }

    @Override
    public String format(int i) {
        return String.format(Locale.getDefault(), pattern, i);
    }
}
