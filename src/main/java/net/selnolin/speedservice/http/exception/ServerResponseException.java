/*
 * Unchecked exception whose message joins the server's error code and reason, with a generic
 * "Server error" cause.
 */
package net.selnolin.speedservice.http.exception;

/**
 * <p>描述：服务器响应失败</p>
 */

public class ServerResponseException extends RuntimeException {

    public ServerResponseException(int errorCode, String cause) {
        super("服务器响应失败，错误码：" + errorCode +
                "，错误原因" + cause, new Throwable("Server error"));
    }
}
