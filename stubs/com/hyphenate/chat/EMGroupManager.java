// Stand-in for the Easemob IM SDK's group manager. The app creates no groups, so none are known.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new ConcurrentHashMap<>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager() {}

    public EMGroup getGroup(String groupId) { return groupId == null ? null : groups.get(groupId); }
    public List<EMGroup> getAllGroups() { return new ArrayList<>(groups.values()); }
    /**
     * Loads nothing here; the SDK reads the joined groups from its local database.
     */
    public void loadAllGroups() {}
    public void addGroupChangeListener(EMGroupChangeListener l) { listeners.add(l); }
    public void removeGroupChangeListener(EMGroupChangeListener l) { listeners.remove(l); }
}
