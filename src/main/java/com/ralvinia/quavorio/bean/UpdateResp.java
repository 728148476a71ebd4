/*
 * Extends BaseBean and carries the update details in its list field.
 */
package com.ralvinia.quavorio.bean;

public class UpdateResp extends BaseBean{
    public UpdateInfo list;
}
