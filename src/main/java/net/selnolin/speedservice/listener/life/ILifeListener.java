/*
 * Implementers receive one no-argument callback for each lifecycle stage, from creation to
 * destruction.
 */
package net.selnolin.speedservice.listener.life;

/**
 * 跟随 Activity/Fragment 的生命周期回调
 */
public interface ILifeListener {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
