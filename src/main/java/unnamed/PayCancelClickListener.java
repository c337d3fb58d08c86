package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3767383.WeShopPayActivity;

public final class PayCancelClickListener implements View.OnClickListener
{
  final WeShopPayActivity activity;
  
	public PayCancelClickListener(final WeShopPayActivity activity) {
  	this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(this.activity).setIcon(2130837672)
				.setTitle(2131165224).setMessage(2131165385)
				.setPositiveButton(2131165221, new PayCancelConfirmListener(this))
				.setNegativeButton(2131165222, null).show();
	}
}
