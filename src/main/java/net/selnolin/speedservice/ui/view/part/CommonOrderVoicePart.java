/*
 * Shows an order's voice icon and switches it between a looping play animation and a static sound
 * image, driven by an integer observable on an OrderVoiceVM supplied from outside. Because
 * initCurrentViewModel returns null, the base class forwards nothing, so onStop and onDestroy pass
 * these events to the supplied view model here. setOrderVoiceVM must be called after onCreateView,
 * because it uses the binding that initParam casts.
 */
package net.selnolin.speedservice.ui.view.part;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.graphics.drawable.AnimationDrawable;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.base.BaseFragment;
import net.selnolin.speedservice.base.BaseViewModel;
import net.selnolin.speedservice.databinding.CommonOrderVoiceBinding;
import net.selnolin.speedservice.ui.viewmodel.other.OrderVoiceVM;

public class CommonOrderVoicePart extends BasePart {

    private CommonOrderVoiceBinding mCommonOrderVoiceBinding;
    private OrderVoiceVM mOrderVoiceVM;
    private AnimationDrawable mAnimation;

    public CommonOrderVoicePart(Context context, BaseActivity baseActivity, BaseFragment fragment) {
        super(context, baseActivity, fragment);
    }

    @Override
    public void initParam() {
        super.initParam();
        mCommonOrderVoiceBinding = (CommonOrderVoiceBinding) mViewDataBinding;
    }

    /**
     * Each call registers one more callback on the given view model, so calling it twice with the
     * same view model runs the callback twice per change.
     */
    public void setOrderVoiceVM(OrderVoiceVM orderVoiceVM) {
        mOrderVoiceVM = orderVoiceVM;
        mCommonOrderVoiceBinding.setOrderVoiceVM(orderVoiceVM);
        //                信息图标的动画
        if (mOrderVoiceVM != null) {
            mOrderVoiceVM.mVoiceAnim.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    int choice = ((ObservableInt) observable).get();
                    // Any value other than -1 loads the animation again and starts it from the
                    // beginning; -1 puts back the static icon and stops the animation.
                    if (choice != -1) {
                        mCommonOrderVoiceBinding.idIvOrderSound.setImageResource(R.drawable.anim_sound_play);
                        // The cast works only while anim_sound_play is an animation-list drawable.
                        mAnimation = (AnimationDrawable) mCommonOrderVoiceBinding.idIvOrderSound.getDrawable();
                        mAnimation.start();
                    } else {
                        mCommonOrderVoiceBinding.idIvOrderSound.setImageResource(R.mipmap.sound);
                        stopAnim();
                    }
                }
            });
        }
    }

    @Override
    protected BaseViewModel initCurrentViewModel() {
        return null;
    }

    /**
     * 停止动画
     */
    private void stopAnim() {
        // The animation is stopped only while it runs, and the reference is cleared, so a repeated
        // -1 does nothing harmful.
        if (mAnimation != null && mAnimation.isRunning()) {
            mAnimation.stop();
        }
        mAnimation = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The supplied view model is not mVM, so its lifecycle calls are made here after the base
        // call.
        if (mOrderVoiceVM != null) {
            mOrderVoiceVM.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOrderVoiceVM != null) {
            mOrderVoiceVM.onDestroy();
        }
    }
}
