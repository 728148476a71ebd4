/*
 * Response shape holding a success code, a message, label and value tag pairs, and the talk
 * entries.
 */
package com.hyphenate.easeui.model;

import java.io.Serializable;
import java.util.List;

public class CommonTalkRepoData {
    public int success;
    public String msg;
    public List<CommonTalkTag> tag_list;
    public List<CommonTalkData> list;

    public class CommonTalkTag implements Serializable {
        public String value;
        public String label;
    }
}
