/*
 * Hosts the photo album screen. onCreate sizes photos to the inherited screen dimensions and
 * replaces BaseActivity's content with an AlbumLayout given this activity. It then routes touches
 * on the content layout to an AlbumTouchListener. The album classes store the gallery, its
 * adapter, the title view and the photo names here through the static accessors, and read them
 * back the same way. If anything fails during setup, the activity finishes instead of staying half
 * built.
 */
package cn.ralrotra.client3767383;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;
import unnamed.AlbumTouchListener;

/**
 * Hosts AlbumLayout. The static accessors below let classes outside this one read and set its
 * private fields, including the touch start coordinates.
 */
public class AlbumActivity extends BaseActivity
{
	/**
	 * Together with touchStartX, holds the position where a touch began, written and read through
	 * the static touch-start accessors.
	 */
	private float touchStartY;
	private String[] photoNames;
	private float touchStartX;
	private AlbumAdapter adapter;
	private TextView titleView;
	private Gallery gallery;
	/** The size each photo is shown at: the screen's. */
	public int imageWidth;
	public int imageHeight;
	
	public static float getTouchStartX(AlbumActivity activity)
	{
		return activity.touchStartX;
	}

	/**
	 * Like the other static setters here, returns the value it stored so a caller can assign and
	 * use it in one expression.
	 */
	public static float setTouchStartX(AlbumActivity activity, float touchStartX)
	{
		activity.touchStartX = touchStartX;
		return touchStartX;
	}

	public static AlbumAdapter setAdapter(AlbumActivity activity, AlbumAdapter adapter)
	{
		activity.adapter = adapter;
		return adapter;
	}

	public static Gallery setGallery(AlbumActivity activity, Gallery gallery)
	{
		activity.gallery = gallery;
		return gallery;
	}

	public static TextView setTitleView(AlbumActivity activity, TextView titleView)
	{
		activity.titleView = titleView;
		return titleView;
	}

	public static String[] setPhotoNames(AlbumActivity activity, String[] photoNames)
	{
		activity.photoNames = photoNames;
		return photoNames;
	}

	public static float getTouchStartY(AlbumActivity activity)
	{
		return activity.touchStartY;
	}

	public static float setTouchStartY(AlbumActivity activity, float touchStartY)
	{
		activity.touchStartY = touchStartY;
		return touchStartY;
	}

	public static String[] getPhotoNames(AlbumActivity activity)
	{
		return activity.photoNames;
	}

	public static TextView getTitleView(AlbumActivity activity)
	{
		return activity.titleView;
	}

	public static Gallery getGallery(AlbumActivity activity)
	{
		return activity.gallery;
	}

	public static AlbumAdapter getAdapter(AlbumActivity activity)
	{
		return activity.adapter;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

        try 
        {  
        	super.onCreate(savedInstanceState);
        	// The inherited screenWidth and screenHeight are read only after super.onCreate has
        	// run BaseActivity's setup.
        	imageWidth = screenWidth;
        	imageHeight = screenHeight;
        	// Clears whatever BaseActivity put in contentLayout, so the AlbumLayout becomes its
        	// only child.
        	contentLayout.removeAllViews();
        	contentLayout.addView(new AlbumLayout(this, this));
        	
        	// Touches dispatched on the content layout go through an AlbumTouchListener that holds
        	// this activity.
        	contentLayout.setOndispatchTouchEvent(new AlbumTouchListener(this));
        } 
        catch (Exception ex) 
        {
        	// An exception anywhere above, including one from super.onCreate, closes the activity.
        	finish();
        }
	}
}
