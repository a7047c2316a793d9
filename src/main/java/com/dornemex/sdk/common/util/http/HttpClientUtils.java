/*
 * Static helpers that build Apache HttpClient requests, send them and turn each response into an
 * HttpRequestResult holding the status code, headers and body text. The doHttp* senders check the
 * URL prefix, copy optional headers onto a GET, POST or DELETE, and attach a body encoded as form
 * fields, JSON, XML or raw text. Every sender ends in the one-argument doHttpUriRequest, which
 * creates a client for that call and shuts it down afterwards. A failure while executing is logged
 * and rethrown as HttpRequestException, while a failure reading the body only leaves the content
 * unset. Debug logs depend on SdkClient.debugMode, and Defaults supplies the timeouts and the
 * UTF-8 charset.
 */
package com.dornemex.sdk.common.util.http;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dornemex.sdk.client.SdkClient;
import com.dornemex.sdk.common.log.LogUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpClient操作工具
 * 
 */
public class HttpClientUtils {
    private static final String TAG = "HttpClientUtils";

    /**
     * Shared by every buildUrl call that passes null params; it is a plain ArrayList, so adding to
     * it would put those pairs into later URLs.
     */
    private static final List<NameValuePair> EMPTY_PARAMS = new ArrayList<NameValuePair>();// 空的参数列表

    /**
     * HTTP_PORT and SCHEME_HTTP are registered together in the scheme registry of
     * newThreadSafeHttpClient.
     */
    public static final int HTTP_PORT = 80;
    public static final int HTTPS_PORT = 443;
    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_HTTPS = "https";

    /**
     * Each call returns a new client on the default connection manager; with redirects off, a 3xx
     * reply reaches toHttpResult as its own status code, with the Location among the headers.
     */
    public static HttpClient newHttpClient() {
        HttpParams params = new BasicHttpParams();

        // Disable automatic redirect handling.
        params.setBooleanParameter("http.protocol.handle-redirects", false);

        // Connection timeout of 20 seconds, socket timeout of 18 seconds.
        HttpConnectionParams.setConnectionTimeout(params, Defaults.CONNECT_TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, Defaults.SOCKET_TIMEOUT);
        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
        return new DefaultHttpClient(params);
    }

    /**
     * 创建ThreadSafeClientConnManager
     * 
     * @return httpClient
     */
    public static HttpClient newThreadSafeHttpClient() {
        // Same settings as newHttpClient, but connections come from a pool built for use by
        // several threads at once, so one client can be kept and shared; the two-argument
        // doHttpUriRequest leaves such a client open.
        HttpParams params = new BasicHttpParams();

        // Disable automatic redirect handling.
        params.setBooleanParameter("http.protocol.handle-redirects", false);

        // Connection timeout of 20 seconds, socket timeout of 18 seconds.
        HttpConnectionParams.setConnectionTimeout(params, Defaults.CONNECT_TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, Defaults.SOCKET_TIMEOUT);
        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

        // The registry is new, so it holds only this entry: plain sockets for the http scheme on
        // port 80.
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme(SCHEME_HTTP, PlainSocketFactory.getSocketFactory(), HTTP_PORT));

        ThreadSafeClientConnManager connectionManager = new ThreadSafeClientConnManager(params, schemeRegistry);

        // Shutting down this client's connection manager closes every pooled connection.
        return new DefaultHttpClient(connectionManager, params);
    }

    /**
     * Performs an HTTP Request.
     * 
     * @param request
     *            The HTTP request.
     * @return The HTTP response.
     * @throws HttpRequestException
     */
    public static HttpRequestResult doHttpUriRequest(HttpUriRequest request) throws HttpRequestException {
        // A fresh client is opened for this one request, so no connection or cookie from an
        // earlier call is reused; the finally block shuts it down whether the call succeeds or
        // throws.
        HttpRequestResult result = null;
        HttpClient httpClient = null;
        try {
            httpClient = newHttpClient();
            // Browser-compatible cookie handling covers only cookies received during this request,
            // since the client and its cookie store are dropped afterwards.
            HttpClientParams.setCookiePolicy(httpClient.getParams(), CookiePolicy.BROWSER_COMPATIBILITY);
            if (SdkClient.debugMode) {
                LogUtil.debug(TAG, "Enter doHttpUriRequest: HTTP " + request.getMethod());
            }
            HttpResponse httpResponse = httpClient.execute(request);
            if (SdkClient.debugMode) {
                LogUtil.debug(TAG, "Exit doHttpUriRequest: HTTP " + request.getMethod());
            }
            // The body is read into a string here, before the finally block shuts the connection
            // manager down and releases the stream it is read from.
            result = toHttpResult(httpResponse);
        } catch (Exception e) {
            // Any exception from execute or toHttpResult lands here; only the method name goes
            // into the rethrown exception, and the original cause is kept only in the log.
            LogUtil.error(TAG, "doHttpUriRequest: HTTP " + request.getMethod() + " failed.", e);
            throw new HttpRequestException("HTTP " + request.getMethod() + " failed.");
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        return result;
    }

    /**
     * Performs an HTTP Request.
     * 
     * @param request
     *            The HTTP request.
     * @return The HTTP response.
     * @throws HttpRequestException
     */
    public static HttpRequestResult doHttpUriRequest(HttpClient httpClient,
            HttpUriRequest request) throws HttpRequestException {
        // The caller owns httpClient: it is neither configured nor shut down here, so it can serve
        // several requests and freeing its connections is left to the caller.
        HttpRequestResult result = null;
        try {
            HttpResponse httpResponse = httpClient.execute(request);
            result = toHttpResult(httpResponse);
        } catch (Exception e) {
            LogUtil.error(TAG, "doHttpUriRequest: HTTP " + request.getMethod() + " failed.", e);
            throw new HttpRequestException("HTTP " + request.getMethod() + " failed.");
        }
        return result;
    }

    /**
     * 将HttpResponse转为结果对象
     * 
     * @param httpResponse
     * @return
     */
    private static HttpRequestResult toHttpResult(HttpResponse httpResponse) {
        // A null response yields a result on which no status, headers or content have been set,
        // rather than an exception.
        if (httpResponse == null) {
            LogUtil.warn(TAG, "responseToHttpResult: httpResponse is null.");
            return new HttpRequestResult();
        }
        HttpRequestResult result = new HttpRequestResult();

        StatusLine statusLine = httpResponse.getStatusLine();
        // Status and headers are copied before the body, so they remain set even if reading the
        // body fails below.
        result.setStatusCode(statusLine.getStatusCode());
        result.setHeaders(httpResponse.getAllHeaders());
        HttpEntity httpEntity = httpResponse.getEntity();
        if (httpEntity != null) {
            try {
                // The entity's declared charset is used when present; UTF-8 applies only when the
                // response names none. On a parse or I/O error the stack trace is printed and the
                // result is returned without content.
                result.setContent(EntityUtils.toString(httpEntity, Defaults.CHARSET));
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Overload that encodes the values as UTF-8.
     */
    public static String buildUrl(String url, List<NameValuePair> formparams) throws HttpRequestException {
        return buildUrl(url, formparams, HTTP.UTF_8);
    }

    /**
     * 根据参数列表生成对应的url
     * 
     * @param url
     * @param formparams
     * @param charset
     * 
     * @return
     * @throws HttpRequestException
     */
    public static String buildUrl(String url, List<NameValuePair> formparams,
            String charset) throws HttpRequestException {
        try {
            if (formparams == null) {
                formparams = EMPTY_PARAMS;
            }
            UrlEncodedFormEntity paramsEntity = new UrlEncodedFormEntity(formparams, charset);
            StringBuilder sb = new StringBuilder(String.valueOf(url)).append('?').append(EntityUtils.toString(paramsEntity));
            return sb.toString();

        } catch (UnsupportedEncodingException e) {

            // Both failures carry code 3 and a message holding the url and the pairs.
            throw new HttpRequestException(3, "Error on buildURL: " + url + formparams);

        } catch (IOException e) {
            throw new HttpRequestException(3, "Error on buildURL: " + url + formparams);
        }
    }

    /**
     * 是否为http站点
     * 
     * @param url
     * @return
     */
    public static boolean isHttpUrl(String url) {
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }

    /**
     * Called only inside debug-mode branches; each header's toString is wrapped in brackets, so
     * two headers give "[h1][h2]", and a null array gives an empty string.
     */
    private static String headersToString(Header[] headers) {
        if (headers != null) {
            StringBuffer sb = new StringBuffer();
            for (final Header header : headers) {
                sb.append('[').append(header).append(']');
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Sends a GET with no extra headers.
     */
    public static HttpRequestResult doHttpGet(String requestUrl) throws HttpRequestException {
        return doHttpGet(requestUrl, null);
    }

    /**
     * 执行http GET请求
     * 
     * @param requestUrl
     * @return HttpRequestResult对象
     */
    public static HttpRequestResult doHttpGet(String requestUrl, Header[] headers) throws HttpRequestException {

        // The URL is checked before anything is built, so a malformed address throws
        // HttpRequestException with code 3 and no request is sent.
        if (!isHttpUrl(requestUrl)) {
            throw new HttpRequestException(3, "It is a wrong http url./n" + requestUrl);
        }

        if (SdkClient.debugMode) {
            LogUtil.debug(TAG, "Enter doHttpGet && requestUrl: " + requestUrl);
        }

        HttpGet httpRequest = new HttpGet(requestUrl);

        if (headers != null) {
            if (SdkClient.debugMode) {
                LogUtil.debug(TAG, "Http Header: " + headersToString(headers));
            }
            // setHeaders replaces whatever headers the request already holds with this array.
            httpRequest.setHeaders(headers);
        }

        // The status is returned as is; error statuses and redirects do not become exceptions.
        HttpRequestResult result = doHttpUriRequest(httpRequest);

        if (SdkClient.debugMode) {
            LogUtil.debug(TAG, "Exit doHttpGet && HttpRequestResult: " + result);
        }
        return result;
    }

    /**
     * 使用NameValuePair方式参数Post
     * 
     * @param url
     * @param nameValuePairs
     * 
     * @return
     */
    public static HttpRequestResult doHttpFormPost(String url,
            List<NameValuePair> nameValuePairs) throws HttpRequestException {
        // Form-encodes the pairs as the body with no extra headers, through the TEXT branch of
        // doHttpPost.
        return doHttpPost(url, nameValuePairs, null, ContentType.TEXT);
    }

    /**
     * 使用NameValuePair方式参数Post，请求参数以JSON格式放在请求体内
     * 
     * @param url
     * @param nameValuePairs
     * 
     * @return
     */
    public static HttpRequestResult doHttpPostAsJson(String url,
            List<NameValuePair> nameValuePairs) throws HttpRequestException {
        // Sends the pairs as one flat JSON object of string values, e.g. (a,1) and (b,2) become
        // {"a":"1","b":"2"}.
        return doHttpPost(url, nameValuePairs, null, ContentType.JSON);
    }

    /**
     * 使用NameValuePair方式参数Post，请求参数以XML格式放在请求体内
     * 
     * @param url
     * @param nameValuePairs
     * 
     * @return
     */
    public static HttpRequestResult doHttpPostAsXml(String url,
                                              List<NameValuePair> nameValuePairs) throws HttpRequestException {
        // Wraps each pair in an element named after it inside a single <xml> root and sends it as
        // text/xml.
        return doHttpPost(url, nameValuePairs, null, ContentType.XML);
    }

    /**
     * 执行Http Post请求.
     * 
     * @param requestUrl
     * @param nvps
     * @param headers
     * 
     * @return
     * @throws HttpRequestException
     */
    public static HttpRequestResult doHttpPost(String requestUrl,
                                         List<NameValuePair> nvps, Header[] headers, ContentType type) throws HttpRequestException {

        // Same prefix check as the other senders; a failing URL throws before any body is encoded.
        if (!isHttpUrl(requestUrl)) {
            throw new HttpRequestException(3, "It is a wrong http url./n" + requestUrl);
        }

        if (SdkClient.debugMode) {
            LogUtil.debug(TAG, "Enter doHttpPost && requestUrl: " + requestUrl);
        }

        HttpPost httpRequest = new HttpPost(requestUrl);
        if (headers != null) {
            if (SdkClient.debugMode) {
                LogUtil.debug(TAG, "Http Header: " + headersToString(headers));
            }
            httpRequest.setHeaders(headers);
        }
        // JSON flattens the pairs into one object, XML into one <xml> element with an element per
        // pair, and TEXT form-encodes them. IMAGE sends no body.
        switch (type) {
            case JSON:
                JSONObject jsonObject = null;
                try {
                    // Pairs are put one by one, so a repeated name keeps its last value and a pair
                    // with a null value leaves its name out of the object.
                    jsonObject = toJsonObject(nvps);
                    StringEntity s = new StringEntity(jsonObject.toString(), Defaults.CHARSET);
                    s.setContentType("application/json");
                    httpRequest.setEntity(s);
                } catch (UnsupportedEncodingException e) {
                    LogUtil.error(TAG, "doHttpPost: Unsupported encoding jsonObject. ", e);
                    throw new HttpRequestException("Unsupported encoding jsonObject.");
                } catch (JSONException e) {
                    LogUtil.error(TAG, "doHttpPost: Illegal JSONException. ", e);
                }
                break;
            case XML:
                try {
                    // Names are written raw while values are HTML-escaped, so a name must already
                    // be a valid element name; e.g. (amount, "1<2") becomes
                    // <amount>1&lt;2</amount>, and a null value gives an empty element.
                    StringBuilder xml = new StringBuilder("<xml>");
                    for (NameValuePair nvp : nvps) {
                        xml.append('<').append(nvp.getName()).append('>')
                                .append(nvp.getValue() == null ? "" : TextUtils.htmlEncode(nvp.getValue()))
                                .append("</").append(nvp.getName()).append('>');
                    }
                    StringEntity s = new StringEntity(xml.append("</xml>").toString(), Defaults.CHARSET);
                    s.setContentType("text/xml");
                    httpRequest.setEntity(s);
                } catch (UnsupportedEncodingException e) {
                    LogUtil.error(TAG, "doHttpPost: Unsupported encoding xml. ", e);
                    throw new HttpRequestException("Unsupported encoding xml.");
                }
                break;
            case TEXT:
                try {
                    // The pairs are form-encoded in UTF-8, e.g. a=1 and b="x y" give the body
                    // a=1&b=x+y; the content type is then set explicitly to the form type.
                    StringEntity s = new UrlEncodedFormEntity(nvps, Defaults.CHARSET);
                    s.setContentType("application/x-www-form-urlencoded");
                    httpRequest.setEntity(s);
                } catch (UnsupportedEncodingException e) {
                    LogUtil.error(TAG, "doHttpTextPost: Unsupported encoding text. ", e);
                    throw new HttpRequestException("Unsupported encoding text.");
                }
            case IMAGE:
                break;
            default:
                break;
        }
        // Goes through the one-argument doHttpUriRequest, so the request runs on a client created
        // and shut down for this call alone.
        HttpRequestResult result = doHttpUriRequest(httpRequest);
        if (SdkClient.debugMode) {
            LogUtil.debug(TAG, "Exit doHttpJsonPost && HttpRequestResult: " + result);
        }
        return result;
    }

    /**
     * 查询结果直接转为jsonObject
     * 
     * @param nvps
     * 
     * @return
     * @throws JSONException
     */
    public static JSONObject toJsonObject(List<NameValuePair> nvps) throws JSONException {
        // Always returns a new object; a null or empty list gives {}.
        JSONObject ret = new JSONObject();
        if (nvps == null || nvps.isEmpty()) {
            return ret;
        }
        int size = nvps.size();
        NameValuePair nvp;
        for (int i = 0; i < size; i++) {
            nvp = nvps.get(i);
            // Values stay strings. put replaces an earlier value for the same name and removes the
            // name when the value is null, so (a,1) then (a,2) yields {"a":"2"}; a null name
            // throws JSONException.
            ret.put(nvp.getName(), nvp.getValue());
        }
        return ret;
    }

    /**
     * 使用字符串参数Post
     * 
     * @param requestUrl
     * @param content
     * @return
     * @throws HttpRequestException
     */
    public static HttpRequestResult doHttpTextPost(String requestUrl, String content) throws HttpRequestException {
        // Posts raw content with no extra headers.
        return doHttpTextPost(requestUrl, null, content);
    }

    /**
     * 使用字符串参数Post
     * 
     * @param requestUrl
     * @param headers
     * @param content
     * @return
     * @throws HttpRequestException
     */
    public static HttpRequestResult doHttpTextPost(String requestUrl,
            Header[] headers, String content) throws HttpRequestException {

        if (!isHttpUrl(requestUrl)) {
            throw new HttpRequestException(3, "It is a wrong http url./n" + requestUrl);
        }

        if (SdkClient.debugMode) {
            LogUtil.debug(TAG, "Enter doHttpTextPost && requestUrl: " + requestUrl);
        }

        HttpPost httpRequest = new HttpPost(requestUrl);
        if (headers != null) {
            if (SdkClient.debugMode) {
                LogUtil.debug(TAG, "Http Header: " + headersToString(headers));
            }
            httpRequest.setHeaders(headers);
        }

        // Null or empty content sends the POST with no body at all.
        if (!TextUtils.isEmpty(content)) {
            try {
                StringEntity s = new StringEntity(content, Defaults.CHARSET);
                // Content is sent verbatim under the form content type, so the caller must already
                // have form-encoded it, e.g. "a=1&b=x+y".
                s.setContentType("application/x-www-form-urlencoded");
                httpRequest.setEntity(s);
            } catch (UnsupportedEncodingException e) {
                LogUtil.error(TAG, "doHttpTextPost: Unsupported encoding text.", e);
                throw new HttpRequestException("Unsupported encoding text.");
            }
        }

        HttpRequestResult result = doHttpUriRequest(httpRequest);

        if (SdkClient.debugMode) {
            LogUtil.debug(TAG, "Exit doHttpTextPost && HttpRequestResult: " + result);
        }
        return result;
    }

    /**
     * 使用json object参数Post
     * 
     * @param requestUrl
     * @param jsonObject
     * @return
     * @throws HttpRequestException
     */
    public static HttpRequestResult doHttpJsonPost(String requestUrl, JSONObject jsonObject) throws HttpRequestException {
        // Posts a JSON object with no extra headers.
        return doHttpJsonPost(requestUrl, null, jsonObject);
    }

    /**
     * 使用json object参数Post
     * 
     * @param requestUrl
     * @param headers
     * @param jsonObject
     * @return
     * @throws HttpRequestException
     */
    public static HttpRequestResult doHttpJsonPost(String requestUrl,
            Header[] headers, JSONObject jsonObject) throws HttpRequestException {
        if (!isHttpUrl(requestUrl)) {
            throw new HttpRequestException(3, "It is a wrong http url./n" + requestUrl);
        }

        if (SdkClient.debugMode) {
            LogUtil.debug(TAG, "Enter doHttpJsonPost && requestUrl: " + requestUrl);
        }

        HttpPost httpRequest = new HttpPost(requestUrl);
        if (headers != null) {
            if (SdkClient.debugMode) {
                LogUtil.debug(TAG, "Http Header: " + headersToString(headers));
            }
            httpRequest.setHeaders(headers);
        }

        // A null object sends the POST with no body; otherwise its toString text is sent UTF-8
        // encoded as application/json.
        if (jsonObject != null) {
            try {
                StringEntity s = new StringEntity(jsonObject.toString(), Defaults.CHARSET);
                s.setContentType("application/json");
                httpRequest.setEntity(s);
            } catch (UnsupportedEncodingException e) {
                LogUtil.error(TAG, "doHttpJsonPost: Unsupported encoding jsonObject. ", e);
                throw new HttpRequestException("Unsupported encoding jsonObject.");
            }
        }

        HttpRequestResult result = doHttpUriRequest(httpRequest);

        if (SdkClient.debugMode) {
            LogUtil.debug(TAG, "Exit doHttpJsonPost && HttpRequestResult: " + result);
        }
        return result;
    }

    /**
     * 使用xml参数Post
     *
     * @param requestUrl
     * @param xml
     * @return
     * @throws HttpRequestException
     */
    public static HttpRequestResult doHttpXmlPost(String requestUrl, String xml) throws HttpRequestException {
        // Posts an XML string with no extra headers.
        return doHttpXmlPost(requestUrl, null, xml);
    }

    /**
     * 使用xml参数Post
     *
     * @param requestUrl
     * @param headers
     * @param xml
     * @return
     * @throws HttpRequestException
     */
    public static HttpRequestResult doHttpXmlPost(String requestUrl,
                                            Header[] headers, String xml) throws HttpRequestException {
        if (!isHttpUrl(requestUrl)) {
            throw new HttpRequestException(3, "It is a wrong http url./n" + requestUrl);
        }

        if (SdkClient.debugMode) {
            LogUtil.debug(TAG, "Enter doHttpXmlPost && requestUrl: " + requestUrl);
        }

        HttpPost httpRequest = new HttpPost(requestUrl);
        if (headers != null) {
            if (SdkClient.debugMode) {
                LogUtil.debug(TAG, "Http Header: " + headersToString(headers));
            }
            httpRequest.setHeaders(headers);
        }

        // The XML is sent exactly as given, UTF-8 encoded under text/xml; null or empty text sends
        // no body.
        if (!TextUtils.isEmpty(xml)) {
            try {
                StringEntity s = new StringEntity(xml, Defaults.CHARSET);
                s.setContentType("text/xml");
                httpRequest.setEntity(s);
            } catch (UnsupportedEncodingException e) {
                LogUtil.error(TAG, "doHttpJsonPost: Unsupported encoding xml. ", e);
                throw new HttpRequestException("Unsupported encoding xml.");
            }
        }

        HttpRequestResult result = doHttpUriRequest(httpRequest);

        if (SdkClient.debugMode) {
            LogUtil.debug(TAG, "Exit doHttpXmlPost && HttpRequestResult: " + result);
        }
        return result;
    }

    /**
     * 执行http delete请求
     * 
     * @param requestUrl
     * @param headers
     * @return HttpRequestResult对象
     * @throws HttpRequestException
     */
    public static HttpRequestResult doHttpDelete(String requestUrl, Header[] headers) throws HttpRequestException {
        // Logging comes before the URL check here, so a rejected URL is still logged when
        // debugging.
        if (SdkClient.debugMode) {
            LogUtil.debug(TAG, "Enter doHttpGet && requestUrl: " + requestUrl);
        }

        if (!isHttpUrl(requestUrl)) {
            // This rejection uses the message-only constructor, so its error code stays -1, unlike
            // the code 3 the other senders use.
            throw new HttpRequestException("It is not a http url./n" + requestUrl);
        }

        HttpDelete httpRequest = new HttpDelete(requestUrl);
        if (headers != null) {
            if (SdkClient.debugMode) {
                LogUtil.debug(TAG, "Http Header: " + headersToString(headers));
            }
            httpRequest.setHeaders(headers);
        }
        HttpRequestResult result = doHttpUriRequest(httpRequest);
        if (SdkClient.debugMode) {
            LogUtil.debug(TAG, "Exit doHttpDelete && HttpRequestResult: " + result);
        }

        return result;
    }

    /**
     * 执行HTTP Post请求
     * 
     * @param url
     *            请求地址
     * @param params
     *            请求参数
     * @return 返回结果对象
     * @throws HttpRequestException
     */
    public static HttpRequestResult doHttpUrlEncodedPost(String url,
            List<NameValuePair> params) throws HttpRequestException {
        // Unlike the other senders, this path runs no URL prefix check and no debug logging; it
        // form-encodes the params in UTF-8 and keeps whatever content type the entity sets itself.
        try {
            HttpPost request = new HttpPost(url);
            request.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
            return doHttpUriRequest(request);
        } catch (UnsupportedEncodingException e) {
            LogUtil.error(TAG,"doHttpPost2: Unsupported encoding NameValuePairs. " ,e);
            throw new HttpRequestException("Unsupported encoding NameValuePairs.");
        }
    }
    /**
     * 请求体内容类型
     *
     */
    public enum ContentType{
        /**
         * Read only by doHttpPost, where the constant picks how the pairs become the body.
         */
        TEXT,JSON,XML,IMAGE
    }

    public static final class Defaults {
        /**
         * Milliseconds, as HttpConnectionParams expects: 20 * 1000 is 20000 ms.
         */
        public static final int CONNECT_TIMEOUT = 20 * 1000;
        public static final int SOCKET_TIMEOUT = 18 * 1000;
        /**
         * Used both to encode request bodies and as the fallback charset when reading response
         * bodies.
         */
        public static final String CHARSET = HTTP.UTF_8;
    }

}
