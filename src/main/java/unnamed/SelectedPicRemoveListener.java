/*
 * Handles the remove button of one selected-picture cell on the album screen. It deletes the entry
 * at the stored position from the view's selected list. For type 1 entries it first unchecks the
 * album pictures that match. It then updates the selected count, the count label and both
 * adapters.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopAlbumView;

/**
 * Removes the clicked album item. For type 1 items it also unchecks every selection entry with the
 * same path.
 */
final class SelectedPicRemoveListener implements View.OnClickListener {
    private AlbumGridAdapter adapter;
    private int position;
    /**
     * 初始化生成相册列表项目单击处理对象
     * 
     * @param adapter 相册列表适配器对象
     * @param position 相册列表项目位置
     */
    SelectedPicRemoveListener(AlbumGridAdapter adapter,int position) {
        this.adapter=adapter;
        this.position=position;
    }

    /**
     * The count and the "n/9" text both come from the adapter count, which is the list size minus
     * one.
     */
    @Override
    public final void onClick(View v) {
        // Paths are compared as strings, and every matching entry is unchecked, not only the
        // first.
        if (WeShopAlbumView.getSelectedPics(adapter.albumView).get(position).type == 1) {
            for(int i=0;i<WeShopAlbumView.getAlbum(adapter.albumView).pictures.size();i++){
                // ""+ turns each album picture into its string form before comparing, so pictures
                // that are not strings can still match the entry's id.
                if((""+WeShopAlbumView.getAlbum(adapter.albumView).pictures.get(i)).equals(WeShopAlbumView.getSelectedPics(adapter.albumView).get(position).id)){
                    // 将选择状态改为false
                    WeShopAlbumView.getAlbum(adapter.albumView).checkStates.set(i, false);
                }
            }
            // The album grid is refreshed only when check states may have changed, that is, for
            // type 1 entries.
            WeShopAlbumView.getAlbumAdapter(adapter.albumView).notifyDataSetChanged();
        }
        // 删除当前相册列表项目
        WeShopAlbumView.getSelectedPics(adapter.albumView).remove(position);
        // 更新拍照条目总数
        WeShopAlbumView.setSelectedCount(adapter.albumView,adapter.getCount());
        // 更新相册条目数量显示
        WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount() + "/9");
        // 重新填充相册列表数据
        WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
    }
}
