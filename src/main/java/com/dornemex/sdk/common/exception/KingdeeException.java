/*
 * Defines the SDK's base checked exception; its four constructors pass message and cause straight
 * to Exception and add no state of their own.
 */
package com.dornemex.sdk.common.exception;

/**
 * SDK异常基类。
 */
public class KingdeeException extends Exception {

    private static final long serialVersionUID = 1L;

    public KingdeeException() {
        super();
    }

    public KingdeeException(String message, Throwable t) {
        super(message, t);
    }

    public KingdeeException(String message) {
        super(message);
    }

    public KingdeeException(Throwable t) {
        super(t);
    }

}
