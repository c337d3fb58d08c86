/*
 * Inflates the map card header and hands each of its views to the activity through static setters:
 * logo, name, phone, address, description and the phone row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.MapCardActivity;
import cn.ralrotra.client3767383.R;

public final class MapCardHeaderLayout extends LinearLayout {

	public MapCardHeaderLayout(MapCardActivity activity, Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.mapcard_header, this);
		MapCardActivity.setLogoView(activity, (ImageView) this.findViewById(R.id.mapcard_logo));
		MapCardActivity.setNameView(activity, (TextView) this.findViewById(R.id.mapcard_title));
		MapCardActivity.setPhoneView(activity, (TextView) this.findViewById(R.id.mapcard_phone));
		MapCardActivity.setAddressView(activity, (TextView) this.findViewById(R.id.mapcard_company_address));
		MapCardActivity.setDescriptionView(activity, (TextView) this.findViewById(R.id.mapcard_company_desc));
		MapCardActivity.setPhoneHolder(activity, (RelativeLayout) this.findViewById(R.id.phone_holder));
		// Loading starts only after every view is stored, since MapCardLoader fills these views
		// through the matching getters.
		MapCardActivity.startLoading(activity);
	}

}
