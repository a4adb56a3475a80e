// Stand-in for the Moku task SDK (not available): title and colours of the Moku screens.
package com.fendasz.moku.planet.entity;

public class StyleConfig {
    public String titleText;
    public int titleColor;
    public int statusBarColor;
    public int titleBackColor;
    public int titleTextColor;
    public int tabBackgroundColor;
    public int tabIndicatorColor;
    public int tabTextColor;
    public int tabSelectedTextColor;

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setTitleBackColor(int titleBackColor) {
        this.titleBackColor = titleBackColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setTabBackgroundColor(int tabBackgroundColor) {
        this.tabBackgroundColor = tabBackgroundColor;
    }

    public void setTabIndicatorColor(int tabIndicatorColor) {
        this.tabIndicatorColor = tabIndicatorColor;
    }

    public void setTabTextColor(int tabTextColor) {
        this.tabTextColor = tabTextColor;
    }

    public void setTabSelectedTextColor(int tabSelectedTextColor) {
        this.tabSelectedTextColor = tabSelectedTextColor;
    }
}
