package net.selnolin.mobile.lib_common.moreclick;

public class MoreClickUtil {

    /**
     * A single static timestamp is shared by every caller in the process.
     */
    private static long lastClickTime;
    private final static int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 频繁点击事件 延迟 1 S
     *
     * @param minloop
     *            频繁点击事件 延迟  单位毫秒, 为 0 时使用 1000
     *
     * @return true 不是 频繁点击事件  false 是频繁点击事件
     */
    public static boolean isFastClick(int minloop) {
        minloop= minloop==0 ? MIN_CLICK_DELAY_TIME : minloop;
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= minloop) {
            flag = true;
        }
        // Updated even on rejected clicks. With 1000 ms, taps at 0, 600 and 1200 ms return true,
        // false, false.
        lastClickTime = curClickTime;
        return flag;
    }

}
