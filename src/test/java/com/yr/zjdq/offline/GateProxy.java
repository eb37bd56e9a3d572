/*
 * An HTTP proxy on a loopback port. Every exchange runs forward on a cached thread pool: it is
 * logged in paths, blocks on a latch when its path equals heldPath, gets a 404 when failing
 * matches, and is otherwise re-sent through a second HTTP proxy at the backend port with its
 * method, Content-Type and body copied. hold must be called before the request arrives; release or
 * stop opens the latch. The volatile fields are set by the test thread and read by the server
 * threads.
 */
package com.yr.zjdq.offline;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * The network between the app and the backend stand-in: an HTTP proxy on loopback that passes every request on
 * to the backend, and can hold the requests of one path until released (a slow network) or fail the requests
 * whose path matches (a segment the server has lost).
 */
final class GateProxy {

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Onward route: each request is rebuilt as an absolute URL and opened through this proxy, so
     * the target host comes from the incoming Host header.
     */
    private final Proxy backend;
    /** The paths requested, in order. */
    final List<String> paths = new CopyOnWriteArrayList<>();
    private volatile String heldPath;
    /**
     * A latch of count 0 lets await return at once; hold swaps in a fresh latch of 1.
     */
    private volatile CountDownLatch gate = new CountDownLatch(0);
    /**
     * Replaceable by the test at any time; evaluated per request after any hold.
     */
    volatile Predicate<String> failing = path -> false;

    GateProxy(int backendPort) throws IOException {
        backend = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), backendPort));
        // Port 0 lets the system pick a free port, read back through port().
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::forward);
        server.setExecutor(executor);
        server.start();
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        // Opens the gate first so a handler blocked in await can finish before the server stops
        // and the pool's threads are interrupted.
        gate.countDown();
        server.stop(0);
        executor.shutdownNow();
    }

    /** Holds the requests of path until release(). */
    void hold(String path) {
        // The latch is written before heldPath, so a request that sees the new path also sees the
        // new latch. A second hold replaces the latch, and a thread already waiting on the old one
        // is freed only by its 30-second timeout.
        gate = new CountDownLatch(1);
        heldPath = path;
    }

    void release() {
        gate.countDown();
    }

    /**
     * Number of times path was requested, e.g. 2 for a segment fetched once before a pause and
     * once after resuming.
     */
    long count(String path) {
        return paths.stream().filter(path::equals).count();
    }

    private void forward(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().trim();
        // Logged before holding or failing, so held and failed requests are counted too.
        paths.add(path);
        try {
            if (path.equals(heldPath)) {
                // Waits at most 30 seconds; after a timeout the request goes on as if released.
                gate.await(30, TimeUnit.SECONDS);
            }
            // Checked after the hold, so a held path can still fail once released; -1 below means
            // no body.
            if (failing.test(path)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            // Raw path and query are passed on unchanged, so the backend sees the URL the app
            // asked for.
            String host = exchange.getRequestHeaders().getFirst("Host");
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host + uri.getRawPath()
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())).openConnection(backend);
            connection.setRequestMethod(exchange.getRequestMethod());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null) {
                connection.setRequestProperty("Content-Type", type);
            }
            // A body is sent only when non-empty; setDoOutput lets the connection send it with the
            // copied method.
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (body.length > 0) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            byte[] reply;
            // Statuses of 400 and above are read from getErrorStream, which may be null, hence the
            // empty reply.
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                reply = in == null ? new byte[0] : in.readAllBytes();
            }
            if (connection.getContentType() != null) {
                exchange.getResponseHeaders().set("Content-Type", connection.getContentType());
            }
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            // -1 tells the server no body follows; a HEAD reply and an empty reply both send none,
            // and a HEAD never writes the bytes.
            exchange.sendResponseHeaders(status, head || reply.length == 0 ? -1 : reply.length);
            if (!head) {
                exchange.getResponseBody().write(reply);
            }
        } catch (InterruptedException e) {
            // An interrupt, as when stop shuts the pool down, restores the flag; finally still
            // closes the exchange without a reply.
            Thread.currentThread().interrupt();
        } finally {
            exchange.close();
        }
    }
}
