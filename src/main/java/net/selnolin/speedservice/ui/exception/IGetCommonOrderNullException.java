/*
 * Unchecked exception whose message and "Param error" cause are both fixed, so callers supply
 * neither.
 */
package net.selnolin.speedservice.ui.exception;

/**
 * 获取普通订单操作类为空异常
 */
public class IGetCommonOrderNullException extends RuntimeException {
    public IGetCommonOrderNullException() {
        super("必须设置获取数据的来源或者操作类", new Throwable("Param error"));
    }
}
