// Stand-in for the Easemob IM SDK: told about group changes.
package com.hyphenate;

import java.util.List;

public interface EMGroupChangeListener {
    void onUserRemoved(String groupId, String groupName);
    void onGroupDestroyed(String groupId, String groupName);
    void onAdminAdded(String groupId, String administrator);
    void onAdminRemoved(String groupId, String administrator);
    void onInvitationAccepted(String groupId, String invitee, String reason);
    void onMemberExited(String groupId, String member);
    void onMemberJoined(String groupId, String member);
    void onMuteListAdded(String groupId, List<String> mutes, long muteExpire);
    void onMuteListRemoved(String groupId, List<String> mutes);
    void onOwnerChanged(String groupId, String newOwner, String oldOwner);
    void onRequestToJoinAccepted(String groupId, String groupName, String accepter);
    void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason);
    void onRequestToJoinReceived(String groupId, String groupName, String applicant, String reason);
}
