/*
 * Binds a MessageIndexData onto a message screen made of a banner image and four icon tiles, where
 * each tile shows an icon loaded from a URL, a title, and a badge view that appears only when that
 * tile's count is above zero. setIndex stores the data, sets bit 0x1 of mDirtyFlags and schedules
 * a rebind. invalidateAll sets bit 0x4 instead, so the first pass binds everything even before any
 * data arrives. executeBindings takes a snapshot of the flags and clears them under the object
 * lock. It then reads the banner and the icon list behind null checks and pushes every image,
 * title and visibility in a single batch.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvinia.quavorio.R;
import com.hyphenate.chat.EMMessage;

/**
 * Concrete binding for the message layout. It holds the root layout and the three badge TextViews
 * that the abstract parent does not expose, along with the dirty-bit state that drives rebinding.
 */
public class FragmentUserMessageBindingImpl extends FragmentUserMessageBinding {

    /**
     * Null because this layout has no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to array slots 14 through 21. These
     * sit above the tagged, bound views, which is why mapBindings is given an array size of 22.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The slot numbers here must match the indexes the private constructor reads from the
        // bindings array. Changing one without the other hands the wrong view to the parent
        // constructor, or causes a ClassCastException there.
        sViewsWithIds.put(R.id.rlRecruitMessage, 14);
        sViewsWithIds.put(R.id.rlVisitorMessage, 15);
        sViewsWithIds.put(R.id.llFans, 16);
        sViewsWithIds.put(R.id.llThanks, 17);
        sViewsWithIds.put(R.id.rlSecretary, 18);
        sViewsWithIds.put(R.id.ivHead, 19);
        sViewsWithIds.put(R.id.tv_secret_point, 20);
        sViewsWithIds.put(R.id.tv_secret_time, 21);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentUserMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 22-slot array of views. The private
        // constructor then picks its views out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentUserMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the order of the parent constructor's parameters. The 0 is the
        // local field count: this binding observes no observable fields, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[13], (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[4], (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1], (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
                , (android.widget.RelativeLayout) bindings[16], (android.widget.RelativeLayout) bindings[17]
                , (android.widget.TextView) bindings[2], (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[18], (android.widget.RelativeLayout) bindings[15]
                , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[12]);
        // Bound views carry marker tags that are used while mapping. Resetting the tags to null
        // leaves no leftover tag for other code that reads View tags.
        this.ivBanner.setTag(null);
        this.ivFans.setTag(null);
        this.ivGust.setTag(null);
        this.ivRecruitHead.setTag(null);
        this.ivThanks.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.pointRecruit.setTag(null);
        this.tvFans.setTag(null);
        this.tvGust.setTag(null);
        this.tvRecruit.setTag(null);
        this.tvThanks.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means "rebind everything". Because executeBindings tests the mask 0x5 (0x1
            // or 0x4), this alone triggers a complete pass. Plain assignment is enough here, since
            // it covers every bit this class tests.
            mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for a later frame instead of running it now, so several
        // setters in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setters and executeBindings use, so a flag set
        // on another thread is not missed.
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
        // Dispatches by variable id: 19 goes to setIndex and 11 goes to setSecretMsg. Any other id
        // returns false, telling the caller that this layout has no such variable. For example,
        // setVariable(19, data) returns true, while setVariable(5, data) returns false.
        if (19 == variableId) {
            // The cast throws a ClassCastException if the object passed under id 19 is not a
            // MessageIndexData.
            setIndex((com.ralvinia.quavorio.kotlin.data.MessageIndexData) variable);
        } else if (11 == variableId) {
            setSecretMsg((EMMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndex(@Nullable com.ralvinia.quavorio.kotlin.data.MessageIndexData Index) {
        // The field is written before the dirty bit is set. That way, when executeBindings sees
        // bit 0x1, the snapshot it reads from mIndex is already the new value.
        this.mIndex = Index;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 19, that setVariable accepts, so observers of this binding see the
        // index property change.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setSecretMsg(@Nullable EMMessage SecretMsg) {
        this.mSecretMsg = SecretMsg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can ever be reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // index.getBanner()
        com.ralvinia.quavorio.kotlin.data.MessageBannerData indexBanner = null;
        // index.getIcon_list()
        java.util.List<com.ralvinia.quavorio.kotlin.data.IconData> indexIconList = null;
        // index
        com.ralvinia.quavorio.kotlin.data.MessageIndexData index = mIndex;
        // indexIconList.get(1)
        com.ralvinia.quavorio.kotlin.data.IconData indexIconListGet1 = null;
        // indexIconListGet1.getCount()
        int indexIconListGet1Count = 0;
        // (indexIconListGet1Count) > (0)
        boolean indexIconListGet1CountJavaLangIntegerZeroJavaLangStringNull = false;
        // indexBanner.getImg()
        java.lang.String indexBannerImg = null;
        // indexIconListGet1.getTitle()
        java.lang.String indexIconListGet1Title = null;
        // indexIconListGet1.getIcon()
        java.lang.String indexIconListGet1Icon = null;
        // indexIconList.get(2)
        com.ralvinia.quavorio.kotlin.data.IconData indexIconListGet2 = null;
        // indexIconListGet2.getIcon()
        java.lang.String indexIconListGet2Icon = null;
        // indexIconListGet2.getCount()
        int indexIconListGet2Count = 0;
        // (indexIconListGet2Count) > (0)
        boolean indexIconListGet2CountJavaLangIntegerZeroJavaLangStringNull = false;
        // indexIconListGet2.getTitle()
        java.lang.String indexIconListGet2Title = null;
        // indexIconList.get(0)
        com.ralvinia.quavorio.kotlin.data.IconData indexIconListGet0 = null;
        // indexIconListGet0.getTitle()
        java.lang.String indexIconListGet0Title = null;
        // indexIconListGet0.getCount()
        int indexIconListGet0Count = 0;
        // (indexIconListGet0Count) > (0)
        boolean indexIconListGet0CountJavaLangIntegerZeroJavaLangStringNull = false;
        // indexIconListGet0.getIcon()
        java.lang.String indexIconListGet0Icon = null;
        // indexIconList.get(3)
        com.ralvinia.quavorio.kotlin.data.IconData indexIconListGet3 = null;
        // indexIconListGet3.getTitle()
        java.lang.String indexIconListGet3Title = null;
        // indexIconListGet3.getCount()
        int indexIconListGet3Count = 0;
        // (indexIconListGet3Count) > (0)
        boolean indexIconListGet3CountJavaLangIntegerZeroJavaLangStringNull = false;
        // indexIconListGet3.getIcon()
        java.lang.String indexIconListGet3Icon = null;
        // These default to 0, which equals View.VISIBLE. They are only written to views inside the
        // same 0x5 branch that assigns them their real values.
        int indexIconListGet1CountJavaLangIntegerZeroJavaLangStringNullMboundView5AndroidVisi = 0;
        int indexIconListGet0CountJavaLangIntegerZeroJavaLangStringNullPointR = 0;
        int indexIconListGet3CountJavaLangIntegerZeroJavaLangStringNullMboundView11AndroidV = 0;
        int indexIconListGet2CountJavaLangIntegerZeroJavaLangStringNullMboundView8Android1 = 0;

        // Mask 0x5 combines "index was set" (0x1) with "full invalidation" (0x4). Without one of
        // these bits, the whole read phase is skipped.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null index, the list and banner stay null, so every URL and title stays null
            // and every count stays 0. In that case every image is loaded with a null URL, every
            // title is set to null, and all four badges become GONE.
            if (index != null) {
                // read index.getIcon_list()
                indexIconList = index.getIcon_list();
                // read index.getBanner()
                indexBanner = index.getBanner();
            }


            // Positions 0 to 3 are read whenever the list is non-null, so the list must hold at
            // least four entries. With a three-entry list, get(3) throws an
            // IndexOutOfBoundsException.
            if (indexIconList != null) {
                // read indexIconList.get(1)
                indexIconListGet1 = indexIconList.get(1);
                // read indexIconList.get(2)
                indexIconListGet2 = indexIconList.get(2);
                // read indexIconList.get(0)
                indexIconListGet0 = indexIconList.get(0);
                // read indexIconList.get(3)
                indexIconListGet3 = indexIconList.get(3);
            }

            // A null banner leaves the banner URL as null for the image load below.
            if (indexBanner != null) {
                // read indexBanner.getImg()
                indexBannerImg = indexBanner.getImg();
            }


            // A null entry in the list keeps that tile's count at 0 and its title and icon at
            // null, so its badge ends up GONE.
            if (indexIconListGet1 != null) {
                // read indexIconListGet1.getCount()
                indexIconListGet1Count = indexIconListGet1.getCount();
                // read indexIconListGet1.getTitle()
                indexIconListGet1Title = indexIconListGet1.getTitle();
                // read indexIconListGet1.getIcon()
                indexIconListGet1Icon = indexIconListGet1.getIcon();
            }
            if (indexIconListGet2 != null) {
                // read indexIconList.get(2).getIcon()
                indexIconListGet2Icon = indexIconListGet2.getIcon();
                // read indexIconList.get(2).getCount()
                indexIconListGet2Count = indexIconListGet2.getCount();
                // read indexIconList.get(2).getTitle()
                indexIconListGet2Title = indexIconListGet2.getTitle();
            }
            if (indexIconListGet0 != null) {
                // read indexIconList.get(0).getTitle()
                indexIconListGet0Title = indexIconListGet0.getTitle();
                // read indexIconList.get(0).getCount()
                indexIconListGet0Count = indexIconListGet0.getCount();
                // read indexIconList.get(0).getIcon()
                indexIconListGet0Icon = indexIconListGet0.getIcon();
            }
            if (indexIconListGet3 != null) {
                // read indexIconList.get(3).getTitle()
                indexIconListGet3Title = indexIconListGet3.getTitle();
                // read indexIconList.get(3).getCount()
                indexIconListGet3Count = indexIconListGet3.getCount();
                // read indexIconList.get(3).getIcon()
                indexIconListGet3Icon = indexIconListGet3.getIcon();
            }


            // read (indexIconListGet1Count) > (0)
            indexIconListGet1CountJavaLangIntegerZeroJavaLangStringNull = (indexIconListGet1Count) > (0);
            // read (indexIconListGet0Count) > (0)
            indexIconListGet0CountJavaLangIntegerZeroJavaLangStringNull = (indexIconListGet0Count) > (0);
            // read (indexIconListGet3Count) > (0)
            indexIconListGet3CountJavaLangIntegerZeroJavaLangStringNull = (indexIconListGet3Count) > (0);
            // read (indexIconListGet2Count) > (0)
            indexIconListGet2CountJavaLangIntegerZeroJavaLangStringNull = (indexIconListGet2Count) > (0);
            if ((dirtyFlags & 0x5L) != 0) {
                if (indexIconListGet1CountJavaLangIntegerZeroJavaLangStringNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (indexIconListGet2CountJavaLangIntegerZeroJavaLangStringNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (indexIconListGet0CountJavaLangIntegerZeroJavaLangStringNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (indexIconListGet3CountJavaLangIntegerZeroJavaLangStringNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read (indexIconListGet1Count) > (0) ? View.VISIBLE : View.GONE
            indexIconListGet1CountJavaLangIntegerZeroJavaLangStringNullMboundView5AndroidVisi = ((indexIconListGet1Count) > (0) ? View.VISIBLE : View.GONE);
            // read (indexIconListGet0Count) > (0) ? View.VISIBLE : View.GONE
            indexIconListGet0CountJavaLangIntegerZeroJavaLangStringNullPointR = ((indexIconListGet0Count) > (0) ? View.VISIBLE : View.GONE);
            // read (indexIconListGet3Count) > (0) ? View.VISIBLE : View.GONE
            indexIconListGet3CountJavaLangIntegerZeroJavaLangStringNullMboundView11AndroidV = ((indexIconListGet3Count) > (0) ? View.VISIBLE : View.GONE);
            // read (indexIconListGet2Count) > (0) ? View.VISIBLE : View.GONE
            indexIconListGet2CountJavaLangIntegerZeroJavaLangStringNullMboundView8Android1 = ((indexIconListGet2Count) > (0) ? View.VISIBLE : View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Each image view takes its URL from a fixed list position: ivRecruitHead from 0,
            // ivGust from 1, ivFans from 2 and ivThanks from 3. ivBanner takes the banner's img.
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivBanner, indexBannerImg, null);
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivFans, indexIconListGet2Icon, null);
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivGust, indexIconListGet1Icon, null);
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivRecruitHead, indexIconListGet0Icon, null);
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivThanks, indexIconListGet3Icon, null);
            // Each badge follows its tile's count: a count of 3 gives VISIBLE, while 0 or any
            // negative count gives GONE. mboundView5 follows position 1, mboundView8 position 2,
            // mboundView11 position 3, and pointRecruit position 0.
            this.mboundView11.setVisibility(indexIconListGet3CountJavaLangIntegerZeroJavaLangStringNullMboundView11AndroidV);
            this.mboundView5.setVisibility(indexIconListGet1CountJavaLangIntegerZeroJavaLangStringNullMboundView5AndroidVisi);
            this.mboundView8.setVisibility(indexIconListGet2CountJavaLangIntegerZeroJavaLangStringNullMboundView8Android1);
            this.pointRecruit.setVisibility(indexIconListGet0CountJavaLangIntegerZeroJavaLangStringNullPointR);
            // Titles use the same positions as the icons. TextViewBindingAdapter.setText leaves a
            // view untouched when the new text equals what it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFans, indexIconListGet2Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGust, indexIconListGet1Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecruit, indexIconListGet0Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThanks, indexIconListGet3Title);
        }
    }
}
