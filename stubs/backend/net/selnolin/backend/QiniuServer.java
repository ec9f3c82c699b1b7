// Stand-in for Qiniu's cloud storage servers (the zone query at uc.qbox.me and the form-upload hosts it names), which
// can't be had here. The real qiniu-android-sdk reaches them by name; start() has the JVM's proxy selector send those
// hosts (and no others) to this server: plain HTTP comes straight in, HTTPS comes as CONNECT and is answered with a
// certificate for uc.qbox.me, made by keytool, that start() makes the JVM trust.
// Uploads must carry an upload token signed with the account's keys (the backend signs them); files stay in memory.
package net.selnolin.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class QiniuServer {
    public static final String ACCESS_KEY = "speedservice-ak", BUCKET = "speedservice";
    private static final String SECRET_KEY = "speedservice-sk", UC = "uc.qbox.me", PASS = "qiniu-stand-in";
    private static final List<String> UP = Arrays.asList("upload.qiniup.com", "up.qiniup.com", "upload.qbox.me", "up.qbox.me");
    private static final String[] PROPS = {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};
    /** One certificate a JVM: the SDK's zone client keeps the trust it was built with. */
    private static File keyStore;
    private static final Gson GSON = new Gson();
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    /** Stored files by key. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer http;
    private ServerSocket tunnel;
    private SSLContext tls;

    interface Io { void run() throws Exception; }

    /** The upload token the account holder (the app's backend) hands out: ak:sign:policy. */
    public static String uploadToken(String scope, long deadline) {
        String policy = b64(GSON.toJson(BackendServer.m("scope", scope, "deadline", deadline)).getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(policy) + ":" + policy;
    }

    public synchronized void start() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore())) { ks.load(in, PASS.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        http = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
        http.createContext("/", ex -> { try { handle(ex); } catch (Exception e) { throw new java.io.IOException(e); } finally { ex.close(); } });
        http.start();
        tunnel = new ServerSocket(0, 50, LOOPBACK);
        daemon(() -> { while (true) { Socket c = tunnel.accept(); daemon(() -> connect(c)); } });
        String[] values = {keyStore.getPath(), PASS, "PKCS12"};
        for (int i = 0; i < PROPS.length; i++) System.setProperty(PROPS[i], values[i]);
        routeQiniuHosts();
        current = this;
    }

    public synchronized void stop() throws Exception {
        current = null;
        for (String p : PROPS) System.clearProperty(p);
        tunnel.close();
        http.stop(0);
    }

    /** The server Qiniu's hosts lead to now; clients (the SDK keeps its own) take the selector once, so it stays. */
    private static volatile QiniuServer current;

    private static synchronized void routeQiniuHosts() {
        ProxySelector before = ProxySelector.getDefault();
        if (before instanceof QiniuHosts) return;
        ProxySelector.setDefault(new QiniuHosts(before));
    }

    private static class QiniuHosts extends ProxySelector {
        final ProxySelector others;

        QiniuHosts(ProxySelector others) { this.others = others; }

        @Override
        public List<Proxy> select(URI uri) {
            QiniuServer q = current;
            if (q == null || !(UC.equals(uri.getHost()) || UP.contains(uri.getHost()))) return others.select(uri);
            int port = "https".equals(uri.getScheme()) ? q.tunnel.getLocalPort() : q.http.getAddress().getPort();
            return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(LOOPBACK, port)));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) { }
    }

    private static synchronized File keyStore() throws Exception {
        if (keyStore != null) return keyStore;
        File f = File.createTempFile("qiniu-stand-in", ".p12");
        f.delete();
        f.deleteOnExit();
        int rc = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", f.getPath(),
                "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS, "-alias", "qiniu", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "30", "-dname", "CN=" + UC, "-ext", "SAN=dns:" + UC).inheritIO().start().waitFor();
        if (rc != 0) throw new IllegalStateException("keytool failed: " + rc);
        return keyStore = f;
    }

    /** A proxy's CONNECT: only uc.qbox.me:443 is served, its TLS ended here and the requests handed to the HTTP side. */
    private void connect(Socket c) throws Exception {
        StringBuilder head = new StringBuilder();
        InputStream in = c.getInputStream();
        for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) head.append((char) b);
        OutputStream out = c.getOutputStream();
        if (!head.toString().startsWith("CONNECT " + UC + ":443 ")) {
            out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            c.close();
            return;
        }
        out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        SSLSocket s = (SSLSocket) tls.getSocketFactory().createSocket(c, UC, c.getPort(), true);
        s.setUseClientMode(false);
        Socket back = new Socket(LOOPBACK, http.getAddress().getPort());
        daemon(() -> pipe(s.getInputStream(), back.getOutputStream(), s, back));
        pipe(back.getInputStream(), s.getOutputStream(), s, back);
    }

    private static void pipe(InputStream in, OutputStream out, Socket... close) throws Exception {
        try { in.transferTo(out); } finally { for (Socket s : close) s.close(); }
    }

    private static void daemon(Io io) {
        Thread t = new Thread(() -> { try { io.run(); } catch (Exception ignored) { } });
        t.setDaemon(true);
        t.start();
    }

    private void handle(HttpExchange ex) throws Exception {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        Map<String, String> q = BackendServer.form(ex.getRequestURI().getRawQuery());
        Object answer;
        int status = 200;
        if (host.equals(UC) && ex.getRequestURI().getPath().equals("/v2/query")) {
            if (ACCESS_KEY.equals(q.get("ak")) && BUCKET.equals(q.get("bucket"))) {
                Map<String, Object> up = new LinkedHashMap<>();
                String[] kinds = {"acc", "src", "old_acc", "old_src"};
                for (int i = 0; i < kinds.length; i++) up.put(kinds[i], BackendServer.m("main", Collections.singletonList(UP.get(i))));
                answer = BackendServer.m("ttl", 86400, "up", up);
            } else {
                status = 631;
                answer = BackendServer.m("error", "no such bucket");
            }
        } else if (UP.contains(host) && ex.getRequestMethod().equals("POST")) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> form = multipart(ex.getRequestBody().readAllBytes(), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            byte[] data = form.get("file");
            String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : "";
            String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : null;
            String denied = checkToken(token, key);
            CRC32 crc = new CRC32();
            if (data != null) crc.update(data);
            if (denied != null) {
                status = 401;
                answer = BackendServer.m("error", denied);
            } else if (data == null) {
                status = 400;
                answer = BackendServer.m("error", "file is empty");
            } else if (form.containsKey("crc32") && !new String(form.get("crc32"), StandardCharsets.UTF_8).equals(String.valueOf(crc.getValue()))) {
                status = 406;
                answer = BackendServer.m("error", "crc32 not match");
            } else {
                // The etag is always 0x16 followed by the SHA-1 of the whole body, whatever the
                // size. Qiniu uses that form only for files up to 4 MB. For larger files it takes
                // the SHA-1 of each 4 MB block's SHA-1 and prefixes it with 0x96. So hashes and
                // default keys for files over 4 MB differ from Qiniu's.
                String hash = etag(data);
                if (key == null) key = hash;
                // An existing key is always overwritten here. Qiniu does that only when the
                // token's scope is bucket:key. With a scope of just the bucket, it refuses to
                // replace a key that already holds different content.
                files.put(key, data);
                answer = BackendServer.m("hash", hash, "key", key);
            }
        } else {
            ex.sendResponseHeaders(502, -1);
            return;
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(new Random().nextLong()));
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
    }

    /** Null when the token is one of the account's, unexpired, and its scope allows the key; else the reason. */
    private static String checkToken(String token, String key) {
        String[] t = token.split(":");
        if (t.length != 3 || !t[0].equals(ACCESS_KEY) || !t[1].equals(sign(t[2]))) return "bad token";
        Map<?, ?> policy = GSON.fromJson(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8), Map.class);
        if (((Number) policy.get("deadline")).longValue() < System.currentTimeMillis() / 1000) return "expired token";
        String scope = String.valueOf(policy.get("scope"));
        if (!scope.equals(BUCKET) && !scope.equals(BUCKET + ":" + key)) return "scope not match";
        return null;
    }

    /** multipart/form-data parts by name (bytes kept 1:1 through ISO-8859-1). */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.contains("name=\"")) continue;
            String name = part.substring(part.indexOf("name=\"") + 6, part.indexOf('"', part.indexOf("name=\"") + 6));
            parts.put(name, part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /** Qiniu's etag of a file up to 4 MB: 0x16 then its SHA-1, URL-safe Base64. */
    static String etag(byte[] data) throws Exception {
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(data), tag = new byte[21];
        tag[0] = 0x16;
        System.arraycopy(sha, 0, tag, 1, 20);
        return b64(tag);
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().encodeToString(b); }
}
