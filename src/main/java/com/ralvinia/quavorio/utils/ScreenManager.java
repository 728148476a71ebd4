package com.ralvinia.quavorio.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The activities that registered themselves, for closing them together. */
public class ScreenManager {

    private static final ScreenManager INSTANCE = new ScreenManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ScreenManager getScreenManager() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    /** Finishes every registered activity that is not of that class. */
    public void popAllActivityExceptOne(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != keep) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
