/*
 * Toggles whether the activity's popup window takes touches. Once the selection reaches the last
 * loaded position, it starts loading the next page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3767383.view.CListGalleryView;

public final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {
	
	private CListGalleryView galleryView;
	private GalleryData data;
	
	public GalleryItemSelectListener(CListGalleryView view, GalleryData galleryData)
	{
		this.galleryView = view;
		this.data = galleryData;
	}

	@Override
	public final void onItemSelected( AdapterView view, View view1, int pos, long l ) {
		
		
				// The popup takes touches only while the first item is selected.
				if( pos == 0 )
				{
					CListGalleryView.getActivity( galleryView ).popupWindow.setTouchable(true);
				}
				else
				{
					CListGalleryView.getActivity( galleryView ).popupWindow.setTouchable(false);
				}
		
		// With data.items.size() 10 on page 2, this fires at position 19. It does so only while
		// page is below the max page and no load is running, and the flag is set first to block
		// repeats.
		if( data.items.size() * CListGalleryView.getPage( galleryView ) - 1 ==  pos && CListGalleryView.getPage( galleryView ) < CListGalleryView.getMaxPage( galleryView ) && !CListGalleryView.isLoading( galleryView ) )
		{
			CListGalleryView.setLoading(galleryView, true);
			CListGalleryView.requestNextPage( galleryView );
			new Thread( CListGalleryView.getLoadRunnable( galleryView ) ).start();
		}
	}

	@Override
	public final void onNothingSelected( AdapterView adapterview ) {
	}
}
