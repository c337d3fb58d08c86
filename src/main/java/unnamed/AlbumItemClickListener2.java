package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopAlbumView;

/**
 * Removes the clicked album item. For type 1 items it also unchecks every selection entry with the
 * same path.
 */
final class AlbumItemClickListener2 implements View.OnClickListener {
    private AlbumGridAdapter gt;
    private int position;
    /**
     * 初始化生成相册列表项目单击处理对象
     * 
     * @param agt 相册列表适配器对象
     * @param position 相册列表项目位置
     */
    AlbumItemClickListener2(AlbumGridAdapter agt,int position) {
        this.gt=agt;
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
        if (WeShopAlbumView.getSelectedPics(gt.albumView).get(position).type == 1) {
            for(int i=0;i<WeShopAlbumView.getAlbum(gt.albumView).pictures.size();i++){
                if((""+WeShopAlbumView.getAlbum(gt.albumView).pictures.get(i)).equals(WeShopAlbumView.getSelectedPics(gt.albumView).get(position).id)){
                    // 将选择状态改为false
                    WeShopAlbumView.getAlbum(gt.albumView).checkStates.set(i, false);
                }
            }
            WeShopAlbumView.getAlbumAdapter(gt.albumView).notifyDataSetChanged();
        }
        // 删除当前相册列表项目
        WeShopAlbumView.getSelectedPics(gt.albumView).remove(position);
        // 更新拍照条目总数
        WeShopAlbumView.setSelectedCount(gt.albumView,gt.getCount());
        // 更新相册条目数量显示
        WeShopAlbumView.getCountText(gt.albumView).setText(gt.getCount() + "/9");
        // 重新填充相册列表数据
        WeShopAlbumView.getSelectedAdapter(gt.albumView).notifyDataSetChanged();
    }
}
