package unnamed;

import android.app.Activity;

/**
 * Stand-in for the card pay plug-in's starter (outside billing software, which can't be had).
 * startPay() answers 0 when the plug-in opened for the trade; this device has no plug-in, so it
 * answers -1, and the trade stays unpaid.
 */
public class PaymentStatusChecker {
    public static int startPay(Activity activity, String spId, String provider, String tradeNo, String mode) {
        ImageUrlBuilder.log("PaymentStatusChecker", "no card pay plug-in for trade " + tradeNo);
        return -1;
    }
}
