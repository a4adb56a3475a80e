// Stand-in for the Moku task SDK (not available): title and colours of the Moku screens; the
// stand-in's plain screen shows the title only, so the colours are not kept.
package com.fendasz.moku.planet.entity;

public class StyleConfig {
    public String titleText;

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTitleColor(int titleColor) {
    }

    public void setStatusBarColor(int statusBarColor) {
    }

    public void setTitleBackColor(int titleBackColor) {
    }

    public void setTitleTextColor(int titleTextColor) {
    }

    public void setTabBackgroundColor(int tabBackgroundColor) {
    }

    public void setTabIndicatorColor(int tabIndicatorColor) {
    }

    public void setTabTextColor(int tabTextColor) {
    }

    public void setTabSelectedTextColor(int tabSelectedTextColor) {
    }
}
