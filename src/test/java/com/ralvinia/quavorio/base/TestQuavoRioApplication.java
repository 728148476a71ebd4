package com.ralvinia.quavorio.base;

import server.BackendServer;

/**
 * The application Robolectric uses under test (found by its name): it starts the backend stand-in on
 * this machine and points the app's one backend setting at it before the app sets itself up.
 */
public class TestQuavoRioApplication extends QuavoRioApplication {
    public static BackendServer server;

    @Override
    public void onCreate() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.baseUrl());
        super.onCreate();
    }
}
