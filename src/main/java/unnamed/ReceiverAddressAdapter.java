/*
 * Lists the receiver addresses held by the address-management view. Count, items and rows all read
 * that view's address list again on each call, so the adapter holds no copy. Each row shows name,
 * mobile, detail address and address, plus a default marker. Each row also gets two listeners for
 * its position: tapping the name selects that receiver and returns it, and tapping the phone opens
 * it for editing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
   /**
    * Package-visible for the click listeners, which start activities and set results on it.
    */
   BaseActivity activity;
   private LayoutInflater inflater;
   final WeShopReceiverAddressMgtView addressMgtView;

   public ReceiverAddressAdapter(WeShopReceiverAddressMgtView addressMgtView, BaseActivity activity) {
      this.addressMgtView = addressMgtView;
      this.activity = activity;
      this.inflater = LayoutInflater.from(activity);
   }

   @Override
   public final int getCount() {
      return WeShopReceiverAddressMgtView.getAddressList(this.addressMgtView).receivers.size();
   }

   @Override
   public final Object getItem(int position) {
      return WeShopReceiverAddressMgtView.getAddressList(this.addressMgtView).receivers.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      ReceiverViewHolder holder;
      // Only a null convertView is inflated; a non-null one is taken to carry the
      // ReceiverViewHolder tag set below.
      if(convertView == null) {
         convertView = this.inflater.inflate(R.layout.receiver_address_item, (ViewGroup)null);
         holder = new ReceiverViewHolder(this.addressMgtView);
         holder.nameView = (TextView)convertView.findViewById(R.id.receiver_name);
         holder.phoneView = (TextView)convertView.findViewById(R.id.receiver_phone);
         holder.detailAddressView = (TextView)convertView.findViewById(R.id.receiver_detail_address);
         holder.addressView = (TextView)convertView.findViewById(R.id.receiver_address);
         holder.defaultView = (TextView)convertView.findViewById(R.id.receiver_default);
         convertView.setTag(holder);
      } else {
         holder = (ReceiverViewHolder)convertView.getTag();
      }

      ReceiverInfo receiver = WeShopReceiverAddressMgtView.getAddressList(this.addressMgtView).receivers.get(position);
      // The marker is set in both branches so a recycled row never keeps the previous receiver's
      // default state.
      if(receiver.isDefault) {
         holder.defaultView.setVisibility(View.VISIBLE);
      } else {
         holder.defaultView.setVisibility(View.GONE);
      }

      holder.nameView.setText(receiver.name);
      holder.phoneView.setText(receiver.mobile);
      holder.detailAddressView.setText(receiver.detailAddress);
      holder.addressView.setText(receiver.address);
      // Listeners are recreated on each bind so a recycled row acts on the position it now shows.
      holder.nameView.setOnClickListener(new ReceiverSelectClickListener(this, position));
      holder.phoneView.setOnClickListener(new ReceiverEditClickListener(this, position));
      return convertView;
   }
}
