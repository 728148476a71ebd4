/*
 * Binds the views of the relevance store screen to fields of a RecruitRelevanceStoreActivity and
 * releases them on unbind. It follows the same pattern as the preview binder: the constructor
 * resolves each required id in a root view, checks its class and assigns it to the activity.
 * unbind refuses a second call and nulls every field the constructor set.
 */
package com.ralvinia.quavorio.dz;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class RecruitRelevanceStoreActivity_ViewBinding implements Unbinder {
  private RecruitRelevanceStoreActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set for the ids to resolve.
   */
  public RecruitRelevanceStoreActivity_ViewBinding(RecruitRelevanceStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecruitRelevanceStoreActivity_ViewBinding(RecruitRelevanceStoreActivity target,
      View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.rlAllMerchant = Utils.findRequiredViewAsType(source, R.id.rlAllMerchant, "field 'rlAllMerchant'", RelativeLayout.class);
    target.tvSortOrder = Utils.findRequiredViewAsType(source, R.id.tvSortOrder, "field 'tvSortOrder'", TextView.class);
    target.rlSortOrder = Utils.findRequiredViewAsType(source, R.id.rlSortOrder, "field 'rlSortOrder'", RelativeLayout.class);
    target.llAllCategories = Utils.findRequiredViewAsType(source, R.id.llAllCategories, "field 'llAllCategories'", LinearLayout.class);
    // viewLine and viewBg are bound as plain View with no class check, so any widget type under
    // these ids is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewBg = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
    // treeview must be a ListView or a subclass of it in the layout; otherwise binding throws
    // before btnBottomMerchantConfirm is assigned.
    target.treeview = Utils.findRequiredViewAsType(source, R.id.treeview, "field 'treeview'", ListView.class);
    target.btnBottomMerchantConfirm = Utils.findRequiredViewAsType(source, R.id.btnBottomMerchantConfirm, "field 'btnBottomMerchantConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    RecruitRelevanceStoreActivity target = this.target;
    // A null target means unbind already ran for this binder, so a repeated call fails fast rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; keeping the two lists in step ensures
    // that any new binding is also released here.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.tvArea = null;
    target.rlAllMerchant = null;
    target.tvSortOrder = null;
    target.rlSortOrder = null;
    target.llAllCategories = null;
    target.viewLine = null;
    target.viewBg = null;
    target.treeview = null;
    target.btnBottomMerchantConfirm = null;
  }
}
