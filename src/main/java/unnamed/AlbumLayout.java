package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.AlbumActivity;

import java.util.ArrayList;

/**
 * 多媒体图片浏览Layout
 */
public final class AlbumLayout extends RelativeLayout {

	/**
	 * 图片浏览Activity
	 */
	final AlbumActivity albumActivity;

	public AlbumLayout(AlbumActivity albumActivity, Context context) {
		super(context);
		this.albumActivity = albumActivity;
		inflate(context, 2130903045, this);
		// Photo names must be set first, because the title and the adapter below read
		// getPhotoNames().length. This requires the piclist extra to be present.
		albumActivity.setPhotoNames(albumActivity.getIntent()
				.getStringArrayExtra("piclist"));
		albumActivity.setGallery((Gallery) findViewById(2131361819));
		albumActivity.setTitleView((TextView) findViewById(2131361821));
		// The title starts at the first photo, e.g. "1/5" for five photos.
		albumActivity.getTitleView().setText(
				"1/" + albumActivity.getPhotoNames().length);
		albumActivity.setAdapter(new AlbumAdapter(
				albumActivity, albumActivity,
				albumActivity.getPhotoNames()));
		albumActivity.getGallery().setSpacing(-1);
		albumActivity.getGallery().setAdapter(albumActivity.getAdapter());
		albumActivity.getGallery().setOnItemSelectedListener(
				new AlbumSelectionListener(this, albumActivity));
		albumActivity.initTitle((String) null, (ArrayList) null);
	}
}
