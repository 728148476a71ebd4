/*
 * Holds a single String in list rather than a collection; it starts null.
 */
package com.ralvinia.quavorio.bean;

public class OrderAliPayResp extends BaseBeanResp {
    public String list;
}
