/*
 * Binds a ResumeBaseInfo object to the user info editing layout in both directions.
 * executeBindings copies the object's string fields into twelve views: eleven text views plus the
 * avatar image. Each text view also gets its own InverseBindingListener, which writes edits back
 * through the matching setter. The long mask mDirtyFlags, guarded by synchronized(this), records
 * pending work: setData sets bit 0x1 and invalidateAll sets bit 0x2. The constructor maps the
 * inflated views into a 40-slot array, passes them to the superclass, clears their tags and calls
 * invalidateAll, so the first binding pass both fills the views and attaches the text watchers.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding  {

    /**
     * No layouts are pulled in through include tags, so mapBindings receives null for the
     * included-layout table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to a fixed slot in the bindings array.
     * Slots 13 to 39 come from here; slots 0 to 12 hold the root and the bound views whose tags
     * the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every index must stay within 0..39 because the public constructor asks mapBindings for
        // 40 slots, and each index is the position the private constructor reads back; for example
        // btnFinish is put at 39 and passed on as bindings[39], the BaseButton argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hyphenate.easeui.R.id.navigation, 13);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.sv, 14);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlResumeHeadPhoto, 15);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow1, 16);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlName, 17);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.label_name, 18);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlSex, 19);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow2, 20);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlBirthday, 21);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow3, 22);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlAge, 23);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlBodyHeight, 24);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow4, 25);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlBodyWeight, 26);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow5, 27);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlKoseki, 28);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow6, 29);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlNowPlace, 30);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow8, 31);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlExperience, 32);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow9, 33);
        // tvExperience sits among the plain views in slot 34, so unlike the other detail texts it
        // gets no value from the model and no watcher.
        sViewsWithIds.put(com.hyphenate.easeui.R.id.tvExperience, 34);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlEducationLevel, 35);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow10, 36);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlWeChat, 37);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlQQ, 38);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.btnFinish, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etQQandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each text change of etQQ once executeBindings has attached its watcher, reads
        // the view's whole current text as a String and stores it with setQq, so the model always
        // holds the full text rather than a delta.
        @Override
        public void onChange() {
            // Inverse of data.qq
            //         is data.setQq((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etQQ);
            // localize variables for thread safety
            // data
            com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            // With no ResumeBaseInfo set, the typed text stays only in the view and is not
            // buffered; a later setData overwrites the view from the new object.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // Writing to the model does not schedule a rebind, because onFieldChange always
                // returns false and the superclass was given zero observable fields, so there is
                // no feedback loop through the model.
                data.setQq(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Attached to etRealName only; renaming the model field means changing this setter call and
     * the getFull_name read in executeBindings together.
     */
    private androidx.databinding.InverseBindingListener etRealNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.full_name
            //         is data.setFull_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRealName);
            // localize variables for thread safety
            // data
            com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setFull_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Pairs with the getWeixin read in executeBindings; an emptied field stores an empty string,
     * not null, because the text is always converted with getTextString.
     */
    private androidx.databinding.InverseBindingListener etWeChatandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.weixin
            //         is data.setWeixin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWeChat);
            // localize variables for thread safety
            // data
            com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setWeixin(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * tvAge is a plain TextView, yet it still carries a watcher, so any text that code later puts
     * into it, not only typing, flows into setAge.
     */
    private androidx.databinding.InverseBindingListener tvAgeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.age
            //         is data.setAge((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAge);
            // localize variables for thread safety
            // data
            com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // When executeBindings itself changes tvAge's text in a later pass, this listener
                // fires too and writes back the value just read from getAge.
                data.setAge(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvBirthdayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.birthday
            //         is data.setBirthday((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvBirthday);
            // localize variables for thread safety
            // data
            com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // The birthday is stored exactly as displayed, with no date parsing, so the model
                // gets whatever format the view shows.
                data.setBirthday(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvBodyHeightandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.height
            //         is data.setHeight((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvBodyHeight);
            // localize variables for thread safety
            // data
            com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // Height is kept as the raw text with no number or unit check; an empty view
                // stores an empty string.
                data.setHeight(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Declaring the flag before copying mData, unlike the earlier listeners, changes nothing,
     * since both locals are set before the check.
     */
    private androidx.databinding.InverseBindingListener tvBodyWeightandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.weight
            //         is data.setWeight((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvBodyWeight);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // Weight, like height, is written back as unparsed text.
                data.setWeight(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvEducationLevelandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.highest_degree
            //         is data.setHighest_degree((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvEducationLevel);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // Stores the education level text exactly as shown in tvEducationLevel.
                data.setHighest_degree(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvKosekiandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.house_hold
            //         is data.setHouse_hold((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvKoseki);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // tvKoseki writes back through setHouse_hold, the counterpart of the getHouse_hold
                // read used to fill it.
                data.setHouse_hold(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvNowPlaceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.present_address
            //         is data.setPresent_address((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvNowPlace);
            // localize variables for thread safety
            // data
            com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // tvNowPlace writes back through setPresent_address, matching the
                // getPresent_address read in executeBindings.
                data.setPresent_address(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvSexandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.gender
            //         is data.setGender((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSex);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // tvSex is the last of the eleven listeners; each one is wired to its view only by
                // the setTextWatcher call that names it under bit 0x2.
                data.setGender(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End Of Inverse Binding Event Handlers

    public ActivityEditUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 40-slot view array before delegating; mapBindings walks the root's view tree
        // and fills slots 13 to 39 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has
        // anything to handle. The remaining arguments must follow the superclass constructor's
        // parameter order, each cast from its slot; for example bindings[14] becomes the
        // ScrollView registered for sv.
        super(bindingComponent, root, 0
            , (com.peldavik.base.ui.view.font.IconTextView) bindings[16]
            , (com.peldavik.base.ui.view.font.IconTextView) bindings[36]
            , (com.peldavik.base.ui.view.font.IconTextView) bindings[20]
            , (com.peldavik.base.ui.view.font.IconTextView) bindings[22]
            , (com.peldavik.base.ui.view.font.IconTextView) bindings[25]
            , (com.peldavik.base.ui.view.font.IconTextView) bindings[27]
            , (com.peldavik.base.ui.view.font.IconTextView) bindings[29]
            , (com.peldavik.base.ui.view.font.IconTextView) bindings[31]
            , (com.peldavik.base.ui.view.font.IconTextView) bindings[33]
            , (com.peldavik.base.ui.view.BaseButton) bindings[39]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[13]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root and the twelve bound views have their tags cleared; these are the slots 0
        // to 12 not listed in sViewsWithIds.
        this.etQQ.setTag(null);
        this.etRealName.setTag(null);
        this.etWeChat.setTag(null);
        this.ivResumeHeadPhoto.setTag(null);
        // The root RelativeLayout in slot 0 is not among the views passed to the superclass, so it
        // is kept in this class's own field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAge.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvBodyHeight.setTag(null);
        this.tvBodyWeight.setTag(null);
        this.tvEducationLevel.setTag(null);
        this.tvKoseki.setTag(null);
        this.tvNowPlace.setTag(null);
        this.tvSex.setTag(null);
        // Associates this binding with its root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first pass fills every view and attaches the
        // eleven watchers; if setData has not run before that pass, every view receives null.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x2 instead of OR-ing, dropping a pending 0x1. Nothing is lost,
     * because 0x2 alone already passes the 0x3 test that refreshes every view, and it also
     * reattaches the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings zeroes the mask under the same lock, so
     * this turns false as soon as a pass has taken its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted, and it is cast and forwarded to setData, so an object of
     * another type for that id throws ClassCastException; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the object before marking bit 0x1 so the next pass reads it, and the OR keeps any
     * pending 0x2. For example, setData on a fresh binding before its first pass gives 0x2 | 0x1 =
     * 0x3, and one pass both fills and wires the views. Bit 0x1 alone refreshes the views but
     * leaves the watchers untouched.
     */
    @Override
    public void setData(@Nullable com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Always false because no fields are observed, so changes made inside ResumeBaseInfo reach the
     * views only through setData or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Performs the work recorded in the mask. Either bit refreshes every bound view from one
     * snapshot of mData, and bit 0x2 also attaches the inverse listeners. For example, after only
     * setData the flags are 0x1: 0x1 & 0x3 = 1 refreshes the views, while 0x1 & 0x2 = 0 skips the
     * watchers.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask inside the lock means a setData arriving during this
            // pass sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGender = null;
        java.lang.String dataQq = null;
        java.lang.String dataHouseHold = null;
        java.lang.String dataAvatar = null;
        java.lang.String dataHeight = null;
        // mData is read once, so every view in this pass reflects the same object even if setData
        // replaces it meanwhile.
        com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;
        java.lang.String dataPresentAddress = null;
        java.lang.String dataBirthday = null;
        java.lang.String dataAge = null;
        java.lang.String dataFullName = null;
        java.lang.String dataWeixin = null;
        java.lang.String dataHighestDegree = null;
        java.lang.String dataWeight = null;

        // All twelve getters run together under the one 0x3 test, so a change to a single field
        // still rewrites every view.
        if ((dirtyFlags & 0x3L) != 0) {



            // When data is null the locals stay null, and each view below is given null, which
            // empties the text views.
            if (data != null) {
                // read data.gender
                dataGender = data.getGender();
                // read data.qq
                dataQq = data.getQq();
                // read data.house_hold
                dataHouseHold = data.getHouse_hold();
                // read data.avatar
                dataAvatar = data.getAvatar();
                // read data.height
                dataHeight = data.getHeight();
                // read data.present_address
                dataPresentAddress = data.getPresent_address();
                // read data.birthday
                dataBirthday = data.getBirthday();
                // read data.age
                dataAge = data.getAge();
                // read data.full_name
                dataFullName = data.getFull_name();
                // read data.weixin
                dataWeixin = data.getWeixin();
                // read data.highest_degree
                dataHighestDegree = data.getHighest_degree();
                // read data.weight
                dataWeight = data.getWeight();
            }
        }
        // Setting text here fires the watchers attached in an earlier pass, which write the same
        // value back through the setters. On the very first pass the texts are set before the
        // watchers exist, so nothing is written back.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etQQ, dataQq);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRealName, dataFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWeChat, dataWeixin);
            // The avatar string is passed as the image URL. It has no inverse listener, so this
            // binding never writes a changed image back into the model.
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivResumeHeadPhoto, dataAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, dataAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, dataBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBodyHeight, dataHeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBodyWeight, dataWeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEducationLevel, dataHighestDegree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKoseki, dataHouseHold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNowPlace, dataPresentAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, dataGender);
        }
        // Reached only after invalidateAll, including the call in the constructor. Each
        // setTextWatcher call passes null for the before, on and after callbacks, so only the
        // inverse listener is notified.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etQQ, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etQQandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRealName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRealNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWeChat, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWeChatandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAge, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAgeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBirthday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBirthdayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBodyHeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBodyHeightandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBodyWeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBodyWeightandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvEducationLevel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvEducationLevelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvKoseki, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvKosekiandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvNowPlace, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNowPlaceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSex, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSexandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
