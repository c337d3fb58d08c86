/*
 * Intercepts downloads started from the module page's web view and asks the user on the current
 * activity whether to go ahead. The confirm listener receives the URL; the other download details
 * go unused.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {

				/**
				 * 生成模块页面中的文件下载管理器对象
				 * @param page 模块窗口对象
				 */
				public ModulePageDownloadListener(final ModulePageView page) {
				}

				@Override
				public final void onDownloadStart(final String url,final String userAgent,final String contentDisposition,final String mimetype,final long contentLength) {
				    // 构造文件下载确认对话框
					new AlertDialog.Builder(MyApplication.currentActivity)
					.setIcon(R.drawable.icon)
					.setTitle(R.string.dialog_title_info)
					.setMessage(R.string.download_info)
					// 设置确认按钮
					.setPositiveButton(
							R.string.btn_confirm,
							new DownloadConfirmListener(ModulePageDownloadListener.this, url))
							// 设置取消按钮
							.setNegativeButton(R.string.btn_cancel, new DownloadCancelListener(ModulePageDownloadListener.this)).show();

				}
			}
