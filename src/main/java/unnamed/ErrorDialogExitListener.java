/*
 * Handles the OK button of the gallery load error dialog by finishing the activity that hosts the
 * gallery view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.CListGalleryView;

final class ErrorDialogExitListener implements android.content.DialogInterface.OnClickListener
{

	
	ErrorDialogExitListener( GalleryErrorDialog dialog )
	{
		this.dialog = dialog;
	}

	
	@Override
	public final void onClick( DialogInterface dialoginterface, int i )
	{
		CListGalleryView.getActivity( dialog.loader.galleryView ).finish();
	}

	private GalleryErrorDialog dialog;
}
