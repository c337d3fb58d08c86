/*
 * Copies a shop's detail record from the detail view into its widgets: name and window title,
 * logo, hours, score, address, phone, intro web page, discount text and discount tag. It reads the
 * record and every widget through static accessors on the detail view, and does nothing when no
 * record is set. Because it calls widgets directly, it has to run on the UI thread, for example
 * after being posted once the record has loaded.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopAroundDetailView;

public final class AroundDetailBinder implements Runnable {
    private WeShopAroundDetailView parent;

    /**
     * 初始化生成加载详细界面所有数据的渲染对象
     * 
     * @param detailView
     *            商家详细信息视图对象
     */
    public AroundDetailBinder(WeShopAroundDetailView detailView) {
        parent = detailView;
    }

    @Override
    public final void run() {
        // 判断是否存在商家信息
        if (WeShopAroundDetailView.getShopDetail(parent) != null) {
            // 判断商家名称是否不为空
            if (!WeShopAroundDetailView.getShopDetail(parent).name.equals("")) {
                // 设置商家名称
                WeShopAroundDetailView.getNameView(parent).setText(WeShopAroundDetailView.getShopDetail(parent).name);
                // 设置窗口标题
                WeShopAroundDetailView.getActivity(parent).setTitleText(WeShopAroundDetailView.getShopDetail(parent).name, null);
            } else {
                // An empty name leaves the name view unchanged and sets the activity title from
                // the default shop name resource.
                WeShopAroundDetailView.getActivity(parent).setTitle(R.string.default_shop_name);
            }
            // 判断LOGO地址是否不为空
            if (!WeShopAroundDetailView.getShopDetail(parent).logoUrl.equals("")) {
                // 加载商家LOGO
                WeShopAroundDetailView.getActivity(parent).imageLoader.loadImage(WeShopAroundDetailView.getActivity(parent), WeShopAroundDetailView.getShopDetail(parent).logoUrl, WeShopAroundDetailView.getLogoView(parent), 70, 70,
                        "", 0);
            }
            // 判断营业时间是否不为空
            if (!WeShopAroundDetailView.getShopDetail(parent).businessHours.equals("")) {
                // The hours line always carries its prefix and falls back to 暂无 when the field is
                // empty.
                WeShopAroundDetailView.getHoursView(parent).setText("营业时间: " + WeShopAroundDetailView.getShopDetail(parent).businessHours);
            } else {
                WeShopAroundDetailView.getHoursView(parent).setText("营业时间: 暂无");
            }
            // 判断商家评分不为空
            if (!WeShopAroundDetailView.getShopDetail(parent).score.equals("")) {
                WeShopAroundDetailView.getScoreView(parent).setText(WeShopAroundDetailView.getShopDetail(parent).score);
            }
            // 判断商家店址是否为空
            if (!WeShopAroundDetailView.getShopDetail(parent).address.equals("")) {
                WeShopAroundDetailView.getAddressView(parent).setText(WeShopAroundDetailView.getShopDetail(parent).address);
            }
            // 判断联系电话是否为空
            if (!WeShopAroundDetailView.getShopDetail(parent).phone.equals("")) {
                // An empty phone shows a not-found resource text rather than a blank.
                WeShopAroundDetailView.getPhoneView(parent).setText(WeShopAroundDetailView.getShopDetail(parent).phone);
            } else {
                WeShopAroundDetailView.getPhoneView(parent).setText(R.string.weshop_detail_phone_notfound2);
            }
            // 判断商家简介是否为空
            if (!WeShopAroundDetailView.getShopDetail(parent).introUrl.equals("")) {
                // The intro is a URL loaded into the web view, not inline text.
                WeShopAroundDetailView.getIntroWebView(parent).loadUrl(WeShopAroundDetailView.getShopDetail(parent).introUrl);
            }
            // 判断折扣信息否为空
            if (!WeShopAroundDetailView.getShopDetail(parent).discountInfo.equals("")) {
                WeShopAroundDetailView.getDiscountView(parent).setText(WeShopAroundDetailView.getShopDetail(parent).discountInfo);
            }
            // 判断商家类型
            switch (WeShopAroundDetailView.getShopDetail(parent).discountType) {
            // 商家类型为1时显示折扣标签
            case 1:
                // Type 1 shows the 折 tag on orange. Every other type hides the tag with INVISIBLE,
                // which keeps its space in the layout.
                WeShopAroundDetailView.getTagView(parent).setText("折");
                WeShopAroundDetailView.getTagView(parent).setBackgroundColor(parent.getResources().getColor(R.color.bg_orange));
                break;
            default:
                WeShopAroundDetailView.getTagView(parent).setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
