/*
 * Serializable record for one large ad image entry: display text, link target, ordering, schedule
 * dates, visibility and share fields, all kept as public strings with no logic.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;

/** 广告大图 */
public class AdimageListItem implements Serializable {
	public String ad_image;
	public String link_url;
	public String id;
	public String title;
	public String logo;
	public String description;
	public String photo;
	
	public String link_type;
	public String order_index;
	
	public String is_checked;
	public String start_date;
	public String end_date;
	public String is_show;
	
	public String other_id;
	public String link_id;
	
	public String share_title;
	public String share_content;
	public String share_url;
	
	public String topic_id;
}
