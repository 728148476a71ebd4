/*
 * Fills the user header from a UserMineData: the avatar URL, the true name shown in two TextViews,
 * the expected job position and four statistics counts. It also hands the whole object to the
 * included points binding. mDirtyFlags uses 0x1 for a change reported by the include, 0x2 for
 * setMine, and 0x4 for full invalidation. executeBindings reads the data only when 0x2 or 0x4 is
 * set, but flushes the include's pending bindings on every pass. invalidateAll, hasPendingBindings
 * and setLifecycleOwner all pass through to the include, so the two bindings stay in step.
 */
package com.ralvinia.quavorio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralvinia.quavorio.R;

public class FragmentUserMineBindingImpl extends FragmentUserMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has 21 slots. setIncludes says that the view at index 2 (llHeader) contains
        // layout_mine_points, and that its binding is placed at slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(2, new String[]{"layout_mine_points"}, new int[]{10}, new int[]{R.layout.layout_mine_points});
        sViewsWithIds = new SparseIntArray();
        // The navigation view's id comes from the easeui R class rather than this module's R.
        // Slots 11 to 20 hold views that have an id but no binding expression.
        sViewsWithIds.put(com.hyphenate.easeui.R.id.navigation, 11);
        sViewsWithIds.put(R.id.imgSetting, 12);
        sViewsWithIds.put(R.id.llMyResume, 13);
        sViewsWithIds.put(R.id.llMyPost, 14);
        sViewsWithIds.put(R.id.llMyInterview, 15);
        sViewsWithIds.put(R.id.llMyCollect, 16);
        sViewsWithIds.put(R.id.iv_invite, 17);
        sViewsWithIds.put(R.id.ll_videos, 18);
        sViewsWithIds.put(R.id.indicator, 19);
        sViewsWithIds.put(R.id.video_pager, 20);
    }

    /**
     * All bits are set until the constructor's call to invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentUserMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: slot 0 watches includeIcons, and onFieldChange handles that
        // slot as case 0.
        super(bindingComponent, root, 1, (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (android.widget.ImageView) bindings[12], (LayoutMinePointsBinding) bindings[10]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[19], (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[15], (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[18]
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0], (android.widget.TextView) bindings[4]
                , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[11], (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8], (androidx.viewpager2.widget.ViewPager2) bindings[20]
        );
        // Resets the marker tags left on the bound views during mapping.
        this.headImg.setTag(null);
        this.llHeader.setTag(null);
        this.motionLayout.setTag(null);
        this.name.setTag(null);
        this.subTitle.setTag(null);
        this.tvCollectCount.setTag(null);
        this.tvName.setTag(null);
        this.tvPostCount.setTag(null);
        this.tvResumeCount.setTag(null);
        this.tvReviewCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the include, so both layouts rebind fully on the next pass.
        includeIcons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work whenever the include has some, even when this binding's own flags
        // are clear.
        if (includeIcons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 14 matches the notifyPropertyChanged(14) in setMine. Any other id returns false.
        if (14 == variableId) {
            setMine((com.ralvinia.quavorio.refactory.model.data.UserMineData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMine(@Nullable com.ralvinia.quavorio.refactory.model.data.UserMineData Mine) {
        this.mMine = Mine;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask that executeBindings tests, so a new value here
            // causes every header field to be read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner, so any lifecycle-aware values it observes
        // follow the same owner as this binding.
        includeIcons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the include, is observed. Any other id reports that nothing
                // changed.
                return onChangeIncludeIcons((com.ralvinia.quavorio.databinding.LayoutMinePointsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeIcons(LayoutMinePointsBinding includeIcons, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            // Bit 0x1 lies outside the 0x6 mask. For example, flags of 0x1 give 0x1 & 0x6 = 0, so
            // the header views are left alone while executeBindingsOn still refreshes the include.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change matters, so it requests a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mineStatisticsApplyCountStr = null;
        // localize variables for thread safety
        // mine
        com.ralvinia.quavorio.refactory.model.data.UserMineData mine = mMine;
        java.lang.String userTitle = null;
        // mine != null ? mine.statistics : null
        com.ralvinia.quavorio.refactory.model.data.Statistics mineStatistics = null;
        // mine != null ? mine.user : null
        com.ralvinia.quavorio.refactory.model.data.MineUserData mineUser = null;
        // mine.user.logo
        java.lang.String mineUserLogo = null;
        // mine.statistics.interviewCountStr
        java.lang.String mineStatisticsInterviewCountStr = null;
        java.lang.String mineUserExpectedJobPosition = null;
        // mine.statistics.mineResumeCountStr
        java.lang.String mineStatisticsMineResumeCountStr = null;
        // mine.statistics.collectCountStr
        java.lang.String mineStatisticsCollectCountStr = null;

        // A null mine leaves every value null. That clears all texts, loads the avatar with a null
        // URL, and passes null to the include.
        if ((dirtyFlags & 0x6L) != 0) {


            if (mine != null) {
                // read mine.statistics
                mineStatistics = mine.getStatistics();
                // read mine.user
                mineUser = mine.getUser();
            }


            // The true name is read once and written to both name and tvName.
            if (mineUser != null) {
                // read mine.user.logo
                mineUserLogo = mineUser.getLogo();
                // read mine.user.trueName
                userTitle = mineUser.getTrue_name();
                // read mine.user.expectedJobPosition
                mineUserExpectedJobPosition = mineUser.getExpected_job_position();
            }
            if (mineStatistics != null) {
                // read mine.statistics.interviewCountStr
                mineStatisticsInterviewCountStr = mineStatistics.getInterviewCountStr();
                // read mine.statistics.mineResumeCountStr
                mineStatisticsMineResumeCountStr = mineStatistics.getMineResumeCountStr();
                // read mine.statistics.applyCountStr
                mineStatisticsApplyCountStr = mineStatistics.getApplyCountStr();
                // read mine.statistics.collectCountStr
                mineStatisticsCollectCountStr = mineStatistics.getCollectCountStr();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.headImg, mineUserLogo, null);
            // The include receives the whole object and performs its own rebinding from it.
            this.includeIcons.setUserMine(mine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, mineUserExpectedJobPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectCount, mineStatisticsCollectCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userTitle);
            // tvPostCount shows the apply count and tvReviewCount shows the interview count, so
            // the view names do not describe these values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPostCount, mineStatisticsApplyCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResumeCount, mineStatisticsMineResumeCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReviewCount, mineStatisticsInterviewCountStr);
        }
        // Runs on every pass, whatever the mask, so changes pending inside the include are flushed
        // together with the parent.
        executeBindingsOn(includeIcons);
    }
}
