/*
 * Caches the five views of a shop row so AroundShopAdapter looks them up once per inflated row;
 * the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3767383.component.RoundImageView;
import cn.ralrotra.client3767383.view.WeShopAroundView;

public final class AroundShopViewHolder
{
  TextView discountText;
  TextView nameText;
  RoundImageView logoImage;
  TextView hoursText;
  TextView distanceText;

  public AroundShopViewHolder(WeShopAroundView view)
  {
  }
}
