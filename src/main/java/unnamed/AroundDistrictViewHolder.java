/*
 * Caches a district row's name TextView; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopAroundView;

public final class AroundDistrictViewHolder
{
  TextView nameText;

  public AroundDistrictViewHolder(WeShopAroundView view)
  {
  }
}
