package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class AddToCartClickListener implements View.OnClickListener {
    final WeShopDetailPageView detailView;

    public AddToCartClickListener(
            WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View paramView) {
        // If the sku panel is already showing, a tap adds to the cart instead of expanding. The
        // request runs on a new thread behind the progress dialog.
        if (!WeShopDetailPageView.isPanelHidden(detailView)) {
            WeShopDetailPageView.getProgressDialog(detailView).show();
            new Thread(new AddToCartRunnable(this)).start();
            return;
        }

        WeShopDetailPageView.getPanel(detailView).setVisibility(View.VISIBLE);
        // setRotation exists only from API 11, so on older devices the arrow stays unrotated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            WeShopDetailPageView.getArrow(detailView).setRotation(180.0F);
        // abs guards against a negative height. A panel that has not been laid out yet reports 0.
        int height = Math.abs(WeShopDetailPageView.getPanel(detailView).getHeight());
        // The panel's current height and 15 are passed to PanelAnimTask.
        new PanelAnimTask(detailView).execute(new Integer[] { Integer.valueOf(height), Integer.valueOf(15) });
    }
}
