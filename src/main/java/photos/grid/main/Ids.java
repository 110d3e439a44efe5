package photos.grid.main;

import com.bramerel.cards.R;

/**
 * View ids of the home screen and the save sheet, as R gives them.
 */
public final class Ids {
    public static final int loading = R.id.loading;
    public static final int number_columns = R.id.number_columns;
    public static final int number_lines = R.id.number_lines;
}
