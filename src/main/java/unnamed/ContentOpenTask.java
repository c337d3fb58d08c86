/*
 * Loads a page for an ActionItem on a background thread. It then either opens the page in a new
 * BaseActivity or embeds a matching detail view in a given container. The constructor shows a
 * loading dialog at once. doInBackground calls buildResult to fill the result field, and
 * onPostExecute reads that field on the UI thread, branches on mode and the item's contentType,
 * and dismisses the dialog on every path. The context must be an Activity, and a BaseActivity when
 * embedding, because it is cast without checks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.LayoutRelative;
import cn.ralrotra.client3767383.view.CommodityDetailPageView;
import cn.ralrotra.client3767383.view.ContentShowView;
import cn.ralrotra.client3767383.view.PersonDetailPageView;
import cn.ralrotra.client3767383.view.WeiboDetailPageView;

public final class ContentOpenTask extends AsyncTask
{
    /**
     * Appended to item.actionParam in every request that buildResult makes.
     */
    private String suffix;
    /**
     * 0 starts the activity, 1 starts it for a result with request code 60234, other non-negative
     * values build the intent without starting it, and a negative value embeds a view in the
     * container instead.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private Context context;
    private ActionItem item;
    /**
     * Written by buildResult on the worker thread and read by onPostExecute. It stays null if the
     * fetch throws before assigning, which leads to the generic load error.
     */
    private ActionPage result;
    private LoadingDialog progressDialog;
    private Intent intent;
    /**
     * Applied only to the views embedded when mode is negative.
     */
    private RelativeLayout.LayoutParams params;
    
    
    @Override
    protected Object doInBackground(Object[] aobj)
    {
        // onPostExecute does not use this return value; it reads the result field that buildResult
        // sets.
        return buildResult ();
    }
    
    @Override
    protected void onPostExecute(Object obj)
    {
        // A null result means the fetch threw, so the generic loadError string is shown with no
        // group.
        if(result != null)
        {
        	// A result that arrived but reports failure shows its own message and group instead of
        	// a page.
        	if (result.group.success)
            {
        		if(mode >= 0)
                {
                	intent = new Intent(context, BaseActivity.class);
                	// The whole page and item travel as extras, along with their key fields
                	// separately.
                	intent.putExtra("HtmlPageInfo",result);
                	intent.putExtra("ActionItem",item);
                	intent.putExtra("ZID",item.zid);
                	intent.putExtra("ActionID",item.actionId);
                	intent.putExtra("SourceID",item.sourceId);
                	intent.putExtra("ActionParam",item.actionParam);
                	intent.putExtra("InnerItem",innerItem);
                	
                	// Unless the item asks to keep history, the opened activity is not kept in the
                	// back stack once the user leaves it.
                	if(!item.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                	if(mode == 0)
                		context.startActivity(intent);
                	else if(mode == 1)
                		((Activity)context).startActivityForResult(intent, 60234);
                }
                else
                {
                	// Uses the same contentType codes as buildResult: 2 gets the commodity view, 3
                	// the weibo view, 301 the person view, and any other value, 0 included, the
                	// content show view.
                	switch(item.contentType)
                    {
                        case 0: // '\0'
                        default: {
                        	
                        	ContentShowView contentShowView = new ContentShowView(context);
                        	contentShowView.setLayoutParams(params);
                        	contentShowView.init( (BaseActivity)context, item, result);
                    		container.addView(contentShowView);
                    		
                            break;
                        }
                        case 2: // '\002'
                        {
                        	CommodityDetailPageView detailView = new CommodityDetailPageView(context);
                        	detailView.setLayoutParams(params);
                        	detailView.init( (BaseActivity)context, item, result);
                    		container.addView(detailView);
                    		
                            break;
                        }
                        case 301: 
                        {
                        	PersonDetailPageView detailView = new PersonDetailPageView(context);
                        	detailView.setLayoutParams(params);
                        	detailView.init( (BaseActivity)context, item, result);
                    		container.addView(detailView);
                    		
                            break;
                        }
                        case 3: // '\003'
                        {
                        	WeiboDetailPageView detailView = new WeiboDetailPageView(context);
                        	detailView.setLayoutParams(params);
                        	detailView.init( (BaseActivity)context, item, result);
                    		container.addView(detailView);
                    		
                            break;
                        }
                    }
                }
            }
            else
            {
                ActionDispatcher.showError((Activity)context, result.group.message, result.group);
            }
        }
        else
        {
            ActionDispatcher.showError((Activity)context, context.getString(R.string.loadError), null);
        }
        // Reached on every branch, so the dialog shown in the constructor always closes once the
        // task finishes.
        progressDialog.dismiss();
        super.onPostExecute(obj);
    }
    
    public ContentOpenTask(Context context, ActionItem item, String suffix, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params)
    {
        this.context = context;
        this.item = item;
        this.suffix = suffix;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.params = params;
        // The dialog is shown here rather than in onPreExecute, so the task must be constructed on
        // the UI thread.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }
    
    private ActionPage buildResult()
    {
        try
        {
            // The request shape depends on contentType, and the codes must match the view choice
            // in onPostExecute.
            switch(item.contentType)
            {
            default:
            {
            	 DisplayMetrics dm = new DisplayMetrics();
                 ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                 // Only the default type sizes the request to the screen: the screen width less 40
                 // px, so 720 gives 680. A width of exactly 40 would give 0 and falls back to 280.
                 int width = dm.widthPixels - 40;
                 if(width == 0)
                    width = 280;
                 // Mode 0 is Context.MODE_PRIVATE. "NoOptimize" defaults to 0 when it was never
                 // stored and is passed straight to fetch.
                 SharedPreferences settings = context.getSharedPreferences("htmlshow", 0);
                 int optimize = settings.getInt("NoOptimize", 0);
                 result = ImageUrlBuilder.fetch(context, item.zid, item.actionId, item.sourceId, item.actionParam + suffix, 1, optimize, "", "", width, item, false);
                 break;
            }

            // Types 3 and 301 use fetchPage with a fixed width of 200, an empty source id, no
            // optimize flag and a final flag of true.
            case 3: // '\003'
            case 301: 
            {
            	result = ImageUrlBuilder.fetchPage(context, item.zid, item.actionId, "", item.actionParam + suffix, 1, 0, "", "", 200, item, true);
                break;
            }
            case 2: // '\002'
            {
            	// Type 2 uses the same fixed arguments as types 3 and 301, but goes through fetch.
            	result = ImageUrlBuilder.fetch(context, item.zid, item.actionId, "", item.actionParam + suffix, 1, 0, "", "", 200, item, true);
                break;
            }
            }
        }
        catch(Exception exception)
        {
            // The exception is printed and swallowed. result keeps whatever it held before, null
            // on the first run.
            exception.printStackTrace();
        }
        return result;
    }
}
