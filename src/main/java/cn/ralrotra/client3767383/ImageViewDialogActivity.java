/*
 * Shows one image, chosen by the SourceID extra, in a screen sized to four fifths of the display.
 * ImageLoader loads the URL that ImageUrlBuilder builds for that id and size into the image view,
 * starting from a placeholder bitmap. A touch that no view consumes closes the activity, and the
 * close button gets an OpenViewerClickListener. An analytics session starts in onResume and stops
 * in onPause, chosen by collect_type.
 */
package cn.ralrotra.client3767383;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.ImageUrlBuilder;
import unnamed.OpenViewerClickListener;

public class ImageViewDialogActivity extends Activity
{
	private ImageView imageView;
	
	private ImageButton closeButton;

	private ImageLoader imageLoader;
	
	private int width;

	private int height;
	
	private Bitmap bitmap;

	private String sourceId;
	
	public static String getSourceId(ImageViewDialogActivity activity)
	{
		return activity.sourceId;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);


		// Registers this activity with the shared MyApplication instance.
		MyApplication.instance.addActivity(this);

		
		//是否使用统计功能
		if (this.getString(R.string.collect_type).equals("2"))
		{
			ImageUrlBuilder.initSession(this);		//ZHUITONGJI
		}
		
		
		
		setContentView(R.layout.image_view_dialog);

		this.imageLoader = new ImageLoader(this);
		
		// The image_placeholder drawable is converted to a Bitmap through DensityUtil and passed
		// to loadImage along with the target view.
		this.bitmap = DensityUtil.toBitmap(DensityUtil.fromDrawable(this.getResources().getDrawable(R.drawable.image_placeholder)));

		this.sourceId = this.getIntent().getStringExtra("SourceID");
		
		this.imageView = (ImageView)this.findViewById(R.id.imageView);
		
		this.closeButton = (ImageButton)this.findViewById(R.id.closeButton);

		// Multiplies before dividing, in integer math: a 720-pixel display width gives 720 * 4 / 5
		// = 576.
		this.width = this.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;

		this.height = this.getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
		
		// The same width and height go both into the requested URL and to the loader.
		this.imageLoader.loadImage(this, ImageUrlBuilder.buildImageUrl(this, this.sourceId, this.width, this.height), this.imageView, this.bitmap, this.width, this.height, null, 0);

		this.closeButton.setOnClickListener(new OpenViewerClickListener(this));
	}


	
	/**
	 * Starts the analytics session that onPause stops; "1" selects NdAnalytics, "2" selects
	 * ImageUrlBuilder.
	 */
	protected void onResume() 
	{ 
	    super.onResume();
		
		//是否使用统计功能
		if (this.getString(R.string.collect_type).equals("1"))
		{ 
			NdAnalytics.onStartSession(this);		//NDCOLLECT
		}
		else if(this.getString(R.string.collect_type).equals("2"))
		{
			ImageUrlBuilder.startSession(this);		//ZHUITONGJI
		}
	} 
	
	@Override 
	protected void onPause() 
	{ 
	    super.onPause();

		//是否使用统计功能
		if (this.getString(R.string.collect_type).equals("1"))
		{ 
			NdAnalytics.onStopSession(this);		//NDCOLLECT
		}
		else if(this.getString(R.string.collect_type).equals("2"))
		{
			ImageUrlBuilder.stopSession(this);		//ZHUITONGJI
		}
	} 

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// finish only schedules the close, so the event still passes to the superclass afterwards.
		finish();
		
		return super.onTouchEvent(event);
	}

}
