/*
 * Opens the tapped receiver for editing. It starts the generic activity with the receiver under
 * "ReceiverInfo" and an action item of type 200004, for a result under request 60234. The progress
 * dialog is shown and dismissed around the launch within this one call.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopReceiverAddressMgtView;

final class ReceiverEditClickListener implements View.OnClickListener {
   private ReceiverAddressAdapter adapter;
   private int position;

   ReceiverEditClickListener(ReceiverAddressAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressMgtView).show();
      Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
      // The position was fixed when the row was bound, so the list must still hold that index.
      intent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getAddressList(this.adapter.addressMgtView).receivers.get(this.position));
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 200004;
      intent.putExtra("ActionItem", actionItem);
      this.adapter.activity.startActivityForResult(intent, 60234);
      WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressMgtView).dismiss();
   }
}
