// Stand-in for the cooperative's server, reached only on this machine: the HTTPS/HTTP listeners, the route table and the start command.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Answers the app's calls on https://{host}:443 (loopback) and, for http:// URLs that the JVM
 * sends through http.proxyHost, on 127.0.0.1:{http.proxyPort}. Calls are routed by the full URL
 * the app writes (scheme://host/path); an unknown URL gets 404.
 */
public final class StandInServer {

    /** What a handler sees of one call. */
    public static final class Request {
        public final String method;
        /** scheme://host/path, as the app wrote it (no default port). */
        public final String url;
        public final String host;
        public final String path;
        /** The decoded JWT payload (or older `data` map) of a POST; empty for GET and for a POST without a form. */
        public final JsonObject body;
        /** The body and headers as sent, for routes that read their own body or fields sent beside the request field. */
        final byte[] raw;
        final com.sun.net.httpserver.Headers headers;

        Request(String method, String url, String host, String path, JsonObject body, byte[] raw, com.sun.net.httpserver.Headers headers) {
            this.method = method;
            this.url = url;
            this.host = host;
            this.path = path;
            this.body = body;
            this.raw = raw;
            this.headers = headers;
        }

        /** A plain form field sent beside the request field, or "" when absent. */
        public String field(String name) {
            String value = formField(new String(raw, StandardCharsets.UTF_8), name);
            return value == null ? "" : value;
        }

        /** The value of a payload key as a string (numbers too), or "" when absent. */
        public String get(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    /** A non-JSON answer, such as an image. */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Answers one call; runs while holding the data set's lock. Returns an object for Gson, a {@link Raw}, or null for 404. */
    public interface Handler {
        Object answer(Request request, StandInData data);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StandInServer shared;

    private final String secret;
    private final StandInData data = new StandInData();
    /** Calls being answered now, and System.nanoTime() when the last one ended. */
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long lastAnswered = System.nanoTime();
    /** POST routes by exact URL. */
    private final Map<String, Handler> posts = new LinkedHashMap<>();
    /** POST routes whose handler reads the body itself (a plain form or multipart). */
    private final java.util.Set<String> plainPosts = new java.util.HashSet<>();
    /** GET routes by URL prefix. */
    private final Map<String, Handler> gets = new LinkedHashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    /** Error statuses that the next call to a URL gets instead of its answer (see {@link #failNext}). */
    private final Map<String, Integer> failures = new java.util.concurrent.ConcurrentHashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in");
        t.setDaemon(true);
        return t;
    });

    private StandInServer(String secret) {
        this.secret = secret;
        ImageEndpoints.register(this);
        AccessEndpoints.register(this);
        AccountEndpoints.register(this);
        DashboardEndpoints.register(this);
        TransactionEndpoints.register(this);
        RemittanceEndpoints.register(this);
        MeroShareEndpoints.register(this);
        AccountServiceEndpoints.register(this);
        QrBillEndpoints.register(this);
        ETellerEndpoints.register(this);
        HistoryEndpoints.register(this);
        FundTransferEndpoints.register(this);
        FlightEndpoints.register(this);
    }

    /** Starts on loopback:443 (HTTPS) and, when http.proxyPort is set, on 127.0.0.1:{http.proxyPort} (HTTP). */
    public static StandInServer start(String secret) throws IOException {
        return start(secret, 443, Integer.getInteger("http.proxyPort"));
    }

    /** Starts on the given ports; a negative HTTPS port or a null HTTP port leaves that listener out. */
    public static StandInServer start(String secret, int httpsPort, Integer httpPort) throws IOException {
        StandInServer server = new StandInServer(secret);
        try {
            if (httpsPort >= 0) {
                HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpsPort), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                server.listen(https, "https");
            }
            if (httpPort != null) {
                server.listen(HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0), "http");
            }
        } catch (IOException | RuntimeException e) {
            server.stop();
            throw e;
        }
        return server;
    }

    /** One instance for the whole JVM, started on first use and never stopped (port 443 binds once). */
    public static synchronized StandInServer shared(String secret) throws IOException {
        if (shared == null) {
            shared = start(secret);
        } else if (!shared.secret.equals(secret)) {
            throw new IllegalStateException("the shared stand-in runs with another secret");
        }
        return shared;
    }

    public StandInData data() {
        return data;
    }

    public void stop() {
        for (HttpServer s : servers) {
            s.stop(0);
        }
        servers.clear();
        pool.shutdownNow();
    }

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> json(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Adds a POST route for a full URL, e.g. "https://coop.example/mobilebanking/api/v2/android_login". */
    void post(String url, Handler handler) {
        posts.put(url, handler);
    }

    /** Adds a POST route whose handler reads the body as sent (a plain form or multipart). */
    void postPlain(String url, Handler handler) {
        posts.put(url, handler);
        plainPosts.add(url);
    }

    /** The next call to the URL (scheme://host/path) is answered with the HTTP status and no JSON, as a failing server answers. */
    public void failNext(String url, int status) {
        failures.put(url, status);
    }

    /** Adds a GET route for every URL that starts with the prefix. */
    void get(String urlPrefix, Handler handler) {
        gets.put(urlPrefix, handler);
    }

    private void listen(HttpServer server, String scheme) {
        server.createContext("/", exchange -> serve(exchange, scheme));
        server.setExecutor(pool);
        server.start();
        servers.add(server);
    }

    private void serve(HttpExchange exchange, String scheme) throws IOException {
        answering.incrementAndGet();
        try {
            String[] where = where(exchange, scheme);
            String url = scheme + "://" + where[0] + where[1];
            byte[] in = readAll(exchange.getRequestBody());
            String method = exchange.getRequestMethod();
            Integer failure = failures.remove(url);
            if (failure != null) {
                send(exchange, failure, "text/plain; charset=utf-8", "failed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler handler = null;
            JsonObject body = new JsonObject();
            if ("POST".equals(method)) {
                handler = posts.get(url);
                if (handler != null && in.length > 0 && !plainPosts.contains(url)) {
                    String form = new String(in, StandardCharsets.UTF_8);
                    body = form.contains("request=") ? RequestCodec.decode(formField(form, "request"), secret) : RequestCodec.decodeData(formField(form, "data"));
                    if (body == null) {
                        send(exchange, 400, "text/plain; charset=utf-8", "bad request".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                }
            } else if ("GET".equals(method)) {
                for (Map.Entry<String, Handler> e : gets.entrySet()) {
                    if (url.startsWith(e.getKey())) {
                        handler = e.getValue();
                        break;
                    }
                }
            }
            Object answer = null;
            if (handler != null) {
                synchronized (data) {
                    answer = handler.answer(new Request(method, url, where[0], where[1], body, in, exchange.getRequestHeaders()), data);
                }
            }
            if (answer == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("no route: " + method + " " + url).getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof Raw) {
                send(exchange, 200, ((Raw) answer).contentType, ((Raw) answer).bytes);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
            lastAnswered = System.nanoTime();
            answering.decrementAndGet();
        }
    }

    /** Whether no call is being answered and none ended in the last {@code millis} ms. */
    public boolean quietFor(long millis) {
        return answering.get() == 0 && System.nanoTime() - lastAnswered > millis * 1_000_000L;
    }

    /** Host (lower case, without the default port; HTTPS never keeps a port) and raw path of the call. */
    private static String[] where(HttpExchange exchange, String scheme) {
        URI uri = exchange.getRequestURI();
        String host;
        if (uri.getHost() != null) {            // absolute form, as sent to a proxy
            host = uri.getHost() + (uri.getPort() < 0 || uri.getPort() == 80 ? "" : ":" + uri.getPort());
        } else {
            host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.trim();
            int colon = host.lastIndexOf(':');
            if (colon > host.lastIndexOf(']') && (scheme.equals("https") || host.endsWith(":80"))) {
                host = host.substring(0, colon);
            }
        }
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        return new String[] {host.toLowerCase(Locale.ROOT), path};
    }

    private static String formField(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            try {
                if (URLDecoder.decode(key, "UTF-8").equals(name)) {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            } catch (IOException | IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Key from the PKCS12 store named by standin.keystore/standin.storepass, on its own Conscrypt provider (see net-recipe.md). */
    private static SSLContext sslContext() throws IOException {
        String path = System.getProperty("standin.keystore");
        String pass = System.getProperty("standin.storepass");
        if (path == null || pass == null) {
            throw new IllegalStateException("set the system properties standin.keystore and standin.storepass");
        }
        try (InputStream in = new FileInputStream(path)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, pass.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
            ctx.init(kmf.getKeyManagers(), new TrustManager[] {NO_CLIENT_CERTS}, null);
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("stand-in TLS setup failed", e);
        }
    }

    /** The server asks for no client certificate; any offered one is refused. */
    private static final X509TrustManager NO_CLIENT_CERTS = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
            throw new java.security.cert.CertificateException("no client certificates");
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
            throw new java.security.cert.CertificateException("not a client");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    /** Start command: args [secret]; the secret defaults to the app's BuildConfig.myToken. Runs until killed. */
    public static void main(String[] args) throws Exception {
        String secret = args.length > 0 ? args[0] : com.mitavel.mdabali.BuildConfig.myToken;
        StandInServer server = start(secret);
        System.out.println("stand-in server running; routes:");
        for (String url : server.posts.keySet()) {
            System.out.println("  POST " + url);
        }
        for (String url : server.gets.keySet()) {
            System.out.println("  GET  " + url + "*");
        }
        new CountDownLatch(1).await();
    }
}
