/*
 * Shows a pushed message in a dialog. onCreate rebuilds a PushMessage from intent extras stored
 * under the same keys BootReceiver writes. The dialog's positive button passes that message to
 * AlarmOpenListener, and its negative button goes to AlarmDismissListener. onResume and onPause
 * start and stop an analytics session chosen by the collect_type string resource: "1" selects
 * NdAnalytics, "2" selects ImageUrlBuilder, and any other value records nothing.
 */
package cn.ralrotra.client3767383;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.ImageUrlBuilder;
import unnamed.PushMessage;

public class AlarmAlert extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		
		// Registers this activity with the shared MyApplication instance.
		MyApplication.instance.addActivity(this);
		// getExtras returns null when the intent carries no extras, and the reads below would then
		// throw; the intent BootReceiver builds always attaches a bundle.
		Bundle localBundle = this.getIntent().getExtras();
		PushMessage PushInfo = new PushMessage();
		PushInfo.SCID = localBundle.getInt("SCID");
		PushInfo.SoftID = localBundle.getInt("SoftID");
		PushInfo.NewLastID = localBundle.getLong("NewLastID");
		PushInfo.NewContent = localBundle.getString("NewContent");
		PushInfo.ZhuiType = localBundle.getInt("ZhuiType");
		PushInfo.ZhuiID = localBundle.getInt("ZhuiID");
		
		ImageUrlBuilder.log("ZhuiDebug", "Alam:PushType:" + 0 + ":PushID0");


		
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		localBuilder.setIcon(R.drawable.icon);
		
		localBuilder.setTitle(R.string.push_alert_title);
		// The dialog body is the pushed text itself, while the title and icon come from resources.
		localBuilder.setMessage(PushInfo.NewContent);
		localBuilder.setPositiveButton(R.string.ensure, new AlarmOpenListener(this,PushInfo));
		localBuilder.setNegativeButton(R.string.dismiss,new AlarmDismissListener(this));
		localBuilder.show();
	
	}
	
	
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
	
}
