/*
 * Declares a class with no body, members or implemented interface.
 */
package com.xm.network.intercept

class LoggerInterceptor
