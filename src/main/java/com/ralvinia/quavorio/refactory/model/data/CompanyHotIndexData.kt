package com.ralvinia.quavorio.refactory.model.data

/**
 * 企业端热门首页数据：人才列表与轮播图
 */
data class CompanyHotIndexData (
	val success:Int,
	val msg:String,
	val list: List<UserIndexData>,
	val carousel_list : List<HotIndexData.CarouselData>
)
