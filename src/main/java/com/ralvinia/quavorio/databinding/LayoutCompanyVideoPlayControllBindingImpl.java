/*
 * Binds a CompanyData and a VideoData onto a company video-play overlay and also accepts a third
 * variable that it only stores. Each drawing setter ORs in its own dirty bit (company 0x1, video
 * 0x2) and requests a rebind. The constructor sets bit 0x8 so that the first pass draws
 * everything. executeBindings takes and clears the flags under the lock, then recomputes only the
 * groups whose mask matches: 0x9 for the company views and 0xa for the video views. mapBindings
 * finds the views once, into a twenty-slot array, and each slot is handed to the parent
 * constructor by index.
 */
package com.ralvinia.quavorio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class LayoutCompanyVideoPlayControllBindingImpl extends LayoutCompanyVideoPlayControllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids to slots 8 to 19 of the bindings array. Slots 0 to 7 hold the views that
     * carry bound values, and the constructor later clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_play_cover, 8);
        sViewsWithIds.put(R.id.ivLikeAnimator, 9);
        sViewsWithIds.put(R.id.img_report, 10);
        sViewsWithIds.put(R.id.ll_description, 11);
        sViewsWithIds.put(R.id.ll_tags, 12);
        sViewsWithIds.put(R.id.follow, 13);
        sViewsWithIds.put(R.id.rlLike, 14);
        sViewsWithIds.put(R.id.rlShare, 15);
        sViewsWithIds.put(R.id.img_share, 16);
        sViewsWithIds.put(R.id.label_share, 17);
        sViewsWithIds.put(R.id.tips_arrow, 18);
        sViewsWithIds.put(R.id.tips_hand, 19);
    }

    public LayoutCompanyVideoPlayControllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 20 must cover the highest index used, which is 19 for tips_hand.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutCompanyVideoPlayControllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means that no observable fields are tracked, which matches the
        // empty onFieldChange. Each cast must match the parent's parameter order and the slot
        // assigned above. A wrong index would give a field the wrong view or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.peldavik.base.ui.view.font.FontTextView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (com.peldavik.base.ui.view.font.FontTextView) bindings[17]
            , (com.peldavik.base.ui.view.font.FontTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tag on each of the eight bound views, which are slots 0 to 7 (bindings[0] to
        // bindings[7]).
        this.container.setTag(null);
        this.headCount.setTag(null);
        this.headImg.setTag(null);
        this.iconFollow.setTag(null);
        this.imgLike.setTag(null);
        this.likeCount.setTag(null);
        this.tvSalary.setTag(null);
        this.tvWork.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 matches both the 0x9 mask and the 0xa mask, so
                // every view group is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 7 and 9 route to the three setters. Any other id returns false, so a caller can
        // tell that the variable does not belong to this layout.
        if (10 == variableId) {
            setCompany((com.ralvinia.quavorio.refactory.model.data.CompanyData) variable);
        }
        else if (7 == variableId) {
            setVideo((com.ralvinia.quavorio.refactory.model.data.VideoData) variable);
        }
        else if (9 == variableId) {
            setVideoViewModel((com.ralvinia.quavorio.refactory.viewmodels.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is set here. Unless other bits are already set, the next pass recomputes only
     * the company views and leaves the video views as they are.
     */
    public void setCompany(@Nullable com.ralvinia.quavorio.refactory.model.data.CompanyData Company) {
        this.mCompany = Company;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setVideo(@Nullable com.ralvinia.quavorio.refactory.model.data.VideoData Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, and executeBindings
     * does not read it.
     */
    public void setVideoViewModel(@Nullable com.ralvinia.quavorio.refactory.viewmodels.VideoViewModel VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step. A setter that runs while binding is in
        // progress sets bits for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean videoIsFollowEquals1 = false;
        boolean videoIsLike1Equals = false;
        java.lang.String videoLikeCount1 = null;
        com.ralvinia.quavorio.refactory.model.data.VideoData Video = mVideo;
        java.lang.String jobCount = null;
        boolean jobCountEmpty = false;
        com.ralvinia.quavorio.refactory.model.data.CompanyDetailData companyCompany = null;
        java.lang.String baseTreatment = null;
        java.lang.String videoIsFollow = null;
        int videoIsFollow1Videovisibl = 0;
        com.ralvinia.quavorio.refactory.model.data.CompanyData company = mCompany;
        java.lang.String videoIsLike = null;
        int jobCountEmptyBaseO = 0;
        java.lang.String companyLogo = null;
        java.lang.String jobTitleMini = null;
        android.graphics.drawable.Drawable androidDatabindingC = null;

        // 0xa is the video bit 0x2 plus the full bit 0x8. For example, after only setVideo the
        // flags are 0x2: this block runs, the 0x9 checks fail, and the company views are not
        // touched.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null Video leaves all three strings null. Both booleans then stay false, so
                // the follow icon shows and the plain like drawable is used.
                if (Video != null) {
                    // read video.is_follow
                    videoIsFollow = Video.is_follow();
                    // read video.is_like
                    videoIsLike = Video.is_like();
                    // read video.like_count_1
                    videoLikeCount1 = Video.getLike_count_1();
                }


                // read video.is_follow.equals("1")
                if (videoIsFollow != null) {
                    // Only the exact string "1" counts as followed, which hides iconFollow (GONE).
                    // A value of null, "0" or anything else leaves it VISIBLE.
                    videoIsFollowEquals1 = videoIsFollow.equals("1");
                }
                // read video.is_like.equals("1")
                if (videoIsLike != null) {
                    // The exact string "1" selects R.drawable.like_select for imgLike. Any other
                    // value, including null, selects R.drawable.like.
                    videoIsLike1Equals = videoIsLike.equals("1");
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(videoIsFollowEquals1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(videoIsLike1Equals) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read video.is_follow.equals("1") ? View.GONE : View.VISIBLE
                videoIsFollow1Videovisibl = ((videoIsFollowEquals1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read video.is_like.equals("1") ? @drawable/like_select : @drawable/like
                androidDatabindingC = getDrawableFromResource(imgLike, ((videoIsLike1Equals) ? (R.drawable.like_select) : (R.drawable.like)));
        }

        // 0x9 is the company bit 0x1 plus the full bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null company leaves the job count, the nested company, the salary text and the
                // job title all null.
                if (company != null) {
                    // read company.job_count
                    jobCount = company.getJob_count();
                    // read company.company
                    companyCompany = company.getCompany();
                    // read company.base_treatment
                    baseTreatment = company.getBase_treatment();
                    // read company.job_title_mini
                    jobTitleMini = company.getJob_title_mini();
                }


                // read company.job_count.equals("")
                if (jobCount != null) {
                    // Only the empty string hides headCount. A null jobCount keeps jobCountEmpty
                    // false, so headCount stays VISIBLE and its text is set to null.
                    jobCountEmpty = jobCount.equals("");
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(jobCountEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // The logo is read from the nested CompanyDetailData. If that object is null,
                // companyLogo stays null but is still passed to the image loader.
                if (companyCompany != null) {
                    // read company.company.logo
                    companyLogo = companyCompany.getLogo();
                }


                // read company.job_count.equals("") ? View.GONE : View.VISIBLE
                jobCountEmptyBaseO = ((jobCountEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The same mask as the computation block, so views are only written from values computed
        // in this pass.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headCount, jobCount);
            this.headCount.setVisibility(jobCountEmptyBaseO);
            // The image load gets null as its drawable argument.
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.headImg, companyLogo, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalary, baseTreatment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWork, jobTitleMini);
        }
        // Uses the same 0xa mask as the video block above. If the company block ran alone,
        // iconFollow, imgLike and likeCount keep their earlier state.
        if ((dirtyFlags & 0xaL) != 0) {

            this.iconFollow.setVisibility(videoIsFollow1Videovisibl);
            // The drawable was resolved earlier from imgLike's own resources.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgLike, androidDatabindingC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, videoLikeCount1);
        }
    }


    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
