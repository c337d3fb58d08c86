/*
 * Opens a tapped shop. It starts an AroundShopDetailTask with a fresh ActionItem of type 281 and
 * the id of the ShopDetail at the tapped position in the view's shop list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3767383.view.WeShopAroundView;

public final class AroundItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView view;

  public AroundItemClickListener(WeShopAroundView view)
  {
    this.view = view;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 281;
    new AroundShopDetailTask(WeShopAroundView.getActivity(this.view), actionItem, 1, ((ShopDetail)WeShopAroundView.getShops(this.view).get(position)).id, null, null, null).execute();
  }
}
