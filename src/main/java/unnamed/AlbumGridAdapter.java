/*
 * Grid adapter that shows the album view's selected pictures as image cells. Each cell's ImageView
 * is kept in the view tag for reuse, and each position gets its own removal listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopAlbumView;

public final class AlbumGridAdapter extends BaseAdapter {
	final WeShopAlbumView albumView;
	/**
	 * 初始化生成相册列表适配器
	 * 
	 * @param view
	 *            当前相册窗口对象
	 */

	public AlbumGridAdapter(WeShopAlbumView view) {
		albumView=view;
	}

	@Override
	public final Object getItem(int position) {
		// 返回指定的AlbumPhotoItem对象
		return WeShopAlbumView.getSelectedPics(albumView).get(position);
	}

	@Override
	public final int getCount() {
		// 返回相册数量
		return WeShopAlbumView.getSelectedPics(albumView).size() - 1;
	}

	@Override
	public final long getItemId(int position) {
		// 返回指定的图片位置编号
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView iv;
		// 获取指定编号的AlbumPhotoItem对象
		AlbumPhotoItem api = WeShopAlbumView.getSelectedPics(albumView).get(position);
		// A null entry skips inflation, so convertView is returned as passed, which may be null.
		if (api != null) {
			// 判断显示图标是否为空
			if (convertView == null || convertView.getTag() == null) {
				// 填充相册列表项目视图
				convertView = LayoutInflater.from(WeShopAlbumView.getHostActivity(albumView)).inflate(
						R.layout.weshop_album_item, null);
				iv = (ImageView) convertView.findViewById(R.id.album_item_image);
				convertView.setTag(iv);
			} else {
				iv = (ImageView) convertView.getTag();
			}
			// 填充相册显示图标
			if (api.type == 1) {
				WeShopAlbumView.getHostActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getHostActivity(albumView), "" + api.id, iv, null, 0,0, null, 5);
			}
			// 相册列表中的注册单击事件
			convertView.setOnClickListener(new SelectedPicRemoveListener(AlbumGridAdapter.this,position));
		}
		return convertView;
	}

}
