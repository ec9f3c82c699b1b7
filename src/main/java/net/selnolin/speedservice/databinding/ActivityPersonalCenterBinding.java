/*
 * Binds the personal center layout to a PersonCenterBean and a PersonalCenterVM using a bit set of
 * dirty flags. The setters and the observable callbacks raise the flags, and executeBindings
 * consumes them. Setting either variable, or a change in the view model's observable partner
 * visibility or head image field, marks bits and requests a rebind. executeBindings then
 * recomputes only the values whose bits are set and pushes them into the views. The bean fills the
 * nickname, mobile and three score labels, and the view model drives the head image and the
 * visibility of three views. Seven click listeners route taps back into view model navigation
 * methods by source id, and instances come from the static inflate and bind factories.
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
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import net.selnolin.mobile.lib_common.widget.viewgroup.ScrollViewPager;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.bindingadapter.ViewBindingAdapter;
import net.selnolin.speedservice.ui.model.entry.response.PersonCenterBean;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.PersonalCenterVM;

/**
 * Implements the callback listener interface so that each of its seven click listeners calls back
 * into _internalCallbackOnClick with its own source id.
 */
public class ActivityPersonalCenterBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views 16 and 17 are located by resource id rather than by binding tag, and mapBindings
        // places them at these array indices.
        sViewsWithIds.put(R.id.id_tl_title_score, 16);
        sViewsWithIds.put(R.id.id_svp_content_score, 17);
    }

    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView idCivImgHeadPersonal;
    @NonNull
    public final ImageView idIvBackPersonal;
    @NonNull
    public final ScrollView idSvPersonCenter;
    @NonNull
    public final ScrollViewPager idSvpContentScore;
    @NonNull
    public final TabLayout idTlTitleScore;
    @NonNull
    public final TextView idTvUserNamePersonal;
    /**
     * Views with no id in the layout, kept privately for binding; each number is the view's index
     * in the mapBindings array, as the constructor assignments show.
     */
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final View mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // variables
    @Nullable
    private PersonCenterBean mPersonCenterBean;
    /**
     * Target of all seven click callbacks, read again at click time rather than captured when the
     * listeners are built.
     */
    @Nullable
    private PersonalCenterVM mPersonalCenterVM;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    // 0x1: partner visibility, 0x2: head url, 0x4: person center bean, 0x8: view model, 0x10: all
    private long mDirtyFlags = -1L;

    public ActivityPersonalCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable fields this binding tracks, used as local ids 0 and 1
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2);
        // Collects the 18 views of the layout into an array indexed by binding position, with
        // indices 16 and 17 resolved through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.idCivImgHeadPersonal = ((de.hdodenhof.circleimageview.CircleImageView) bindings[2]);
        // Clearing the tag removes the binding marker that mapBindings used to find the view;
        // every tagged view below gets the same treatment.
        this.idCivImgHeadPersonal.setTag(null);
        this.idIvBackPersonal = ((ImageView) bindings[1]);
        this.idIvBackPersonal.setTag(null);
        this.idSvPersonCenter = ((ScrollView) bindings[0]);
        this.idSvPersonCenter.setTag(null);
        // The tab layout and pager were found by id, not by tag, so their tags are left alone.
        this.idSvpContentScore = ((ScrollViewPager) bindings[17]);
        this.idTlTitleScore = ((TabLayout) bindings[16]);
        this.idTvUserNamePersonal = ((TextView) bindings[3]);
        this.idTvUserNamePersonal.setTag(null);
        this.mboundView10 = ((LinearLayout) bindings[10]);
        this.mboundView10.setTag(null);
        this.mboundView11 = ((LinearLayout) bindings[11]);
        this.mboundView11.setTag(null);
        this.mboundView12 = ((LinearLayout) bindings[12]);
        this.mboundView12.setTag(null);
        this.mboundView13 = ((View) bindings[13]);
        this.mboundView13.setTag(null);
        this.mboundView14 = ((LinearLayout) bindings[14]);
        this.mboundView14.setTag(null);
        this.mboundView15 = ((LinearLayout) bindings[15]);
        this.mboundView15.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((ImageView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((TextView) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((TextView) bindings[8]);
        this.mboundView8.setTag(null);
        this.mboundView9 = ((TextView) bindings[9]);
        this.mboundView9.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets the full-rebind bit so that the first executeBindings fills every view and attaches
        // all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, because 0x10 alone already selects
            // every branch in executeBindings, since each mask tested there includes it.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 and 21 are the binding variable ids for the bean and the view model. Any other id
        // returns false so the caller knows this layout lacks that variable, and a value of the
        // wrong type throws ClassCastException from the cast.
        if (20 == variableId) {
            setPersonCenterBean((PersonCenterBean) variable);
        } else if (21 == variableId) {
            setPersonalCenterVM((PersonalCenterVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPersonCenterBean(@Nullable PersonCenterBean PersonCenterBean) {
        this.mPersonCenterBean = PersonCenterBean;
        synchronized (this) {
            // Bit 0x4 feeds only the 0x14 mask, so a new bean refreshes the text views but leaves
            // the image, visibility and listeners untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public PersonCenterBean getPersonCenterBean() {
        return mPersonCenterBean;
    }

    public void setPersonalCenterVM(@Nullable PersonalCenterVM PersonalCenterVM) {
        this.mPersonalCenterVM = PersonalCenterVM;
        synchronized (this) {
            // Bit 0x8 is in masks 0x19 and 0x1a, so a new view model re-reads both observables and
            // moves the listener registrations onto them, while the text views are not touched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public PersonalCenterVM getPersonalCenterVM() {
        return mPersonalCenterVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for partner
        // visibility, 1 for the head url. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangePersonalCenterVMMIsPartnerVisi((ObservableInt) object, fieldId);
            case 1 :
                return onChangePersonalCenterVMMPersonalCenterHeadUrl((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalCenterVMMIsPartnerVisi(ObservableInt PersonalCenterVMMIsPartnerVisi, int fieldId) {
        // Field id 0 is the whole-value notification an observable sends from set; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonalCenterVMMPersonalCenterHeadUrl(ObservableField<String> PersonalCenterVMMPersonalCenterHeadUrl, int fieldId) {
        // Same rule as the visibility handler, but it raises bit 0x2, which reaches only the head
        // image branch.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so any change arriving while views are
        // being updated sets fresh bits and is handled in a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personCenterBeanMobile = null;
        // Both variables are copied into locals once, so a setter running on another thread cannot
        // swap them partway through this pass.
        net.selnolin.speedservice.ui.model.entry.response.PersonCenterBean personCenterBean = mPersonCenterBean;
        int personCenterBeanGoodScore = 0;
        java.lang.String headUrlGetFit = null;
        int isPartnerVisiGet = 0;
        int personCenterBeanMidScore = 0;
        java.lang.String headUrlGet = null;
        int personCenterBeanBadScore = 0;
        android.databinding.ObservableInt isPartnerVisi = null;
        android.databinding.ObservableField<java.lang.String> headUrl = null;
        java.lang.String midScoreText = null;
        net.selnolin.speedservice.ui.viewmodel.activity.personal.PersonalCenterVM personalCenterVM = mPersonalCenterVM;
        java.lang.String badScoreText = null;
        java.lang.String personCenterBeanRidNickname = null;
        java.lang.String goodScoreText = null;

        // Mask 0x14 is the bean bit plus the full-rebind bit. For example, after only
        // setPersonCenterBean the flags are 0x4, so this block and the text updates run, while the
        // 0x1b, 0x10 and 0x1a blocks are skipped.
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null bean the nickname and mobile stay null and all three scores stay 0,
                // so the labels show zero counts.
                if (personCenterBean != null) {
                    // read personCenterBean.mobile
                    personCenterBeanMobile = personCenterBean.getMobile();
                    // read personCenterBean.good_score
                    personCenterBeanGoodScore = personCenterBean.getGood_score();
                    // read personCenterBean.mid_score
                    personCenterBeanMidScore = personCenterBean.getMid_score();
                    // read personCenterBean.bad_score
                    personCenterBeanBadScore = personCenterBean.getBad_score();
                    // read personCenterBean.rid_nickname
                    personCenterBeanRidNickname = personCenterBean.getRid_nickname();
                }

                // Each label wraps its score in a fixed prefix and a closing suffix; a good score
                // of 12 yields the prefix, then 12, then the suffix.
                goodScoreText = ("\u597d\u8bc4\uff08") + (personCenterBeanGoodScore) + ("\uff09");
                midScoreText = ("\u4e2d\u8bc4\uff08") + (personCenterBeanMidScore) + ("\uff09");
                badScoreText = ("\u5dee\u8bc4\uff08") + (personCenterBeanBadScore) + ("\uff09");
        }
        // 0x1b gathers every bit that can affect the view model values: 0x1, 0x2, 0x8 and 0x10.
        if ((dirtyFlags & 0x1bL) != 0) {

                // 0x19 covers a visibility change, a new view model or a full rebind, but not a
                // head url change on its own.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (personalCenterVM != null) {
                            // read personalCenterVM.mIsPartnerVisi
                            isPartnerVisi = personalCenterVM.mIsPartnerVisi;
                        }
                    // Registers a listener on the current observable in slot 0 so its later set
                    // calls reach onFieldChange. With null it drops the previous registration, so
                    // swapping view models stops watching the old one.
                    updateRegistration(0, isPartnerVisi);

                    // If the view model or its field is null, the value stays 0, which is
                    // View.VISIBLE.
                    if (isPartnerVisi != null) {
                        // read personalCenterVM.mIsPartnerVisi.get()
                        isPartnerVisiGet = isPartnerVisi.get();
                    }
                }
                // 0x1a covers a head url change, a new view model or a full rebind.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (personalCenterVM != null) {
                            // read personalCenterVM.mPersonalCenterHeadUrl
                            headUrl = personalCenterVM.mPersonalCenterHeadUrl;
                        }
                    // Slot 1 works like slot 0: it follows whichever head url field the current
                    // view model holds.
                    updateRegistration(1, headUrl);

                    if (headUrl != null) {
                        // read personalCenterVM.mPersonalCenterHeadUrl.get()
                        headUrlGet = headUrl.get();
                    }

                    // The stored value is treated as a path and appended to a fixed base address
                    // before it reaches the image adapter.
                    headUrlGetFit = ("https://media.example/") + (headUrlGet);
                }
        }

        // Listeners are set only on a full rebind, because the callbacks look up the view model at
        // click time and never need replacing.
        if ((dirtyFlags & 0x10L) != 0) {
            this.idCivImgHeadPersonal.setOnClickListener(mCallback9);
            this.idIvBackPersonal.setOnClickListener(mCallback8);
            this.mboundView11.setOnClickListener(mCallback11);
            this.mboundView12.setOnClickListener(mCallback12);
            this.mboundView14.setOnClickListener(mCallback13);
            this.mboundView15.setOnClickListener(mCallback14);
            this.mboundView5.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Hands the full address to the project's binding adapter for the circular head image.
            ViewBindingAdapter.setImgHeadUrl(this.idCivImgHeadPersonal, headUrlGetFit);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.idTvUserNamePersonal, personCenterBeanRidNickname);
            TextViewBindingAdapter.setText(this.mboundView4, personCenterBeanMobile);
            TextViewBindingAdapter.setText(this.mboundView6, goodScoreText);
            TextViewBindingAdapter.setText(this.mboundView7, midScoreText);
            TextViewBindingAdapter.setText(this.mboundView8, badScoreText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The observable int goes straight to setVisibility, so it must hold a View visibility
            // constant; the one value drives all three views together.
            this.mboundView10.setVisibility(isPartnerVisiGet);
            this.mboundView13.setVisibility(isPartnerVisiGet);
            this.mboundView9.setVisibility(isPartnerVisiGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listeners built in the constructor: 1 back icon, 2 head image, 3
        // mboundView5, 4 mboundView11, 5 mboundView12, 6 mboundView14, 7 mboundView15.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PersonalCenterVM personalCenterVM = mPersonalCenterVM;
                // A click that arrives while no view model is set does nothing.
                boolean personalCenterVMNull = (personalCenterVM) != (null);
                if (personalCenterVMNull) {
                    personalCenterVM.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PersonalCenterVM personalCenterVM = mPersonalCenterVM;
                boolean personalCenterVMNull = (personalCenterVM) != (null);
                if (personalCenterVMNull) {
                    personalCenterVM.toRiderPersonInfo();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PersonalCenterVM personalCenterVM = mPersonalCenterVM;
                boolean personalCenterVMNull = (personalCenterVM) != (null);
                if (personalCenterVMNull) {
                    personalCenterVM.toSetting();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                PersonalCenterVM personalCenterVM = mPersonalCenterVM;
                boolean personalCenterVMNull = (personalCenterVM) != (null);
                if (personalCenterVMNull) {
                    personalCenterVM.toRiderMyMerchantList();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                PersonalCenterVM personalCenterVM = mPersonalCenterVM;
                boolean personalCenterVMNull = (personalCenterVM) != (null);
                if (personalCenterVMNull) {
                    personalCenterVM.toRiderPartnerList();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                PersonalCenterVM personalCenterVM = mPersonalCenterVM;
                boolean personalCenterVMNull = (personalCenterVM) != (null);
                if (personalCenterVMNull) {
                    personalCenterVM.toFundsManager();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                PersonalCenterVM personalCenterVM = mPersonalCenterVM;
                boolean personalCenterVMNull = (personalCenterVM) != (null);
                if (personalCenterVMNull) {
                    personalCenterVM.toRiderOrderList();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The view is attached to root only when attachToRoot is true; root still supplies layout
        // params either way.
        return (ActivityPersonalCenterBinding)DataBindingUtil.<ActivityPersonalCenterBinding>inflate(inflater, net.selnolin.speedservice.R.layout.activity_personal_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from the XML are not resolved
        // against any container.
        return bind(inflater.inflate(net.selnolin.speedservice.R.layout.activity_personal_center, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersonalCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout's root receives; a view from any other layout
        // fails here instead of failing later on a cast in the constructor.
        if (!"layout/activity_personal_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalCenterBinding(bindingComponent, view);
    }
}
