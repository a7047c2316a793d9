/*
 * Holds one HTTP response as plain mutable fields (status code, header array and body text) that
 * are filled through setters and read back by callers.
 */
package com.dornemex.sdk.common.util.http;

import java.util.Arrays;

import org.apache.http.Header;

/**
 * HTTP请求结果：状态码、响应头和响应内容。
 */
public class HttpRequestResult {

    private int statusCode;

    private Header[] headers;

    private String content;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public Header[] getHeaders() {
        return headers;
    }

    public void setHeaders(Header[] headers) {
        this.headers = headers;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 2xx状态码表示成功。
     */
    public boolean isSuccessful() {
        // Accepts only the range 200 to 299, so 200 and 204 pass while 304 and 404 fail; the
        // content is not examined.
        return statusCode >= 200 && statusCode < 300;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each header, or "null" when no headers were set.
        return "HttpRequestResult [statusCode=" + statusCode + ", headers=" + Arrays.toString(headers)
                + ", content=" + content + "]";
    }
}
