/*
 * Groups the top and bottom layouts, icons and text views for the personal centre header. The
 * constructor stores nothing from its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopPersonalCenterView;

public final class PersonalCenterTopHolder {
	
	PersonalCenterTopHolder(WeShopPersonalCenterView view)
	{
		
	}

	LinearLayout layoutTop;
	LinearLayout layoutBottom;
	ImageView iconFirst;
	ImageView iconSecond;
	TextView textFirst;
	TextView textSecond;
	TextView textThird;
	TextView textFourth;
	
}
