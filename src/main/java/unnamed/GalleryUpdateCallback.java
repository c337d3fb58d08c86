/*
 * When onReload is called, refreshes the gallery view's list.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CListGalleryView;

public final class GalleryUpdateCallback implements ReloadCallback
{
    
    private CListGalleryView galleryView;
    
    public GalleryUpdateCallback( CListGalleryView view )
    {
    	this.galleryView = view;
    }

    @Override
    public final void onReload()
    {
        CListGalleryView.refreshList( galleryView );
    }
}
