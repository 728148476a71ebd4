/*
 * Fills in the resume screen from a ResumeData value: text views get the name, job, city, base
 * info, self evaluation, wages and remark text, while visibilities and the follow icon come from
 * string flags and null checks. setResume and invalidateAll record pending work as bits in
 * mDirtyFlags under a lock and ask for a rebind. executeBindings takes and clears those bits,
 * reads the model once, computes every value and then writes all the views together. The static
 * table sViewsWithIds tells mapBindings which array slot each id-bearing view lands in, and the
 * private constructor hands those slots to the superclass in its parameter order.
 */
package com.ralvinia.quavorio.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.adapter.DpBindingAdaptersKt;
import com.ralvinia.quavorio.refactory.model.data.RemarkData;
import com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo;
import com.ralvinia.quavorio.refactory.model.data.ResumeData;
import com.ralvinia.quavorio.refactory.model.data.WorkedData;
import com.xm.androidlv.adapter.BindingAdaptersKt;

import java.util.List;

public class ActivityResumeBindingImpl extends ActivityResumeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 15 to 58 of the bindings array. Slots 0 to 14 hold the views this
     * class writes to, and mapBindings finds those through their binding tags rather than through
     * this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_loading, 15);
        // This id constant comes from a different library's R class, so slot 16 is filled only if
        // the navigation view in the layout carries that id.
        sViewsWithIds.put(com.hyphenate.easeui.R.id.navigation, 16);
        sViewsWithIds.put(R.id.ibReport, 17);
        sViewsWithIds.put(R.id.ib_share, 18);
        sViewsWithIds.put(R.id.video_list_view, 19);
        sViewsWithIds.put(R.id.sub_title, 20);
        sViewsWithIds.put(R.id.btn_mark, 21);
        sViewsWithIds.put(R.id.line1, 22);
        sViewsWithIds.put(R.id.label_base_info, 23);
        sViewsWithIds.put(R.id.line2, 24);
        sViewsWithIds.put(R.id.label_self, 25);
        sViewsWithIds.put(R.id.lineX, 26);
        sViewsWithIds.put(R.id.label_intention, 27);
        sViewsWithIds.put(R.id.intention_tags, 28);
        sViewsWithIds.put(R.id.label_job, 29);
        sViewsWithIds.put(R.id.label_wages, 30);
        sViewsWithIds.put(R.id.label_city, 31);
        sViewsWithIds.put(R.id.label_other, 32);
        sViewsWithIds.put(R.id.other, 33);
        sViewsWithIds.put(R.id.line3, 34);
        sViewsWithIds.put(R.id.label_work, 35);
        sViewsWithIds.put(R.id.work_list_view, 36);
        sViewsWithIds.put(R.id.line4, 37);
        sViewsWithIds.put(R.id.label_edu, 38);
        sViewsWithIds.put(R.id.edu_list_view, 39);
        sViewsWithIds.put(R.id.no_eduction, 40);
        sViewsWithIds.put(R.id.line5, 41);
        sViewsWithIds.put(R.id.label_pics, 42);
        sViewsWithIds.put(R.id.layoutLifePicEdit, 43);
        sViewsWithIds.put(R.id.pic_list_view, 44);
        sViewsWithIds.put(R.id.layoutBottomControl, 45);
        sViewsWithIds.put(R.id.line6, 46);
        sViewsWithIds.put(R.id.btn_call, 47);
        sViewsWithIds.put(R.id.img_call, 48);
        sViewsWithIds.put(R.id.label_call, 49);
        sViewsWithIds.put(R.id.btn_chat, 50);
        sViewsWithIds.put(R.id.img_chat, 51);
        sViewsWithIds.put(R.id.label_chat, 52);
        sViewsWithIds.put(R.id.btn_follow, 53);
        sViewsWithIds.put(R.id.bottom_chat_layout, 54);
        sViewsWithIds.put(R.id.chat_invite, 55);
        sViewsWithIds.put(R.id.chat_msg, 56);
        sViewsWithIds.put(R.id.no_resume, 57);
        sViewsWithIds.put(R.id.label, 58);
    }

    /**
     * Pending work as bits: 0x1 means the resume changed, 0x2 means a full refresh, and
     * executeBindings acts when either is set. The field starts with every bit set, but the
     * constructor's invalidateAll replaces that with 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityResumeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a 59-element array, one slot for each
        // bound view index from 0 to 58.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivityResumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot the view received, and the arguments must follow the
        // superclass parameter order. For example, bindings[54] comes first because
        // bottom_chat_layout maps to 54 above and bottomChatLayout is the first view parameter.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (com.peldavik.base.ui.view.BaseButton) bindings[21]
            , (com.peldavik.base.ui.view.BaseButton) bindings[55]
            , (com.peldavik.base.ui.view.BaseButton) bindings[56]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            );
        // Clears the tags on the fifteen views in slots 0 to 14, which are the ones mapBindings
        // located by tag.
        this.city.setTag(null);
        this.headImg.setTag(null);
        this.imgFollow.setTag(null);
        this.info.setTag(null);
        this.job.setTag(null);
        this.labelFollow.setTag(null);
        this.llMarked.setTag(null);
        this.llNoMark.setTag(null);
        this.name.setTag(null);
        this.noWork.setTag(null);
        this.rootView.setTag(null);
        this.tvMarked.setTag(null);
        this.tvSelf.setTag(null);
        this.vsRemark.setTag(null);
        this.wages.setTag(null);
        // setRootTag records this binding on the root view so a later lookup on that view finds
        // it; invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; the outcome is the same
                // because executeBindings tests both bits together through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a set or invalidate has not yet been consumed by executeBindings, which
            // resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only this id is accepted. Any other id returns false and leaves state untouched, and a
        // value for id 15 that is not a ResumeData fails the cast with ClassCastException.
        boolean variableSet = true;
        // 15 is the binding id of the "resume" variable
        if (15 == variableId) {
            setResume((ResumeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResume(@Nullable ResumeData Resume) {
        // The field is assigned before the flag is set. notifyPropertyChanged(15) informs
        // listeners of the bindable property, and requestRebind schedules a pass instead of
        // binding now, so several calls before it runs lead to one pass that reads the latest
        // value.
        this.mResume = Resume;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, because the field count passed up is 0, so no
        // field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setResume that arrives while the
        // views are being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so every value in this pass comes from the same
        // object even if setResume replaces the field meanwhile.
        ResumeData Resume = mResume;
        List<WorkedData> mResumeWorkList = null;
        boolean isWorkNull = false;
        String labelFollowText = null;
        String wagesText = null;
        int vsRemarkViewVISIBLEViewGONE = 0;
        Drawable isFollowDrawable = null;
        String expectedJobPosition = null;
        String fullName = null;
        String avatar = null;
        String expectedCity = null;
        String baseInfo = null;
        String selfEvaluate = null;
        int llNoMarkVisibility = 0;
        String mResumeRemarkContent = null;
        int llMarkedVisibility = 0;

        // With a null Resume every value keeps its default: the remark card is GONE, the no-mark
        // row is visible, the no-work label is visible, and the not-followed text and icon are
        // shown.
        if ((dirtyFlags & 0x3L) != 0) {
                String mResumeIsContacted = null;
                ResumeBaseInfo mResumeResumeInfo = null;
                RemarkData mResumeRemark = null;

                if (Resume != null) {
                    mResumeIsContacted = Resume.is_contacted();
                    mResumeWorkList = Resume.getWorkList();
                    mResumeResumeInfo = Resume.getResumeInfo();
                    mResumeRemark = Resume.getRemark();
                }

                // read Resume.isContacted == "1"
                boolean mResumeIsContactedBoolean = false;
                // Only the exact string "1" counts as contacted; null, "0", "true" or " 1" all
                // give false, which hides vsRemark.
                if (mResumeIsContacted != null) {
                    mResumeIsContactedBoolean = mResumeIsContacted.equals("1");
                }
            // The branch bits (0x4 and 0x8 here, the others below) go into the local copy only.
            // The one read later is 0x4000, which gates the isEmpty call.
            if((dirtyFlags & 0x3L) != 0) {
                if(mResumeIsContactedBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read Resume.workList == null
                isWorkNull = mResumeWorkList == null;

                // read Resume.remark != null
                boolean remark = (mResumeRemark) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(isWorkNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            // Any non-null remark object selects the marked row and hides the no-mark row, even
            // when its content is null or empty.
            if((dirtyFlags & 0x3L) != 0) {
                if(remark) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }

                String isFollowText = null;
                String expectedTreatmentMax = null;
                String expectedTreatmentMin = null;
                // When resumeInfo is null, every field read below stays null and isFollow stays
                // false.
                if (mResumeResumeInfo != null) {
                    expectedJobPosition = mResumeResumeInfo.getExpected_job_position();
                    expectedTreatmentMax = mResumeResumeInfo.getExpected_treatment_max();
                    fullName = mResumeResumeInfo.getFull_name();
                    avatar = mResumeResumeInfo.getAvatar();
                    expectedCity = mResumeResumeInfo.getExpected_city();
                    baseInfo = mResumeResumeInfo.getBaseInfo();
                    selfEvaluate = mResumeResumeInfo.getSelf_evaluate();
                    expectedTreatmentMin = mResumeResumeInfo.getExpected_treatment_min();
                    isFollowText = mResumeResumeInfo.is_follow();
                }

                // read Resume.remark.content
                mResumeRemarkContent = mResumeRemark != null ? mResumeRemark.getContent() : null;
                // read Resume.isContacted == "1" ? View.VISIBLE : View.GONE
                vsRemarkViewVISIBLEViewGONE = ((mResumeIsContactedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Resume.remark != null ? View.GONE : View.VISIBLE
                llNoMarkVisibility = ((remark) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read Resume.remark != null ? View.VISIBLE : View.GONE
                llMarkedVisibility = ((remark) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Resume.resumeInfo.expectedTreatmentMin + "-"
                String expectedTreatmentMinDash = (expectedTreatmentMin) + ("-");

                // read Resume.resumeInfo.isFollow == "1"
                boolean isFollow = false;
                if (isFollowText != null) {
                    isFollow = isFollowText.equals("1");
                }
            // isFollow, again true only for the exact string "1", picks both the followed or
            // follow string and the like_select or icon_follow drawable. The string comes from
            // labelFollow's resources, and the drawable is loaded through imgFollow.
            if((dirtyFlags & 0x3L) != 0) {
                if(isFollow) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read (Resume.resumeInfo.expectedTreatmentMin + "-") + Resume.resumeInfo.expectedTreatmentMax
                String treatmentRange = (expectedTreatmentMinDash) + (expectedTreatmentMax);
                // read Resume.resumeInfo.isFollow == "1" ? @string/followed : @string/follow
                labelFollowText = labelFollow.getResources().getString((isFollow) ? (R.string.followed) : (R.string.follow));
                // read Resume.resumeInfo.isFollow == "1" ? @drawable/like_select : @drawable/icon_follow
                isFollowDrawable = ((isFollow) ? (getDrawableFromResource(imgFollow, R.drawable.like_select)) : (getDrawableFromResource(imgFollow, R.drawable.icon_follow)));
                // Example: a min of "3000" and a max of "5000" give "3000-5000", which is passed
                // as the single format argument to unit_treatment.
                wagesText = wages.getResources().getString(R.string.unit_treatment, treatmentRange);
        }
        boolean mResumeWorkListEmpty = false;
        // isEmpty is called only when bit 0x4000 marked the list as non-null in this pass, so a
        // missing list is never dereferenced.
        if (((dirtyFlags & 0x4000L) != 0) && (mResumeWorkList != null)) {
            mResumeWorkListEmpty = mResumeWorkList.isEmpty();
        }

        int noWorkViewVISIBLEViewGONE = 0;
        // The no-work label shows for a null list and for an empty one, and hides only when at
        // least one entry exists: null gives VISIBLE, an empty list gives VISIBLE, one entry gives
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read Resume.workList == null ? true : Resume.workList.empty
                boolean noWorkShown = ((isWorkNull) ? (true) : (mResumeWorkListEmpty));
            if((dirtyFlags & 0x3L) != 0) {
                if(noWorkShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                noWorkViewVISIBLEViewGONE = ((noWorkShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every view write sits in this single block, after all values are computed, and runs only
        // on a pass that had 0x1 or 0x2 set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.city, expectedCity);
            // headImg gets the same avatar from two adapters, previewPhoto first and then
            // loadImageForUrl with a null drawable; swapping them changes which one acts on the
            // view last.
            DpBindingAdaptersKt.previewPhoto(this.headImg, avatar);
            BindingAdaptersKt.loadImageForUrl(this.headImg, avatar, (Drawable) null);
            ImageViewBindingAdapter.setImageDrawable(this.imgFollow, isFollowDrawable);
            TextViewBindingAdapter.setText(this.info, baseInfo);
            TextViewBindingAdapter.setText(this.job, expectedJobPosition);
            TextViewBindingAdapter.setText(this.labelFollow, labelFollowText);
            // These two visibilities are always opposites, both derived from whether a remark
            // object is present.
            this.llMarked.setVisibility(llMarkedVisibility);
            this.llNoMark.setVisibility(llNoMarkVisibility);
            TextViewBindingAdapter.setText(this.name, fullName);
            this.noWork.setVisibility(noWorkViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvMarked, mResumeRemarkContent);
            TextViewBindingAdapter.setText(this.tvSelf, selfEvaluate);
            this.vsRemark.setVisibility(vsRemarkViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.wages, wagesText);
        }
    }
}
