/*
 * Serializable article record with public fields for titles, image, body, view, hot and sort
 * values, and timestamps; the article paging models key on sort.
 */
package com.brirelor.model1.bean;

import java.io.Serializable;

public class ArticlesNews implements Serializable {
    public int articleItemid;
    public String articles_titel;
    public String imgurl;
    public long updaTime;
    public int feedid;
    public String context;
    public String titel;
    public int see;
    public int sort;
    public int hot;
    public String titelColor;
    public long createTime;
}
