// Stand-in for the EaseUI chat kit: an emoji or big expression.
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    private final String name, identityCode;

    public EaseEmojicon(String name, String identityCode) {
        this.name = name;
        this.identityCode = identityCode;
    }

    public String getName() { return name; }
    public String getIdentityCode() { return identityCode; }
}
