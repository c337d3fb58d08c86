/*
 * Supplies full-width product images to the detail page from a list of URL strings. Each row is
 * one ImageView sized to the screen width and 0.739 of it in height, and the image is requested
 * from ImageUrlBuilder at that same size through the activity's image loader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;

import java.util.List;

public final class ShopImageAdapter extends BaseAdapter {
    private WeShopDetailPageView detailView;
    /**
     * Read as String URLs in getView.
     */
    private List imageUrls;
    private LayoutInflater inflater;

    public ShopImageAdapter(WeShopDetailPageView shopDetailPageView, List urls) {
        this.detailView = shopDetailPageView;
        this.imageUrls = urls;
        this.inflater = LayoutInflater.from(this.detailView.getActivity(shopDetailPageView));
    }

    @Override
    public final int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.imageUrls.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions.
        return (long) position;
    }

    // Images fill the screen width with a height of 0.739 times the width.
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            // Size and scale type are set only when the row is inflated; a recycled row keeps
            // them.
            convertView = this.inflater.inflate(R.layout.goods_image_item, null);
            imageView = (ImageView) convertView.findViewById( R.id.goods_image );
            imageView.getLayoutParams().width = this.detailView.getActivity(this.detailView).screenWidth;
            // Integer math rounds down: a width of 1080 gives 1080 × 739 / 1000 = 798 pixels.
            imageView.getLayoutParams().height = (this.detailView.getActivity(this.detailView).screenWidth * 739) / 1000;
            // Center crop fills the fixed box, cutting off what does not fit in the ratio.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setTag(imageView);
        } else {
            // The tag holds the ImageView itself, not a holder object.
            imageView = (ImageView) convertView.getTag();
        }
        // The URL asks for the same width and height the view shows, so the loaded image matches
        // the box.
        this.detailView.getActivity(this.detailView).imageLoader.loadImage(this.detailView.getActivity(this.detailView), ImageUrlBuilder.buildImageUrl(this.detailView.getActivity(this.detailView), (String) this.imageUrls.get(position), this.detailView.getActivity(this.detailView).screenWidth, (this.detailView.getActivity(this.detailView).screenWidth * 739) / 1000), imageView, this.detailView.getActivity(this.detailView).defaultImage, this.detailView.getActivity(this.detailView).screenWidth, (this.detailView.getActivity(this.detailView).screenWidth * 739) / 1000, null, 0);
        return convertView;
    }
}
