/*
 * Listens on the item detail page's picture list. It opens AlbumActivity with the album's picture
 * URLs as a String array under "piclist", plus "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3767383.AlbumActivity;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;

/**
 * 商品详情页面图片列表点击事件监听器
 *
 */
public final class DetailGalleryClickListener implements AdapterView.OnItemClickListener {
    /**
     * The detail page whose activity and loaded detail are read on every click.
     */
    private WeShopDetailPageView page;

    public DetailGalleryClickListener(WeShopDetailPageView page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView resultList, View view, int position, long id) {
        // Every click opens the whole album. The clicked position and id are not passed on.
        Intent intent = new Intent(WeShopDetailPageView.getActivity(page), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // The page's detail info and its album must already be loaded here, because they are read
        // without a null check.
        intent.putExtra("piclist", WeShopDetailPageView.getDetail(page).album.pics.toArray(new String[0]));
        WeShopDetailPageView.getActivity(this.page).startActivity(intent);
    }
}
