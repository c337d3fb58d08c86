/*
 * Runs on a worker thread to fetch the current page for the gallery's request item and options. It
 * stores the fetched result on the gallery view and dismisses the progress dialog. A successful
 * status hands off to finishLoad. A failed status or a thrown exception is reported by posting a
 * runnable to the view's handler, so the dialogs are built on that handler's thread and not on
 * this one.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable
{
    
    public GalleryLoadTask( CListGalleryView listgalleryview )
    {
        galleryView = listgalleryview;
    }

    
    @Override
    public final void run()
    {
        CListGalleryView.setLoading( galleryView, true );
        try
        {
            CListGalleryView.setResult( galleryView, ImageUrlBuilder.fetchList( CListGalleryView.getActivity( galleryView ), CListGalleryView.getRequestItem( galleryView ), "", CListGalleryView.getPage( galleryView ), 0, CListGalleryView.getOptions( galleryView ) ) );
            CListGalleryView.setPaging( galleryView, false );

            CListGalleryView.getProgressDialog( galleryView ).dismiss();

            if( !( CListGalleryView.getResult( galleryView ).status.success ) )
            {
                ActionGroup actiongroup = CListGalleryView.getResult( galleryView ).status;
                String errorMessage = CListGalleryView.getResult( galleryView ).status.message;

                galleryView.handler.post(new GalleryResultPoster( this , actiongroup , errorMessage ) );
            } else
            {
                CListGalleryView.finishLoad( galleryView );
                return;
            }

        } catch( Exception exception )
        {
            // On an exception the loading flag is cleared, so a later selection or retry can start
            // another load.
            CListGalleryView.getProgressDialog( galleryView ).dismiss();
            CListGalleryView.setLoading( galleryView, false );
            galleryView.handler.post(new GalleryErrorDialog( this , exception ) );
        }

    }

    
    final CListGalleryView galleryView;
	
}
