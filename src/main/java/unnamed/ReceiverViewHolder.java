/*
 * Caches the five text views of one receiver row so ReceiverAddressAdapter.getView avoids repeat
 * lookups when a row is recycled.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder {
   TextView addressView;
   TextView defaultView;
   TextView detailAddressView;
   TextView nameView;
   TextView phoneView;

   ReceiverViewHolder(WeShopReceiverAddressMgtView addressMgtView) {
   }
}
