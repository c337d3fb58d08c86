/*
 * Closes the dialog on any button click; the list view given to the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

public final class DismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    public void onClick(DialogInterface dialog, int i)
    {
        dialog.dismiss();
    }

	public DismissDialogListener(WeShopCommentListView weshopcommentlistview2) {
	}
}
