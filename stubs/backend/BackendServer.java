// Stands in for every server the app calls: the plugins service (remote config,
// device-id-check, user reactions), the news portal (feeds, details, videos, surveys, "for you" data), comments,
// members login, subscriptions, live scores, weather, the "for you" content hosts, Avator, the feedback form, the
// push read-ping, the CRM and the ad server. It listens on one local port as an HTTP proxy: it answers plain proxy
// requests and CONNECT tunnels (TLS with a test certificate that keytool makes for the hosts the code names), so
// the app's URLs stay as written. Answers come from a ContentStore (see Routes).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class BackendServer implements Closeable {

    public static final String PASSWORD = "changeit";

    public final File keyStore;
    private volatile ContentStore store;
    private volatile Routes routes;
    private final ServerSocket front;
    private final HttpServer http;
    private final SSLContext tls;
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });

    /** Starts on the given port (0: a free one), with a certificate kept in keyStoreDir. */
    public BackendServer(ContentStore store, int port, File keyStoreDir) throws Exception {
        this.store = store;
        this.routes = new Routes(store);
        this.keyStore = ensureKeyStore(keyStoreDir, hosts(store));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore.toPath())) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(threads);
        http.start();
        front = new ServerSocket(port, 50, loopback);
        threads.execute(this::acceptLoop);
    }

    public ContentStore store() {
        return store;
    }

    /** Serves another store from now on (the certificate stays). */
    public void use(ContentStore store) {
        this.routes = new Routes(store);
        this.store = store;
    }

    public int port() {
        return front.getLocalPort();
    }

    /** The JVM properties that point all of a JVM's HTTP(S) traffic at this server and make it trust its certificate. */
    public Map<String, String> settingProperties() {
        Map<String, String> p = new LinkedHashMap<>();
        String port = String.valueOf(port());
        p.put("http.proxyHost", "127.0.0.1");
        p.put("http.proxyPort", port);
        p.put("https.proxyHost", "127.0.0.1");
        p.put("https.proxyPort", port);
        p.put("http.nonProxyHosts", "");
        p.putAll(trustProperties(keyStore));
        return p;
    }

    /** The JVM properties that make it trust the certificate in that key store. */
    static Map<String, String> trustProperties(File keyStore) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("javax.net.ssl.trustStore", keyStore.getAbsolutePath());
        p.put("javax.net.ssl.trustStorePassword", PASSWORD);
        p.put("javax.net.ssl.trustStoreType", "PKCS12");
        return p;
    }

    /** Sets those properties in this JVM, before it builds its HTTP clients (OkHttp takes its trust then). */
    public void applySetting() {
        settingProperties().forEach(System::setProperty);
    }

    @Override
    public void close() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
        threads.shutdownNow();
    }

    /**
     * Usage: BackendServer [content folder] [port] (or -Dbackend.content=..., -Dbackend.port=...; defaults
     * stubs/backend/content and 8118); prints the JVM flags that point a client at it.
     */
    public static void main(String[] args) throws Exception {
        File content = new File(args.length > 0 ? args[0] : System.getProperty("backend.content", "stubs/backend/content"));
        int port = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("backend.port", "8118"));
        BackendServer server = new BackendServer(ContentStore.load(content), port, new File("target/backend-stand-in"));
        StringBuilder flags = new StringBuilder();
        for (Map.Entry<String, String> e : server.settingProperties().entrySet()) {
            flags.append(" -D").append(e.getKey()).append('=').append(e.getValue());
        }
        System.out.println("Backend stand-in on 127.0.0.1:" + server.port() + " serving " + content);
        System.out.println("Point a JVM at it with:" + flags);
        Thread.currentThread().join();
    }

    //------------------------------------------------------------------------------------------
    //  Proxy front: CONNECT tunnels are decrypted and handed on, plain proxy requests handed on as they are
    //------------------------------------------------------------------------------------------

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                threads.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (Socket c = client; Socket inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            String first = readLine(in);
            Socket talk = c;
            byte[] replay;
            if (first.startsWith("CONNECT ")) {
                String host = first.split(" ")[1].split(":")[0];
                while (!readLine(in).isEmpty()) {
                    // the CONNECT request's headers
                }
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(c, host, c.getPort(), true);
                ssl.setUseClientMode(false);
                talk = ssl;
                replay = new byte[0];
            } else {
                replay = (first + "\r\n").getBytes(StandardCharsets.ISO_8859_1);
            }
            OutputStream toInner = inner.getOutputStream();
            toInner.write(replay);
            Socket from = talk;
            threads.execute(() -> copy(from, inner));
            copy(inner, talk);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static void copy(Socket from, Socket to) {
        byte[] buf = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException | UnsupportedOperationException ignored) {
            try {
                to.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) {
                throw new IOException("connection closed");
            }
            line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1.name()).trim();
    }

    //------------------------------------------------------------------------------------------
    //  Requests
    //------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        Routes.Request req = new Routes.Request();
        req.method = ex.getRequestMethod();
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
        req.host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
        req.path = uri.getRawPath() == null ? "/" : Routes.decode(uri.getRawPath());
        req.headers = ex.getRequestHeaders();
        req.body = ex.getRequestBody().readAllBytes();
        req.client = ex.getRemoteAddress().getAddress().getHostAddress();
        Routes.parseQuery(uri.getRawQuery(), req.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            Routes.parseQuery(new String(req.body, StandardCharsets.UTF_8), req.params);
        }
        Routes.Response res;
        try {
            res = routes.answer(req);
        } catch (RuntimeException e) {
            res = Routes.Response.text(500, "text/plain", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    //------------------------------------------------------------------------------------------
    //  The test certificate
    //------------------------------------------------------------------------------------------

    /** The hosts that the code names (content hosts.txt) and those that the content's URLs name. */
    static TreeSet<String> hosts(ContentStore store) {
        TreeSet<String> hosts = new TreeSet<>();
        byte[] list = store.file("hosts.txt");
        if (list != null) {
            for (String h : new String(list, StandardCharsets.UTF_8).split("\\s+")) {
                if (!h.isEmpty()) {
                    hosts.add(h.toLowerCase());
                }
            }
        }
        Matcher m = Pattern.compile("https?://([A-Za-z0-9.-]+)").matcher(store.allText());
        while (m.find()) {
            hosts.add(m.group(1).toLowerCase());
        }
        return hosts;
    }

    /** A self-signed certificate for all the hosts, made once by keytool and kept while the host list stays. */
    static synchronized File ensureKeyStore(File dir, TreeSet<String> hosts) throws Exception {
        File file = new File(dir, "tls-" + Integer.toHexString(hosts.hashCode() + 1) + ".p12");
        if (file.isFile()) {
            return file;
        }
        dir.mkdirs();
        // each host, and a wildcard beside it for the other hosts of its domain
        TreeSet<String> names = new TreeSet<>(hosts);
        for (String h : hosts) {
            int dot = h.indexOf('.');
            names.add("*." + (h.indexOf('.', dot + 1) > 0 ? h.substring(dot + 1) : h));
        }
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        for (String h : names) {
            san.append(",dns:").append(h);
        }
        File tmp = new File(dir, file.getName() + ".tmp");
        tmp.delete();
        List<String> cmd = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-keystore", tmp.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=backend stand-in", "-ext", san.toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0 || !tmp.renameTo(file)) {
            throw new IOException("keytool failed: " + out);
        }
        return file;
    }
}
