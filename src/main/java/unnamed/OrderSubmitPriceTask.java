/*
 * Applies a reloaded price result to the order submit view, using the result a ReloadPriceTask
 * received. On success it hands the result to applyPriceResult, then swaps in the coupon discount
 * and then the promotion discount kept on the view. After each swap it rebuilds the total label
 * from the price label and the total to two decimals. On failure it shows the status message in an
 * alert.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

final class OrderSubmitPriceTask implements Runnable
{
    private PriceResult result;
    OrderSubmitPriceTask(final ReloadPriceTask reloadpricetask, final PriceResult priceresult)
    {
        owner = reloadpricetask;
        result = priceresult;
    }

    @Override
    public final void run()
    {
        if(result.status.success)
        {
            WeShopOrderSubmitView.applyPriceResult(owner.parent.view, result);
            // Take the old discount out of the total, store the new one and add it back in
            if(result.couponInfo.count > 0 && result.couponInfo.selected != null && result.couponInfo.selected.amount != null && !result.couponInfo.selected.amount.equals(""))
            {
                WeShopOrderSubmitView.subtractFromTotal(owner.parent.view, WeShopOrderSubmitView.getCouponDiscount(owner.parent.view));
                // The amount must parse as a double; Double.parseDouble throws
                // NumberFormatException otherwise, and the exception leaves run.
                WeShopOrderSubmitView.setCouponDiscount(owner.parent.view, Double.parseDouble(result.couponInfo.selected.amount));
                WeShopOrderSubmitView.addToTotal(owner.parent.view, WeShopOrderSubmitView.getCouponDiscount(owner.parent.view));
                // %.2f rounds to two decimals in the default locale, so a total of 12.5 shows as
                // 12.50 after the price label.
                WeShopOrderSubmitView.getTotalPriceView(owner.parent.view).setText((new StringBuilder(String.valueOf(WeShopOrderSubmitView.getPriceLabel(owner.parent.view)))).append(String.format("%.2f", new Object[] {
                    Double.valueOf(WeShopOrderSubmitView.getTotalPrice(owner.parent.view))
                })).toString());
            }
            // Runs after the coupon block, so when both apply the label is set twice and the
            // second text reflects both swaps.
            if(result.promotionInfo != null && result.promotionInfo.promotion != null && !result.promotionInfo.promotion.amount.equals(""))
            {
                WeShopOrderSubmitView.subtractFromTotal(owner.parent.view, WeShopOrderSubmitView.getPromotionDiscount(owner.parent.view));
                WeShopOrderSubmitView.setPromotionDiscount(owner.parent.view, Double.parseDouble(result.promotionInfo.promotion.amount));
                WeShopOrderSubmitView.addToTotal(owner.parent.view, WeShopOrderSubmitView.getPromotionDiscount(owner.parent.view));
                WeShopOrderSubmitView.getTotalPriceView(owner.parent.view).setText((new StringBuilder(String.valueOf(WeShopOrderSubmitView.getPriceLabel(owner.parent.view)))).append(String.format("%.2f", new Object[] {
                    Double.valueOf(WeShopOrderSubmitView.getTotalPrice(owner.parent.view))
                })).toString());
            }
        } else
        {
            WeShopOrderSubmitView.showAlert(owner.parent.view, WeShopOrderSubmitView.getActivity(owner.parent.view), result.status.message);
        }
    }

    private ReloadPriceTask owner;
}
