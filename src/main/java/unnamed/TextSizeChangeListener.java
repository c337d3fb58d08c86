/*
 * Handles a pick in the text size dialog. It stores the chosen style under "txtSize" in the
 * "htmlshow" preferences, closes the dialog, and then runs LoadDataTask on the same view.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** A text size was chosen (small, medium, large): it is kept and the page shows in it. */
public final class TextSizeChangeListener implements DialogInterface.OnClickListener {
    /**
     * Indexed by the dialog's which, so the choices must be listed small, medium, large. A which
     * outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] SIZES = {android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
            android.R.style.TextAppearance_Large};
    private final TextSizeMenuListener listener;

    public TextSizeChangeListener(TextSizeMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stores the style resource id, not the index. commit writes it before the reload below
        // runs.
        listener.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
        listener.view.dialog.dismiss();
        new LoadDataTask(listener.view).run();
    }
}
