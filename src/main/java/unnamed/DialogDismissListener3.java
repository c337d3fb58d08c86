/*
 * Dialog button listener that dismisses its dialog, whichever button is pressed; the view argument
 * is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopAroundView;

public final class DialogDismissListener3
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener3(WeShopAroundView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
