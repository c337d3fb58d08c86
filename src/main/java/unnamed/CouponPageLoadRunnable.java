/*
 * Loads one page of the user's coupons, merges it into the activity's list, and then posts a view
 * update to the activity's handler. The parsed response is stored on the activity first. Every
 * later step reads it back from there, together with the page counters the activity holds. Nothing
 * is posted when the status fails or any step throws.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3767383.MyCouponActivity;

public final class CouponPageLoadRunnable implements Runnable {

	final MyCouponActivity activity;

	public CouponPageLoadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			int currentPage = MyCouponActivity.getCurrentPage(this.activity);
			final String page = UrlBuilder.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=";
			final int pageSize = 20;
			// Example: with current page 2 the query asks for CurrentPage=2&PageSize=20, followed
			// by the common parameters.
			String url = page + currentPage + "&PageSize=" + pageSize + UrlBuilder.getCommonParams(context);
			MyCouponActivity.setListResult(activity, new CouponListResult(
					HttpClient.request(context, url, 0, true, false)));
			if (MyCouponActivity.getListResult(this.activity).status.success) {
				if (MyCouponActivity.getListResult(this.activity).pageInfo != null) {
					// Server page data, when present, overrides the requested page number and sets
					// the page count used by the last-page check below.
					MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getListResult(this.activity).pageInfo.currentPage);
					MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getListResult(this.activity).pageInfo.pageCount);
				}
				// The list view's last-page flag is set only on an exact match: page 3 of 3 is
				// last, page 2 of 5 is not.
				if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity)) {
					MyCouponActivity.getListView(this.activity).isLastPage = true;
				} else {
					MyCouponActivity.getListView(this.activity).isLastPage = false;
				}
				// Pages after the first are appended to the existing list, while page 1 replaces
				// it, so a reload from page 1 drops earlier pages.
				if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
					MyCouponActivity.getCouponList(this.activity).addAll(MyCouponActivity.getListResult(this.activity).coupons);
				} else {
					MyCouponActivity.setCouponList(this.activity, MyCouponActivity.getListResult(this.activity).coupons);
				}
				// Extra coupons from the response are appended after the page's own coupons on any
				// page that carries them.
				if (MyCouponActivity.getListResult(this.activity).otherCoupons != null && MyCouponActivity.getListResult(this.activity).otherCoupons.size() > 0) {
					MyCouponActivity.getCouponList(this.activity).addAll(MyCouponActivity.getListResult(this.activity).otherCoupons);
				}
				if (MyCouponActivity.getCouponList(this.activity) != null
						&& MyCouponActivity.getCouponList(this.activity).size() > 0) {
					MyCouponActivity.getHandler(this.activity).post(
							new CouponAdapterRefreshRunnable(this));
				} else {
					MyCouponActivity.getHandler(this.activity).post(
							new CouponEmptyStateRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
