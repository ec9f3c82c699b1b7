/*
 * Unchecked exception with a fixed message saying the server returned no data.
 */
package net.selnolin.speedservice.http.exception;

/**
 * <p>描述：无数据异常</p>
 */

public class NoDataException extends RuntimeException {
    public NoDataException( ) {
        super("服务器没有返回对应的Data数据", new Throwable("Server error"));
    }
}
