/*
 * Serializable latitude/longitude pair; city sits outside equals, hashCode and copy.
 */
package com.ralvinia.quavorio.kotlin.data

import java.io.Serializable

data class LocationData(var lat: Double, var lng: Double): Serializable {
    /**
     * Defaults to a fixed city name until a caller assigns one.
     */
    var city: String = "北京"
}
