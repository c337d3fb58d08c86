/*
 * Handles the retry button of the gallery load error dialog. It shows the gallery view's progress
 * dialog again and runs the gallery's load runnable once more on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.CListGalleryView;

final class ErrorDialogRetryListener implements android.content.DialogInterface.OnClickListener
{

	
	ErrorDialogRetryListener( GalleryErrorDialog dialog )
	{
		this.dialog = dialog;
	}

	
	@Override
	public final void onClick( DialogInterface dialoginterface, int i )
	{
		CListGalleryView.getProgressDialog( dialog.loader.galleryView ).show();
		new Thread(CListGalleryView.getLoadRunnable(dialog.loader.galleryView)).start();

	}

	private GalleryErrorDialog dialog;
}
