package com.brirelor.model1.service;

/**
 * 继承个推服务
 */
public class PushService extends com.igexin.sdk.PushService {
}
