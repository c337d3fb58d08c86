/*
 * Caches the views of one cart row, among them name, price, status, totals, count, select icon and
 * remove text; the constructor ignores the cart view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopCartView;

public final class CartItemHolder
{
  ImageView shopIcon;
  TextView nameText;
  TextView priceText;
  LinearLayout priceLayout;
  LinearLayout contentLayout;
  TextView statusText;
  TextView totalText;
  TextView subtotalText;
  TextView countText;
  ImageView selectIcon;
  TextView removeText;

  CartItemHolder(WeShopCartView cartView)
  {
  }
}
