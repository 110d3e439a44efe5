package app;

import com.bramerel.cards.R;

/**
 * The split sheet's view ids, as R gives them.
 */
public final class Ids {
    public static final int line_picker = R.id.line_picker;
    public static final int column_picker = R.id.column_picker;
    public static final int button_split = R.id.button_split;
}
