/*
 * When invoked, has the gallery's activity show the page from the gallery view's latest result.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CListGalleryView;

public final class GalleryLoadCallback implements ActionCallbackInterface
{
    
    private CListGalleryView galleryView;
    
    public GalleryLoadCallback( CListGalleryView view )
    {
    	this.galleryView = view;
    }
    
    @Override
    public final void onCallback()
    {
        CListGalleryView.getActivity( galleryView ).showPage( CListGalleryView.getResult( galleryView ) );
    }
}
