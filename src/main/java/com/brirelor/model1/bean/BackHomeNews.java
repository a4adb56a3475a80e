/*
 * Plain record of one news item: image, title, text, type, read count and creation time.
 */
package com.brirelor.model1.bean;

public class BackHomeNews {
    public int id;
    public String imgurl;
    public String titel;
    public long createTime;
    public String text;
    public int type;
    public long readCount;
}
