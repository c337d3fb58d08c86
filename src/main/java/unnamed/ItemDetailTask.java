/*
 * AsyncTask that fetches one item's detail from the server, then shows it either in a new screen
 * or inside a given container. The constructor shows a loading dialog at once. doInBackground
 * performs the request and keeps the parsed result in itemInfo. onPostExecute reads that field on
 * the UI thread, picks the display by launchMode, reports errors and closes the dialog. Because
 * itemInfo drives the display, the result argument is only handed on to super.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.LayoutRelative;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;

/**
 * 商品詳細を取得する
 */
public final class ItemDetailTask extends AsyncTask {
    /** ローディングダイアログ */
    private LoadingDialog progressDialog;

    /** コンテキスト */
    private Context context;

    /** アクション情報 */
    private ActionItem actionItem;

    /** 起動方法（負の場合はコンテナ内に表示する） */
    private int launchMode;

    /** 商品の情報 */
    private ItemDetailInfo itemInfo;

    /** インテント */
    private Intent intent;

    /** 詳細ページに渡す内部アイテム */
    private InnerItem innerItem;

    /** 詳細ビューを追加するコンテナ */
    private LayoutRelative container;

    /** 詳細ビューのレイアウトパラメータ */
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param actionItem アクション情報
     * @param launchMode 起動方法
     * @param innerItem 詳細ページに渡す内部アイテム
     * @param container 詳細ビューを追加するコンテナ
     * @param layoutParams 詳細ビューのレイアウトパラメータ
     */
    public ItemDetailTask(Context context, ActionItem actionItem,
            int launchMode, InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams) {
        super();
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        // The dialog is shown as soon as the task is constructed, before execute runs.
        // onPostExecute is the only place it is dismissed.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    /**
     * 商品詳細を取得する
     * @param params 取得用パラメータ
     * @return 取得された商品詳細
     */
    @Override
    protected final Object doInBackground(final Object[] params) {
        // The params are ignored; the request is built from actionItem.actionParam.
        return fetchItemDetail();
    }

    /**
     * 取得した商品詳細を表示する
     * @param result 商品詳細
     */
    @Override
    protected final void onPostExecute(final Object result) {
        // A null itemInfo means the request or parsing threw, so a generic bad-network message is
        // shown. A non-null itemInfo with an unsuccessful status shows the server's message
        // instead.
        if (itemInfo != null) {
            if (itemInfo.status.success) {
                // UI情報を設定
                if (launchMode >= 0) {
                    // 一つの新しい詳細ページで開く
                    intent = new Intent(context, BaseActivity.class);
                    // The opened BaseActivity receives the item info, the action item with its ids
                    // and param, and the inner item as extras.
                    intent.putExtra("WeShopItemInfo", itemInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // 履歴に残さない
                    if (!actionItem.keepHistory) {
                        // With only the no-history flag set, the detail screen is not kept in the
                        // back stack once the user leaves it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    // ページを開く
                    if (launchMode == 0) {
                        context.startActivity(intent);
                    } else if (launchMode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                	// コンテナ内に詳細ビューを追加する
                	WeShopDetailPageView detailView = new WeShopDetailPageView(context);
                	detailView.setLayoutParams(layoutParams);
                	detailView.load((BaseActivity) context, actionItem, itemInfo);
                	container.addView(detailView);
                }
            } else {
                //ステータス情報の表示
                ActionDispatcher.showError((Activity) context, itemInfo.status.message, itemInfo.status);
            }
        } else {
            // ネットワーク用エラーメッセージの表示
            ActionDispatcher.showError((Activity) context, context.getString(R.string.common_badnetwork), null);
        }

        // Reached after every branch, including both error paths.
        progressDialog.dismiss();

        super.onPostExecute(result);
    }

    private ItemDetailInfo fetchItemDetail() {
        try {
            // The URL is the base URL, the item-detail path with UrlBuilder.extension, then
            // actionParam inserted as is after '?', then the common parameters. So actionParam
            // must already be a query string.
            String base = UrlBuilder.getBaseUrl(context,
                    "");
            String url = base
                    + "/weshop/item/WsItemDetails." + UrlBuilder.extension
                    + "?" + actionItem.actionParam
                    + UrlBuilder.getCommonParams(context);

            // Exceptions are printed and swallowed, which leaves itemInfo null; onPostExecute then
            // reports a network error.
            this.itemInfo = new ItemDetailInfo(HttpClient.request(context, url, 0, true, false));
        } catch (final Exception er) {
            er.printStackTrace();
        }

        return this.itemInfo;
    }

}
