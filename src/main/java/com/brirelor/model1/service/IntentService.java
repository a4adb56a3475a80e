/*
 * Receives Getui push callbacks. The client id is kept in a static field that login requests read
 * as gtcid. Each transparent message payload is decoded as UTF-8 JSON into MessageSocket and
 * posted on SocketBus under HomeActivity's simple name.
 */
package com.brirelor.model1.service;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brirelor.model1.activity.HomeActivity;
import com.brirelor.model1.bean.MessageSocket;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import app.base.SocketBus;

import java.nio.charset.StandardCharsets;

/**
 * 个推消息接收服务：保存个推下发的clientid；透传消息（MessageSocket的JSON）经SocketBus发给HomeActivity
 */
public class IntentService extends GTIntentService {

    /**
     * Null until the push SDK reports an id. It is static so that code without a service instance
     * can read it.
     */
    public static String clientId;

    public static String getClientId() {
        return clientId;
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        clientId = clientid;
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        MessageSocket messageSocket = JSON.parseObject(new String(msg.getPayload(), StandardCharsets.UTF_8), MessageSocket.class);
        SocketBus.getDefault().post(HomeActivity.class.getSimpleName(), messageSocket);
    }
}
