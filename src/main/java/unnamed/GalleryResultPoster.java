/*
 * Posted to the gallery view's handler when a load returns a failed status. It hands the activity
 * and the failed ActionGroup to showResult.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CListGalleryView;

final class GalleryResultPoster implements Runnable
{

	
	GalleryResultPoster( GalleryLoadTask loader, ActionGroup result, String error )
	{
		this.loader = loader;
		this.result = result;
		message = error;
	}


	@Override
	public final void run() {
		this.loader.galleryView.showResult( CListGalleryView.getActivity( this.loader.galleryView ), this.result );
	}

	private GalleryLoadTask loader;
	private ActionGroup result;
	private String message;
}
