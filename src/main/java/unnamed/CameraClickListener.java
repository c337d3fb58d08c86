/*
 * Starts the system camera so the photo is written to a fixed camera.jpg under
 * Android/data/<package>/files on external storage, using request code 1 so the activity can pick
 * up the result. When external storage is not mounted, it shows a dialog with a resource message
 * followed by the storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3767383.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener {
	private ActionView view;

	public CameraClickListener(ActionView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		String state = Environment.getExternalStorageState();
		if (state.equals("mounted")) {
			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separatorChar
					+ "Android/data/"
					+ ActionView.getActivity(view).getPackageName()
					+ "/files/camera.jpg";
			File linkPath = new File(path);
			try {
				// The file is created ahead of capture; a failure is only logged, and the camera
				// is still launched with the same path.
				if (!linkPath.exists()) {
					linkPath.getParentFile().mkdirs();
					linkPath.createNewFile();
				}
			} catch (IOException e) {
				ImageUrlBuilder.logError("ZhuiDebug",
						"Could not create file.", e);
			}
			ImageUrlBuilder.log("ZhuiDebug", path);
			Uri uri = Uri.fromFile(linkPath);
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra("output", uri);
			ActionView.getActivity(view).startActivityForResult(
					intent, 1);

		} else {
			new AlertDialog.Builder(ActionView.getActivity(view))
					.setMessage(
							ActionView.getActivity(view).getString(
									2131165372)
									+ state).setCancelable(true).create().show();
		}

	}

}
