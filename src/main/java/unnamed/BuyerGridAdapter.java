package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 图片列表适配器类
 *
 */
public final class BuyerGridAdapter extends BaseAdapter {
    /**
     * Raw list; getView casts its elements to PicItem, so other element types throw
     * ClassCastException.
     */
    private ArrayList items;
    final WeShopDetailPageView page;

    public BuyerGridAdapter(WeShopDetailPageView page, ArrayList items) {
        this.page = page;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids change when items move.
        return position;
    }

    /**
     * A new ImageView is built on every call and the recycled view is not reused. A null item
     * returns the passed-in view unchanged.
     */
    @Override
    public final View getView(int index, View view, ViewGroup parent) {
        View result = view;
        final PicItem buyer = (PicItem)items.get(index);
        if(buyer != null) {
            // The view uses the page's activity as its context. No holder or tag is set, so
            // nothing from the recycled view is reused.
            ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.page));// 构建图片显示组件
            // Each cell is square at one eighth of the screen width. A 720 px screen gives 90x90,
            // and the image is requested at that same size.
            imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.page).screenWidth / 8, WeShopDetailPageView.getActivity(this.page).screenWidth / 8));

            // 载入图片
            WeShopDetailPageView.getActivity(this.page).imageLoader.loadImage(
                    WeShopDetailPageView.getActivity(this.page),
                    buyer.url,
                    imageView, null,
                    WeShopDetailPageView.getActivity(this.page).screenWidth / 8,
                    WeShopDetailPageView.getActivity(this.page).screenWidth / 8,
                    null,
                    0);

            // 设置点击事件监听器
            imageView.setOnClickListener(new ImageItemClickListener(this, buyer));

            // A click on the cell passes this item to ImageItemClickListener.
            result = imageView;
        }
        
        // Either the new image cell or, for a null item, the passed-in view, which may itself be
        // null.
        return result;
    }
}
