package com.ralvinia.quavorio.api;

/**
 * A failed request as the screens show it: an error code and a message, plus the HTTP status and
 * raw body when the server answered. NetErrorAction builds it, also from a JSON error body.
 */
public class HttpError {
    private String code;
    private String message;
    private int responseCode;
    private String responseContent;

    public HttpError() {
    }

    public HttpError(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseContent() {
        return responseContent;
    }

    public void setResponseContent(String responseContent) {
        this.responseContent = responseContent;
    }
}
