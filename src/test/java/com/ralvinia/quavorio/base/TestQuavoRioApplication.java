package com.ralvinia.quavorio.base;

import java.lang.reflect.Field;
import java.util.Map;
import server.BackendServer;

/**
 * The application Robolectric uses under test (found by its name): it starts the backend stand-in on
 * this machine and points the app's one backend setting at it before the app sets itself up. Each test
 * gets a fresh backend, so what lives in statics across tests is forgotten too: the IM stand-in's
 * messages, the app's last accepted tap that names no view (the test clock starts anew each test) and its shared HTTP client.
 */
public class TestQuavoRioApplication extends QuavoRioApplication {
    public static BackendServer server;

    @Override
    public void onCreate() {
        try {
            Field f = Class.forName("com.ralvinia.quavorio.kotlin.extentions.ViewExtentionsKt").getDeclaredField("lastClick");
            f.setAccessible(true);
            f.setLong(null, 0L); // the taps of a view keep their own clock: a test's views are new ones
            Field im = Class.forName("com.hyphenate.chat.EMChatManager").getDeclaredField("STORE");
            im.setAccessible(true);
            ((Map<?, ?>) im.get(null)).clear();
            Field http = Class.forName("com.quavorio.netmodule.OkHttpRequest").getDeclaredField("client");
            http.setAccessible(true);
            http.set(null, null); // built on first use with that test's application (its preferences: who is signed in)
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server = BackendServer.start();
        System.setProperty("backend.url", server.baseUrl());
        super.onCreate();
    }
}
