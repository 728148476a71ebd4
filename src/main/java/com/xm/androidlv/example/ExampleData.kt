package com.xm.androidlv.example

/**
 * Home reply of the example Api: the icon entries the example pages list.
 */
data class ExampleData(val icon_list: List<IconList>?) {
    data class IconList(val title: String?, val icon: String?)
}
