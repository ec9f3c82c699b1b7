/*
 * Callbacks for the screen turning on, the screen turning off and the user unlocking.
 */
package net.selnolin.speedservice.listener.other;

/**
 * 监听手机锁屏解屏
 */

public interface IScreenStateListener {
    void onSreenOn();

    void onSreenOff();

    void onUserPresent();
}
