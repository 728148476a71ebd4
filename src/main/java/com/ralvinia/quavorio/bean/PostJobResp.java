/*
 * Declares an empty class with no fields or methods.
 */
package com.ralvinia.quavorio.bean;

public class PostJobResp
{
}
