package net.selnolin.speedservice.utils;

/**
 * 锁屏/解屏广播帮助类（BaseActivity 只声明了字段，没有调用任何成员）
 */
public class ScreenReceiverHelper {
}
