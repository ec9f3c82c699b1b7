/*
 * Receives a picture result as a local URL string.
 */
package net.selnolin.speedservice.listener.other;

public interface IOnPicResultListener {
    void onPicResult(String localUrl);
}
