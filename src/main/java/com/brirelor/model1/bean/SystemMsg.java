/*
 * Serializable system message with a sender, text, title, level, see value and creation time,
 * compared by value.
 */
package com.brirelor.model1.bean;

import java.io.Serializable;
import java.util.Objects;

public class SystemMsg  implements Serializable {


    public int id;
    public String userid;
    public String text;
    public int see;
    public String titel;
    public long createTime;
    public String orderUserid;
    public int level;

    /**
     * Two messages are equal only when all eight fields match; primitives compare with == and
     * strings with Objects.equals, so two null userids count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SystemMsg systemMsg = (SystemMsg) o;
        return id == systemMsg.id &&
                see == systemMsg.see &&
                createTime == systemMsg.createTime &&
                level == systemMsg.level &&
                Objects.equals(userid, systemMsg.userid) &&
                Objects.equals(text, systemMsg.text) &&
                Objects.equals(titel, systemMsg.titel) &&
                Objects.equals(orderUserid, systemMsg.orderUserid);
    }

    /**
     * Hashes the same eight fields that equals compares, so equal messages get equal hash codes in
     * hash-based sets and maps.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, userid, text, see, titel, createTime, orderUserid, level);
    }
}
