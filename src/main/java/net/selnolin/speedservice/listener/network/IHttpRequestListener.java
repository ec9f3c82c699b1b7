/*
 * Hooks for the start, success, error and completion of an HTTP request.
 */
package net.selnolin.speedservice.listener.network;

public interface IHttpRequestListener<T> {

    void onRequestStart();

    void onRequestSuccess(T data);

    void onRequestError(T data);

    void onRequestCompleted();

}
