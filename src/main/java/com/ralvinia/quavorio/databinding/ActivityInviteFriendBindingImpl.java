/*
 * Binds an invite-friend screen: six text views are filled from an InviteFriendIndexData, and taps
 * on two views are passed to a ClickProxy. setData and setClick store the value, raise a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. The click listeners are attached once, on
 * the full-invalidate bit, and each reads mClick only when tapped, so a later setClick needs no
 * rebinding. A tap reaches _internalCallbackOnClick with the id its listener was built with.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeui.R;

public class ActivityInviteFriendBindingImpl extends ActivityInviteFriendBinding implements com.ralvinia.quavorio.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so the include table stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 9 to
        // 26 come from this table; slots 0 to 8 are the views that get their tags cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // This id is read from the imported R class, not from com.ralvinia.quavorio.R like the
        // rest.
        sViewsWithIds.put(R.id.navigation, 9);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.flipper, 10);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rl_pack, 11);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.ll_pack_cash, 12);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.cv_get, 13);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.it_right_arrow, 14);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.cl_friend, 15);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tv_friend, 16);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.ll_friend_count, 17);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tv_cash, 18);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.ll_cash_count, 19);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.cv_share, 20);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.ll_invite_friend, 21);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.iv_ic, 22);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.line_1, 23);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.ll_friend_register, 24);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.line_2, 25);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.ll_get_cash, 26);
    }
    /**
     * These views are held only here, not in the base class: the root, the amount and unit texts,
     * the two tappable views and the two count texts.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.peldavik.base.ui.view.BaseButton mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback4 (source id 1) goes on mboundView5 and mCallback5 (source id 2) on mboundView6;
     * _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback5;

    /**
     * 27 is the size of the bindings array, one slot for each index from 0 to 26, which matches
     * the highest index in sViewsWithIds.
     */
    public ActivityInviteFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the views the base class exposes to its constructor by slot, with 0 observed local
     * fields, then keeps the remaining views itself.
     */
    private ActivityInviteFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.ViewFlipper) bindings[10]
            , (com.peldavik.base.ui.view.font.IconTextView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Each held view's tag is reset once the view is stored, so the tag no longer carries
        // lookup data.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.peldavik.base.ui.view.BaseButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvPack1Content.setTag(null);
        this.tvPack1Title.setTag(null);
        // Ties this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.ralvinia.quavorio.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.ralvinia.quavorio.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with just the full-invalidate bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. Assigning it rather than OR-ing drops any
                // pending data or click bits, which loses nothing, because 0x4 alone makes
                // executeBindings reread the data and reattach the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a flag raised by a setter on
        // another thread counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.ralvinia.quavorio.refactory.model.data.InviteFriendIndexData) variable);
        }
        else if (20 == variableId) {
            setClick((com.ralvinia.quavorio.refactory.ui.InviteFriendActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ralvinia.quavorio.refactory.model.data.InviteFriendIndexData Data) {
        // Bit 0x1 makes the next executeBindings reread every data field; passing null leaves the
        // numbers at zero and the texts null.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.ralvinia.quavorio.refactory.ui.InviteFriendActivity.ClickProxy Click) {
        // Bit 0x2 matches neither mask in executeBindings, so setting click alone rebinds nothing.
        // The new proxy still takes effect, because each tap reads mClick directly.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step, so a setter that runs meanwhile raises
        // its bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvinia.quavorio.refactory.model.data.InviteFriendIndexData data = mData;
        double dataAmount = 0.0;
        int dataYield_count = 0;
        com.ralvinia.quavorio.refactory.ui.InviteFriendActivity.ClickProxy click = mClick;
        java.lang.String dataUnit = null;
        java.lang.String dataTitle = null;
        java.lang.String dataAmountJavaLangStringEmpty = null;
        java.lang.String dataFriend_countJavaLangStringEmpty = null;
        java.lang.String dataYield_countJavaLangStringEmpty = null;
        java.lang.String dataSubtitle = null;
        int dataFriend_count = 0;

        // 0x5 is data (0x1) plus full invalidate (0x4). After setData the flags are 0x1, so the
        // texts are rebound but the listeners are not; after invalidateAll they are 0x4, so both
        // happen.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null data the locals keep their defaults, so the two counts show "0", the
                // amount shows "0.0", and the unit, title and subtitle texts are set to null.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.yield_count
                    dataYield_count = data.getYield_count();
                    // read data.unit
                    dataUnit = data.getUnit();
                    // read data.friend_count
                    dataFriend_count = data.getFriend_count();
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                    // read data.amount
                    dataAmount = data.getAmount();
                }


                // read String.valueOf(data.yield_count)
                dataYield_countJavaLangStringEmpty = java.lang.String.valueOf(dataYield_count);
                // read String.valueOf(data.friend_count)
                dataFriend_countJavaLangStringEmpty = java.lang.String.valueOf(dataFriend_count);
                // read String.valueOf(data.amount)
                dataAmountJavaLangStringEmpty = java.lang.String.valueOf(dataAmount);
        }
        // This uses the same mask as the block above, so every string built there is applied here
        // together.
        if ((dirtyFlags & 0x5L) != 0) {

            // The amount is a double turned into text by String.valueOf, so 5 shows as "5.0" and
            // 12.5 as "12.5"; the counts are ints and show without a decimal point.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataAmountJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataFriend_countJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataYield_countJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPack1Content, dataSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPack1Title, dataTitle);
        }
        // Only a full invalidate reaches this block, and that happens in the constructor, so the
        // listeners are attached once rather than on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
        }
    }
    /**
     * Receives taps from both listeners and uses the source id to pick the action. With no click
     * proxy set the tap is ignored, and ids other than 1 and 2 do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.ralvinia.quavorio.refactory.ui.InviteFriendActivity.ClickProxy click = mClick;



        switch(sourceId) {
            // Id 1 comes from mCallback4 on mboundView5 and calls share.
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.share();
                }
                break;
            }
            // Id 2 comes from mCallback5 on mboundView6 and calls goCashPage.
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.goCashPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
