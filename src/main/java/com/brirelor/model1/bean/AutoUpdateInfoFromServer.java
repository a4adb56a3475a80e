/*
 * Update-check reply holding whether an update is needed, the newest version code and name, its
 * download link and size, a needconstraint flag, notices and a user. Until a reply fills them, the
 * defaults say no update.
 */
package com.brirelor.model1.bean;

import com.brirelor.model1.bean.entity.User;

import java.util.List;

public class AutoUpdateInfoFromServer {
    /**需要跟新吗？true：需要更新*/
    public boolean needUpdate = false;
    /**最新客户端软件版本号*/
    public String latestClientAPKVercionCode = "0";
    public String vercionName ;
    public String context;
    public List<Notice> news;
    /**最新客户端软件（APK）下载地址*/
    public String latestClientAPKURL = null;
    public boolean needconstraint = false;
    /**最新客户端软件（APK）文件大小*/
    public long  latestClientAPKFileSize = 0;
    public User user ;

    public AutoUpdateInfoFromServer() {
        super();
    }
}
