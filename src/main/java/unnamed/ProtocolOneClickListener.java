/*
 * Opens the first protocol page from the login view by dispatching an action item with id 20, type
 * 10 and MyApplication.protocolOneSourceId as its source id.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopLoginView;

public final class ProtocolOneClickListener implements View.OnClickListener {
    private WeShopLoginView loginView;

    public ProtocolOneClickListener(WeShopLoginView weShopLoginView) {
        this.loginView = weShopLoginView;
    }

    @Override
    public final void onClick(View v) {
        // A null or empty source id shows a short message and dispatches nothing.
        if (MyApplication.protocolOneSourceId == null || MyApplication.protocolOneSourceId.equals("")) {
            // The message text comes from the protocol_unavailable string of the login view's
            // activity.
            Toast.makeText(this.loginView.getActivity(loginView), this.loginView.getActivity(loginView).getResources().getString(R.string.protocol_unavailable), Toast.LENGTH_SHORT).show();
            return;
        }
        // The item is built on each click, so the source id current at that moment is used.
        ActionItem actionItem = new ActionItem();
        actionItem.actionId = 20;
        actionItem.actionType = 10;
        actionItem.sourceId = MyApplication.protocolOneSourceId;
        ActionDispatcher.dispatch(this.loginView.getActivity(loginView), actionItem, null);
    }
}
