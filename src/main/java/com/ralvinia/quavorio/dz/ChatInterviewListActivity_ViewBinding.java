/*
 * Looks up ChatInterviewListActivity's title bar, drawer, list and empty-state views by resource
 * id and assigns them to the activity's fields, then nulls those fields again on unbind. The
 * one-argument constructor searches from the window's decor view, and the two-argument one
 * performs the lookups. Binding must follow setContentView, and unbind may be called only once.
 */
package com.ralvinia.quavorio.dz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class ChatInterviewListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeat call throw.
   */
  private ChatInterviewListActivity target;

  @UiThread
  public ChatInterviewListActivity_ViewBinding(ChatInterviewListActivity target) {
    // The decor view covers the whole window, so ids are found anywhere in the content view that
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatInterviewListActivity_ViewBinding(ChatInterviewListActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong class throws, naming the quoted field, and the fields
    // assigned before it stay assigned.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    // lvMessage and rlDefault are the two views the activity toggles between the list and the
    // empty state.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lvMessage, "field 'lvMessage'", ListView.class);
    target.ivDefaultMention = Utils.findRequiredViewAsType(source, R.id.ivDefaultMention, "field 'ivDefaultMention'", ImageView.class);
    target.tvDefaultMention = Utils.findRequiredViewAsType(source, R.id.tvDefaultMention, "field 'tvDefaultMention'", TextView.class);
    target.btnDefaultMention = Utils.findRequiredViewAsType(source, R.id.btnDefaultMention, "field 'btnDefaultMention'", TextView.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rlDefault, "field 'rlDefault'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatInterviewListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding gives up the activity first.
    this.target = null;

    // After these assignments all of the activity's view fields are null, so any later method call
    // on them throws a NullPointerException.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.lvMessage = null;
    target.ivDefaultMention = null;
    target.tvDefaultMention = null;
    target.btnDefaultMention = null;
    target.rlDefault = null;
  }
}
