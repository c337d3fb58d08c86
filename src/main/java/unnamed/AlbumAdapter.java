/*
 * Feeds the album gallery one cell per picture path. Each non-empty path is shown in an ImageView
 * sized to the owning activity's imageWidth by imageHeight and filled through the activity's image
 * loader, while an empty path yields a blank cell. The activity supplies the sizes, the default
 * image and the loader, so they must be set before the gallery asks for views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3767383.AlbumActivity;
import cn.ralrotra.client3767383.R;

/**
 * 多媒体图片画廊Adapter
 */
public final class AlbumAdapter extends BaseAdapter {

	/**
	 * 图片浏览Activity
	 */
	private AlbumActivity activity;

	/**
	 * 图片路径数组
	 */
	private String[] paths;

	/**
	 * 布局解析器
	 */
	private LayoutInflater inflater;

	/**
	 * 图片显示容器
	 */
	private ImageView imageView;

	/**
	 * 上下文
	 */
	private Context context;

	public AlbumAdapter(AlbumActivity activity, Context context, String[] paths) {
		this.activity = activity;
		this.context = context;
		this.paths = paths;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return paths.length;
	}

	@Override
	public final Object getItem(int position) {
		return paths[position];
	}

	@Override
	public final long getItemId(int position) {
		// Every item reports id 0, so positions, not ids, identify pictures here.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// 获取图片URL
		final String path = paths[position];
		// An empty path gets an empty, untagged cell with no picture loaded.
		if (!path.equals("")) {
			// A recycled cell is reused only if it carries the ImageView as its tag. Blank cells
			// are untagged, so one handed back here is inflated afresh instead.
			if (convertView == null || convertView.getTag() == null) {
				// 创建视图
				convertView = inflater.inflate(R.layout.album_gallery_item, null);
				imageView = (ImageView) convertView.findViewById(R.id.album_image);
				convertView.setTag(imageView);
			} else {
				// 加载缓存视图
				imageView = (ImageView) convertView.getTag();
			}
			// 设置高宽
			imageView.getLayoutParams().width = activity.imageWidth;
			imageView.getLayoutParams().height = activity.imageHeight;
			// 加载图片
			activity.imageLoader.loadImage(context, ImageUrlBuilder.buildImageUrl(context, path, activity.imageWidth, activity.imageHeight), imageView,
					activity.defaultImage, activity.imageWidth, activity.imageHeight, null, 0);
		} else {
			convertView = inflater.inflate(R.layout.album_gallery_item, null);
		}
		return convertView;
	}
}
