/*
 * Holds seven immutable, non-null string fields for share content, with data-class equals,
 * hashCode, copy and toString.
 */
package com.ralvinia.quavorio.refactory.model.data

data class WeChatShare(val content_type: String,
                      val title: String,
                      val content: String,
                      val url: String,
                      val img_url: String,
                      val app_name: String,
                      val app_path: String)
