/*
 * Runs HttpClientUtils against a local HttpServer on a free port that echoes each request as
 * "method|type|body" with an X-Echo header, so each helper's request shape can be read from the
 * reply content. A fresh server is started before each test and stopped after it. The second test
 * covers the error codes for bad URLs, the 404 path, an https DELETE, and the URL and JSON
 * builders.
 */
package com.dornemex.sdk.common.util.http;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standins.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class HttpClientUtilsTest {
    /**
     * Short alias for the exception class passed to assertThrows.
     */
    private static final Class<HttpRequestException> E = HttpRequestException.class;
    /**
     * The space in b shows the encoding: form bodies and URLs turn it into x+y, while JSON and XML
     * keep it as is.
     */
    private final List<NameValuePair> pairs = Arrays.<NameValuePair>asList(
            new BasicNameValuePair("a", "1"), new BasicNameValuePair("b", "x y"));
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        // Echoes "method|content type|body" with a header; /missing gives a 404.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context on / serves every path, /echo and /missing included.
        server.createContext("/", ex -> {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // The body is decoded as UTF-8, so Chinese text matches only if the client also sent
            // it as UTF-8.
            byte[] out = (ex.getRequestMethod() + "|" + (type == null ? "" : type) + "|"
                    + new String(ex.getRequestBody().readAllBytes(), "UTF-8")).getBytes("UTF-8");
            ex.getResponseHeaders().add("X-Echo", "yes");
            // The length passed is the byte count after UTF-8 encoding, not the number of
            // characters.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/missing") ? 404 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // Port 0 asked the system for a free port, and the port actually bound is read back here.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void eachRequestKindSendsItsMethodTypeAndBody() throws Exception {
        HttpRequestResult get = HttpClientUtils.doHttpGet(url + "?q=1");
        assertEquals(200, get.getStatusCode());
        assertTrue(get.isSuccessful());
        // GET sends no Content-Type and no body, so both echoed fields are empty; the query string
        // is not echoed.
        assertEquals("GET||", get.getContent());
        // Lower-cased so the check passes whatever case the header name comes back in.
        assertTrue(Arrays.toString(get.getHeaders()).toLowerCase().contains("x-echo: yes"));

        assertEquals("POST|application/x-www-form-urlencoded|a=1&b=x+y",
                HttpClientUtils.doHttpFormPost(url, pairs).getContent());
        assertEquals("POST|application/json|{\"a\":\"1\",\"b\":\"x y\"}",
                HttpClientUtils.doHttpPostAsJson(url, pairs).getContent());
        assertEquals("POST|text/xml|<xml><a>1</a><b>x y</b></xml>", HttpClientUtils.doHttpPostAsXml(url, pairs).getContent());
        // The text is sent as given, without URL-encoding, under the form content type.
        assertEquals("POST|application/x-www-form-urlencoded|k=v 中",
                HttpClientUtils.doHttpTextPost(url, "k=v 中").getContent());
        assertEquals("POST|application/json|{\"n\":2}",
                HttpClientUtils.doHttpJsonPost(url, new JSONObject().put("n", 2)).getContent());
        assertEquals("POST|text/xml|<a>中</a>", HttpClientUtils.doHttpXmlPost(url, "<a>中</a>").getContent());
        // A null parameter list sends DELETE with no body and no content type.
        assertEquals("DELETE||", HttpClientUtils.doHttpDelete(url, null).getContent());
    }

    @Test
    public void errorsStatusesAndHelpers() throws Exception {
        // Both a non-http scheme and a URL with no scheme give error code 3.
        assertEquals(3, assertThrows(E, () -> HttpClientUtils.doHttpGet("ftp://127.0.0.1/x")).getErrorCode());
        assertEquals(3, assertThrows(E, () -> HttpClientUtils.doHttpPostAsJson("127.0.0.1/x", pairs)).getErrorCode());
        assertEquals("E01", new HttpRequestException("E01", "bad").getStringCode());
        // DELETE takes https as the other methods do.
        StandInServers.start();
        // The https host is answered by StandInServers, started just above.
        assertEquals(200, HttpClientUtils.doHttpDelete("https://portal.vendor.example/api/portal.do", null).getStatusCode());

        HttpRequestResult missing = HttpClientUtils.doHttpGet(url.replace("echo", "missing"));
        assertEquals(404, missing.getStatusCode());
        assertFalse(missing.isSuccessful());
        // A 404 still carries the echoed body, so getContent is filled even when isSuccessful is
        // false.
        assertEquals("GET||", missing.getContent());

        assertEquals("http://h/p?a=1&b=x+y", HttpClientUtils.buildUrl("http://h/p", pairs));
        // A null list still leaves the trailing question mark.
        assertEquals("http://h/p?", HttpClientUtils.buildUrl("http://h/p", null));
        // For duplicate keys the later pair wins, so a=1 followed by a=2 gives {"a":"2"}.
        assertEquals("{\"a\":\"2\"}", HttpClientUtils.toJsonObject(Arrays.<NameValuePair>asList(
                new BasicNameValuePair("a", "1"), new BasicNameValuePair("a", "2"))).toString());
        // Null pairs give an empty JSON object rather than null.
        assertEquals("{}", HttpClientUtils.toJsonObject(null).toString());
    }
}
