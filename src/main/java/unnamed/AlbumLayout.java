/*
 * Builds the album screen's view tree and wires it into the AlbumActivity through its static
 * setters. The picture list from the launching intent feeds both the adapter and the index/total
 * title, and a selection listener keeps that title current.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.AlbumActivity;
import cn.ralrotra.client3767383.R;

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
		inflate(context, R.layout.album_layout, this);
		// The intent must carry a string array under piclist, because the following lines read its
		// length and pass it to the adapter.
		AlbumActivity.setPhotoNames(albumActivity, albumActivity.getIntent()
				.getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(albumActivity, (Gallery) findViewById(R.id.album_gallery));
		AlbumActivity.setTitleView(albumActivity, (TextView) findViewById(R.id.album_title));
		// The photo names must already be stored, since the title reads their count; with five
		// paths the title starts as 1/5.
		AlbumActivity.getTitleView(albumActivity).setText(
				"1/" + AlbumActivity.getPhotoNames(albumActivity).length);
		AlbumActivity.setAdapter(albumActivity, new AlbumAdapter(
				albumActivity, albumActivity,
				AlbumActivity.getPhotoNames(albumActivity)));
		AlbumActivity.getGallery(albumActivity).setSpacing(-1);
		AlbumActivity.getGallery(albumActivity).setAdapter(AlbumActivity.getAdapter(albumActivity));
		AlbumActivity.getGallery(albumActivity).setOnItemSelectedListener(
				new AlbumSelectionListener(this, albumActivity));
		albumActivity.initTitle((String) null, (ArrayList) null);
	}
}
