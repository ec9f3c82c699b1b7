/*
 * Keeps the views of the order-info screen in step with a PerfectOrderInfoVM. Two edit texts are
 * bound both ways to the view model's mobile and address fields, text views and progress bars
 * follow its observable strings and ints, and five clickable views forward to view model methods.
 * Every change source (a field notification, the view model setter, invalidateAll) only sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * re-reads only the affected fields, moves observers onto them and writes the views. The included
 * toolbar binding gets the same view model and is executed last in each pass.
 */
package net.selnolin.speedservice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.selnolin.speedservice.BR;
import net.selnolin.speedservice.R;
import net.selnolin.speedservice.ui.viewmodel.activity.home.PerfectOrderInfoVM;

/**
 * Implements OnClickListener.Listener so each of the five click listeners made in the constructor
 * can call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityPerfectOrderInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding for the included toolbar layout; it receives the view model whenever bit 0x400
     * or 0x800 is dirty and its own bindings run at the end of each pass here.
     */
    @Nullable
    public final CommonToolbarBinding idCommonTitle;
    @NonNull
    public final EditText idEtUserAddress;
    @NonNull
    public final EditText idEtUserPhone;
    @NonNull
    public final TextView idTvOrderAccount;
    @NonNull
    public final TextView idTvOrderAccountDesc;
    /**
     * The mboundViewN fields are views that carry expressions but have no id; N is the slot they
     * occupy in the array returned by mapBindings.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView10;
    @NonNull
    private final Button mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ProgressBar mboundView6;
    @NonNull
    private final ProgressBar mboundView8;
    @NonNull
    private final Button mboundView9;
    /**
     * Click listener to source id: mCallback61 is 1 on mboundView2, 62 is 2 on mboundView3, 63 is
     * 3 on mboundView9, 64 is 4 on mboundView10 and 65 is 5 on mboundView11.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    static {
        // The table has 14 slots, and the toolbar layout included in root view 0 lands in slot 12,
        // which the constructor casts to CommonToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{12}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The order-account description view is the only view found by id alone, in slot 13. No
        // expression targets it, so the constructor neither clears its tag nor binds it.
        sViewsWithIds.put(R.id.id_tv_order_account_desc, 13);
    }

    // Inverse binding: writes the edited address text back to mPerfectOrderInfoVM.mUserAddressDetail
    private InverseBindingListener idEtUserAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change in the address field, because executeBindings attaches this
            // listener through setTextWatcher during a full rebind.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(idEtUserAddress);
            // localize variables for thread safety
            // mPerfectOrderInfoVM != null
            boolean perfectOrderInfoVMJavaLangObjectNull = false;
            // mPerfectOrderInfoVM
            net.selnolin.speedservice.ui.viewmodel.activity.home.PerfectOrderInfoVM perfectOrderInfoVM = mPerfectOrderInfoVM;

            // The view model is read once into a local, so the null check and the use see the same
            // object. If the view model or its field is null, the edit is dropped without notice.
            perfectOrderInfoVMJavaLangObjectNull = (perfectOrderInfoVM) != (null);
            if (perfectOrderInfoVMJavaLangObjectNull) {

                // mPerfectOrderInfoVM.mUserAddressDetail != null
                boolean perfectOrderInfoVMMUserAddressDetailJavaLangObjectNull = false;
                // mPerfectOrderInfoVM.mUserAddressDetail
                android.databinding.ObservableField<java.lang.String> perfectOrderInfoVMMUserAddressDetail = null;
                perfectOrderInfoVMMUserAddressDetail = perfectOrderInfoVM.mUserAddressDetail;


                perfectOrderInfoVMMUserAddressDetailJavaLangObjectNull = (perfectOrderInfoVMMUserAddressDetail) != (null);
                if (perfectOrderInfoVMMUserAddressDetailJavaLangObjectNull) {


                    // Setting the field notifies this binding under local id 8, which marks bit
                    // 0x100. The next pass then writes the same string back, and the library's
                    // setText leaves the view alone when the text is unchanged, so no loop forms.
                    perfectOrderInfoVMMUserAddressDetail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Inverse binding: writes the edited phone text back to mPerfectOrderInfoVM.mUserMobile
    private InverseBindingListener idEtUserPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Phone counterpart of the address listener; it writes into mUserMobile, whose
            // notifications come back as local id 2 and bit 0x4.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(idEtUserPhone);
            // localize variables for thread safety
            // mPerfectOrderInfoVM != null
            boolean perfectOrderInfoVMJavaLangObjectNull = false;
            // mPerfectOrderInfoVM
            net.selnolin.speedservice.ui.viewmodel.activity.home.PerfectOrderInfoVM perfectOrderInfoVM = mPerfectOrderInfoVM;

            // The same single read of the view model as in the address listener; a null view model
            // or a null mUserMobile discards the typed digits.
            perfectOrderInfoVMJavaLangObjectNull = (perfectOrderInfoVM) != (null);
            if (perfectOrderInfoVMJavaLangObjectNull) {

                // mPerfectOrderInfoVM.mUserMobile != null
                boolean perfectOrderInfoVMMUserMobileJavaLangObjectNull = false;
                // mPerfectOrderInfoVM.mUserMobile
                android.databinding.ObservableField<java.lang.String> perfectOrderInfoVMMUserMobile = null;
                perfectOrderInfoVMMUserMobile = perfectOrderInfoVM.mUserMobile;


                perfectOrderInfoVMMUserMobileJavaLangObjectNull = (perfectOrderInfoVMMUserMobile) != (null);
                if (perfectOrderInfoVMMUserMobileJavaLangObjectNull) {


                    // Pushes the raw text without trimming or validation; any checks on the mobile
                    // value must happen in the view model.
                    perfectOrderInfoVMMUserMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Read by the inverse listeners, the click handler and executeBindings. When it is null, every
     * bound text becomes null, every visibility becomes 0, and clicks do nothing.
     */
    @Nullable
    private PerfectOrderInfoVM mPerfectOrderInfoVM;
    /**
     * Pending-work bit mask. Local field id n maps to bit 1<<n (0x1 to 0x200), 0x400 means the
     * view model was replaced, and 0x800 means rebind everything. It starts with all bits set, and
     * invalidateAll in the constructor narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;

    public ActivityPerfectOrderInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of local field ids, matching cases 0 to 9 in onFieldChange and the
        // slots used by updateRegistration.
        super(bindingComponent, root, 10);
        // Walks the root view tree and fills a 14-slot array with views, placed by layout tags
        // together with sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.idCommonTitle = (CommonToolbarBinding) bindings[12];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.idCommonTitle);
        this.idEtUserAddress = (EditText) bindings[4];
        // Clears the layout's binding tag from each expression-bound view once mapBindings has
        // placed it.
        this.idEtUserAddress.setTag(null);
        this.idEtUserPhone = (EditText) bindings[1];
        this.idEtUserPhone.setTag(null);
        this.idTvOrderAccount = (TextView) bindings[7];
        this.idTvOrderAccount.setTag(null);
        this.idTvOrderAccountDesc = (TextView) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil can find it again.
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 5);
        mCallback64 = new OnClickListener(this, 4);
        mCallback62 = new OnClickListener(this, 2);
        mCallback63 = new OnClickListener(this, 3);
        mCallback61 = new OnClickListener(this, 1);
        // Makes the first pass a full one, so every view is written and all watchers and click
        // listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x800 is part of every mask in executeBindings.
            // For example, 0xc01 is 0x800|0x400|0x1, so one bit forces every block to run.
            mDirtyFlags = 0x800L;
        }
        // Forwards the full invalidation to the toolbar, whose pass this binding triggers at the
        // end of executeBindings.
        idCommonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if any local bit is set or if the toolbar child still has its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idCommonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 is the same id that setPerfectOrderInfoVM passes to notifyPropertyChanged. Any other
        // id returns false, telling the caller this layout has no such variable.
        if (19 == variableId) {
            setPerfectOrderInfoVM((PerfectOrderInfoVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPerfectOrderInfoVM(@Nullable PerfectOrderInfoVM PerfectOrderInfoVM) {
        // The field is written outside the lock and only the dirty bit is set under it. Readers
        // copy mPerfectOrderInfoVM into a local before use.
        this.mPerfectOrderInfoVM = PerfectOrderInfoVM;
        synchronized (this) {
            // 0x400 appears in every per-field mask (0xc01 through 0xe00), so a new view model
            // makes all ten fields re-read and their observers move to the new model. Listeners
            // are not reattached, because that needs 0x800.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 19 changed.
        notifyPropertyChanged(19);
        // Schedules executeBindings instead of running it inline, so several setter calls before
        // the next frame fold into one pass.
        super.requestRebind();
    }

    @Nullable
    public PerfectOrderInfoVM getPerfectOrderInfoVM() {
        return mPerfectOrderInfoVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument of the matching updateRegistration call in
        // executeBindings. Returning true tells the base class the change needs a rebind, and
        // unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangePerfectOrderInfoVMMDistansePbIsVisi((ObservableInt) object, fieldId);
            case 1:
                return onChangePerfectOrderInfoVMMFreight((ObservableField<String>) object, fieldId);
            case 2:
                return onChangePerfectOrderInfoVMMUserMobile((ObservableField<String>) object, fieldId);
            case 3:
                return onChangePerfectOrderInfoVMMFreightIsVisi((ObservableInt) object, fieldId);
            case 4:
                return onChangeIdCommonTitle((CommonToolbarBinding) object, fieldId);
            case 5:
                return onChangePerfectOrderInfoVMMUserMapAddress((ObservableField<String>) object, fieldId);
            case 6:
                return onChangePerfectOrderInfoVMMFreightPbIsVisi((ObservableInt) object, fieldId);
            case 7:
                return onChangePerfectOrderInfoVMMDistanseIsVisi((ObservableInt) object, fieldId);
            case 8:
                return onChangePerfectOrderInfoVMMUserAddressDetail((ObservableField<String>) object, fieldId);
            case 9:
                return onChangePerfectOrderInfoVMMDistanse((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePerfectOrderInfoVMMDistansePbIsVisi(ObservableInt PerfectOrderInfoVMMDistansePbIsVisi, int fieldId) {
        // Only whole-object notifications (fieldId equal to BR._all) mark the bit; any other
        // fieldId is ignored and false is returned. Local id 0 maps to bit 0x1, tested by mask
        // 0xc01 for the distance progress bar.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePerfectOrderInfoVMMFreight(ObservableField<String> PerfectOrderInfoVMMFreight, int fieldId) {
        // Local id 1 maps to bit 1<<1 = 0x2, tested by mask 0xc02 to refresh the freight text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePerfectOrderInfoVMMUserMobile(ObservableField<String> PerfectOrderInfoVMMUserMobile, int fieldId) {
        // Local id 2 maps to bit 0x4, mask 0xc04, refreshing the phone edit text. The phone text
        // watcher also triggers this through mUserMobile.set.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePerfectOrderInfoVMMFreightIsVisi(ObservableInt PerfectOrderInfoVMMFreightIsVisi, int fieldId) {
        // Local id 3 maps to bit 0x8, mask 0xc08, which drives the visibility of the order-account
        // text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIdCommonTitle(CommonToolbarBinding IdCommonTitle, int fieldId) {
        // Bit 0x10 lies outside 0xfef and outside every per-view mask here, so it only makes the
        // pass run and reach executeBindingsOn for the toolbar.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePerfectOrderInfoVMMUserMapAddress(ObservableField<String> PerfectOrderInfoVMMUserMapAddress, int fieldId) {
        // Local id 5 maps to bit 0x20, mask 0xc20, refreshing the map-address text in mboundView2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePerfectOrderInfoVMMFreightPbIsVisi(ObservableInt PerfectOrderInfoVMMFreightPbIsVisi, int fieldId) {
        // Local id 6 maps to bit 0x40, mask 0xc40, driving the freight progress bar mboundView8.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePerfectOrderInfoVMMDistanseIsVisi(ObservableInt PerfectOrderInfoVMMDistanseIsVisi, int fieldId) {
        // Local id 7 maps to bit 0x80, mask 0xc80, driving the visibility of the distance text
        // mboundView5.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePerfectOrderInfoVMMUserAddressDetail(ObservableField<String> PerfectOrderInfoVMMUserAddressDetail, int fieldId) {
        // Local id 8 maps to bit 0x100, mask 0xd00 (0x800|0x400|0x100), refreshing the address
        // edit text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePerfectOrderInfoVMMDistanse(ObservableField<String> PerfectOrderInfoVMMDistanse, int fieldId) {
        // Local id 9 maps to bit 0x200, mask 0xe00 (0x800|0x400|0x200), refreshing the distance
        // text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives mid-pass then sets
        // fresh bits and asks for another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read mPerfectOrderInfoVM.mDistansePbIsVisi
        android.databinding.ObservableInt perfectOrderInfoVMMDistansePbIsVisi = null;
        // read mPerfectOrderInfoVM.mDistanseIsVisi.get()
        int perfectOrderInfoVMMDistanseIsVisiGet = 0;
        // read mPerfectOrderInfoVM.mFreight
        android.databinding.ObservableField<java.lang.String> perfectOrderInfoVMMFreight = null;
        // read mPerfectOrderInfoVM.mFreight.get()
        java.lang.String perfectOrderInfoVMMFreightGet = null;
        // read mPerfectOrderInfoVM.mUserMobile
        android.databinding.ObservableField<java.lang.String> perfectOrderInfoVMMUserMobile = null;
        // read mPerfectOrderInfoVM.mFreightIsVisi
        android.databinding.ObservableInt perfectOrderInfoVMMFreightIsVisi = null;
        // read mPerfectOrderInfoVM.mUserMapAddress
        android.databinding.ObservableField<java.lang.String> perfectOrderInfoVMMUserMapAddress = null;
        // read mPerfectOrderInfoVM.mFreightPbIsVisi
        android.databinding.ObservableInt perfectOrderInfoVMMFreightPbIsVisi = null;
        // read mPerfectOrderInfoVM.mFreightIsVisi.get()
        int perfectOrderInfoVMMFreightIsVisiGet = 0;
        // read mPerfectOrderInfoVM.mDistanse.get()
        java.lang.String perfectOrderInfoVMMDistanseGet = null;
        // read mPerfectOrderInfoVM.mUserMobile.get()
        java.lang.String perfectOrderInfoVMMUserMobileGet = null;
        // read mPerfectOrderInfoVM.mDistanseIsVisi
        android.databinding.ObservableInt perfectOrderInfoVMMDistanseIsVisi = null;
        // read mPerfectOrderInfoVM.mUserAddressDetail.get()
        java.lang.String perfectOrderInfoVMMUserAddressDetailGet = null;
        // read mPerfectOrderInfoVM.mDistansePbIsVisi.get()
        int perfectOrderInfoVMMDistansePbIsVisiGet = 0;
        // read mPerfectOrderInfoVM.mUserAddressDetail
        android.databinding.ObservableField<java.lang.String> perfectOrderInfoVMMUserAddressDetail = null;
        // read mPerfectOrderInfoVM.mFreightPbIsVisi.get()
        int perfectOrderInfoVMMFreightPbIsVisiGet = 0;
        // read mPerfectOrderInfoVM
        net.selnolin.speedservice.ui.viewmodel.activity.home.PerfectOrderInfoVM perfectOrderInfoVM = mPerfectOrderInfoVM;
        // read mPerfectOrderInfoVM.mUserMapAddress.get()
        java.lang.String perfectOrderInfoVMMUserMapAddressGet = null;
        // read mPerfectOrderInfoVM.mDistanse
        android.databinding.ObservableField<java.lang.String> perfectOrderInfoVMMDistanse = null;

        // 0xfef is every bit except the toolbar's 0x10. When only the toolbar changed, all view
        // model reads are skipped and the pass goes straight to the child.
        if ((dirtyFlags & 0xfefL) != 0) {


            // Runs when everything is dirty (0x800), the view model was replaced (0x400) or the
            // field itself notified (0x1).
            if ((dirtyFlags & 0xc01L) != 0) {

                if (perfectOrderInfoVM != null) {
                    // read mPerfectOrderInfoVM.mDistansePbIsVisi
                    perfectOrderInfoVMMDistansePbIsVisi = perfectOrderInfoVM.mDistansePbIsVisi;
                }
                // Passing null drops any earlier observer in slot 0; otherwise the observer moves
                // to the current field, so later changes keep setting bit 0x1.
                updateRegistration(0, perfectOrderInfoVMMDistansePbIsVisi);


                // A missing field leaves the value at 0, which equals View.VISIBLE, so the
                // progress bar shows when there is no view model.
                if (perfectOrderInfoVMMDistansePbIsVisi != null) {
                    // read mPerfectOrderInfoVM.mDistansePbIsVisi.get()
                    perfectOrderInfoVMMDistansePbIsVisiGet = perfectOrderInfoVMMDistansePbIsVisi.get();
                }
            }
            // Freight text block; a null view model or null field leaves the text null, and
            // setText then shows nothing.
            if ((dirtyFlags & 0xc02L) != 0) {

                if (perfectOrderInfoVM != null) {
                    // read mPerfectOrderInfoVM.mFreight
                    perfectOrderInfoVMMFreight = perfectOrderInfoVM.mFreight;
                }
                // Slot 1 must match case 1 of onFieldChange, which casts the object to
                // ObservableField<String>.
                updateRegistration(1, perfectOrderInfoVMMFreight);


                if (perfectOrderInfoVMMFreight != null) {
                    // read mPerfectOrderInfoVM.mFreight.get()
                    perfectOrderInfoVMMFreightGet = perfectOrderInfoVMMFreight.get();
                }
            }
            // Mobile block, also reached after every typed character, because the phone watcher
            // sets mUserMobile and raises bit 0x4.
            if ((dirtyFlags & 0xc04L) != 0) {

                if (perfectOrderInfoVM != null) {
                    // read mPerfectOrderInfoVM.mUserMobile
                    perfectOrderInfoVMMUserMobile = perfectOrderInfoVM.mUserMobile;
                }
                updateRegistration(2, perfectOrderInfoVMMUserMobile);


                if (perfectOrderInfoVMMUserMobile != null) {
                    // read mPerfectOrderInfoVM.mUserMobile.get()
                    perfectOrderInfoVMMUserMobileGet = perfectOrderInfoVMMUserMobile.get();
                }
            }
            // Freight text visibility block; like every int here it defaults to 0 (visible) when
            // unread.
            if ((dirtyFlags & 0xc08L) != 0) {

                if (perfectOrderInfoVM != null) {
                    // read mPerfectOrderInfoVM.mFreightIsVisi
                    perfectOrderInfoVMMFreightIsVisi = perfectOrderInfoVM.mFreightIsVisi;
                }
                updateRegistration(3, perfectOrderInfoVMMFreightIsVisi);


                if (perfectOrderInfoVMMFreightIsVisi != null) {
                    // read mPerfectOrderInfoVM.mFreightIsVisi.get()
                    perfectOrderInfoVMMFreightIsVisiGet = perfectOrderInfoVMMFreightIsVisi.get();
                }
            }
            // Map-address block for mboundView2, the view whose click also requests the address
            // from the view model.
            if ((dirtyFlags & 0xc20L) != 0) {

                if (perfectOrderInfoVM != null) {
                    // read mPerfectOrderInfoVM.mUserMapAddress
                    perfectOrderInfoVMMUserMapAddress = perfectOrderInfoVM.mUserMapAddress;
                }
                updateRegistration(5, perfectOrderInfoVMMUserMapAddress);


                if (perfectOrderInfoVMMUserMapAddress != null) {
                    // read mPerfectOrderInfoVM.mUserMapAddress.get()
                    perfectOrderInfoVMMUserMapAddressGet = perfectOrderInfoVMMUserMapAddress.get();
                }
            }
            // Freight progress bar visibility, read into an int and applied to mboundView8 below.
            if ((dirtyFlags & 0xc40L) != 0) {

                if (perfectOrderInfoVM != null) {
                    // read mPerfectOrderInfoVM.mFreightPbIsVisi
                    perfectOrderInfoVMMFreightPbIsVisi = perfectOrderInfoVM.mFreightPbIsVisi;
                }
                updateRegistration(6, perfectOrderInfoVMMFreightPbIsVisi);


                if (perfectOrderInfoVMMFreightPbIsVisi != null) {
                    // read mPerfectOrderInfoVM.mFreightPbIsVisi.get()
                    perfectOrderInfoVMMFreightPbIsVisiGet = perfectOrderInfoVMMFreightPbIsVisi.get();
                }
            }
            // Distance text visibility, kept apart from the distance string, so each can change
            // without re-reading the other.
            if ((dirtyFlags & 0xc80L) != 0) {

                if (perfectOrderInfoVM != null) {
                    // read mPerfectOrderInfoVM.mDistanseIsVisi
                    perfectOrderInfoVMMDistanseIsVisi = perfectOrderInfoVM.mDistanseIsVisi;
                }
                updateRegistration(7, perfectOrderInfoVMMDistanseIsVisi);


                if (perfectOrderInfoVMMDistanseIsVisi != null) {
                    // read mPerfectOrderInfoVM.mDistanseIsVisi.get()
                    perfectOrderInfoVMMDistanseIsVisiGet = perfectOrderInfoVMMDistanseIsVisi.get();
                }
            }
            // Address block, also reached after each edit, because the address watcher sets
            // mUserAddressDetail and raises bit 0x100.
            if ((dirtyFlags & 0xd00L) != 0) {

                if (perfectOrderInfoVM != null) {
                    // read mPerfectOrderInfoVM.mUserAddressDetail
                    perfectOrderInfoVMMUserAddressDetail = perfectOrderInfoVM.mUserAddressDetail;
                }
                updateRegistration(8, perfectOrderInfoVMMUserAddressDetail);


                if (perfectOrderInfoVMMUserAddressDetail != null) {
                    // read mPerfectOrderInfoVM.mUserAddressDetail.get()
                    perfectOrderInfoVMMUserAddressDetailGet = perfectOrderInfoVMMUserAddressDetail.get();
                }
            }
            // Distance string block under mask 0xe00, applied to mboundView5.
            if ((dirtyFlags & 0xe00L) != 0) {

                if (perfectOrderInfoVM != null) {
                    // read mPerfectOrderInfoVM.mDistanse
                    perfectOrderInfoVMMDistanse = perfectOrderInfoVM.mDistanse;
                }
                updateRegistration(9, perfectOrderInfoVMMDistanse);


                if (perfectOrderInfoVMMDistanse != null) {
                    // read mPerfectOrderInfoVM.mDistanse.get()
                    perfectOrderInfoVMMDistanseGet = perfectOrderInfoVMMDistanse.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {
            // Hands the view model to the toolbar only when it was replaced or on a full rebind; a
            // null view model is passed on as is.
            this.idCommonTitle.setBaseVM((perfectOrderInfoVM));
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Writes the address only when its bits are dirty, so a pass caused by another field
            // leaves the cursor and text alone.
            TextViewBindingAdapter.setText(this.idEtUserAddress, perfectOrderInfoVMMUserAddressDetailGet);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Watchers and click listeners depend on no view model value, because they read
            // mPerfectOrderInfoVM when an event fires. They are therefore attached only on a full
            // rebind (0x800), normally once after the constructor.
            TextViewBindingAdapter.setTextWatcher(this.idEtUserAddress, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, idEtUserAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.idEtUserPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, idEtUserPhoneandroidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback64);
            this.mboundView11.setOnClickListener(mCallback65);
            this.mboundView2.setOnClickListener(mCallback61);
            this.mboundView3.setOnClickListener(mCallback62);
            this.mboundView9.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The phone text is written under the same mask that re-reads mUserMobile, so the
            // value and the view stay paired.
            TextViewBindingAdapter.setText(this.idEtUserPhone, perfectOrderInfoVMMUserMobileGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Freight text; its visibility is set separately under mask 0xc08.
            TextViewBindingAdapter.setText(this.idTvOrderAccount, perfectOrderInfoVMMFreightGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // setVisibility takes the raw int, so the view model's ObservableInt must hold
            // View.VISIBLE, INVISIBLE or GONE values.
            this.idTvOrderAccount.setVisibility(perfectOrderInfoVMMFreightIsVisiGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // Map-address text for mboundView2, written whenever bit 0x20, 0x400 or 0x800 is set.
            TextViewBindingAdapter.setText(this.mboundView2, perfectOrderInfoVMMUserMapAddressGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Distance string for mboundView5, which shares that view with the visibility written
            // under mask 0xc80.
            TextViewBindingAdapter.setText(this.mboundView5, perfectOrderInfoVMMDistanseGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.mboundView5.setVisibility(perfectOrderInfoVMMDistanseIsVisiGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // mboundView6 is the progress bar beside the distance, driven by mDistansePbIsVisi.
            this.mboundView6.setVisibility(perfectOrderInfoVMMDistansePbIsVisiGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // mboundView8 is the progress bar beside the freight, driven by mFreightPbIsVisi.
            this.mboundView8.setVisibility(perfectOrderInfoVMMFreightPbIsVisiGet);
        }

        // Runs last, after setBaseVM above, so the toolbar sees the new view model in the same
        // pass.
        executeBindingsOn(idCommonTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids 1 (mboundView2) and 2 (mboundView3) both call getUserMapAddress, while ids 3,
        // 4 and 5 (mboundView9, 10 and 11) call perfectOrderInfo with 1, 2 and 3 respectively. A
        // null view model makes every click a no-op.
        switch (sourceId) {
            case 2:
                {
                    // mPerfectOrderInfoVM != null
                    boolean perfectOrderInfoVMJavaLangObjectNull = false;
                    // mPerfectOrderInfoVM
                    net.selnolin.speedservice.ui.viewmodel.activity.home.PerfectOrderInfoVM perfectOrderInfoVM = mPerfectOrderInfoVM;


                    // The view model is read once at click time, so a model set after the
                    // listeners were attached is still used.
                    perfectOrderInfoVMJavaLangObjectNull = (perfectOrderInfoVM) != (null);
                    if (perfectOrderInfoVMJavaLangObjectNull) {




                        perfectOrderInfoVM.getUserMapAddress();
                    }
                    break;
                }
            case 4:
                {
                    // mPerfectOrderInfoVM != null
                    boolean perfectOrderInfoVMJavaLangObjectNull = false;
                    // mPerfectOrderInfoVM
                    net.selnolin.speedservice.ui.viewmodel.activity.home.PerfectOrderInfoVM perfectOrderInfoVM = mPerfectOrderInfoVM;


                    perfectOrderInfoVMJavaLangObjectNull = (perfectOrderInfoVM) != (null);
                    if (perfectOrderInfoVMJavaLangObjectNull) {




                        // mboundView10 passes 2 to perfectOrderInfo.
                        perfectOrderInfoVM.perfectOrderInfo(2);
                    }
                    break;
                }
            case 5:
                {
                    // mPerfectOrderInfoVM != null
                    boolean perfectOrderInfoVMJavaLangObjectNull = false;
                    // mPerfectOrderInfoVM
                    net.selnolin.speedservice.ui.viewmodel.activity.home.PerfectOrderInfoVM perfectOrderInfoVM = mPerfectOrderInfoVM;


                    perfectOrderInfoVMJavaLangObjectNull = (perfectOrderInfoVM) != (null);
                    if (perfectOrderInfoVMJavaLangObjectNull) {




                        // mboundView11 passes 3 to perfectOrderInfo.
                        perfectOrderInfoVM.perfectOrderInfo(3);
                    }
                    break;
                }
            case 3:
                {
                    // mPerfectOrderInfoVM != null
                    boolean perfectOrderInfoVMJavaLangObjectNull = false;
                    // mPerfectOrderInfoVM
                    net.selnolin.speedservice.ui.viewmodel.activity.home.PerfectOrderInfoVM perfectOrderInfoVM = mPerfectOrderInfoVM;


                    perfectOrderInfoVMJavaLangObjectNull = (perfectOrderInfoVM) != (null);
                    if (perfectOrderInfoVMJavaLangObjectNull) {




                        // mboundView9 passes 1 to perfectOrderInfo.
                        perfectOrderInfoVM.perfectOrderInfo(1);
                    }
                    break;
                }
            case 1:
                {
                    // mPerfectOrderInfoVM != null
                    boolean perfectOrderInfoVMJavaLangObjectNull = false;
                    // mPerfectOrderInfoVM
                    net.selnolin.speedservice.ui.viewmodel.activity.home.PerfectOrderInfoVM perfectOrderInfoVM = mPerfectOrderInfoVM;


                    perfectOrderInfoVMJavaLangObjectNull = (perfectOrderInfoVM) != (null);
                    if (perfectOrderInfoVMJavaLangObjectNull) {




                        // The text view mboundView2 triggers the same request as the image
                        // mboundView3 under case 2.
                        perfectOrderInfoVM.getUserMapAddress();
                    }
                    break;
                }
        }
    }

    @NonNull
    public static ActivityPerfectOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component set in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPerfectOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_perfect_order_info under root and builds this binding
        // for it.
        return (ActivityPerfectOrderInfoBinding) android.databinding.DataBindingUtil.<ActivityPerfectOrderInfoBinding>inflate(inflater, R.layout.activity_perfect_order_info,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPerfectOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPerfectOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds, so the returned root has no
        // layout parameters from a parent.
        return bind(inflater.inflate(R.layout.activity_perfect_order_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPerfectOrderInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPerfectOrderInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for this layout; a view from any other layout, or one
        // with no tag, causes a RuntimeException showing the tag found.
        if (!"layout/activity_perfect_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and calls invalidateAll, so the first pass is already
        // requested when bind returns.
        return new ActivityPerfectOrderInfoBinding(bindingComponent, view);
    }
}
