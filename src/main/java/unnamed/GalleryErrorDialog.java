package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3767383.view.CListGalleryView;

/**
 * Shows the load exception with retry and exit buttons.
 */
final class GalleryErrorDialog implements Runnable
{

	
	GalleryErrorDialog( GalleryLoadTask GalleryLoadTask, Exception exception )
	{
		loader = GalleryLoadTask;
		error = exception;
	}

	
	@Override
	public final void run()
	{
		// Any failure while building or showing the dialog is dropped silently.
		try
		{
			( new AlertDialog.Builder( CListGalleryView.getActivity( loader.galleryView ) ) ).setIcon( 0x7f0200a8 ).setTitle( 0x7f070028 ).setMessage( error.getMessage() ).setPositiveButton( 0x7f070027, new ErrorDialogRetryListener( this ) ).setNegativeButton( 0x7f070029, new ErrorDialogExitListener( this ) ).show();
		}
		catch( Exception exception )
		{
			return;
		}
	}

	final GalleryLoadTask loader;
	private Exception error;
}
