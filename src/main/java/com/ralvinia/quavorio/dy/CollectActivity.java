/*
 * Sets activity_user_collect as the content view and, on a fresh start only, places
 * UserCollectFragment into R.id.container.
 */
package com.ralvinia.quavorio.dy;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.kotlin.ui.fragment.user.UserCollectFragment;

/**
 * 我的收藏: the jobs the user collected, listed by UserCollectFragment under the page's title bar.
 */
public class CollectActivity extends BaseNoTitleActivity {

    /** Assigned by CollectActivity_ViewBinding (same package), so not private. */
    TextView tvTop;
    ImageView ivBack;
    ImageView ivRight;
    TextView tvRight;
    TextView tvLeft;
    ImageView handle;
    AutoCompleteTextView search;
    SlidingDrawer slidingdrawer;
    RelativeLayout rlDrawer;
    ListView lvPulbishPosition;
    ImageView ivDefaultMention;
    TextView tvDefaultMention;
    TextView btnDefaultMention;
    RelativeLayout rlDefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.container before the transaction below runs.
        setContentView(R.layout.activity_user_collect);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // commit is asynchronous, so the fragment is attached after onCreate returns, not at
            // this point.
            getSupportFragmentManager().beginTransaction().add(R.id.container, UserCollectFragment.Companion.newInstance()).commit();
        }
    }
}
