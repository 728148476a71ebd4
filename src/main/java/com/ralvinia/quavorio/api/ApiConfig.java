/*
 * Holds fixed 30-second connect, write and read timeouts, each stored in milliseconds.
 */
package com.ralvinia.quavorio.api;

public class ApiConfig {
    /**
     * 连接超时时间，单位：milliseconds
     */
    public static final long CONNECT_TIME_OUT = 30 * 1000L;

    /**
     * 写超时时间，单位：milliseconds
     */
    public static final long WRITE_TIME_OUT = 30 * 1000L;

    /**
     * 读超时时间，单位：milliseconds
     */
    public static final long READ_TIME_OUT = 30 * 1000L;
}
