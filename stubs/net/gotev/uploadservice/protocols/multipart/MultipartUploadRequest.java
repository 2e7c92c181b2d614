// Stand-in for gotev's upload service 4.x (only 3.3 is served): MultipartUploadRequest. startUpload sends the
// multipart/form-data request for real, with OkHttp, on a background thread, and reports progress and the result to
// the subscribed delegate on the main thread while its lifecycle is at least started; an upload that ends while it is
// not gets onCompletedWhileNotObserving when the lifecycle starts again.
package net.gotev.uploadservice.protocols.multipart;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.data.UploadNotificationConfig;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function2;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class MultipartUploadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Uploads run one after another on a single in-process thread in this stub; the library runs
     * them in its own upload service on a thread pool, so several can run at once.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Context context;
    private final String serverUrl;
    private final String uploadId = UUID.randomUUID().toString();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String[]> parameters = new ArrayList<>();
    private final List<String[]> files = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String method = "POST";
    /**
     * This stub only stores the notification config and never calls it, so no upload notification
     * is shown; the library builds the progress, success, error and cancelled notifications of the
     * upload from it.
     */
    private Function2<Context, String, UploadNotificationConfig> notificationConfig;
    private RequestObserverDelegate delegate;
    private LifecycleOwner lifecycleOwner;
    private boolean missedEnd;

    public MultipartUploadRequest(Context context, String serverUrl) {
        this.context = context.getApplicationContext();
        this.serverUrl = serverUrl;
    }

    public MultipartUploadRequest setMethod(String method) {
        this.method = method.toUpperCase();
        return this;
    }

    public MultipartUploadRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public MultipartUploadRequest addParameter(String name, String value) {
        parameters.add(new String[]{name, value});
        return this;
    }

    public MultipartUploadRequest setNotificationConfig_2(Function2<Context, String, UploadNotificationConfig> config) {
        notificationConfig = config;
        return this;
    }

    public MultipartUploadRequest addFileToUpload(String filePath, String parameterName) {
        files.add(new String[]{filePath, parameterName});
        return this;
    }

    public void subscribe(Context context, LifecycleOwner owner, RequestObserverDelegate delegate) {
        this.delegate = delegate;
        this.lifecycleOwner = owner;
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner o) {
                if (missedEnd) {
                    missedEnd = false;
                    delegate.onCompletedWhileNotObserving();
                }
            }
        });
    }

    public String startUpload() {
        WORKER.execute(this::upload);
        return uploadId;
    }

    private boolean observing() {
        return delegate != null && lifecycleOwner != null
                && lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private void report(Runnable r) {
        main.post(() -> {
            if (observing()) r.run();
        });
    }

    private void upload() {
        List<String> sent = new ArrayList<>();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] p : parameters) body.addFormDataPart(p[0], p[1] == null ? "" : p[1]);
        for (String[] f : files) {
            File file = new File(f[0]);
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            body.addFormDataPart(f[1], file.getName(),
                    RequestBody.create(file, MediaType.parse(type != null ? type : "application/octet-stream")));
        }
        RequestBody multipart = body.build();
        long total;
        try {
            total = multipart.contentLength();
        } catch (IOException e) {
            total = -1;
        }
        final long totalBytes = total;
        RequestBody counted = new RequestBody() {
            @Override
            public MediaType contentType() { return multipart.contentType(); }

            @Override
            public long contentLength() { return totalBytes; }

            @Override
            public void writeTo(@NonNull BufferedSink sink) throws IOException {
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(@NonNull Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        UploadInfo info = new UploadInfo(uploadId, written, totalBytes, new ArrayList<>(sent));
                        report(() -> delegate.onProgress(context, info));
                    }
                });
                multipart.writeTo(counting);
                counting.flush();
            }
        };
        Request.Builder request = new Request.Builder().url(serverUrl).method(method, counted);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            if (h.getValue() != null) request.header(h.getKey(), h.getValue());
        }
        ServerResponse response = null;
        Throwable error = null;
        try (Response r = CLIENT.newCall(request.build()).execute()) {
            Map<String, String> responseHeaders = new HashMap<>();
            for (String name : r.headers().names()) responseHeaders.put(name, r.header(name));
            response = new ServerResponse(r.code(), r.body() == null ? new byte[0] : r.body().bytes(), responseHeaders);
            if (response.isSuccessful()) {
                for (String[] f : files) sent.add(f[0]);
            } else {
                error = new IOException("Upload failed with HTTP " + r.code() + ": " + response.getBodyString());
            }
        } catch (IOException e) {
            // An I/O failure goes straight to onError in this stub, while the library by default
            // retries a failed upload a few times before it reports the error.
            error = e;
        }
        final UploadInfo info = new UploadInfo(uploadId, error == null ? totalBytes : 0, totalBytes, sent);
        final ServerResponse serverResponse = response;
        final Throwable failure = error;
        main.post(() -> {
            if (!observing()) {
                missedEnd = delegate != null;
                return;
            }
            if (failure == null) delegate.onSuccess(context, info, serverResponse);
            else delegate.onError(context, info, failure);
            delegate.onCompleted(context, info);
        });
    }
}
