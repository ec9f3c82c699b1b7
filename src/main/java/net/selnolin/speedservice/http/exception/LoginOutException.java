/*
 * Unchecked exception with a fixed message saying the token is invalid and login is needed again.
 */
package net.selnolin.speedservice.http.exception;

/**
 * <p>描述：登出异常</p>
 */
public class LoginOutException  extends RuntimeException {
    public LoginOutException() {
        super("Token失效， 需要重新登录", new Throwable("Server error"));
    }
}
