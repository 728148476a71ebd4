/*
 * Combines two observables into one stream of RxZipWrapper.Wrapper2 pairs.
 */
package com.ralvinia.quavorio.kotlin.extentions

import com.ralvinia.quavorio.kotlin.data.RxZipWrapper

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * 网络相关扩展
 */

fun <T, R> observableZip(
    ob1: Observable<T>,
    ob2: Observable<R>
): Observable<RxZipWrapper.Wrapper2<T, R>> {
    // RxJava zip pairs the nth item of each source, completes once either source completes, and
    // errors if either source errors.
    return Observable.zip(ob1, ob2,
            BiFunction<T, R, RxZipWrapper.Wrapper2<T, R>> { result1: T, result2: R ->
                return@BiFunction RxZipWrapper.Wrapper2(result1, result2)
            }
    )
}
