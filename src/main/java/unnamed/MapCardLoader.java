/*
 * Fills the map card header from the activity's card info. It requests the logo image sized to the
 * activity's image width and height, passing defaultImage along, and sets the name, address,
 * description and phone. It also makes the phone row open the dialer and uses the name as the
 * title. Because it changes views, it has to run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3767383.MapCardActivity;

public final class MapCardLoader implements Runnable {
	
	final MapCardActivity activity;
	
	public MapCardLoader(MapCardActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.imageLoader.loadImage(this.activity,
				ImageUrlBuilder.buildImageUrl(this.activity, MapCardActivity.getCardInfo(this.activity).imageUrl, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity)),
				MapCardActivity.getLogoView(this.activity), this.activity.defaultImage,
				MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity), null, 0);
		MapCardActivity.getNameView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).name);
		MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).address);
		MapCardActivity.getDescriptionView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).description);
		MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).phone);
		MapCardActivity.getPhoneHolder(this.activity).setOnClickListener(new CallClickListener(this));
		this.activity.setTitleText(MapCardActivity.getCardInfo(this.activity).name, null);
	}

}
