/*
 * Holds a status code and four strings, AccessKeyId, AccessKeySecret, Expiration and
 * SecurityToken, behind getters and setters. The fields begin with capitals while the setters take
 * lower-case parameters, so each setter can assign without this.
 */
package com.ralvinia.quavorio.bean;

public class VideoSignBean {

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int status;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String SecurityToken;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    @Override
    public String toString() {
        // Builds a one-line summary with status first and then all four strings, each wrapped in
        // single quotes, for example VideoSignBean{status=0, AccessKeyId='…', …}, and null values
        // print as null.
        return "VideoSignBean{" +
                "status=" + status +
                ", AccessKeyId='" + AccessKeyId + '\'' +
                ", AccessKeySecret='" + AccessKeySecret + '\'' +
                ", Expiration='" + Expiration + '\'' +
                ", SecurityToken='" + SecurityToken + '\'' +
                '}';
    }
}
