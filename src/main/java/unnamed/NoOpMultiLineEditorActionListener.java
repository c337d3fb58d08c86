/*
 * Stateless editor action listener that can be attached to a multi-line field without changing how
 * that field handles keyboard actions.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.ActionView;

/**
 * Returns false, so the platform's default editor action still runs. The view argument is ignored.
 */
public final class NoOpMultiLineEditorActionListener
	implements TextView.OnEditorActionListener
  {
    public NoOpMultiLineEditorActionListener(ActionView view)
    {
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
      return false;
    }
}
