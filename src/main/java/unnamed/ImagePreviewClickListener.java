/*
 * Opens a product preview for a chat message. It finds the product whose id matches the message's
 * productId, fills the preview image, title and price, and slides the panel in from above.
 * PreviewAnimationListener turns the arrow during the slide, and PreviewHideClickListener, set on
 * the close button, hides the panel again.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

final class ImagePreviewClickListener implements android.view.View.OnClickListener {
	final MessageListAdapter adapter;

	ImagePreviewClickListener(MessageListAdapter messageListAdapter, ChatMessage message) {
		adapter = messageListAdapter;
		this.message = message;
	}

	private ChatMessage message;

	@Override
	public void onClick(View v) {

		// With no product list, or with no matching id, the tap does nothing.
		if (adapter.view.getProducts() != null) {
			for (ProductInfo product : adapter.view.getProducts()) {
				if (product.id == message.productId) {
					// The image is a square whose side is three fifths of the screen width, so a
					// 1080 px wide screen gives 648 px sides.
					int length = adapter.activity.screenWidth * 3 / 5;

					adapter.view.getPreviewImage().getLayoutParams().width = length;
					adapter.view.getPreviewImage().getLayoutParams().height = length;
					adapter.view.getPreviewImage().setScaleType(ImageView.ScaleType.FIT_XY);
					adapter.activity.imageLoader.loadImage(adapter.activity,
							ImageUrlBuilder.buildImageUrl(adapter.activity,
									product.imageUrl, length, length),
							adapter.view.getPreviewImage(), adapter.activity.defaultImage,
							length, length, null, 0);

					adapter.view.getPreviewTitle().setText(product.title);
					adapter.view.getPreviewPrice().setText(
							product.priceInfo.getText());

					adapter.view.getPreviewLayout().setVisibility(View.VISIBLE);

					// Slide the preview in from above the screen
					TranslateAnimation animation = new TranslateAnimation(0, 0,
							-1 * adapter.activity.screenHeight, 0);

					animation.setAnimationListener(new PreviewAnimationListener(this));

					animation.setDuration(500);
					adapter.view.getPreviewLayout().startAnimation(animation);

					adapter.view.getPreviewCloseButton().setOnClickListener(new PreviewHideClickListener(this));

					// Only the first product with a matching id is shown.
					break;
				}
			}
		}
	}

}
