package net.selnolin.mobile.lib_common.toast;

/**
 * 不带 context 的 Toast，使用 Utils.init 保存的 Application 交给 ToastHelper 显示
 */
public class ToastUtils {

    public static void showShortToast(String msg) {
        ToastHelper.showToastShort(Utils.getContext(), msg);
    }

    public static void showShortToast(int resId) {
        ToastHelper.showToastShort(Utils.getContext(), Utils.getContext().getString(resId));
    }

    public static void showLongToast(String msg) {
        ToastHelper.showToastLong(Utils.getContext(), msg);
    }
}
