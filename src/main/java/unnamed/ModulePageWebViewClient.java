/*
 * Web view client for module pages. It logs page start and finish and cancels loads that hit
 * certificate errors. When a page finishes, it enables images, shows the web view, clears the
 * page's loading flag and syncs cookies. Link taps are routed: mail, map and phone links open
 * system apps, plain web pages load in place, and action-group links are dispatched again as
 * actionitems URLs.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3767383.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {

				private ModulePageView page;
				/**
				 * 生成模块页面中的WebView客户端初始化对象
				 * @param page 模块窗口对象
				 */

				public ModulePageWebViewClient(ModulePageView page) {
				    this.page = page;
				}

				@Override
				public final void onPageStarted(WebView view, String url, Bitmap favicon) {
				    // 打印模块页面开始加载信息
				    ImageUrlBuilder.log("ZhuiDebug","onPageStarted:"+url);
				}

				@Override
				public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				    // 证书校验失败时取消加载
					handler.cancel();
				}

				@Override
				public final void onPageFinished(WebView view, String url) {
				    // 打印模块页面加载完毕信息
				    ImageUrlBuilder.log("ZhuiDebug","onPageFinished");
					super.onPageFinished(view, url);
					// 设置WebView不阻止图片显示
					view.getSettings().setBlockNetworkImage(false);
					// 设置WebView自动装载图片
					view.getSettings().setLoadsImagesAutomatically(true);
					view.setVisibility(View.VISIBLE);
					// 设置正在显示页面信息为false
					ModulePageView.setLoading(page,false);
					// 立即更新Cookie
					CookieSyncManager.getInstance().sync();
				}

				@Override
				public final boolean shouldOverrideUrlLoading(WebView view, String url) {
				    // Returning true stops the WebView from loading the URL itself; only web pages
				    // set it to false. Non-web action types other than action groups are consumed
				    // with no further handling here.
				    boolean trueOfFalse=true;
					// 判断URL是否为E-MAIL、地图、拨号标识，是则启动系统相关应用程序
					if (url.startsWith("mailto:") || url.startsWith("geo:")
							|| url.startsWith("tel:")) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						ModulePageView.getActivity(page).startActivity(intent);
					} else {
						UrlAction ua = ImageUrlBuilder.handleUrl(ModulePageView.getActivity(page), url);
						// 判断URL是否为网页，否则启动相关处理程序
						if (ua.isWebPage) {
						    super.shouldOverrideUrlLoading(view, url);
						    trueOfFalse=false;
						} else if (ua.type == UrlActionType.ACTIONGROUP) {
							// 如果URL为动作序列则初始化并执行相关处理程序
							int actionGroupId = Integer.parseInt(ua.value);
							ImageUrlBuilder.handleUrl(ModulePageView.getActivity(page), "actionitems:" + actionGroupId);
						}
					}
				    return trueOfFalse;
				}

			}
