/*
 * Starts an HTTP server on a free loopback port that answers every path with a fixed SIZE-byte
 * body derived from the path, and fetches those bodies through an HttpProxyCacheServer built
 * inside each test. Before caching, getProxyUrl returns a loopback URL served by the proxy. Once a
 * complete copy is stored, getProxyUrl returns a file: URL instead, and waitForCachedFile polls
 * for that change. Each test sets the proxy's cache limit as a multiple of SIZE to control how
 * many videos fit. The origin server is created before each test and stopped after it.
 */
package com.lorneto.android.mynetapp.libraries;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.lorneto.android.mynetapp.libraries.videocache.HttpProxyCacheServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The feed's videos play through the local caching proxy: it serves the source's bytes, keeps a
 * complete download as a file that later plays directly (ranges included), and deletes the least
 * recently used files over its size limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpProxyCacheServerTest {

    /**
     * Length in bytes of every body the origin serves. The cache limits below are expressed in
     * multiples of it.
     */
    private static final int SIZE = 40_000;

    private HttpServer origin;
    private String base;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        origin.createContext("/", exchange -> {
            // The body depends only on the path, so assertions can recompute the expected bytes
            // with video(path).
            byte[] body = video(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            // Passing the real length sends a fixed-length response rather than a chunked one. The
            // handler ignores any Range header and always answers 200 with the whole body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        origin.start();
        // Reads back the port the system actually picked.
        base = "http://127.0.0.1:" + origin.getAddress().getPort();
    }

    @After
    public void tearDown() {
        origin.stop(0);
    }

    /**
     * Fills the body with the path length as a byte, then stamps every 997th index with index /
     * 997 so different offsets hold different bytes. For example, index 29910 (30 * 997) holds 30,
     * so a slice that starts at the wrong offset would fail the comparison.
     */
    private static byte[] video(String path) {
        byte[] body = new byte[SIZE];
        Arrays.fill(body, (byte) path.length());
        for (int i = 0; i < body.length; i += 997) {
            body[i] = (byte) (i / 997);
        }
        return body;
    }

    private static byte[] read(String url, String range) throws IOException {
        // Proxy.NO_PROXY connects straight to the given URL and ignores any system proxy setting.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        // Reads until end of stream. getInputStream throws for error status codes, which fails the
        // calling test.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), until getProxyUrl returns a file: URL. It
     * returns the last value either way, so callers assert on the prefix themselves.
     */
    private static String waitForCachedFile(HttpProxyCacheServer proxy, String url) throws InterruptedException {
        String proxyUrl = proxy.getProxyUrl(url);
        for (int i = 0; i < 100 && !proxyUrl.startsWith("file:"); i++) {
            Thread.sleep(50);
            proxyUrl = proxy.getProxyUrl(url);
        }
        return proxyUrl;
    }

    @Test
    public void servesTheSourceThenPlaysTheCachedFile() throws Exception {
        // A limit of 10 * SIZE holds ten videos, so nothing is evicted in this test.
        HttpProxyCacheServer proxy = new HttpProxyCacheServer.Builder(RuntimeEnvironment.getApplication()).maxCacheSize(10 * SIZE).build();
        String url = base + "/videos/a.mp4";

        String proxyUrl = proxy.getProxyUrl(url);
        assertTrue(proxyUrl, proxyUrl.startsWith("http://127.0.0.1:"));
        assertArrayEquals(video("/videos/a.mp4"), read(proxyUrl, null));

        String cached = waitForCachedFile(proxy, url);
        assertTrue(cached, cached.startsWith("file:"));
        File file = new File(Uri.parse(cached).getPath());
        // The cached file keeps the source URL's .mp4 extension.
        assertTrue(file.getName(), file.getName().endsWith(".mp4"));
        assertArrayEquals(video("/videos/a.mp4"), Files.readAllBytes(file.toPath()));

        // The proxy answers a ranged request for a cached video from the file.
        byte[] tail = read(proxyUrl, "bytes=30000-");
        // bytes=30000- asks for everything from offset 30000 to the end, so 10,000 bytes are
        // expected.
        assertArrayEquals(Arrays.copyOfRange(video("/videos/a.mp4"), 30000, SIZE), tail);
    }

    @Test
    public void aSeekBeforeTheVideoIsCachedGetsTheBytesFromTheOffset() throws Exception {
        HttpProxyCacheServer proxy = new HttpProxyCacheServer.Builder(RuntimeEnvironment.getApplication()).maxCacheSize(10 * SIZE).build();
        String url = base + "/videos/b.mp4";

        // The source ignores the range and answers with the whole video.
        byte[] tail = read(proxy.getProxyUrl(url), "bytes=30000-");
        // The origin always sends the full 40,000 bytes, yet the expected result is only the
        // 10,000 from offset 30000, so the offset has to be applied on the proxy side.
        assertArrayEquals(Arrays.copyOfRange(video("/videos/b.mp4"), 30000, SIZE), tail);
    }

    @Test
    public void deletesTheLeastRecentlyUsedFileOverTheLimit() throws Exception {
        // A limit of 1.5 * SIZE (60,000 bytes) holds one 40,000-byte video but not two, so caching
        // the second video forces an eviction.
        HttpProxyCacheServer proxy = new HttpProxyCacheServer.Builder(RuntimeEnvironment.getApplication()).maxCacheSize(SIZE + SIZE / 2).build();
        String first = base + "/first.mp4";
        String second = base + "/second.mp4";

        read(proxy.getProxyUrl(first), null);
        assertTrue(waitForCachedFile(proxy, first).startsWith("file:"));
        // The pause puts time between the use of the two files, so their order by recency is
        // unambiguous.
        Thread.sleep(20);
        read(proxy.getProxyUrl(second), null);
        assertTrue(waitForCachedFile(proxy, second).startsWith("file:"));

        // With the first file evicted, its URL maps back to the loopback proxy, and a new read
        // still returns all 40,000 bytes from the origin.
        assertTrue(proxy.getProxyUrl(first).startsWith("http://127.0.0.1:"));
        assertEquals(SIZE, read(proxy.getProxyUrl(first), null).length);
    }
}
