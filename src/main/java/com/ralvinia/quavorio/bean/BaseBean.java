/*
 * Common reply holder with a numeric success field, message, raw data string, user id, error, code
 * and order id.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{

	public int success;
	public String msg;
	public String data;
	public String uid;
	public String error;
	public String code;
	public String order_id;
}
