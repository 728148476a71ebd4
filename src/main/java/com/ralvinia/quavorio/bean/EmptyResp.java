/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.ralvinia.quavorio.bean;

public class EmptyResp {

}
