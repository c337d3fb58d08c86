package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

import unnamed.HttpClient;
import unnamed.UrlBuilder;

/**
 * Stand-in for the UMS pay SDK's pay screen (an outside billing service, which can't be had). It
 * is started with "xml", the server's pay data "merchant|amount|trade number|notify path", and
 * ends at once. Like any billing stand-in it answers unpaid (RESULT_CANCELED) unless a test's own
 * call (answerPaid) lets it pay: then it tells the seller's server (the app's) at the notify
 * path, as the pay service does, and answers RESULT_OK.
 */
public class Initialize extends Activity {
    private static boolean paid;

    /** For tests only: whether the next payments go through. */
    public static void answerPaid(boolean pay) {
        paid = pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] data = getIntent().getStringExtra("xml").split("\\|");
        if (!paid) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                int result = RESULT_CANCELED;
                try {
                    HttpClient.request(Initialize.this, UrlBuilder.getBaseUrl(Initialize.this, "") + data[3] + "?out_trade_no=" + data[2] + "&trade_status=TRADE_SUCCESS", 0, false, false);
                    result = RESULT_OK;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final int answer = result;
                runOnUiThread(new Runnable() {
                    public void run() {
                        setResult(answer);
                        finish();
                    }
                });
            }
        }).start();
    }
}
