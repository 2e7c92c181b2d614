/*
 * Runs a loopback HTTP server whose accept thread hands each connection to a pool of eight
 * workers. A worker reads the request line and any Range start, decodes the source URL from the
 * path and answers either from the complete cached file or from a live fetch of the source. A
 * fetch from byte 0 is copied into a ".download" file that is renamed to the cache name only when
 * complete, and each touch lets the DiskUsage evict old files. getProxyUrl relies on that rename
 * to hand out a file URI once the cache file exists.
 */
package com.lorneto.android.mynetapp.libraries.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.lorneto.android.mynetapp.libraries.videocache.file.DiskUsage;
import com.lorneto.android.mynetapp.libraries.videocache.file.FileNameGenerator;
import com.lorneto.android.mynetapp.libraries.videocache.file.Md5FileNameGenerator;
import com.lorneto.android.mynetapp.libraries.videocache.file.UnlimitedDiskUsage;
import com.lorneto.android.mynetapp.libraries.videocache.sourcestorage.SourceInfoStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A local HTTP server on 127.0.0.1 that plays a remote video while caching it: the player asks for
 * getProxyUrl(url), the server fetches the source, streams it to the player and writes it to the
 * cache folder at the same time. Once a file is complete, getProxyUrl gives the cached file itself and
 * the server answers from it (ranges included). The cache folder is kept under its size limit by
 * deleting the least recently used files.
 */
public class HttpProxyCacheServer {

    private static final String LOG_TAG = "HttpProxyCacheServer";
    /**
     * Only the start of the range is captured, so "bytes=1000-2000" is served from byte 1000 to
     * the end, and a suffix range such as "bytes=-500" leaves the offset at 0.
     */
    private static final Pattern RANGE_HEADER_PATTERN = Pattern.compile("[R,r]ange:[ ]?bytes=(\\d*)-");

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final DiskUsage diskUsage;
    /**
     * Source info lives only in memory, so after a restart cached files are served without a
     * Content-Type.
     */
    private final SourceInfoStorage sourceInfoStorage = new MemorySourceInfoStorage();
    /**
     * At most eight requests are served at once; further connections wait in the pool's queue.
     */
    private final ExecutorService socketProcessor = Executors.newFixedThreadPool(8);
    private final ServerSocket serverSocket;
    private final int port;

    private HttpProxyCacheServer(File cacheRoot, FileNameGenerator fileNameGenerator, DiskUsage diskUsage) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        port = serverSocket.getLocalPort();
        Thread waitConnectionThread = new Thread(new Runnable() {
            @Override
            public void run() {
                waitForRequest();
            }
        }, "video-cache-proxy");
        waitConnectionThread.setDaemon(true);
        waitConnectionThread.start();
    }

    /**
     * The url that the player should open: the cached file once complete, else the proxied url.
     */
    public String getProxyUrl(String url) {
        File cacheFile = getCacheFile(url);
        // Only a finished download carries the cache name, so an existing file is complete;
        // touching it marks it recently used before the player reads it directly, without the
        // server.
        if (cacheFile.exists()) {
            touch(cacheFile);
            return Uri.fromFile(cacheFile).toString();
        }
        // The source URL travels encoded as the path and is decoded again in processSocket.
        return String.format("http://%s:%d/%s", "127.0.0.1", port, ProxyCacheUtils.encode(url));
    }

    private File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void waitForRequest() {
        // Accept failures are logged and the loop goes on; it stops only once the server socket is
        // closed.
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                socketProcessor.submit(new Runnable() {
                    @Override
                    public void run() {
                        processSocket(socket);
                    }
                });
            } catch (IOException e) {
                Log.e(LOG_TAG, "Error accepting a proxy connection", e);
            }
        }
    }

    private void processSocket(Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String requestLine = reader.readLine();
            long offset = 0;
            String line;
            // Headers are read up to the blank line; if several Range headers carry a start value,
            // the last one wins.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                Matcher matcher = RANGE_HEADER_PATTERN.matcher(line);
                if (matcher.find() && !matcher.group(1).isEmpty()) {
                    offset = Long.parseLong(matcher.group(1));
                }
            }
            // A null request line means the client closed before sending anything.
            if (requestLine == null) {
                return;
            }
            // Example: "GET /abc HTTP/1.1" splits into "/abc", and dropping the slash leaves "abc"
            // to decode.
            String path = requestLine.split(" ")[1].substring(1);
            String url = ProxyCacheUtils.decode(path);
            File cacheFile = getCacheFile(url);
            OutputStream out = socket.getOutputStream();
            // A download still in progress exists only under its ".download" name, so another
            // request for it fetches from the source again.
            if (cacheFile.exists()) {
                serveFromCache(url, cacheFile, offset, out);
            } else {
                serveFromSource(url, cacheFile, offset, out);
            }
            out.flush();
        } catch (IOException e) {
            Log.w(LOG_TAG, "Error processing a proxy request", e);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void serveFromCache(String url, File cacheFile, long offset, OutputStream out) throws IOException {
        touch(cacheFile);
        SourceInfo info = sourceInfoStorage.get(url);
        // The MIME type is known only if this process fetched the URL from the source before.
        String mime = info != null ? info.mime : null;
        long length = cacheFile.length();
        // Example: a 5000-byte file with offset 1000 gets status 206, Content-Length 4000 and
        // Content-Range bytes 1000-4999/5000.
        writeHeaders(out, offset, length, mime);
        RandomAccessFile file = new RandomAccessFile(cacheFile, "r");
        try {
            file.seek(offset);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = file.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            file.close();
        }
    }

    private void serveFromSource(String url, File cacheFile, long offset, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        InputStream in = connection.getInputStream();
        long length = connection.getContentLength();
        // Only a whole download from the start goes into the cache; a ranged one is passed through.
        File partFile = new File(cacheFile.getPath() + ".download");
        OutputStream cache = null;
        long written = 0;
        boolean complete = false;
        try {
            boolean partial = connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            // A 206 answer's length counts only the remainder, so the full size is the offset plus
            // it: offset 1000 and length 4000 give 5000; a 200 answer already gives the full size.
            long total = offset > 0 && partial ? offset + length : length;
            // When the source ignored the range and sent everything, the bytes before the offset
            // are skipped here.
            if (offset > 0 && !partial) {
                long toSkip = offset;
                while (toSkip > 0) {
                    long skipped = in.skip(toSkip);
                    // skip may return 0 without reaching the end, so reading one byte tells a
                    // stall from the end of the stream.
                    if (skipped <= 0) {
                        if (in.read() == -1) {
                            throw new IOException("Source ended before offset " + offset);
                        }
                        skipped = 1;
                    }
                    toSkip -= skipped;
                }
            }
            String mime = connection.getContentType();
            // Recorded so that a later serveFromCache can send the MIME type.
            sourceInfoStorage.put(url, new SourceInfo(url, total, mime));
            writeHeaders(out, offset, total, mime);
            cache = offset == 0 ? new FileOutputStream(partFile) : null;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (cache != null) {
                    cache.write(buffer, 0, read);
                }
                written += read;
                out.write(buffer, 0, read);
            }
            // Reached only when the source stream ended; an error writing to the player, such as
            // the player closing the connection, leaves complete false.
            complete = true;
        } finally {
            in.close();
            connection.disconnect();
            if (cache != null) {
                cache.close();
                // The part file becomes the cache file only if the whole stream was read and its
                // size matches Content-Length, or none was given; 4800 of 5000 bytes is deleted.
                // Touching then applies the size limit.
                if (complete && (length < 0 || written == length) && partFile.renameTo(cacheFile)) {
                    touch(cacheFile);
                } else {
                    partFile.delete();
                }
            }
        }
    }

    private void writeHeaders(OutputStream out, long offset, long length, String mime) throws IOException {
        StringBuilder headers = new StringBuilder(offset > 0 ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\n");
        // With a length of -1 no Content-Length is sent, so the player reads the body until the
        // socket closes.
        if (length >= 0) {
            headers.append("Content-Length: ").append(length - offset).append("\r\n");
            if (offset > 0) {
                headers.append("Content-Range: bytes ").append(offset).append("-").append(length - 1).append("/").append(length).append("\r\n");
            }
        }
        if (mime != null && !mime.isEmpty()) {
            headers.append("Content-Type: ").append(mime).append("\r\n");
        }
        headers.append("\r\n");
        out.write(headers.toString().getBytes("UTF-8"));
    }

    private void touch(File file) {
        try {
            // Errors from the disk usage are only logged, so serving goes on even if eviction
            // fails.
            diskUsage.touch(file);
        } catch (IOException e) {
            Log.e(LOG_TAG, "Error touching file " + file, e);
        }
    }

    public static final class Builder {

        private File cacheRoot;
        private FileNameGenerator fileNameGenerator;
        private DiskUsage diskUsage;

        public Builder(Context context) {
            // Defaults to a video-cache folder under the app's cache directory; maxCacheSize swaps
            // the disk usage, so it has to be called before build.
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
            this.fileNameGenerator = new Md5FileNameGenerator();
            this.diskUsage = new UnlimitedDiskUsage();
        }

        /**
         * Keeps the cache folder at most maxSize bytes, deleting the least recently used files first.
         */
        public Builder maxCacheSize(long maxSize) {
            this.diskUsage = new TotalSizeLruDiskUsage(maxSize);
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot, fileNameGenerator, diskUsage);
        }
    }

    private static final class TotalSizeLruDiskUsage implements DiskUsage {

        private final long maxSize;

        TotalSizeLruDiskUsage(long maxSize) {
            this.maxSize = maxSize;
        }

        @Override
        public synchronized void touch(File file) throws IOException {
            file.setLastModified(System.currentTimeMillis());
            File[] files = file.getParentFile().listFiles();
            if (files == null) {
                return;
            }
            // Oldest last-modified first, so eviction starts with the least recently touched file.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(a.lastModified(), b.lastModified());
                }
            });
            long totalSize = 0;
            for (File f : files) {
                totalSize += f.length();
            }
            // Example: with a 100 MB limit and files of 60 MB (oldest), 50 MB and 30 MB (just
            // touched), the total is 140 MB; deleting the 60 MB file leaves 80 MB and stops. The
            // touched file and ".download" files are skipped but still counted, and a failed
            // delete leaves the total unchanged.
            for (File f : files) {
                if (totalSize <= maxSize) {
                    break;
                }
                long size = f.length();
                if (!f.equals(file) && !f.getName().endsWith(".download") && f.delete()) {
                    totalSize -= size;
                }
            }
        }
    }

    private static final class MemorySourceInfoStorage implements SourceInfoStorage {

        /**
         * A concurrent map, because pool threads read and write it at the same time.
         */
        private final Map<String, SourceInfo> infos = new ConcurrentHashMap<>();

        @Override
        public SourceInfo get(String url) {
            return infos.get(url);
        }

        @Override
        public void put(String url, SourceInfo sourceInfo) {
            infos.put(url, sourceInfo);
        }

        @Override
        public void release() {
            infos.clear();
        }
    }
}
