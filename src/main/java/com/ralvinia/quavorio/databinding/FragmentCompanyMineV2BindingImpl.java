/*
 * Binds a company profile screen to a CompanyMineData object, copying its statistics counts,
 * company name, merchant title, logo and level icon into views. It also forwards the whole object
 * to an included icon layout. Setting the data or invalidating raises bits in mDirtyFlags, and
 * requestRebind later leads to executeBindings. executeBindings snapshots and clears those bits
 * under a lock, reads the object graph with a null guard at each level, and pushes the values into
 * views. The included layout's binding is invalidated, given a lifecycle owner, checked for
 * pending work and executed together with this one.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class FragmentCompanyMineV2BindingImpl extends FragmentCompanyMineV2Binding {

    /**
     * Holds one include: the view at binding slot 2 (llHeader) contains layout_company_mine_icons,
     * whose binding lands in slot 11 of the 25-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(2, 
            new String[] {"layout_company_mine_icons"},
            new int[] {11},
            new int[] {R.layout.layout_company_mine_icons});
        // Maps view ids to slots 12 to 24; these views have ids but no bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        // The navigation id comes from another package's R class, not this module's.
        sViewsWithIds.put(com.hyphenate.easeui.R.id.navigation, 12);
        sViewsWithIds.put(R.id.imgSetting, 13);
        sViewsWithIds.put(R.id.rl_level, 14);
        sViewsWithIds.put(R.id.tvVip, 15);
        sViewsWithIds.put(R.id.ivVip, 16);
        sViewsWithIds.put(R.id.ivRight, 17);
        sViewsWithIds.put(R.id.jobManage, 18);
        sViewsWithIds.put(R.id.interview, 19);
        sViewsWithIds.put(R.id.visit, 20);
        sViewsWithIds.put(R.id.fans, 21);
        sViewsWithIds.put(R.id.ll_videos, 22);
        sViewsWithIds.put(R.id.indicator, 23);
        sViewsWithIds.put(R.id.video_pager, 24);
    }

    /**
     * mapBindings walks the root view and fills a 25-element array, using sIncludes and
     * sViewsWithIds to place each view or included binding at its slot.
     */
    public FragmentCompanyMineV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the count of observed local fields; the only one is includeIcons,
     * watched as local field id 0. Each array index must match the parent constructor's parameter
     * order, or a cast fails at runtime.
     */
    private FragmentCompanyMineV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (com.ralvinia.quavorio.databinding.LayoutCompanyMineIconsBinding) bindings[11]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find the views carrying expressions, so those
        // tags don't stay on the views.
        this.fansNum.setTag(null);
        this.headImg.setTag(null);
        this.interviewNum.setTag(null);
        this.ivLevelIcon.setTag(null);
        this.jobNum.setTag(null);
        this.llHeader.setTag(null);
        this.motionLayout.setTag(null);
        this.name.setTag(null);
        this.subTitle.setTag(null);
        this.tvName.setTag(null);
        this.visitNum.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x4 (flag 2). Because executeBindings tests the mask 0x6, this
     * forces every mine-derived value to be re-read. The included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeIcons.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included icons binding still
     * has unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeIcons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 14 (mine) is accepted. Any other id returns false, telling the caller this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setMine((com.ralvinia.quavorio.refactory.model.data.CompanyMineData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 1 (0x2) and notifies listeners of property 14. It does not compare with the old
     * value, so setting the same object again still triggers a rebind.
     */
    @Override
    public void setMine(@Nullable com.ralvinia.quavorio.refactory.model.data.CompanyMineData Mine) {
        this.mMine = Mine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeIcons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field id 0 is the included icons binding; changes from any other id are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeIcons((com.ralvinia.quavorio.databinding.LayoutCompanyMineIconsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (a change to the whole included binding) sets flag 0 (0x1). That bit alone
     * fails the 0x6 test in executeBindings, so it runs no view setters here and only leaves this
     * binding reporting pending work.
     */
    private boolean onChangeIncludeIcons(com.ralvinia.quavorio.databinding.LayoutCompanyMineIconsBinding IncludeIcons, int fieldId) {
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
        // Takes the flags and zeroes them inside the lock, so a setMine during the bind sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mineFollowedCount = null;
        java.lang.String mineJobCount = null;
        java.lang.String mineInterCount = null;
        com.ralvinia.quavorio.refactory.model.data.MineCompanyData mineCompany = null;
        java.lang.String mineGuestCount = null;
        com.ralvinia.quavorio.refactory.model.data.StatisticsData mineStatistics = null;
        java.lang.String mineCompanyMerchant_title = null;
        java.lang.String mineCompanyLogo = null;
        java.lang.String mineLevelInfoIcon = null;
        java.lang.String mineCompanyTrue_name = null;
        // Reads the field once into a local so a concurrent setMine can't swap the object partway
        // through this pass.
        com.ralvinia.quavorio.refactory.model.data.CompanyMineData mMine = this.mMine;
        com.ralvinia.quavorio.refactory.model.data.LevelData mineLevelInfo = null;

        // True when mine changed (0x2) or after invalidateAll (0x4). For example, after setMine
        // the flags are 0x2, and 0x2 & 0x6 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x6L) != 0) {



                // Each level is read only if the one above is non-null; a null mine, statistics or
                // company leaves the dependent values null, and those nulls are passed on to the
                // setters.
                if (mMine != null) {
                    // read mine.statistics
                    mineStatistics = mMine.getStatistics();
                    // read mine.company
                    mineCompany = mMine.getCompany();
                }


                if (mineStatistics != null) {
                    // read mine.statistics.mineFollowedCount
                    mineFollowedCount = mineStatistics.getMineFollowedCount();
                    // read mine.statistics.mineJobCount
                    mineJobCount = mineStatistics.getMineJobCount();
                    // read mine.statistics.mineInterCount
                    mineInterCount = mineStatistics.getMineInterCount();
                    // read mine.statistics.mineGuestCount
                    mineGuestCount = mineStatistics.getMineGuestCount();
                }
                if (mineCompany != null) {
                    // read mine.company.merchant_title
                    mineCompanyMerchant_title = mineCompany.getMerchant_title();
                    // read mine.company.level_info
                    mineLevelInfo = mineCompany.getLevel_info();
                    // read mine.company.true_name
                    mineCompanyTrue_name = mineCompany.getTrue_name();
                    // read mine.company.logo
                    mineCompanyLogo = mineCompany.getLogo();
                }


                // The level icon URL exists only when both company and level_info are present.
                if (mineLevelInfo != null) {
                    // read mine.company.level_info.icon
                    mineLevelInfoIcon = mineLevelInfo.getIcon();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansNum, mineFollowedCount);
            // Loads the logo from its URL with a null placeholder drawable.
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.headImg, mineCompanyLogo, (android.graphics.drawable.Drawable) null);
            // The included layout receives the whole CompanyMineData object, not only its company
            // part.
            this.includeIcons.setMineCompany(mMine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interviewNum, mineInterCount);
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivLevelIcon, mineLevelInfoIcon, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobNum, mineJobCount);
            // true_name feeds both name and tvName, so the two views show the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, mineCompanyTrue_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, mineCompanyMerchant_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mineCompanyTrue_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitNum, mineGuestCount);
        }
        // Runs on every pass, whatever the dirty bits, so pending changes in the included layout
        // are flushed together with this one.
        executeBindingsOn(includeIcons);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeIcons
        flag 1 (0x2L): mine
        flag 2 (0x4L): null
    flag mapping end*/
}
