// Stand-in for the three servers the app talks to (msg.example, logs.vendor.example,
// portal.vendor.example): starts MessageServer on http://127.0.0.1:80 and LogServer and
// PortalServer on https://127.0.0.1:443 (certificate from the keystore "standins.keystore",
// default target/portal.jks), all on daemon threads, and holds the two shared helpers.
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServers {
    private static boolean started;
    private static HttpServer http;
    private static HttpServer https;

    private StandInServers() {
    }

    /** Starts both servers once per JVM; a port already taken is logged and skipped. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        // The SSL context is made first, so a missing keystore fails before anything is bound.
        SSLContext ssl = sslContext(System.getProperty("standins.keystore", "target/portal.jks"));
        ExecutorService pool = Executors.newCachedThreadPool(new DaemonThreads());
        http = bind(false, 80, ssl);
        if (http != null) {
            http.createContext("/msg.do", MessageServer::handle);
            http.setExecutor(pool);
        }
        https = bind(true, 443, ssl);
        if (https != null) {
            https.createContext("/log.do", LogServer::handle);
            https.createContext("/api/portal.do", PortalServer::handle);
            https.setExecutor(pool);
        }
        // HttpServer.start() makes its dispatcher thread inherit the daemon flag of the calling
        // thread, so it is called from a daemon thread: otherwise the servers keep the JVM alive.
        Thread starter = new DaemonThreads().newThread(() -> {
            if (http != null) {
                http.start();
            }
            if (https != null) {
                https.start();
            }
        });
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        started = true;
    }

    /** Stops both servers (as when they are down), until the next start(). */
    public static synchronized void stop() {
        for (HttpServer server : new HttpServer[] { http, https }) {
            if (server != null) {
                server.stop(0);
            }
        }
        started = false;
    }

    /** Starts the servers and waits forever (for running them by hand). */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("standins: serving http://127.0.0.1:80 (/msg.do) and https://127.0.0.1:443 (/log.do, /api/portal.do)");
        new CountDownLatch(1).await();
    }

    private static HttpServer bind(boolean secure, int port, SSLContext ssl) {
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
        try {
            if (!secure) {
                return HttpServer.create(address, 0);
            }
            HttpsServer server = HttpsServer.create(address, 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            return server;
        } catch (BindException e) {
            System.out.println("standins: 127.0.0.1:" + port + " is already taken (" + e.getMessage() + "), not starting a server there");
            return null;
        } catch (IOException e) {
            throw new IllegalStateException("standins: cannot open 127.0.0.1:" + port, e);
        }
    }

    // TLS comes from the provider that is first when the servers start: SunJSSE in a plain JVM,
    // Conscrypt under Robolectric, which puts it first in its sandbox.
    private static SSLContext sslContext(String keystore) {
        char[] password = "changeit".toCharArray();
        try {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(KeyStore.getInstance(new File(keystore), password), password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("standins: cannot load the portal key from " + new File(keystore).getAbsolutePath(), e);
        }
    }

    /** The request body as UTF-8 text. */
    static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Sends one whole reply in UTF-8 and closes the exchange. */
    static void answer(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Daemon threads named standins-N, so the servers never keep the JVM alive. */
    static final class DaemonThreads implements ThreadFactory {
        private static final AtomicInteger COUNT = new AtomicInteger();

        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "standins-" + COUNT.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
