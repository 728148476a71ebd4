// Stand-in for the Easemob IM SDK: the checked error its calls throw.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }
    public String getDescription() { return getMessage(); }
}
