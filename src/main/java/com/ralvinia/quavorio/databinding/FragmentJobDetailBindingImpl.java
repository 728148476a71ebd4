/*
 * Connects a job-detail layout to two inputs, a JobDetailData job and a JobViewModel, and copies
 * values derived from them onto its views. Setting an input or invalidating sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, recomputes
 * only the values that depend on what changed, and writes them to the views. Job fields drive
 * texts, images, tag rows and the visibility of sections whose text is empty. View-model checks on
 * the job decide which bottom bars, the cbFav check box and the subtitle show. A nested
 * company-info binding shares the lifecycle owner, is invalidated together with this one and is
 * bound at the end of every pass.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.adapter.DpBindingAdaptersKt;
import com.ralvinia.quavorio.refactory.model.data.JobDetailData;
import com.ralvinia.quavorio.refactory.model.data.Merchant;
import com.ralvinia.quavorio.refactory.ui.user.JobDetailFragment;
import com.ralvinia.quavorio.refactory.viewmodels.JobViewModel;
import com.xm.androidlv.adapter.BindingAdaptersKt;

import java.util.List;

public class FragmentJobDetailBindingImpl extends FragmentJobDetailBinding  {

    /**
     * Describes the single included layout: the container in view slot 6 holds an include tagged
     * layout_job_detail_company_info, and its binding lands in slot 24. The size 76 matches the
     * slot count that the public constructor gives to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(76);
        sIncludes.setIncludes(6, 
            new String[] {"layout_job_detail_company_info"},
            new int[] {24},
            new int[] {com.ralvinia.quavorio.R.layout.layout_job_detail_company_info});
        // Maps view ids to bindings-array slots 25 to 75 so mapBindings can place views that carry
        // an id. These slot numbers are the indexes the constructor reads back when it casts each
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.layout_loading, 25);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.navigation, 26);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.share, 27);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlUserLogoTemp, 28);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvPositionName, 29);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvAword, 30);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.titleView, 31);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.sv, 32);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.video_list, 33);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlVideoWish, 34);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.btnWish, 35);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.JobPriceItem, 36);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.JobWorkExp, 37);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvJobWorkExp, 38);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.JobRestTime, 39);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvJobRestTime, 40);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.JobWorkItem, 41);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvJobWork, 42);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.ivLogoOne, 43);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlEvaluate, 44);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.ivGoodEvaluate, 45);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvGoodEvaluateCount, 46);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvTotalEvaluateCount, 47);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.ivTotalEvaluate, 48);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlTwo, 49);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlPositionDesc, 50);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rl_check_all, 51);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tv_check_all, 52);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlRequire, 53);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlMerchant, 54);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvStore, 55);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlEnshrine, 56);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.btnEnshrine, 57);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.ivEnshrine, 58);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvEnshrine, 59);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlShare, 60);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.btnShare, 61);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.ivShare, 62);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvShare, 63);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlNearby, 64);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvNearbyMerchant, 65);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlNearbyMechant, 66);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.lvNearbyMerchant, 67);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvHint, 68);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvInfo, 69);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.view_bottom, 70);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlBottomBg, 71);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tv_interview, 72);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvSubmitChat, 73);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlEdit, 74);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlStop, 75);
    }
    /**
     * Root RelativeLayout from slot 0, kept here because slot 0 is not among the views handed to
     * the base constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * LinearLayout from slot 6, the container that sIncludes names as the parent of the
     * company-info include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * mapBindings walks the root view tree and fills a 76-slot array using sIncludes and
     * sViewsWithIds. The private constructor then reads each view from that array.
     */
    public FragmentJobDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    private FragmentJobDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the nested company-info binding, which
        // onFieldChange handles as local field 0. Each later argument is an array slot cast to its
        // view type and binds to the base constructor's parameters by position, so slot and
        // position have to stay paired.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.Button) bindings[57]
            , (android.widget.Button) bindings[61]
            , (com.peldavik.base.ui.view.BaseButton) bindings[35]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.ralvinia.quavorio.databinding.LayoutJobDetailCompanyInfoBinding) bindings[24]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[43]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[21]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[25]
            , (com.ralvinia.quavorio.view.FlowLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ListView) bindings[67]
            , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[26]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[27]
            , (com.ralvinia.quavorio.view.VerticalScrollView) bindings[32]
            , (com.example.lv.lottiedemo.titleview.TitleView) bindings[31]
            , (com.ralvinia.quavorio.refactory.views.ExpandableTextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[15]
            , (com.ralvinia.quavorio.view.FlowLayout) bindings[5]
            );
        // Clears the tags these views carry, which mapBindings used to locate them, so their tags
        // start out empty.
        this.cbFav.setTag(null);
        this.exp.setTag(null);
        this.ivMerchantLogo.setTag(null);
        this.llFlowLayout.setTag(null);
        this.llPositionDesc.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rlAboutThisShop.setTag(null);
        this.rlBottom.setTag(null);
        this.rlDefault.setTag(null);
        this.rlInviteInfo.setTag(null);
        this.rlMineJob.setTag(null);
        this.rlWelfareBenefit.setTag(null);
        this.tvAboutThisShop.setTag(null);
        this.tvJobPrice.setTag(null);
        this.tvJobTitle.setTag(null);
        this.tvManager.setTag(null);
        this.tvManagerName.setTag(null);
        this.tvPositionDesc.setTag(null);
        this.tvRequire.setTag(null);
        this.tvStop.setTag(null);
        this.tvWelfareBenefit.setTag(null);
        this.viewFillBottom.setTag(null);
        this.workTags.setTag(null);
        // Ties this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so views get values even before
        // setJob or setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        includeCompanyInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCompanyInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setJob((com.ralvinia.quavorio.refactory.model.data.JobDetailData) variable);
        }
        else if (25 == variableId) {
            setViewModel((com.ralvinia.quavorio.refactory.viewmodels.JobViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJob(@Nullable com.ralvinia.quavorio.refactory.model.data.JobDetailData Job) {
        this.mJob = Job;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralvinia.quavorio.refactory.viewmodels.JobViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeCompanyInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeCompanyInfo((com.ralvinia.quavorio.databinding.LayoutJobDetailCompanyInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0 of the nested binding, sets bit 0x1 and returns true so a rebind is
     * requested; other field ids return false. Bit 0x1 lies outside both masks 0xa and 0xe, so
     * such a change only reaches executeBindingsOn for the nested binding.
     */
    private boolean onChangeIncludeCompanyInfo(com.ralvinia.quavorio.databinding.LayoutJobDetailCompanyInfoBinding IncludeCompanyInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both inputs once, so every value derived in this pass comes from the same job and
        // view model.
        JobDetailData job = mJob;
        JobViewModel viewModel = mViewModel;
        // Each derived value starts at null, false or 0 and keeps that default when its input is
        // null. With a null job every string stays null and every empty check stays false, so
        // every empty-driven section ends up VISIBLE and tvRequire ends up GONE.
        Merchant jobMerchantListGetZero = null;
        java.lang.String jobWelfareTags = null;
        boolean jobIsCollectOne = false;
        int jobWelfareTagsVisibility = 0;
        java.lang.String jobStopText = null;
        int jobCompanyDescriptionVisibility = 0;
        java.lang.String jobCompanyDescription = null;
        java.lang.String jobWelfareBenefit = null;
        java.lang.String jobPositionTitle = null;
        java.lang.String jobDist = null;
        java.lang.String jobJoinTreatment = null;
        java.lang.String jobJobTitle = null;
        java.lang.String jobTrueName = null;
        java.lang.String jobAdvs = null;
        java.lang.String jobDescription = null;
        java.lang.String jobCompanyLogo = null;
        int jobDescriptionVisibility = 0;
        int jobWelfareBenefitVisibility = 0;
        int viewModelJobSubTitleVisibility = 0;
        java.lang.String viewModelJobSubTitle = null;
        int viewModelIsMineJobPreviewGone = 0;
        int viewModelIsMineJobPreviewVisible = 0;
        int viewModelIsInvitedVisibility = 0;

        // 0xe is the job, view-model and invalidate-all bits together. The inner mask 0xa leaves
        // out the view-model bit because the values computed inside depend only on the job.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                java.lang.String jobIsHcenough = null;
                int jobIsCollect = 0;
                List<Merchant> jobMerchantList = null;

                // A null job leaves every job-derived local at its default.
                if (job != null) {
                    jobWelfareTags = job.getWelfare_tags();
                    jobPositionTitle = job.getPosition_titile();
                    jobDist = job.getDist();
                    jobCompanyDescription = job.getCompany_description();
                    jobMerchantList = job.getMerchant_list();
                    jobWelfareBenefit = job.getWelfareBenefit();
                    jobIsHcenough = job.is_hcenough();
                    jobJoinTreatment = job.joinTreatment();
                    jobJobTitle = job.getJob_title();
                    jobTrueName = job.getTrue_name();
                    jobIsCollect = job.is_collect();
                    jobAdvs = job.getJob_advs();
                    jobDescription = job.getDescription();
                    jobCompanyLogo = job.getCompany_logo();
                }

                boolean jobWelfareTagsIsEmpty = false;
                // An empty check runs only on a non-null string, so null counts as not empty. A
                // job whose welfare tags are null therefore hides tvRequire, just as a job that
                // has tags does.
                if (jobWelfareTags != null) {
                    jobWelfareTagsIsEmpty = jobWelfareTags.isEmpty();
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= jobWelfareTagsIsEmpty ? 0x20000L : 0x10000L;
                }

                boolean jobCompanyDescriptionIsEmpty = false;
                if (jobCompanyDescription != null) {
                    jobCompanyDescriptionIsEmpty = jobCompanyDescription.isEmpty();
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= jobCompanyDescriptionIsEmpty ? 0x80L : 0x40L;
                }

                // Takes the first merchant, or null when the list is null or empty, so get(0) is
                // never called on an empty list.
                jobMerchantListGetZero = jobMerchantList != null && !jobMerchantList.isEmpty() ? jobMerchantList.get(0) : null;

                boolean jobWelfareBenefitIsEmpty = false;
                if (jobWelfareBenefit != null) {
                    jobWelfareBenefitIsEmpty = jobWelfareBenefit.isEmpty();
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= jobWelfareBenefitIsEmpty ? 0x80000L : 0x40000L;
                }

                // The status text needs an exact match with "0". Null or any other value, such as
                // "1" or " 0", selects the second of the two fixed labels when jobStopText is
                // assigned below.
                boolean jobIsHcenoughEquals = false;
                if (jobIsHcenough != null) {
                    jobIsHcenoughEquals = jobIsHcenough.equals("0");
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= jobIsHcenoughEquals ? 0x2000L : 0x1000L;
                }

                // Only an is_collect of exactly 1 checks cbFav; 0, 2 or -1 all leave it unchecked.
                jobIsCollectOne = jobIsCollect == 1;

                boolean jobDescriptionIsEmpty = false;
                if (jobDescription != null) {
                    jobDescriptionIsEmpty = jobDescription.isEmpty();
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= jobDescriptionIsEmpty ? 0x800L : 0x400L;
                }

                // Each section is GONE when its text is empty and VISIBLE otherwise. For example,
                // an empty company description hides both rlAboutThisShop and tvAboutThisShop,
                // which share this one value.
                jobCompanyDescriptionVisibility = jobCompanyDescriptionIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                jobWelfareBenefitVisibility = jobWelfareBenefitIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                jobStopText = jobIsHcenoughEquals ? "\u6211\u5df2\u62db\u6ee1" : "\u7ee7\u7eed\u62db\u8058";
                // the requirement hint is shown only when there are no welfare tags
                jobWelfareTagsVisibility = jobWelfareTagsIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                jobDescriptionVisibility = jobDescriptionIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            // These checks run whenever the job or the view model changed, because each view-model
            // method here takes the current job as its argument. With a null view model both
            // booleans stay false and the subtitle stays null.
            boolean viewModelIsMineJobPreview = false;
            boolean viewModelIsInvited = false;
            if (viewModel != null) {
                viewModelIsMineJobPreview = viewModel.isMineJobPreview(job);
                viewModelJobSubTitle = viewModel.joinJobSubTitle(job);
                viewModelIsInvited = viewModel.isInvited(job);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= viewModelIsMineJobPreview ? (0x200L | 0x200000L) : (0x100L | 0x100000L);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= viewModelIsInvited ? 0x8000L : 0x4000L;
            }
            // The two preview values are always opposites. When isMineJobPreview(job) is true,
            // rlMineJob shows while cbFav and rlBottom hide; when it is false, the reverse holds.
            viewModelIsMineJobPreviewVisible = viewModelIsMineJobPreview ? android.view.View.VISIBLE : android.view.View.GONE;
            viewModelIsMineJobPreviewGone = viewModelIsMineJobPreview ? android.view.View.GONE : android.view.View.VISIBLE;
            // The invited value drives both rlInviteInfo and viewFillBottom, so the two always
            // show or hide together.
            viewModelIsInvitedVisibility = viewModelIsInvited ? android.view.View.VISIBLE : android.view.View.GONE;

            // As with the job strings, a null subtitle counts as not empty, which leaves exp
            // VISIBLE with null text.
            boolean viewModelJobSubTitleIsEmpty = false;
            if (viewModelJobSubTitle != null) {
                viewModelJobSubTitleIsEmpty = viewModelJobSubTitle.isEmpty();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= viewModelJobSubTitleIsEmpty ? 0x20L : 0x10L;
            }
            viewModelJobSubTitleVisibility = viewModelJobSubTitleIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Writes job-derived values only when the job or all bits were dirty, so a change to the
        // view model alone leaves these views untouched.
        if ((dirtyFlags & 0xaL) != 0) {
                CompoundButtonBindingAdapter.setChecked(cbFav, jobIsCollectOne);
                // The nested binding receives the distance string and the first merchant, or null.
                // It is bound later by executeBindingsOn at the end of this method.
                includeCompanyInfo.setDist(jobDist);
                includeCompanyInfo.setMerchant(jobMerchantListGetZero);
                // Both helpers receive the same logo string for ivMerchantLogo. The load call also
                // passes user_logo_default_big as its default drawable.
                DpBindingAdaptersKt.previewPhoto(ivMerchantLogo, jobCompanyLogo);
                BindingAdaptersKt.loadImageForUrl(ivMerchantLogo, jobCompanyLogo,
                        getDrawableFromResource(ivMerchantLogo, R.drawable.user_logo_default_big));
                // The same helper fills llFlowLayout from the welfare tags here and, at the end of
                // this block, fills workTags from the job advs string.
                JobDetailFragment.showWelfareTags(llFlowLayout, jobWelfareTags);
                llPositionDesc.setVisibility(jobDescriptionVisibility);
                rlAboutThisShop.setVisibility(jobCompanyDescriptionVisibility);
                rlWelfareBenefit.setVisibility(jobWelfareBenefitVisibility);
                TextViewBindingAdapter.setText(tvAboutThisShop, jobCompanyDescription);
                tvAboutThisShop.setVisibility(jobCompanyDescriptionVisibility);
                TextViewBindingAdapter.setText(tvJobPrice, jobJoinTreatment);
                TextViewBindingAdapter.setText(tvJobTitle, jobJobTitle);
                TextViewBindingAdapter.setText(tvManager, jobTrueName);
                TextViewBindingAdapter.setText(tvManagerName, jobPositionTitle);
                TextViewBindingAdapter.setText(tvPositionDesc, jobDescription);
                tvRequire.setVisibility(jobWelfareTagsVisibility);
                TextViewBindingAdapter.setText(tvStop, jobStopText);
                TextViewBindingAdapter.setText(tvWelfareBenefit, jobWelfareBenefit);
                JobDetailFragment.showWelfareTags(workTags, jobAdvs);
        }
        // Applied for the job, view-model or all bits, because each of these values depends on
        // both inputs.
        if ((dirtyFlags & 0xeL) != 0) {
                cbFav.setVisibility(viewModelIsMineJobPreviewGone);
                TextViewBindingAdapter.setText(exp, viewModelJobSubTitle);
                exp.setVisibility(viewModelJobSubTitleVisibility);
                rlBottom.setVisibility(viewModelIsMineJobPreviewGone);
                rlInviteInfo.setVisibility(viewModelIsInvitedVisibility);
                rlMineJob.setVisibility(viewModelIsMineJobPreviewVisible);
                viewFillBottom.setVisibility(viewModelIsInvitedVisibility);
        }
        // Runs on every pass, whatever bits were set, so pending work in the nested binding is
        // executed together with this one's.
        executeBindingsOn(includeCompanyInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeCompanyInfo
        flag 1 (0x2L): job
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.joinJobSubTitle(job).isEmpty() false
        flag 5 (0x20L): viewModel.joinJobSubTitle(job).isEmpty() true
        flag 6 (0x40L): job.company_description.isEmpty() false
        flag 7 (0x80L): job.company_description.isEmpty() true
        flag 8 (0x100L): viewModel.isMineJobPreview(job) false
        flag 9 (0x200L): viewModel.isMineJobPreview(job) true
        flag 10 (0x400L): job.description.isEmpty() false
        flag 11 (0x800L): job.description.isEmpty() true
        flag 12 (0x1000L): job.is_hcenough.equals("0") false
        flag 13 (0x2000L): job.is_hcenough.equals("0") true
        flag 14 (0x4000L): viewModel.isInvited(job) false
        flag 15 (0x8000L): viewModel.isInvited(job) true
        flag 16 (0x10000L): job.welfare_tags.isEmpty() false
        flag 17 (0x20000L): job.welfare_tags.isEmpty() true
        flag 18 (0x40000L): job.welfareBenefit.isEmpty() false
        flag 19 (0x80000L): job.welfareBenefit.isEmpty() true
        flag 20 (0x100000L): viewModel.isMineJobPreview(job) false
        flag 21 (0x200000L): viewModel.isMineJobPreview(job) true
    flag mapping end*/
}
