/*
 * Applies a district picked from the dialog: it becomes the current district and the label's text.
 * Paging restarts at page 1 with an empty shop list, and the view's loader runs on a new thread to
 * fetch shops for that district.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3767383.view.WeShopAroundView;

public final class AroundDistrictItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView view;

  public AroundDistrictItemClickListener(WeShopAroundView view)
  {
    this.view = view;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
  {
    WeShopAroundView.setDistrict(this.view, (CityItem)WeShopAroundView.getDistricts(this.view).get(position));
    WeShopAroundView.getDistrictDialog().dismiss();
    WeShopAroundView.setPage(this.view, 1);
    WeShopAroundView.getShops(this.view).clear();
    WeShopAroundView.getDistrictText(this.view).setText(WeShopAroundView.getDistrict(this.view).name);
    new Thread(WeShopAroundView.getLoader(this.view)).start();
  }
}
