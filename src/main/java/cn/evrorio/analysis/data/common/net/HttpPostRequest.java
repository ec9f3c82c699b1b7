/*
 * Sends one string body as a JSON POST and reports the outcome to an optional Callback, on
 * whatever thread runs it. Set gzip and encrypt before run; run then encodes the body, optionally
 * compresses it, writes it with a fixed length, reads the reply from the success or error stream,
 * and maps 2xx to onSuccess and anything else to onFailure. A Throwable escaping onSuccess is also
 * caught and passed to onFailure.
 */
package cn.evrorio.analysis.data.common.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * POST请求，由 BaseServer 放入单线程池执行
 */
public class HttpPostRequest implements Runnable {

    private final String url;
    private final String data;
    private final Callback callback;
    private boolean gzip;
    private boolean encrypt;

    public HttpPostRequest(String url, String data, Callback callback) {
        this.url = url;
        this.data = data;
        this.callback = callback;
    }

    public void setGzip(boolean gzip) {
        this.gzip = gzip;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            // 没有可用的加密方式：要求加密的数据不以明文发出
            if (encrypt) {
                throw new IOException("encryption not supported");
            }
            // A null data string sends an empty body with a length of 0.
            byte[] body = data == null ? new byte[0] : data.getBytes("UTF-8");
            // Compression happens before connecting so the exact byte count is known for
            // fixed-length mode; closing the gzip stream writes its trailer, so the bytes are
            // taken only after close.
            if (gzip) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                GZIPOutputStream gos = new GZIPOutputStream(bos);
                gos.write(body);
                gos.close();
                body = bos.toByteArray();
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            // Connect and read each time out after 15 seconds, so one run can wait up to about 30
            // seconds on network stages.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            if (gzip) {
                conn.setRequestProperty("Content-Encoding", "gzip");
            }
            // This must equal the number of bytes written next, which is why it uses the length
            // after compression.
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream os = conn.getOutputStream();
            os.write(body);
            os.close();

            int code = conn.getResponseCode();
            // Non-2xx replies are read from the error stream, because getInputStream throws for
            // error codes; a null error stream leaves result as "".
            InputStream is = code >= 200 && code < 300 ? conn.getInputStream() : conn.getErrorStream();
            String result = "";
            if (is != null) {
                // The reply is decompressed only when the server labels it gzip, whatever was
                // asked for in the request.
                if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
                    is = new GZIPInputStream(is);
                }
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = is.read(buf)) != -1) {
                    bos.write(buf, 0, n);
                }
                is.close();
                // Bytes are collected first and decoded once, so a multi-byte character split
                // across two 4096-byte reads still decodes correctly.
                result = bos.toString("UTF-8");
            }
            if (callback != null) {
                if (code >= 200 && code < 300) {
                    callback.onSuccess(result);
                } else {
                    // The failure message carries both the status and the body, such as "HTTP 500:
                    // " followed by the server text.
                    callback.onFailure(new IOException("HTTP " + code + ": " + result));
                }
            }
        } catch (Throwable t) {
            if (callback != null) {
                callback.onFailure(t);
            }
        } finally {
            // The connection is released whether the run succeeded or failed.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
