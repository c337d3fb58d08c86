/*
 * The constructor takes the adapter but stores nothing. All four views start null until they are
 * assigned from outside.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a picture cell in an evaluation: the picture, its upload overlay and percent, its delete button. */
final class EvaluationHolder {
    ImageView picView;
    View progressView;
    TextView percentText;
    ImageView deleteView;

    EvaluationHolder(WeShopEvaluationAdapter adapter) {
    }
}
