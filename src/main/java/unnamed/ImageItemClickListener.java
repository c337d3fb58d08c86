package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

/**
 * 图片点击事件监听器类
 * 
 */					
final class ImageItemClickListener implements View.OnClickListener {
	/** 图片项目对象 */
	private PicItem item;
	/** 图片列表适配器 */
	private BuyerGridAdapter adapter;
	
	/**
	 * 构造方法
	 * 
	 * @param adapter 图片列表适配器
	 * @param picItem 图片项目对象
	 */
	ImageItemClickListener(BuyerGridAdapter adapter, PicItem picItem) {
		this.adapter = adapter;
		this.item = picItem;
	}

	@Override
	public final void onClick(View view) {
		// 构建动作项目对象
		ActionItem contactAction = new ActionItem();
		// The action is run through ActionDispatcher.dispatch with the picture's uid as the hpUid
		// parameter.
		contactAction.actionType = 200009;
		// The leading & lets the parameter be appended to an existing query string. A null uid
		// becomes the text null.
		contactAction.actionParam = "&hpUid=" + this.item.uid;
		
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.adapter.page), contactAction, null);
	}
}
