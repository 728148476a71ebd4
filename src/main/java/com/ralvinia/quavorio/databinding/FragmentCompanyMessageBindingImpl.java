/*
 * Fills the company message layout from one MessageIndexData: a banner image and four icon
 * entries, each an image plus a title. setIndex stores the value, sets bit 0x1 and requests a
 * rebind; 0x2 is the full invalidation the constructor starts with. executeBindings takes and
 * clears the bits, walks index.banner and index.icon_list with null checks, and pushes the results
 * through loadImageForUrl and TextViewBindingAdapter.setText.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class FragmentCompanyMessageBindingImpl extends FragmentCompanyMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 16 are found by id. Slots 0 to 9 have no entry and are the views whose tags
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlRecruitMessage, 10);
        sViewsWithIds.put(R.id.rlVisitorMessage, 11);
        sViewsWithIds.put(R.id.llFans, 12);
        sViewsWithIds.put(R.id.llThanks, 13);
        sViewsWithIds.put(R.id.rlSecretary, 14);
        sViewsWithIds.put(R.id.ivHead, 15);
        sViewsWithIds.put(R.id.tvName, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCompanyMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, 0 to 16, match the highest index used in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with FragmentCompanyMessageBinding's constructor order. For
        // instance, ivRecruitHead comes from slot 1 and tvRecruit from slot 2, the pair fed by the
        // first icon entry.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags of the slot 0 to 9 views once mapBindings has placed them. ivHead,
        // tvName and the layouts found by id receive no data here.
        this.ivBanner.setTag(null);
        this.ivFans.setTag(null);
        this.ivGust.setTag(null);
        this.ivRecruitHead.setTag(null);
        this.ivThanks.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFans.setTag(null);
        this.tvGust.setTag(null);
        this.tvRecruit.setTag(null);
        this.tvThanks.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first pass writes every bound view even if setIndex is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id 19 is accepted, and it routes to setIndex; every other id returns false and
        // leaves the binding unchanged.
        if (19 == variableId) {
            setIndex((com.ralvinia.quavorio.kotlin.data.MessageIndexData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndex(@Nullable com.ralvinia.quavorio.kotlin.data.MessageIndexData Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside index is observed. After its banner or icon list changes, call setIndex
        // again or invalidateAll to refresh the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the bits under the setter's lock, so a setIndex call made during
            // this pass schedules a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvinia.quavorio.kotlin.data.MessageIndexData index = mIndex;
        java.lang.String indexBannerImg = null;
        com.ralvinia.quavorio.kotlin.data.MessageBannerData indexBanner = null;
        java.util.List<com.ralvinia.quavorio.kotlin.data.IconData> indexIcon_list = null;
        com.ralvinia.quavorio.kotlin.data.IconData indexIcon_listGet0 = null;
        com.ralvinia.quavorio.kotlin.data.IconData indexIcon_listGet1 = null;
        com.ralvinia.quavorio.kotlin.data.IconData indexIcon_listGet2 = null;
        com.ralvinia.quavorio.kotlin.data.IconData indexIcon_listGet3 = null;
        java.lang.String indexIcon_listGet0Icon = null;
        java.lang.String indexIcon_listGet0Title = null;
        java.lang.String indexIcon_listGet1Icon = null;
        java.lang.String indexIcon_listGet1Title = null;
        java.lang.String indexIcon_listGet2Icon = null;
        java.lang.String indexIcon_listGet2Title = null;
        java.lang.String indexIcon_listGet3Icon = null;
        java.lang.String indexIcon_listGet3Title = null;

        // Either bit leads to the same full read, since every bound view depends on the one
        // variable.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null index leaves every value null, and those nulls are still handed to the
                // image and text adapters below.
                if (index != null) {
                    // read index.icon_list
                    indexIcon_list = index.getIcon_list();
                    // read index.banner
                    indexBanner = index.getBanner();
                }

                // A non-null icon_list needs at least four entries, since List.get throws
                // IndexOutOfBoundsException at or past its size; a three-entry list throws at
                // get(3). A null entry only leaves its own icon and title null.
                if (indexIcon_list != null) {
                    // read index.icon_list.get(1)
                    indexIcon_listGet1 = indexIcon_list.get(1);
                    // read index.icon_list.get(2)
                    indexIcon_listGet2 = indexIcon_list.get(2);
                    // read index.icon_list.get(0)
                    indexIcon_listGet0 = indexIcon_list.get(0);
                    // read index.icon_list.get(3)
                    indexIcon_listGet3 = indexIcon_list.get(3);
                }
                // A null banner, or a null index, leaves the banner URL null.
                if (indexBanner != null) {
                    // read index.banner.img
                    indexBannerImg = indexBanner.getImg();
                }

                if (indexIcon_listGet1 != null) {
                    // read index.icon_list.get(1).title
                    indexIcon_listGet1Title = indexIcon_listGet1.getTitle();
                    // read index.icon_list.get(1).icon
                    indexIcon_listGet1Icon = indexIcon_listGet1.getIcon();
                }
                if (indexIcon_listGet2 != null) {
                    // read index.icon_list.get(2).icon
                    indexIcon_listGet2Icon = indexIcon_listGet2.getIcon();
                    // read index.icon_list.get(2).title
                    indexIcon_listGet2Title = indexIcon_listGet2.getTitle();
                }
                if (indexIcon_listGet0 != null) {
                    // read index.icon_list.get(0).icon
                    indexIcon_listGet0Icon = indexIcon_listGet0.getIcon();
                    // read index.icon_list.get(0).title
                    indexIcon_listGet0Title = indexIcon_listGet0.getTitle();
                }
                if (indexIcon_listGet3 != null) {
                    // read index.icon_list.get(3).icon
                    indexIcon_listGet3Icon = indexIcon_listGet3.getIcon();
                    // read index.icon_list.get(3).title
                    indexIcon_listGet3Title = indexIcon_listGet3.getTitle();
                }
        }
        // Entry mapping: icon_list index 0 feeds ivRecruitHead and tvRecruit, 1 feeds ivGust and
        // tvGust, 2 feeds ivFans and tvFans, and 3 feeds ivThanks and tvThanks. Each image load
        // passes a null placeholder drawable.
        if ((dirtyFlags & 0x3L) != 0) {
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivBanner, indexBannerImg, (android.graphics.drawable.Drawable) null);
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivFans, indexIcon_listGet2Icon, (android.graphics.drawable.Drawable) null);
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivGust, indexIcon_listGet1Icon, (android.graphics.drawable.Drawable) null);
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivRecruitHead, indexIcon_listGet0Icon, (android.graphics.drawable.Drawable) null);
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivThanks, indexIcon_listGet3Icon, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFans, indexIcon_listGet2Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGust, indexIcon_listGet1Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecruit, indexIcon_listGet0Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThanks, indexIcon_listGet3Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
