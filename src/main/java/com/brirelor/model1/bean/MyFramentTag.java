/*
 * Holds text, subtext and an int image value for one item; the two-argument constructor leaves
 * subtext null.
 */
package com.brirelor.model1.bean;

public class MyFramentTag {
    public String text,subtext;
    public int textimg;

    public MyFramentTag(String text, int textimg, String subtext) {
        this.text = text;
        this.textimg = textimg;
        this.subtext = subtext;
    }

    public MyFramentTag(String text, int textimg) {
        this.text = text;
        this.textimg = textimg;
    }

}
