// Stand-in for gotev's upload service 4.x: ServerResponse.
package net.gotev.uploadservice.network;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ServerResponse {
    private final int code;
    private final byte[] body;
    private final Map<String, String> headers;

    public ServerResponse(int code, byte[] body, Map<String, String> headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    public int getCode() { return code; }

    public byte[] getBody() { return body; }

    public Map<String, String> getHeaders() { return headers; }

    public String getBodyString() { return new String(body, StandardCharsets.UTF_8); }

    public boolean isSuccessful() { return code >= 200 && code < 400; }
}
