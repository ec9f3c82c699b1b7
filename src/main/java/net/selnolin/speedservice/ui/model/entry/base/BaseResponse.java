/*
 * Generic envelope for API replies. Success is decided only by comparing code with SUCCESS_CODE,
 * and data has a getter but no setter in this class.
 */
package net.selnolin.speedservice.ui.model.entry.base;

/**
 * 接口返回的统一结构：{ "code": "", "msg": "", "data": T }
 */
public class BaseResponse<T> {

    // 请求成功的code
    public static final String SUCCESS_CODE = "1001";

    private String code;
    private String msg;
    private T data;

    /**
     * Calling equals on the constant means a missing (null) code simply yields false instead of
     * throwing.
     */
    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }
}
