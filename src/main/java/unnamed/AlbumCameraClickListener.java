/*
 * Handles a tap on the album's camera entry. When fewer than ten pictures are selected and
 * external storage is mounted, it builds a fixed camera.jpg path under the app's external files
 * directory, stores that path on the album view, and launches the camera with that file as the
 * output. The host activity gets the result under request code 50001 and has to read the stored
 * path back to find the photo. If storage is not mounted, a dialog shows the storage state; if the
 * album is full, the limit animation plays instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class AlbumCameraClickListener implements View.OnClickListener {
	/**
	 * Adapter whose albumView gives access to the selected list, the host activity and the limit
	 * widgets.
	 */
	private PicGridAdapter adapter;

	/**
	 * 初始化生成OnClickListener对象
	 */
	AlbumCameraClickListener(PicGridAdapter picGridAdapter) {
		this.adapter = picGridAdapter;
	}

	@Override
	public final void onClick(View v) {
			// 判断相册条目数是否到达最大值，若到达则给出提示
		if (WeShopAlbumView.getSelectedPics(adapter.albumView).size() < 10) {
			// 获取SDCARD状态
			String state = Environment.getExternalStorageState();
			// 检测SDCARD状态是否为正常状态
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				// 获取SDCARD路径并生成拍照文件完整路径保存到相关系统变量中
				WeShopAlbumView.setCameraFilePath(adapter.albumView,Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separatorChar+ "Android/data/"+WeShopAlbumView.getHostActivity(adapter.albumView).getPackageName() + "/files/camera.jpg");
				// 根据生成的拍照文件完整路径创建文件
				File cameraFile = new File(WeShopAlbumView.getCameraFilePath(adapter.albumView));
				try {
					// 判断文件是否存在
					if (!cameraFile.exists()) {
						// 创建文件
						cameraFile.getParentFile().mkdirs();
						cameraFile.createNewFile();
					}
				} catch (IOException e) {
					ImageUrlBuilder.logError("ZhuiDebug", "Could not create file.", e);
				}
				ImageUrlBuilder.log("ZhuiDebug", WeShopAlbumView.getCameraFilePath(adapter.albumView));
				// 根据文件生成uri
				Uri imageUri = Uri.fromFile(cameraFile);
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				// 将生成的照片存储到指定地址
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				// 启动相机应用程序
				WeShopAlbumView.getHostActivity(adapter.albumView).startActivityForResult(intent, 50001);
			} else {
				// 给出系统提示
				new AlertDialog.Builder(WeShopAlbumView.getHostActivity(adapter.albumView))
				.setMessage(
						WeShopAlbumView.getHostActivity(adapter.albumView).getString(
								R.string.storage_unmounted) + state).setCancelable(true).create()
								.show();
			}
		} else {
			// 播放数量已满的提示动画
			WeShopAlbumView.getLimitView(adapter.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(adapter.albumView));
		}
	}

}
