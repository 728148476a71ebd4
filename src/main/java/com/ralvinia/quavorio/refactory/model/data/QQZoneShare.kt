/*
 * Has the same five string fields as QQShare, but as a separate type.
 */
package com.ralvinia.quavorio.refactory.model.data

data class QQZoneShare(val content_type:String , val title:String , val content:String ,val  url:String , val img_url:String)
