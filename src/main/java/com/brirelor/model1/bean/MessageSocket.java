/*
 * Socket message payload with nickname, avatar, a count that starts at zero, an attached user, an
 * id and a name.
 */
package com.brirelor.model1.bean;

import com.brirelor.model1.bean.entity.User;

public class MessageSocket {


    /**
     *
     * socket 发消息类
     */

    public String nickname;
    public String avtar;

    public int count = 0;
    public User user;


    public int id;


    public String name;


    public MessageSocket() {
        super();

    }


}
