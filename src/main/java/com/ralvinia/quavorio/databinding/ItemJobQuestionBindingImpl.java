/*
 * Shows the title of a JobQuestionData in a TextView inside a RelativeLayout row. The checkbox is
 * only located by id and handed to the base class. setJobQuestion stores the question, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings clears the flags
 * under the lock and, when either bit was set, reads getTitle and writes it to the TextView.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.JobQuestionData;

public class ItemJobQuestionBindingImpl extends ItemJobQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // cb_select has no binding expression, so it is found by id and placed in slot 2, after
        // the root at 0 and the title at 1.
        sViewsWithIds.put(R.id.cb_select, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemJobQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots, and the checkbox in slot 2 goes to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemJobQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the 0x2 full-refresh bit is enough on its own, because executeBindings
                // tests with the mask 0x3.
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
        // 12 is the id for jobQuestion; any other id returns false.
        if (12 == variableId) {
            setJobQuestion((com.ralvinia.quavorio.refactory.model.data.JobQuestionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJobQuestion(@Nullable JobQuestionData JobQuestion) {
        this.mJobQuestion = JobQuestion;
        synchronized(this) {
            // OR keeps any pending 0x2 refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a setter that runs during a bind sets a
            // new bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jobQuestionTitle = null;
        com.ralvinia.quavorio.refactory.model.data.JobQuestionData jobQuestion = mJobQuestion;

        // Example: setJobQuestion(null) sets 0x1, and 0x1 & 0x3 = 1, so the block runs, the title
        // stays null and the TextView is given null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (jobQuestion != null) {
                    // read jobQuestion.title
                    jobQuestionTitle = jobQuestion.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, jobQuestionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): jobQuestion
        flag 1 (0x2L): null
    flag mapping end*/
}
