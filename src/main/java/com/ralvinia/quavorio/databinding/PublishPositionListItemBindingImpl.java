/*
 * Shows one JobDetailData in a posted-position row. setPublish stores the job and marks it dirty.
 * executeBindings later copies four of its strings into the views: the talk count, title alias,
 * base treatment and new guest count. Five container views are located by id (slots 5 to 9 in
 * sViewsWithIds). The root and the four text views are found by mapBindings from their layout
 * tags, which the constructor then clears. Dirty bit 0x1 means publish changed and 0x2 means
 * everything is invalid; both pass the 0x3 mask that gates the update.
 */
package com.ralvinia.quavorio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class PublishPositionListItemBindingImpl extends PublishPositionListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views that take no bound value are mapped by id. Slots 5 to 9 follow the tag-found
        // slots 0 to 4.
        sViewsWithIds.put(R.id.llShowContent, 5);
        sViewsWithIds.put(R.id.llTopTitle, 6);
        sViewsWithIds.put(R.id.llChat, 7);
        sViewsWithIds.put(R.id.llVisit, 8);
        sViewsWithIds.put(R.id.ivBack, 9);
    }

    public PublishPositionListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 to 9. The highest id-mapped slot is ivBack at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PublishPositionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index to parameter, in order: ivBack 9, llChat 7, llShowContent 5, llTopTitle 6, llVisit
        // 8, root 0, tvChat 3, tvJobTitle 1, tvSalary 2, tvVisit 4.
        super(bindingComponent, root, 0
            , (com.peldavik.base.ui.view.font.IconTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Only the tag-found views have their tags cleared. The five id-mapped views are left
        // untouched.
        this.rlMessageListRoot.setTag(null);
        this.tvChat.setTag(null);
        this.tvJobTitle.setTag(null);
        this.tvSalary.setTag(null);
        this.tvVisit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 records a full invalidation separately from 0x1, so the next pass runs even
                // if publish was never set.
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
        // 21 is the property id of publish. Other ids report false so a generic caller knows this
        // binding ignored them.
        if (21 == variableId) {
            setPublish((com.ralvinia.quavorio.refactory.model.data.JobDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPublish(@Nullable com.ralvinia.quavorio.refactory.model.data.JobDetailData Publish) {
        // The field is written before the dirty bit, so the pass triggered by that bit reads the
        // new job.
        this.mPublish = Publish;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this observable binding that property 21 changed.
        notifyPropertyChanged(21);
        // Schedules the work for the next frame. Repeated setPublish calls before then lead to one
        // update with the last value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields changing inside a JobDetailData are not observed. Call setPublish again, or
        // invalidateAll, after modifying a bound job.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset are atomic with respect to setPublish and invalidateAll, so a bit set
        // concurrently is handled either in this pass or the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String publishBase_treatment = null;
        java.lang.String publishTitle_alias = null;
        // Read once, so all four texts in a pass come from the same object.
        com.ralvinia.quavorio.refactory.model.data.JobDetailData publish = mPublish;
        java.lang.String publishNew_guest_count = null;
        java.lang.String publishTalk_count = null;

        // Only runs after setPublish (0x1) or invalidateAll (0x2). If neither bit is set, the
        // texts keep what they show.
        if ((dirtyFlags & 0x3L) != 0) {



                // With publish null, all four strings stay null, and setText below clears the four
                // TextViews.
                if (publish != null) {
                    // read publish.base_treatment
                    publishBase_treatment = publish.getBase_treatment();
                    // read publish.title_alias
                    publishTitle_alias = publish.getTitle_alias();
                    // read publish.new_guest_count
                    publishNew_guest_count = publish.getNew_guest_count();
                    // read publish.talk_count
                    publishTalk_count = publish.getTalk_count();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each count or alias is passed as a String straight from its getter. tvChat gets
            // talk_count and tvVisit gets new_guest_count, with no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChat, publishTalk_count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobTitle, publishTitle_alias);
            // tvSalary shows base_treatment, and tvJobTitle above shows title_alias rather than
            // any other title field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalary, publishBase_treatment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisit, publishNew_guest_count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publish
        flag 1 (0x2L): null
    flag mapping end*/
}
