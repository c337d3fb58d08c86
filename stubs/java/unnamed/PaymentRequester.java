package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the pay client's secure-pay service (an outside billing app, which can't be had).
 * pay() takes the signed order info and answers on the handler, with the given what, the client's
 * text "resultStatus={code};memo={...};result={...}". Like any billing stand-in it answers unpaid
 * (6001: the payer left the payment) unless a test's own call (answerPaid) lets it pay: then it
 * tells the seller's server (the app's) at the order info's notify_url, as the pay service does,
 * and answers 9000 with the order info it paid.
 */
public class PaymentRequester {
    private static boolean paid;

    /** For tests only: whether the next payments go through. */
    public static void answerPaid(boolean pay) {
        paid = pay;
    }

    public boolean pay(final String orderInfo, final Handler handler, final int what, final Activity activity) {
        new Thread(new Runnable() {
            public void run() {
                String answer = "resultStatus={6001};memo={};result={}";
                if (paid) {
                    try {
                        HttpClient.request(activity, UrlBuilder.getBaseUrl(activity, "") + field(orderInfo, "notify_url") + "?out_trade_no="
                                + field(orderInfo, "out_trade_no") + "&trade_status=TRADE_SUCCESS", 0, false, false);
                        answer = "resultStatus={9000};memo={};result={" + orderInfo + "}";
                    } catch (Exception e) {
                        answer = "resultStatus={6002};memo={};result={}";
                    }
                }
                handler.obtainMessage(what, answer).sendToTarget();
            }
        }).start();
        return true;
    }

    /** The value of name="value" in the order info. */
    private static String field(String orderInfo, String name) {
        int start = orderInfo.indexOf(name + "=\"") + name.length() + 2;
        return orderInfo.substring(start, orderInfo.indexOf('"', start));
    }
}
