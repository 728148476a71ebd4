/*
 * One saved talk entry; the adapter displays only its talk field.
 */
package com.hyphenate.easeui.model;

import java.io.Serializable;

public class CommonTalkData implements Serializable{

    public String company_id;
    public String talk;
    public String talk_id;
    public String type;
    public String is_show;
}
