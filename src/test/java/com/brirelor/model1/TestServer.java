package com.brirelor.model1;

import app.config.ApiConfig;
import app.config.AppConfig;
import stub.server.BackendServer;

/** Starts the backend stand-in once per class loader on a free localhost port and points the app's server settings at it. */
public final class TestServer {
    private static BackendServer server;

    private TestServer() { }

    public static synchronized BackendServer ensureStarted() {
        if (server == null) {
            try {
                server = BackendServer.start(Integer.getInteger("launcher.port", 0));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base.url", server.baseUrl());
        }
        ApiConfig.baseUrl = server.baseUrl();
        ApiConfig.imageBaseUrl = ApiConfig.baseUrl + "/images/";
        ApiConfig.imageHost = ApiConfig.baseUrl + "/";
        ApiConfig.adListUrl = ApiConfig.baseUrl + "/IFS/SDK/SDK_Api_AdList.ashx";
        AppConfig.uploadPath = ApiConfig.baseUrl + "/upload";
        return server;
    }
}
