/*
 * Holds five string fields describing one share: type, title, content, link and image.
 */
package com.ralvinia.quavorio.refactory.model.data

data class QQShare(val content_type:String , val title:String , val content:String ,val  url:String , val img_url:String)
