package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.ActionView;

/**
 * Returns false, so the platform's default editor action still runs. The view argument is ignored.
 */
public final class NoOpEditorActionListenerD
	implements TextView.OnEditorActionListener
  {
    public NoOpEditorActionListenerD(ActionView paramActionList)
    {
    }

    public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
    {
      return false;
    }
}
