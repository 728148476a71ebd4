/*
 * Turns any RxJava error into an HttpError and hands it to the wrapped consumer, so it can be
 * passed directly as an onError callback. HTTP errors get their status code and any body fields,
 * network failures get fixed codes, and anything else gets the exception message.
 */
package com.ralvinia.quavorio.api;

import com.alibaba.fastjson.JSON;
import com.peldavik.base.util.StringUtil;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public class NetErrorAction implements Consumer<Throwable> {
    private final Consumer<HttpError> consumer;

    public NetErrorAction(Consumer<HttpError> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With no consumer, every error is dropped without being rethrown.
        if (consumer == null) {
            return;
        }
        if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            HttpError httpError = new HttpError();
            httpError.setResponseCode(e.code());
            httpError.setResponseContent(e.response().message());
            try {
                String body = e.response().errorBody().string();

                // a non-blank error body is parsed as the error itself
                if (StringUtil.isNotBlank(body)) {
                    // Parsing builds a new HttpError, which loses the values set above, so the
                    // status code is set again and the raw body replaces the reason phrase as
                    // content.
                    httpError = JSON.parseObject(body, HttpError.class);
                    httpError.setResponseCode(e.code());
                    httpError.setResponseContent(body);
                }
                consumer.accept(httpError);
            } catch (Exception io_exception) {
                httpError.setMessage(e.response().message());
                httpError.setCode("io_exception");
                consumer.accept(httpError);
            }
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            HttpError httpError = new HttpError();
            httpError.setMessage("请检查网络");
            httpError.setCode("net_connect_error");
            consumer.accept(httpError);
        } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
            HttpError httpError = new HttpError();
            httpError.setMessage("超时");
            httpError.setCode("net_timeout_error");
            consumer.accept(httpError);
        } else {
            // The message fills both code and message, so both are null when the throwable has no
            // message.
            HttpError httpError = new HttpError();
            httpError.setMessage(throwable.getMessage());
            httpError.setCode(throwable.getMessage());
            consumer.accept(httpError);
        }
    }
}
