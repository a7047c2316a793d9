/*
 * Exception thrown by HttpClientUtils when a URL is rejected, a body cannot be encoded or a
 * request fails. The two coded constructors route through a private one that keeps the numeric
 * code, its text form and the description, and formats them into the message. The no-argument and
 * message-only constructors pass straight to the superclass and leave the fields at their
 * defaults.
 */
package com.dornemex.sdk.common.util.http;

import com.dornemex.sdk.common.exception.KingdeeException;

/**
 * 请求过程中发生异常信息类
 * 
 */
public class HttpRequestException extends KingdeeException {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays -1 unless the int-code constructor or setErrorCode sets it.
	 */
	private int errorCode = -1;
    private String stringCode = null;
    private String errorDesc = null;

    /**
     * HttpRequestExcpetion
     */
    public HttpRequestException() {
        super();
    }

    /**
     * HttpRequestExcpetion
     * 
     * @param exceptionCode
     * @param exceptionDesc
     */
    public HttpRequestException(int exceptionCode, String exceptionDesc) {
        // E.g. (3, "bad") stores errorCode 3, stringCode "3" and the message "[errorCode=3,
        // errorDesc=bad]".
        this(exceptionCode, exceptionCode + "", exceptionDesc);
    }

    /**
     * HttpRequestExcpetion
     * 
     * @param exceptionCode
     * @param exceptionDesc
     */
    public HttpRequestException(String exceptionCode, String exceptionDesc) {
        // The numeric code is -1 here, and a null string code is stored as the text "null".
        this(-1, exceptionCode + "", exceptionDesc);
    }

    /**
     * HttpRequestExcpetion
     * 
     * @param exceptionCode
     * @param strExceptionCode
     * @param exceptionDesc
     */
    private HttpRequestException(int exceptionCode, String strExceptionCode, String exceptionDesc) {
        super("[errorCode=" + strExceptionCode + ", errorDesc=" + exceptionDesc + "]");
        this.errorCode = exceptionCode;
        this.stringCode = strExceptionCode;
        this.errorDesc = exceptionDesc;
    }

    /**
     * HttpRequestExcpetion
     * 
     * @param message
     */
    public HttpRequestException(String message) {
        super(message);
    }

    /**
     * toString
     * 
     * @return
     */
    @Override
    public String toString() {
        // Built from the stored fields, not from the message passed to the superclass, so after a
        // message-only constructor both parts print as null.
        return "[errorCode=" + stringCode + ", errorDesc=" + errorDesc + "]";
    }

    /**
     * getErrorCode
     * 
     * @return
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * setErrorCode
     * 
     * @param errorCode
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 获取错误码
     * 
     * @return
     */
    public String getStringCode() {
        return stringCode;
    }

    /**
     * 设置错误码
     * 
     * @param stringCode
     */
    public void setStringCode(String stringCode) {
        this.stringCode = stringCode;
    }

    /**
     * 获取错误描述
     * 
     * @return
     */
    public String getErrorDesc() {
        return errorDesc;
    }

    /**
     * 设置错误描述
     * 
     * @param errorDesc
     */
    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
