/*
 * Feeds the gallery view's image entries to a Gallery widget, one ImageView per ListEntry, sized
 * to the gallery's image width and height. Each view loads its picture through the activity's
 * image loader. It also gets a click listener that reloads the gallery with that entry's value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter
{
    final CListGalleryView galleryView;
    private BaseActivity activity;
    /**
     * Package-visible so GalleryRefreshTask can swap in the current list before calling
     * notifyDataSetChanged.
     */
    ArrayList images;
    
    GalleryImageAdapter( CListGalleryView glView, BaseActivity baseActivity )
    {
    	galleryView = glView;
        images = CListGalleryView.getImageItems( galleryView );
        activity = baseActivity;
    }

    
    @Override
    public final int getCount()
    {
        return images.size();
    }

    
    @Override
    public final Object getItem(int i)
    {
        return images.get(i);
    }

    
    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    
    @Override
    public final View getView(int position, View view, ViewGroup viewgroup)
    {
        ImageView img = null;
        // A view is created only when none is recycled. A null entry at this position then returns
        // null instead of a view.
        if( view == null )
        {
            ListEntry localEntry = ( ListEntry )images.get( position );

			if ( localEntry == null )
				return img;

			img = new ImageView( this.activity );
			// Gallery.LayoutParams are used because the view sits in a Gallery. CENTER scale with
			// no bounds adjustment draws the image centred at its own size.
			img.setLayoutParams( new Gallery.LayoutParams( CListGalleryView.getImageWidth( this.galleryView ), CListGalleryView.getImageHeight( this.galleryView ) ) );
			img.setAdjustViewBounds( false );
			img.setScaleType( ImageView.ScaleType.CENTER );
        }
        else
        {
        	img = ( ImageView )view;
        }
        ListEntry entry = ( ListEntry )images.get( position );
        // The URL is built for the same width and height the view uses, and the activity's default
        // image is passed along.
        this.activity.imageLoader.loadImage( this.activity, 
										ImageUrlBuilder.buildImageUrl( this.activity, 
												entry.imageUrl, 
												CListGalleryView.getImageWidth( this.galleryView ), 
												CListGalleryView.getImageHeight( this.galleryView ) ),
										img, 
										activity.defaultImage, 
										CListGalleryView.getImageWidth( this.galleryView ), 
										CListGalleryView.getImageHeight( this.galleryView ), null, 0);
        img.setClickable( true );
        // A new listener is set on every bind, so a recycled view reacts to its current entry and
        // not an earlier one.
        img.setOnClickListener( new GalleryImageClickListener( this , entry ) );
        return img;
    }

	
}
