/*
 * Plain record tied to a userid, with a type, text, feedid, and a start time and hit count that
 * start at 0.
 */
package com.brirelor.model1.bean;

public class EggTag {
    public String userid;
    public long start_time = 0;
    public int type;
    public int hit_time = 0;
    public String text;
    public int feedid;
}
