package net.selnolin.speedservice.listener.presenter;

/**
 * Presenter基类
 */

public interface IBindingPresenter {
}
