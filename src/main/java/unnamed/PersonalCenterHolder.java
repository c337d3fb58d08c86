/*
 * Groups the avatar, text, layout, divider, arrow and badge views of one personal centre row so
 * other code can fill them. The constructor takes the view but stores nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.component.LayoutImageView;
import cn.ralrotra.client3767383.component.RoundImageView;
import cn.ralrotra.client3767383.view.WeShopPersonalCenterView;

public final class PersonalCenterHolder {
	
	PersonalCenterHolder(WeShopPersonalCenterView view)
	{
		
	}

	RoundImageView avatar;
	TextView nameText;
	TextView levelText;
	TextView pointsText;
	TextView infoText;
	LinearLayout container;
	View divider;
	ImageView arrowIcon;
	LayoutImageView badgeImage;
}
