/*
 * Generic data classes that bundle two to five values of any types into one object compared by
 * value.
 */
package com.ralvinia.quavorio.kotlin.data

class RxZipWrapper {
    data class Wrapper2<T, R>(var w1: T, var w2: R)

    data class Wrapper3<T, R, X>(var w1: T, var w2: R, var w3: X)

    data class Wrapper4<T, R, X, Y>(var w1: T, var w2: R, var w3: X, var w4: Y)

    data class Wrapper5<T, R, X, Y, Z>(var w1: T, var w2: R, var w3: X, var w4: Y, var w5: Z)
}
