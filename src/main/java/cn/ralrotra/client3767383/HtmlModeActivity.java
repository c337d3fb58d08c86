/*
 * Shows web content described by the WebModeInfo extra. onCreate reads that extra and the AdInfo
 * extra, then applies the full-screen and orientation choices. It inflates html_mode and then
 * starts a background thread running HtmlModeHost, which works with this activity through its
 * public fields and the static accessors. The back key walks web history before exiting the app.
 * onActivityResult handles two request codes: result codes from a child screen (60234) and
 * file-chooser results (1), which go to the pending file-path callback.
 */
package cn.ralrotra.client3767383;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdInfo;
import unnamed.PreferenceStore;
import unnamed.FadeOutRunnable;
import unnamed.HtmlModeHost;
import unnamed.ImageUrlBuilder;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends BaseActivity
{
	

	/**
	 * A single latch with count 1, shared by every instance through getLatch; once counted down,
	 * it stays open.
	 */
	private static CountDownLatch latch = new CountDownLatch(1);
	
	public WebView webView;
	
	public WebModeInfo webModeInfo;
	public AdInfo advInfo;

	/**
	 * In onResume, this is appended after the app name in the parent's title and rendered as HTML.
	 */
	public String titleSuffix = "";

	public Handler handler = new Handler();

	public String sourceUrl;
	
	public String currentUrl;
	
	private LinearLayout rootLayout;

	/**
	 * The pending file-chooser callback; onActivityResult answers it once and then clears it.
	 */
	private ValueCallback filePathCallback;

	private PreferenceStore loginPreferences;

	private ImageView backButton;

	private ImageView forwardButton;

	private ImageView refreshButton;

	private ImageView homeButton;

	private ImageView menuButton;

	private ImageView closeButton;

	private LinearLayout toolbarLayout;

	/**
	 * Set in onCreate to the display height minus 70 pixels.
	 */
	private int screenHeight;

	private int pageIndex;
	
	public Stack history = new Stack();
	
	private boolean loading=false;
	
	private boolean pageLoaded = false;
	
	private boolean initialized = false;

	/** The floating buttons' drag: the last touch's Y, whether a drag is on, and whether it moved. */
	private int lastTouchY;
	private boolean dragging;
	private boolean moved;
	
	
	/**
	 * Created as a field initializer, so it exists before onCreate runs.
	 */
	private Runnable loadRunnable = new FadeOutRunnable(this);
	
	/**
	 * Like the other static setters here, returns the value it stored.
	 */
	public static int setPageIndex(HtmlModeActivity activity, int pageIndex)
	{
		activity.pageIndex = pageIndex;
		return pageIndex;
	}

	public static ValueCallback setFilePathCallback(HtmlModeActivity activity, ValueCallback filePathCallback)
	{
		activity.filePathCallback = filePathCallback;
		return filePathCallback;
	}

	public static ImageView setBackButton(HtmlModeActivity activity, ImageView backButton)
	{
		activity.backButton = backButton;
		return backButton;
	}

	public static LinearLayout setToolbarLayout(HtmlModeActivity activity, LinearLayout toolbarLayout)
	{
		activity.toolbarLayout = toolbarLayout;
		return toolbarLayout;
	}

	public static PreferenceStore setLoginPreferences(HtmlModeActivity activity, PreferenceStore loginPreferences)
	{
		activity.loginPreferences = loginPreferences;
		return loginPreferences;
	}

	public static Runnable getLoadRunnable(HtmlModeActivity activity)
	{
		return activity.loadRunnable;
	}

	public static CountDownLatch getLatch()
	{
		return latch;
	}

	public static boolean setLoading(HtmlModeActivity activity, boolean loading)
	{
		activity.loading = loading;
		return loading;
	}

	public static ImageView setForwardButton(HtmlModeActivity activity, ImageView forwardButton)
	{
		activity.forwardButton = forwardButton;
		return forwardButton;
	}

	public static LinearLayout getRootLayout(HtmlModeActivity activity)
	{
		return activity.rootLayout;
	}

	public static boolean setPageLoaded(HtmlModeActivity activity, boolean pageLoaded)
	{
		activity.pageLoaded = pageLoaded;
		return pageLoaded;
	}

	public static ImageView setCloseButton(HtmlModeActivity activity, ImageView closeButton)
	{
		activity.closeButton = closeButton;
		return closeButton;
	}

	public static PreferenceStore getLoginPreferences(HtmlModeActivity activity)
	{
		return activity.loginPreferences;
	}

	// Always marks the activity as initialized, whatever value is passed
	public static boolean setInitialized(HtmlModeActivity activity, boolean initialized)
	{
		activity.initialized = true;
		return true;
	}

	public static ImageView setRefreshButton(HtmlModeActivity activity, ImageView refreshButton)
	{
		activity.refreshButton = refreshButton;
		return refreshButton;
	}

	public static boolean isInitialized(HtmlModeActivity activity)
	{
		return activity.initialized;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity)
	{
		return activity.menuButton;
	}

	public static ImageView setHomeButton(HtmlModeActivity activity, ImageView homeButton)
	{
		activity.homeButton = homeButton;
		return homeButton;
	}

	public static ImageView getBackButton(HtmlModeActivity activity)
	{
		return activity.backButton;
	}

	public static ImageView setMenuButton(HtmlModeActivity activity, ImageView menuButton)
	{
		activity.menuButton = menuButton;
		return menuButton;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity)
	{
		return activity.forwardButton;
	}

	public static ImageView getRefreshButton(HtmlModeActivity activity)
	{
		return activity.refreshButton;
	}

	public static ImageView getHomeButton(HtmlModeActivity activity)
	{
		return activity.homeButton;
	}

	public static int getPageIndex(HtmlModeActivity activity)
	{
		return activity.pageIndex;
	}

	public static ImageView getCloseButton(HtmlModeActivity activity)
	{
		return activity.closeButton;
	}

	public static boolean isLoading(HtmlModeActivity activity)
	{
		return activity.loading;
	}

	public static int getScreenHeight(HtmlModeActivity activity)
	{
		return activity.screenHeight;
	}

	public static boolean isPageLoaded(HtmlModeActivity activity)
	{
		return activity.pageLoaded;
	}

	public static LinearLayout getToolbarLayout(HtmlModeActivity activity)
	{
		return activity.toolbarLayout;
	}

	public static ValueCallback getFilePathCallback(HtmlModeActivity activity)
	{
		return activity.filePathCallback;
	}

	public static void setLastTouchY(HtmlModeActivity activity, int lastTouchY)
	{
		activity.lastTouchY = lastTouchY;
	}

	public static int getLastTouchY(HtmlModeActivity activity)
	{
		return activity.lastTouchY;
	}

	public static void setDragging(HtmlModeActivity activity, boolean dragging)
	{
		activity.dragging = dragging;
	}

	public static boolean isDragging(HtmlModeActivity activity)
	{
		return activity.dragging;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved)
	{
		activity.moved = moved;
	}

	public static boolean hasMoved(HtmlModeActivity activity)
	{
		return activity.moved;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		
		
		MyApplication.instance.addActivity(this);

		//是否使用统计功能
		if (this.getString(R.string.collect_type).equals("2"))
		{
			// The session is only initialized here; onResume starts it and onPause stops it.
			ImageUrlBuilder.initSession(this);		//ZHUITONGJI
		}
		
		Intent intent = getIntent();

		// The caller must supply WebModeInfo, because webModeInfo.fullScreen is read below without
		// a null check.
		webModeInfo = (WebModeInfo) intent.getSerializableExtra("WebModeInfo");
		advInfo = (AdInfo) intent.getSerializableExtra("advInfo");
		
		
		// Raw pixels, not dp: on a 1280-pixel-tall display this gives 1210.
		this.screenHeight = getResources().getDisplayMetrics().heightPixels - 70;

		if (webModeInfo.fullScreen)
		{
			// Window features must be requested before setContentView, which is why this block
			// precedes it.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		else
		{
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			// The title is set only when the activity is not full screen.
			setTitle(R.string.html_mode_title);
		}

		// landscape wins when both flags are set; with neither, the default orientation applies.
		if (webModeInfo.landscape)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else if (webModeInfo.portrait)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		setContentView(R.layout.html_mode);

		// The lookup needs the inflated html_mode layout, so it follows setContentView.
		rootLayout = ((LinearLayout) findViewById(R.id.root));

		// Started after the layout exists, so HtmlModeHost can reach rootLayout through
		// getRootLayout.
		Thread thread = new Thread(new HtmlModeHost(this));
		thread.start();
		
	}

	
	/**
	 * Stops the session that onResume started, using the same collect_type choice.
	 */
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
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
		}
		else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
		}
	}

	protected void onResume()
	{ 
		super.onResume();
		
		try
		{
		
		//是否使用统计功能
		if (this.getString(R.string.collect_type).equals("1"))
		{ 
			NdAnalytics.onStartSession(this);		//NDCOLLECT
		}
		else if(this.getString(R.string.collect_type).equals("2"))
		{
			ImageUrlBuilder.startSession(this);		//ZHUITONGJI
		}

		
		
		// Any exception in this block, including from getParent or requestWindowFeature, is caught
		// and ignored, so onResume always completes.
		if (!webModeInfo.fullScreen)
		{
			getParent().setTitle(
					Html.fromHtml(getString(R.string.app_name) + "-"
							+ this.titleSuffix));
		}
		else
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		}
		catch(Exception e)
		{
			
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// For the back key, step back in web history if possible. Otherwise exit the whole app and
		// return false so default handling also runs.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// webView must already be set, through the public field, by the time the back key
			// arrives.
			if (this.webView.canGoBack())
			{
				this.webView.goBack();
				return true;
			}
			else
			{
				MyApplication.instance.exit();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) 
	{

		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode)
		{
			// Result codes from this child screen: 1 closes, 2 reloads the page, 7 brings main
			// back to the top, 8 restarts main with RELOAD, and 6 returns 2 to this activity's
			// caller and closes. Any other code does nothing.
			case 60234:
			{
				switch (resultCode)
				{
					case 1:
						this.finish();
						break;
					case 2:
						this.webView.reload();
						break;
	
					
					case 7:
					{
						Intent intentMain = new Intent(this, main.class);
						
						// CLEAR_TOP with SINGLE_TOP hands the intent to the existing main instance
						// instead of recreating it; case 8 omits SINGLE_TOP, so main is recreated
						// and sees the RELOAD extra.
						intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intentMain.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						this.startActivity(intentMain);
						break;
					}
					case 8: // Reload
					{
						Intent intentMain = new Intent(this, main.class);
						intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intentMain.putExtra("RELOAD", true);
						this.startActivity(intentMain);
						break;
					}
				
					case 6:
					{
						setResult(2);
						this.finish();
						break;
					}
				}
				break;
			}
			// Request code 1 is the file chooser; a cancel or a missing result passes null to the
			// callback.
			case 1:
			{
				// When no chooser is pending, the callback is null and the result is ignored.
				if (filePathCallback != null)
				{
					Uri localUri = (data != null) && (resultCode == Activity.RESULT_OK)
							? data.getData() : null;
					this.filePathCallback.onReceiveValue(localUri);
					// Cleared so a later result cannot answer a callback that has already been
					// answered.
					this.filePathCallback = null;
				}
				break;
			}
		}
	}
}
