/*
 * Reacts to gallery selection changes by updating the album title counter and by letting the
 * content layout take touches only while the first picture is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3767383.AlbumActivity;

/**
 * 专辑浏览页面滑动监听器
 */
final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener {

	/**
	 * 所属专辑容器
	 */
	private AlbumLayout owner;

	/**************************
	 * 构造函数
	 **************************/
	AlbumSelectionListener(AlbumLayout owner, AlbumActivity activity) {
		this.owner = owner;
	}

	/**************************
	 * 选中某一项时调用
	 **************************/
	@Override
	public final void onItemSelected(AdapterView parent, View view,
			int position, long id) {
		if (position == 0) {
			owner.albumActivity.contentLayout.setTouchable(true);
		} else {
			owner.albumActivity.contentLayout.setTouchable(false);
		}
		// Integer addition happens before string concatenation here: position 2 of 5 pictures
		// gives 2 + 1 = 3, so the title reads 3/5.
		AlbumActivity.getTitleView(owner.albumActivity).setText(
				position + 1 + "/"
						+ AlbumActivity.getPhotoNames(owner.albumActivity).length);
	}

	/**************************
	 * 没有选中任何项时调用
	 **************************/
	@Override
	public final void onNothingSelected(AdapterView arg0) {
	}
}
