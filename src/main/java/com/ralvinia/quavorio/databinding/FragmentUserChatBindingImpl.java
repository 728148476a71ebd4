/*
 * Binds a chat screen layout to a ChatViewModel and a CompanyInfoData. It puts the company's logo,
 * name and merchant title into views, and uses the view model's isService flag to choose the
 * navigation title and whether three header views are shown. Each setter stores its variable, sets
 * its dirty bit and requests a rebind. executeBindings later takes and clears the dirty bits under
 * the lock and updates only the views whose inputs changed. The constructor resolves every view
 * from the inflated root and then calls invalidateAll, so the first pass fills every bound view.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class FragmentUserChatBindingImpl extends FragmentUserChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id-only view to its slot in the bindings array. Slots 0 to 7 hold the root and
        // the views with binding expressions, which are found by their tags; slots 8 to 19 come
        // from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDist, 8);
        sViewsWithIds.put(R.id.tvPositiontitle, 9);
        sViewsWithIds.put(R.id.rlFragmentExchangeContact, 10);
        sViewsWithIds.put(R.id.tvFragmentExchangeContact, 11);
        sViewsWithIds.put(R.id.ll_phone, 12);
        sViewsWithIds.put(R.id.rlLookResume, 13);
        sViewsWithIds.put(R.id.tvLookResume, 14);
        sViewsWithIds.put(R.id.ll_post_resume, 15);
        sViewsWithIds.put(R.id.chatMsgListView, 16);
        sViewsWithIds.put(R.id.voice_recorder, 17);
        sViewsWithIds.put(R.id.commonBtn, 18);
        sViewsWithIds.put(R.id.input_menu, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentUserChatBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the root and fills a 20-slot array, one slot per view, which the
        // private constructor then casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentUserChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The argument list is positional and each index must hold a view of the cast type, so
        // these slot numbers must stay in step with the table above and the layout's tags.
        super(bindingComponent, root, 0
                , (com.ralvinia.quavorio.huanxin.widget.HxEaseChatMessageList) bindings[16]
                , (io.github.florent37.shapeofview.shapes.CircleView) bindings[18]
                , (com.hyphenate.easeui.widget.EaseChatInputMenu) bindings[19]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[15]
                , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[1]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[6]
                , (com.hyphenate.easeui.widget.EaseVoiceRecorderView) bindings[17]
                );
        // The tags on the expression-bearing views served only to find them while mapping. They
        // are reset here before setRootTag records this binding on the root.
        this.ivUserHeadIcon.setTag(null);
        this.llPostInfo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigation.setTag(null);
        this.rlHomeTop.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvUserName.setTag(null);
        this.viewBelowBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 stands for everything: it matches the 0x5, 0x6 and 0x7 masks in executeBindings, so
     * every bound view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work from a setter or invalidateAll until the next executeBindings zeroes
     * the flags.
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
     * Routes by numeric id: 24 goes to setChatViewModel and 17 to setCompanyInfo. Any other id
     * changes nothing and returns false, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setChatViewModel((com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel) variable);
        }
        else if (17 == variableId) {
            setCompanyInfo((com.ralvinia.quavorio.refactory.model.data.CompanyInfoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 drives the visibility and title updates but not the logo, subtitle or name.
     */
    public void setChatViewModel(@Nullable com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel ChatViewModel) {
        this.mChatViewModel = ChatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reaches the logo, subtitle, name and title updates but never the visibility block,
     * which depends only on the view model.
     */
    public void setCompanyInfo(@Nullable com.ralvinia.quavorio.refactory.model.data.CompanyInfoData CompanyInfo) {
        this.mCompanyInfo = CompanyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable fields are tracked and every change notice is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel chatViewModel = mChatViewModel;
        java.lang.String companyInfoLogo = null;
        boolean chatViewModelIsService = false;
        int llPostInfoVISIBLERlHomeTopVISIBLEViewBelowBottomVISIBLE = 0;
        com.ralvinia.quavorio.refactory.model.data.CompanyInfoData companyInfo = mCompanyInfo;
        java.lang.String companyInfoMerchantTitle = null;
        java.lang.String companyInfoTrueName1 = null;
        java.lang.String navigationTitleNavigationResourcesGetStringRStringServiceNameNavigationTrueName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model, isService stays false, so the header views show and the
                // title falls back to the company name.
                if (chatViewModel != null) {
                    // read chatViewModel.isService
                    chatViewModelIsService = chatViewModel.isService();
                }
            // Bits 0x8/0x10 and 0x20/0x40 are added only to the local copy. They record which side
            // of isService applies for the visibility and for the title.
            if((dirtyFlags & 0x5L) != 0) {
                if(chatViewModelIsService) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(chatViewModelIsService) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if((dirtyFlags & 0x5L) != 0) {
                    // read chatViewModel.isService ? View.GONE : View.VISIBLE
                    llPostInfoVISIBLERlHomeTopVISIBLEViewBelowBottomVISIBLE = ((chatViewModelIsService) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Bit 0x20 means the title uses the company name, so trueName is read even when only the
        // view model changed. For example, setChatViewModel with isService false turns 0x1 into
        // 0x29, so this block runs while the 0x6 block below is skipped.
        if (((dirtyFlags & 0x20L) != 0)) {

                if (companyInfo != null) {
                    // read companyInfo.trueName
                    companyInfoTrueName1 = companyInfo.getTrue_name();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (companyInfo != null) {
                    // read companyInfo.logo
                    companyInfoLogo = companyInfo.getLogo();
                    // read companyInfo.trueName
                    companyInfoTrueName1 = companyInfo.getTrue_name();
                    // read companyInfo.merchantTitle
                    companyInfoMerchantTitle = companyInfo.getMerchant_title();
                }
        }
        // For example, isService true takes the service_name string from the navigation view's
        // resources. False takes trueName, which is null when companyInfo is null.
        if ((dirtyFlags & 0x7L) != 0) {

                // read chatViewModel.isService ? @string/service_name : companyInfo.trueName
                navigationTitleNavigationResourcesGetStringRStringServiceNameNavigationTrueName = ((chatViewModelIsService) ? (navigation.getResources().getString(R.string.service_name)) : (companyInfoTrueName1));
        }
        // Only a companyInfo change or invalidateAll reaches this block. A null companyInfo passes
        // a null logo and null texts to the adapters.
        if ((dirtyFlags & 0x6L) != 0) {

            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivUserHeadIcon, companyInfoLogo, (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, companyInfoMerchantTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, companyInfoTrueName1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ralvinia.quavorio.refactory.model.adapter.DpBindingAdaptersKt.bindChatNavigationTitle(this.navigation, navigationTitleNavigationResourcesGetStringRStringServiceNameNavigationTrueName);
        }
        // For example, isService true hides the post-info row, the top header and the view below
        // it with GONE; false makes all three VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.llPostInfo.setVisibility(llPostInfoVISIBLERlHomeTopVISIBLEViewBelowBottomVISIBLE);
            this.rlHomeTop.setVisibility(llPostInfoVISIBLERlHomeTopVISIBLEViewBelowBottomVISIBLE);
            this.viewBelowBottom.setVisibility(llPostInfoVISIBLERlHomeTopVISIBLEViewBelowBottomVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatViewModel
        flag 1 (0x2L): companyInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): chatViewModel.isService is false (visibility)
        flag 4 (0x10L): chatViewModel.isService is true (visibility)
        flag 5 (0x20L): chatViewModel.isService is false (title)
        flag 6 (0x40L): chatViewModel.isService is true (title)
    flag mapping end*/
}
