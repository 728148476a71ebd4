/*
 * Concrete binding for the about-us layout: it hands the views it finds to the base class and
 * keeps tvVersion's text in step with the InitAppViewModel's location version. mapBindings fills
 * an eleven-slot array guided by sViewsWithIds, and the private constructor passes slots to the
 * superclass by index. Setting the view model sets a dirty bit and requests a rebind;
 * executeBindings later takes and clears the bits under a lock and writes the text. mDirtyFlags is
 * the only state the setter and the binding pass share.
 */
package com.ralvinia.quavorio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1, the root and tvVersion, are
        // not listed here, and both have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 2);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.ivLogo, 3);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tv_content, 4);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.llCenter, 5);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlSimpleDes, 6);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlHelp, 7);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlPrivate, 8);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvKefu, 9);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvTel, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one more than the highest index used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with
        // 0x2, so the first pass still writes tvVersion while the view model is null.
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
        // Only id 8 is accepted; any other id changes nothing and returns false so the caller
        // knows it was ignored.
        if (8 == variableId) {
            setAppViewModel((com.ralvinia.quavorio.refactory.viewmodels.InitAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppViewModel(@Nullable com.ralvinia.quavorio.refactory.viewmodels.InitAppViewModel AppViewModel) {
        this.mAppViewModel = AppViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside one lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appViewModelLocationVersion = null;
        com.ralvinia.quavorio.refactory.viewmodels.InitAppViewModel appViewModel = mAppViewModel;

        // Bit 0x1 comes from setAppViewModel and 0x2 from invalidateAll; after a set the flags are
        // 0x1, and 0x1 & 0x3 is nonzero, so the version is read and written. With a null view
        // model, tvVersion is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appViewModel != null) {
                    // read appViewModel.locationVersion
                    appViewModelLocationVersion = appViewModel.getLocationVersion();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, appViewModelLocationVersion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
