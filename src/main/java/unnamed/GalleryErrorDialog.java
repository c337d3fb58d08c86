/*
 * Posted to the gallery view's handler after a gallery load throws. It shows an alert with the
 * exception's message, a retry button that restarts loading and an OK button that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.CListGalleryView;

final class GalleryErrorDialog implements Runnable
{

	
	GalleryErrorDialog( GalleryLoadTask loader, Exception exception )
	{
		this.loader = loader;
		error = exception;
	}

	
	@Override
	public final void run()
	{
		// Any exception while building or showing the alert is swallowed, and then no alert
		// appears.
		try
		{
			( new AlertDialog.Builder( CListGalleryView.getActivity( loader.galleryView ) ) ).setIcon( R.drawable.alert ).setTitle( R.string.dialog_title_info ).setMessage( error.getMessage() ).setPositiveButton( R.string.btn_retry, new ErrorDialogRetryListener( this ) ).setNegativeButton( R.string.btn_ok, new ErrorDialogExitListener( this ) ).show();
		}
		catch( Exception exception )
		{
			return;
		}
	}

	/**
	 * Both button listeners reach the gallery view through this field.
	 */
	final GalleryLoadTask loader;
	private Exception error;
}
