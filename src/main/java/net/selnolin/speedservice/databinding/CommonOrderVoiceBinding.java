/*
 * Binds an OrderVoiceVM to a voice row: a sound icon, a sound-type icon and a length label. Their
 * visibilities and the label text come from four observable fields of the view model, and a click
 * on the sound icon calls its playVoice. Each source has a dirty bit: 1, 2, 4 and 8 for the four
 * observables, 16 when the view model is replaced and 32 for invalidateAll. setOrderVoiceVM and
 * onFieldChange set these bits; executeBindings then reads the current view model, re-registers
 * listeners on its observables and updates only the views whose mask intersects the pending bits.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.other.OrderVoiceVM;

public class CommonOrderVoiceBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Both tables are null, so mapBindings locates all four views through their tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView idIvOrderSound;
    @NonNull
    public final ImageView idIvOrderSoundType;
    @NonNull
    public final TextView idTvSoundTime;
    @Nullable
    private OrderVoiceVM mOrderVoiceVM;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;
    /**
     * Shared click listener for the sound icon; it routes clicks to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback58;

    public CommonOrderVoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four watched local fields, matching localFieldId 0 to 3 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 4);
        // Slots: 0 root ConstraintLayout, 1 sound icon, 2 sound-type icon, 3 length text.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.idIvOrderSound = (ImageView) bindings[1];
        this.idIvOrderSound.setTag(null);
        this.idIvOrderSoundType = (ImageView) bindings[2];
        this.idIvOrderSoundType.setTag(null);
        this.idTvSoundTime = (TextView) bindings[3];
        this.idTvSoundTime.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass can attach it; the source id 1 is passed
        // back to the click handler.
        this.mCallback58 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 32 only; every mask in executeBindings includes 32, so every block runs on
            // the next pass.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 18 is the only one accepted; it is cast to OrderVoiceVM and any other id
        // returns false without storing anything.
        if (18 == variableId) {
            setOrderVoiceVM((OrderVoiceVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderVoiceVM(@Nullable OrderVoiceVM OrderVoiceVM) {
        // Stores the view model but registers nothing; listeners on its observables are attached
        // in the next executeBindings.
        this.mOrderVoiceVM = OrderVoiceVM;
        synchronized (this) {
            // Bit 16 belongs to every field mask, so a new view model refreshes all views.
            this.mDirtyFlags |= 16;
        }
        // Tells observers of this binding that variable 18 changed, then schedules a rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public OrderVoiceVM getOrderVoiceVM() {
        return this.mOrderVoiceVM;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id matches the index used in updateRegistration: 0 length visibility, 1 sound
        // visibility, 2 type visibility, 3 length text.
        switch (localFieldId) {
            case 0:
                return onChangeOrderVoiceVMMOrderSoundLengthIsVisi((ObservableInt) object, fieldId);
            case 1:
                return onChangeOrderVoiceVMMOrderSoundIsVisi((ObservableInt) object, fieldId);
            case 2:
                return onChangeOrderVoiceVMMOrderSoundTypeIsVisi((ObservableInt) object, fieldId);
            case 3:
                return onChangeOrderVoiceVMMOrderSoundLength((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOrderVoiceVMMOrderSoundLengthIsVisi(ObservableInt OrderVoiceVMMOrderSoundLengthIsVisi, int fieldId) {
        // Only whole-value changes (field id 0) mark the bound view dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderVoiceVMMOrderSoundIsVisi(ObservableInt OrderVoiceVMMOrderSoundIsVisi, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderVoiceVMMOrderSoundTypeIsVisi(ObservableInt OrderVoiceVMMOrderSoundTypeIsVisi, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderVoiceVMMOrderSoundLength(ObservableField<String> OrderVoiceVMMOrderSoundLength, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after only mOrderSoundIsVisi changes, dirtyFlags is 2, and among 49, 50, 52 and 56
     * only 50 (32+16+2) shares a bit with it, so only the sound icon's visibility is re-read and
     * set.
     */
    protected void executeBindings() {
        ObservableInt orderVoiceVMMOrderSoundLengthIsVisi = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> orderVoiceVMMOrderSoundLength = null;
        // Read after the flag snapshot, so a view model set during this pass is used here or in
        // the next pass.
        OrderVoiceVM orderVoiceVM = this.mOrderVoiceVM;
        ObservableInt orderVoiceVMMOrderSoundIsVisi = null;
        ObservableInt orderVoiceVMMOrderSoundTypeIsVisi = null;
        String orderVoiceVMMOrderSoundLengthGet = null;
        int orderVoiceVMMOrderSoundTypeIsVisiGet = 0;
        int orderVoiceVMMOrderSoundLengthIsVisiGet = 0;
        int orderVoiceVMMOrderSoundIsVisiGet = 0;
        // 63 covers all six bits; with none pending no observable is read and no view is touched.
        if ((dirtyFlags & 63) != 0) {
            // 49 is 32+16+1: invalidate, new view model, or a change to length visibility.
            if ((dirtyFlags & 49) != 0) {
                // With a null view model the observable stays null, updateRegistration drops the
                // old listener and the value stays 0, which is View.VISIBLE.
                if (orderVoiceVM != null) {
                    orderVoiceVMMOrderSoundLengthIsVisi = orderVoiceVM.mOrderSoundLengthIsVisi;
                }
                // Replaces any listener held at index 0, so a previous view model's observable no
                // longer triggers rebinds.
                updateRegistration(0, orderVoiceVMMOrderSoundLengthIsVisi);
                if (orderVoiceVMMOrderSoundLengthIsVisi != null) {
                    orderVoiceVMMOrderSoundLengthIsVisiGet = orderVoiceVMMOrderSoundLengthIsVisi.get();
                }
            }
            if ((dirtyFlags & 50) != 0) {
                if (orderVoiceVM != null) {
                    orderVoiceVMMOrderSoundIsVisi = orderVoiceVM.mOrderSoundIsVisi;
                }
                updateRegistration(1, orderVoiceVMMOrderSoundIsVisi);
                if (orderVoiceVMMOrderSoundIsVisi != null) {
                    orderVoiceVMMOrderSoundIsVisiGet = orderVoiceVMMOrderSoundIsVisi.get();
                }
            }
            if ((dirtyFlags & 52) != 0) {
                if (orderVoiceVM != null) {
                    orderVoiceVMMOrderSoundTypeIsVisi = orderVoiceVM.mOrderSoundTypeIsVisi;
                }
                updateRegistration(2, orderVoiceVMMOrderSoundTypeIsVisi);
                if (orderVoiceVMMOrderSoundTypeIsVisi != null) {
                    orderVoiceVMMOrderSoundTypeIsVisiGet = orderVoiceVMMOrderSoundTypeIsVisi.get();
                }
            }
            // 56 is 32+16+8; a null view model or null observable leaves the text null.
            if ((dirtyFlags & 56) != 0) {
                if (orderVoiceVM != null) {
                    orderVoiceVMMOrderSoundLength = orderVoiceVM.mOrderSoundLength;
                }
                updateRegistration(3, orderVoiceVMMOrderSoundLength);
                if (orderVoiceVMMOrderSoundLength != null) {
                    orderVoiceVMMOrderSoundLengthGet = orderVoiceVMMOrderSoundLength.get();
                }
            }
        }
        if ((dirtyFlags & 32) != 0) {
            // Attached only on a full invalidate; the listener reads the current view model at
            // click time, so a view model change does not need a new one.
            this.idIvOrderSound.setOnClickListener(this.mCallback58);
        }
        if ((dirtyFlags & 50) != 0) {
            this.idIvOrderSound.setVisibility(orderVoiceVMMOrderSoundIsVisiGet);
        }
        if ((dirtyFlags & 52) != 0) {
            this.idIvOrderSoundType.setVisibility(orderVoiceVMMOrderSoundTypeIsVisiGet);
        }
        if ((dirtyFlags & 56) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.idTvSoundTime, orderVoiceVMMOrderSoundLengthGet);
        }
        if ((dirtyFlags & 49) != 0) {
            this.idTvSoundTime.setVisibility(orderVoiceVMMOrderSoundLengthIsVisiGet);
        }
    }

    /**
     * The source id is not checked because this binding has only one callback.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        OrderVoiceVM OrderVoiceVM = this.mOrderVoiceVM;
        boolean orderVoiceVMJavaLangObjectNull = false;
        if (OrderVoiceVM != null) {
            orderVoiceVMJavaLangObjectNull = true;
        }
        // A click while no view model is set does nothing.
        if (orderVoiceVMJavaLangObjectNull) {
            OrderVoiceVM.playVoice();
        }
    }

    @NonNull
    public static CommonOrderVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonOrderVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommonOrderVoiceBinding) DataBindingUtil.inflate(inflater, R.layout.common_order_voice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonOrderVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonOrderVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.common_order_voice, null, false), bindingComponent);
    }

    @NonNull
    public static CommonOrderVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonOrderVoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/common_order_voice_0" is accepted; any other tag, or a
        // missing one, throws.
        if ("layout/common_order_voice_0".equals(view.getTag())) {
            return new CommonOrderVoiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
