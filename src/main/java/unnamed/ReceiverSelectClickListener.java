/*
 * Picks the tapped receiver as this screen's answer. It puts that receiver in the result intent,
 * ends the activity, and dismisses the progress dialog shown at the start.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.view.WeShopReceiverAddressMgtView;

final class ReceiverSelectClickListener implements View.OnClickListener {
   private ReceiverAddressAdapter adapter;
   private int position;

   ReceiverSelectClickListener(ReceiverAddressAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressMgtView).show();
      Intent intent = new Intent();
      intent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getAddressList(this.adapter.addressMgtView).receivers.get(this.position));
      // Result 10002 carries the chosen ReceiverInfo under "ReceiverInfo".
      this.adapter.activity.setResult(10002, intent);
      // finish only schedules the close, so the dismiss on the next line still runs against this
      // screen.
      this.adapter.activity.finish();
      WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressMgtView).dismiss();
   }
}
