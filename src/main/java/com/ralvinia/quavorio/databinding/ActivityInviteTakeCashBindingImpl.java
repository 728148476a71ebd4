/*
 * Binds the invite cash-out screen's views to a UserViewModel, an InviteTakeCashData and a click
 * proxy. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the view groups whose bits
 * are set. The view model's visibleQRLayout LiveData is observed through slot 0, so a change in
 * its value sets bit 0x1 via onFieldChange and switches between the QR layout and the cash layout.
 * Three click listeners carry source ids 1 to 3 and route into _internalCallbackOnClick, which
 * reads the current click proxy at the moment of the click.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeui.R;

/**
 * Also serves as the target of the three OnClickListener callbacks built in the constructor, which
 * pass back their source ids.
 */
public class ActivityInviteTakeCashBindingImpl extends ActivityInviteTakeCashBinding implements com.ralvinia.quavorio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expressions to slots 10 to 13 of the
        // bindings array, so mapBindings puts them where the constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 10);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.cv_card, 11);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.ll_cash, 12);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tv_description, 13);
    }
    // views
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.peldavik.base.ui.view.BaseButton mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener carries a fixed source id (2, 3 or 1) that _internalCallbackOnClick switches
     * on to pick the proxy method.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityInviteTakeCashBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 14 slots, indexes 0 to 13, and the private constructor casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityInviteTakeCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes 1 as the local field count because one observable, the visibleQRLayout LiveData,
        // is tracked in slot 0.
        super(bindingComponent, root, 1
            , (com.peldavik.base.ui.view.BaseButton) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag that mapBindings read to locate each bound view.
        this.btnTake.setTag(null);
        this.ivQrcode.setTag(null);
        this.llQrcode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.peldavik.base.ui.view.BaseButton) bindings[9];
        this.mboundView9.setTag(null);
        this.rlCash.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.ralvinia.quavorio.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ralvinia.quavorio.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ralvinia.quavorio.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit; the others are 0x1 for the visibleQRLayout
                // value, 0x2 for vm, 0x4 for data and 0x8 for click. Assigning instead of OR-ing
                // drops any pending bits, which loses nothing because 0x10 alone matches every
                // mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including after construction until the first
            // executeBindings pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter; any other id returns false, and a value
        // of the wrong type fails its cast with a ClassCastException.
        if (22 == variableId) {
            setVm((com.ralvinia.quavorio.refactory.viewmodels.UserViewModel) variable);
        }
        else if (1 == variableId) {
            setData((com.ralvinia.quavorio.refactory.model.data.InviteTakeCashData) variable);
        }
        else if (20 == variableId) {
            setClick((com.ralvinia.quavorio.refactory.ui.InviteTakeCashActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralvinia.quavorio.refactory.viewmodels.UserViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls under mask 0x13, so a new view model makes the next pass re-read
            // visibleQRLayout and move the LiveData observation to it; id 22 is the same id
            // setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.ralvinia.quavorio.refactory.model.data.InviteTakeCashData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 falls only under mask 0x14, so new data refreshes the QR image and the three
            // texts but leaves visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.ralvinia.quavorio.refactory.ui.InviteTakeCashActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is in no mask of executeBindings, so no views refresh;
            // _internalCallbackOnClick reads mClick when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered in executeBindings through
        // updateLiveDataRegistration(0, ...); any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVisibleQRLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVisibleQRLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmVisibleQRLayout, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind; other ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter running during
            // this pass sets fresh bits for another pass and its change is kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvinia.quavorio.refactory.viewmodels.UserViewModel vm = mVm;
        java.lang.String dataUnit = null;
        boolean vmVisibleQRLayoutGetValueBoolean = false;
        boolean vmVisibleQRLayoutGetValueBooleanVmVisibleVmVisibleQRLayoutGetValueBooleanViewGONEViewVISIBLE = false;
        java.lang.Boolean vmVisibleQRLayoutGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmVisibleQRLayout = null;
        com.ralvinia.quavorio.refactory.model.data.InviteTakeCashData data = mData;
        java.lang.String dataQr_code = null;
        com.ralvinia.quavorio.refactory.ui.InviteTakeCashActivity.ClickProxy click = mClick;
        java.lang.String dataText = null;
        java.lang.String dataAmount = null;

        // Mask 0x13 covers the LiveData value (0x1), vm (0x2) and a full refresh (0x10).
        if ((dirtyFlags & 0x13L) != 0) {
                if (vm != null) {
                    // read vm.visibleQRLayout
                    vmVisibleQRLayout = vm.getVisibleQRLayout();
                }
                // Called even when vmVisibleQRLayout is null, so switching to a view model without
                // the LiveData drops the old observation.
                updateLiveDataRegistration(0, vmVisibleQRLayout);

                if (vmVisibleQRLayout != null) {
                    // read vm.visibleQRLayout.getValue()
                    vmVisibleQRLayoutGetValue = vmVisibleQRLayout.getValue();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleQRLayout.getValue())
                    vmVisibleQRLayoutGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleQRLayoutGetValue);

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleQRLayout.getValue())
                    vmVisibleQRLayoutGetValueBooleanVmVisibleVmVisibleQRLayoutGetValueBooleanViewGONEViewVISIBLE = !androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleQRLayoutGetValueBoolean);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(vm.visibleQRLayout.getValue()))
                    vmVisibleQRLayoutGetValueBooleanVmVisibleVmVisibleQRLayoutGetValueBooleanViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleQRLayoutGetValueBooleanVmVisibleVmVisibleQRLayoutGetValueBooleanViewGONEViewVISIBLE);
        }

        // Mask 0x14 covers data (0x4) and a full refresh; with data null all four strings stay
        // null and are still pushed to the views below.
        if ((dirtyFlags & 0x14L) != 0) {
            // read data != null
            if (data != null) {
                // read data.unit
                dataUnit = data.getUnit();
                // read data.qr_code
                dataQr_code = data.getQr_code();
                // read data.text
                dataText = data.getText();
                // read data.amount
                dataAmount = data.getAmount();
            }
        }
        // Only a full refresh attaches the listeners, so they are set on the first pass and again
        // after each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnTake.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
        }
        // The text goes to mboundView2, the amount to mboundView3 and the unit to mboundView4, and
        // the QR string goes to the image loader with a null drawable.
        if ((dirtyFlags & 0x14L) != 0) {
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivQrcode, dataQr_code, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataUnit);
        }
        // The two layouts always get opposite values: a true value gives llQrcode true and rlCash
        // false, while a null vm, LiveData or value unboxes to false and gives llQrcode false and
        // rlCash true.
        if ((dirtyFlags & 0x13L) != 0) {
            com.xm.androidlv.adapter.BindingAdaptersKt.visible(this.llQrcode, vmVisibleQRLayoutGetValueBoolean);
            com.xm.androidlv.adapter.BindingAdaptersKt.visible(this.rlCash, vmVisibleQRLayoutGetValueBooleanVmVisibleVmVisibleQRLayoutGetValueBooleanViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.ralvinia.quavorio.refactory.ui.InviteTakeCashActivity.ClickProxy click = mClick;
        // click.takeMore()
        boolean clickTakeMore = false;
        // click.saveQRCode()
        boolean clickSaveQRCode = false;
        // click.takeCash()
        boolean clickTakeCash = false;

        // Source ids match the constructor: 1 is btnTake, 2 is mboundView6 and 3 is mboundView9.
        // An unknown id leaves every flag false, so nothing runs.
        switch(sourceId) {
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    clickTakeMore = true;
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    clickSaveQRCode = true;
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    clickTakeCash = true;
                }
                break;
            }
        }
        // A null mClick means the click is ignored. At most one method runs, since only the branch
        // for sourceId set its flag: 2 calls takeMore, 3 saveQRCode and 1 takeCash.
        if (clickJavaLangObjectNull) {
            if (clickTakeMore) {
                    click.takeMore();
            }
            else if (clickSaveQRCode) {
                    click.saveQRCode();
            }
            else if (clickTakeCash) {
                    click.takeCash();
            }
        }
    }
}
