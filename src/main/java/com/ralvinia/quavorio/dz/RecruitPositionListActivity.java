/*
 * Hosts a two-page ViewPager for posted job positions and filled positions, with two tab labels
 * and a slide bar that follows the selected page. onCreate binds the views, stores a
 * refresh_resume preference and registers with EventBus. It then measures and places the bar,
 * wires the tab clicks and attaches the page listener and adapter. viewCount sets both the page
 * count and the offscreen limit. A MessageEvent whose resultStatus is "del_publish" reloads the
 * posted-positions page through view1, and the EventBus registration made in onCreate is undone in
 * onDestroy.
 */
package com.ralvinia.quavorio.dz;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.view.PositionEnoughView;
import com.ralvinia.quavorio.view.PostPositionView;
import com.hyphenate.easeui.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecruitPositionListActivity extends BaseNoTitleActivity {
    /**
     * Serves as the adapter's page count and the offscreen limit; with two pages and a limit of 2,
     * both pages stay built while swiping.
     */
    private int viewCount = 2;
    private MyViewPagerAdapter myPageAdapter;
    /**
     * One tab slot in pixels, and so the bar's x position under the second tab relative to the
     * first; it is set by initImageView.
     */
    private int two;// 移动一页的偏移量
    /**
     * The page last reported to onPageSelected; it starts at 0.
     */
    private int currentPosition;

    private View postView, enoughView;

    /**
     * view1 is kept so that onEventMainThread can refresh the posted page; both fields are set
     * when the adapter builds their pages.
     */
    private PostPositionView view1;// 已发布职位的view
    private PositionEnoughView view2;// 已招满的职位

    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.tvProjectSmallAdvice)
    TextView tvProjectSmallAdvice;
    @BindView(R.id.tvEnoughRecruit)
    TextView tvEnoughRecruit;
    @BindView(R.id.llProjectTab)
    LinearLayout llProjectTab;
    @BindView(R.id.projectChangeFlag)
    ImageView projectChangeFlag;
    @BindView(R.id.projectTopBtnList)
    FrameLayout projectTopBtnList;
    @BindView(R.id.pagerDetail)
    ViewPager pagerDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_position_list);
        ButterKnife.bind(this);
        initView();
        // Writes the same fixed value under the refresh_resume key every time the activity is
        // created.
        SharedPreferenceUtil.putInfoString(this, "refresh_resume", "both_set_current_0");

        // Paired with unregister in onDestroy; until then EventBus holds a reference to this
        // activity.
        EventBus.getDefault().register(this);

        initImageView();
        dealEvents();
        pagerDetail.setOffscreenPageLimit(viewCount);
        // The first tab is highlighted up front; no setCurrentItem follows, so the pager opens on
        // page 0.
        changeTabTextColor(0);
        pagerDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // For page 0 the bar slides from two to 0; for page 1 it slides from 0 to two only
            // when coming from page 0. For example, on a 1080 px screen with a 60 px bar, two is
            // 540. An exception is swallowed and leaves currentPosition unchanged.
            public void onPageSelected(int position) {
                try {
                    switch (position) {
                        case 0:
                            startAnimation(two, 0);
                            changeTabTextColor(0);
                            break;
                        case 1:
                            if (currentPosition < position) {
                                startAnimation(0, two);
                            }
                            changeTabTextColor(1);
                            break;
                    }
                    currentPosition = position;
                } catch (Exception e) {
                }
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // 实例化适配器
        myPageAdapter = new MyViewPagerAdapter();
        pagerDetail.setAdapter(myPageAdapter);
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecruitPositionListActivity.this.finish();
            }
        });
        tvTop.setText("发布的职位");
    }

    /**
     * With no threadMode given, EventBus calls this on whatever thread posted the event. Calling
     * equals on the literal means a null resultStatus simply does not match.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        if ("del_publish".equals(messageEvent.resultStatus)) {
            view1.refreshView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops any further events from reaching the finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击改变字体颜色
     *
     * @param pass
     */
    private void changeTabTextColor(int pass) {
        // Gives the highlight colour to label pass and the menu colour to the other; any value
        // other than 0 or 1 changes nothing.
        switch (pass) {
            case 0:
                ((TextView) findViewById(R.id.tvProjectSmallAdvice)).setTextColor(getResources().getColor(R.color.select_value_highlight_font_color));
                ((TextView) findViewById(R.id.tvEnoughRecruit)).setTextColor(getResources().getColor(R.color.scroll_menu_font_color));
                break;
            case 1:
                ((TextView) findViewById(R.id.tvProjectSmallAdvice)).setTextColor(getResources().getColor(R.color.scroll_menu_font_color));
                ((TextView) findViewById(R.id.tvEnoughRecruit)).setTextColor(getResources().getColor(R.color.select_value_highlight_font_color));
                break;
        }
    }

    private void dealEvents() {
        // Clicks scroll the pager smoothly; the bar moves only when onPageSelected fires for the
        // new page.
        findViewById(R.id.tvProjectSmallAdvice).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                pagerDetail.setCurrentItem(0, true);

                changeTabTextColor(0);
            }
        });
        findViewById(R.id.tvEnoughRecruit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                pagerDetail.setCurrentItem(1, true);
                changeTabTextColor(1);
            }
        });
    }

    private void initImageView() {
        bmpW = BitmapFactory.decodeResource(getResources(),
                R.drawable.slide_bar).getWidth();// 获取图片宽度
        // Centres the bar in the first of two tab slots: a 1080 px screen and a 60 px bar give
        // (540 - 60) / 2 = 240.
        offset = (CommonUtil.getScreenInfo(this).widthPixels / 2 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        projectChangeFlag.setImageMatrix(matrix);// 设置动画初始位置
        // With the numbers above, 240 * 2 + 60 = 540, which is half the screen width; integer
        // division can leave it a pixel short.
        two = offset * 2 + bmpW;// 移动一页的偏移量,比如1->2,或者2->3
    }

    private int bmpW;// 滑块图片宽度
    private int offset;

    /**
     * 移动动画
     *
     * @param fromX
     * @param toX
     */
    private void startAnimation(float fromX, int toX) {
        // The values are absolute pixel deltas from the laid-out position, added to the matrix
        // offset, so 0 is under the first tab and two is under the second.
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
        animation.setDuration(200);
        animation.setFillAfter(true);// 动画结束之后保持状态不回到初始状态
        projectChangeFlag.startAnimation(animation);// 是用ImageView来显示动画的
    }

    /**
     * ViewPager的适配器
     */
    private class MyViewPagerAdapter extends PagerAdapter {

        /**
         * The object is the page's root view, because instantiateItem returns that view as the
         * key.
         */
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        public void finishUpdate(View arg0) {
        }

        public int getCount() {
            // Tied to viewCount, so instantiateItem is asked for positions 0 and 1.
            return viewCount;
        }

        /**
         * Each call builds a new wrapper and view and stores the wrapper in view1 or view2 for
         * later refreshes. A failure is printed and null is returned, and any other position also
         * returns null.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            switch (position) {
                case 0:
                    try {
                        view1 = new PostPositionView(
                                RecruitPositionListActivity.this);
                        postView = view1.getview();
                        container.addView(postView);
                        return postView;
                    } catch (Exception ex) {
                        System.out.println("ex" + ex);
                        return null;
                    }

                case 1:
                    try {
                        view2 = new PositionEnoughView(
                                RecruitPositionListActivity.this);
                        enoughView = view2.getview();
                        container.addView(enoughView);
                        return enoughView;
                    } catch (Exception ex) {
                        System.out.println("ex" + ex);
                    }
            }
            return null;
        }

        /**
         * An identity check works because each page's key is its own root view.
         */
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        public Parcelable saveState() {
            // Nothing goes into the pager's saved state.
            return null;
        }

        public void startUpdate(View arg0) {
        }

        /**
         * Every page reads as changed, so a notifyDataSetChanged call would rebuild both pages and
         * replace view1 and view2.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }
}
