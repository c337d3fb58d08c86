/*
 * A Runnable that sets the shop view's action type to 200009 and loads the shop user's avatar into
 * a round image view.
 */
package unnamed;

import cn.ralrotra.client3767383.component.RoundImageView;
import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class ShopAvatarLoader implements Runnable {
	private WeShopUserInfoView view;
	private ShopInfo info;
	private RoundImageView avatar;

	public ShopAvatarLoader(WeShopUserInfoView view, ShopInfo info, RoundImageView avatar) {
		super();
		this.view = view;
		this.info = info;
		this.avatar = avatar;
	}

	@Override
    public final void run() {
		WeShopUserInfoView.setActionType(view, 200009);
		// The URL is built with a single 70dp size, and the same 70dp value is passed as both
		// width and height. No placeholder image is given.
		WeShopUserInfoView.getActivity(view)
				.imageLoader
				.loadImage(
						WeShopUserInfoView.getActivity(view),
						ImageUrlBuilder
								.buildImageUrl(
										WeShopUserInfoView.getActivity(view),
										info.user.avatarUrl, DensityUtil
												.dpToPx(WeShopUserInfoView.getActivity(view), 70.0F)),
						avatar, null,
						DensityUtil.dpToPx(WeShopUserInfoView.getActivity(view), 70.0F),
						DensityUtil.dpToPx(WeShopUserInfoView.getActivity(view), 70.0F), null, 0);
    }
}
