package com.baidu.location;

/** Stand-in for the Baidu location SDK's LocationClientOption: how often a started client fixes. */
public class LocationClientOption {
    int scanSpan;

    /** Milliseconds between fixes while started; 0 fixes only when asked. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
