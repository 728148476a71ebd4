/*
 * Hosts a three-page ViewPager with three tab labels and a slide-bar image under them that follows
 * the selected page. onCreate binds the views, reads the starting page from the intent, measures
 * the bar and places it under the first tab, and wires the tab clicks. It then attaches the page
 * listener and the adapter before jumping to the starting page. Every page change, whether from a
 * swipe or a tab click, goes through onPageSelected, which slides the bar with startAnimation and
 * recolours the labels with changeTabTextColor. currentPosition remembers the page being left, so
 * the animation knows where the bar starts. The adapter builds each page from a wrapper object
 * whose getview supplies the page view.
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
import com.ralvinia.quavorio.view.AwaitDisposeView;
import com.ralvinia.quavorio.view.AwaitInterviewView;
import com.ralvinia.quavorio.view.NoConsiderView;

public class InterviewActivity extends BaseNoTitleActivity {
    private MyViewPagerAdapter myPageAdapter;
    private AwaitDisposeView view1;
    private AwaitInterviewView view2;
    private NoConsiderView view4;
    /**
     * Bar travel in pixels, set by initImageView: two is one tab slot and four is two slots, so
     * they are the bar's x positions under the second and third tabs relative to the first; both
     * stay 0 until initImageView runs.
     */
    private int four, two;// 移动距离
    /**
     * currentPosition holds the last page reported to onPageSelected and starts at 0;
     * selectPosition is the page to open on, read from the intent in initView.
     */
    private int currentPosition, selectPosition;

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
    @BindView(R.id.tvAwaitDispose)
    TextView tvAwaitDispose;
    @BindView(R.id.tvAwaitInterview)
    TextView tvAwaitInterview;
    @BindView(R.id.tvAlternative)
    TextView tvAlternative;
    @BindView(R.id.tvNoConsider)
    TextView tvNoConsider;
    @BindView(R.id.llProjectTab)
    LinearLayout llProjectTab;
    @BindView(R.id.projectChangeFlag)
    ImageView projectChangeFlag;
    @BindView(R.id.projectTopBtnList)
    FrameLayout projectTopBtnList;
    @BindView(R.id.pagerDetail)
    ViewPager pagerDetail;
    /**
     * Root views of the three pages, overwritten by each instantiateItem call for their position.
     */
    private View DisposeView;
    private View InterviewView;
    private View NoConsiderView;
    /**
     * offset is the bar's left margin inside one tab slot and bmpW the bar bitmap's width, both in
     * pixels and both set in initImageView.
     */
    private int offset;
    private int bmpW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview);
        ButterKnife.bind(this);
        // initView must run before the final setCurrentItem because it fills selectPosition, and
        // initImageView must run before any page change because the animation distances come from
        // it.
        initView();
        initImageView();
        dealEvents();
        // With a limit of 3, all three pages are built up front and none is destroyed while
        // swiping.
        pagerDetail.setOffscreenPageLimit(3);
        // Highlights the first tab up front; when selectPosition names another page, the
        // setCurrentItem at the end reaches onPageSelected, which recolours the labels and moves
        // the bar.
        changeTabTextColor(0);
        pagerDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Called once per settled page change; the switch picks the bar's start point from
            // currentPosition, the page being left, and then records the new page.
            @Override
            public void onPageSelected(int position) {
                // An exception from the animation or recolouring is caught and dropped, and in
                // that case currentPosition keeps its old value.
                try {
                    switch (position) {
                        case 0:
                            // Page 0 is reached by sliding from two to 0, whichever page was left;
                            // for example, from 360 to 0 on a 1080 px screen with a 60 px bar.
                            startAnimation(two, 0);
                            changeTabTextColor(0);
                            break;
                        case 1:
                            // Coming from page 0 the bar moves from 0 to two; otherwise the start
                            // is four, for example 720 to 360 when moving from page 2 back to page
                            // 1.
                            if (currentPosition < position) {
                                startAnimation(0, two);
                            } else {
                                startAnimation(four, two);
                            }
                            changeTabTextColor(1);
                            break;
                        case 2:
                            // Only a move up from a lower page animates, and it starts at two;
                            // otherwise the bar is left where the last animation put it.
                            if (currentPosition < position) {
                                startAnimation(two, four);
                            }
                            changeTabTextColor(2);
                            break;
                    }
                    // Updated after the switch so that the comparisons above see the page being
                    // left, not the one being entered.
                    currentPosition = position;
                } catch (Exception e) {
                }
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener is registered before the adapter is set, so it is already in place when
        // setCurrentItem picks the starting page.
        myPageAdapter = new MyViewPagerAdapter();
        pagerDetail.setAdapter(myPageAdapter);
        // ViewPager clamps the index to 0..2, so an out-of-range extra opens the nearest end page.
        pagerDetail.setCurrentItem(selectPosition);
    }

    /**
     * 初始化View
     */
    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTop.setText("收到的简历");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterviewActivity.this.finish();
            }
        });
        // Without the extra the value is 0, which opens the first tab.
        selectPosition = getIntent().getIntExtra("select_interview_position",0);
    }

    /**
     * 点击改变字体颜色
     *
     * @param pass
     */
    private void changeTabTextColor(int pass) {
        // Gives the highlight colour to the label at index pass and the menu colour to the other
        // two; a value outside 0..2 changes nothing. Each call looks the labels up by id instead
        // of using the bound fields.
        switch (pass) {
            case 0:
                ((TextView) findViewById(R.id.tvAwaitDispose)).setTextColor(getResources().getColor(R.color.select_value_highlight_font_color));
                ((TextView) findViewById(R.id.tvAwaitInterview)).setTextColor(getResources().getColor(R.color.scroll_menu_font_color));
                ((TextView) findViewById(R.id.tvNoConsider)).setTextColor(getResources().getColor(R.color.scroll_menu_font_color));
                break;
            case 1:
                ((TextView) findViewById(R.id.tvAwaitDispose)).setTextColor(getResources().getColor(R.color.scroll_menu_font_color));
                ((TextView) findViewById(R.id.tvAwaitInterview)).setTextColor(getResources().getColor(R.color.select_value_highlight_font_color));
                ((TextView) findViewById(R.id.tvNoConsider)).setTextColor(getResources().getColor(R.color.scroll_menu_font_color));
                break;
            case 2:
                ((TextView) findViewById(R.id.tvAwaitDispose)).setTextColor(getResources().getColor(R.color.scroll_menu_font_color));
                ((TextView) findViewById(R.id.tvAwaitInterview)).setTextColor(getResources().getColor(R.color.scroll_menu_font_color));
                ((TextView) findViewById(R.id.tvNoConsider)).setTextColor(getResources().getColor(R.color.select_value_highlight_font_color));
                break;
        }
    }

    /**
     * 处理点击事件 文字变色 切换 ViewPage
     */
    private void dealEvents() {

        // Each click scrolls the pager smoothly and recolours the labels at once; the bar itself
        // moves only when onPageSelected fires for the new page.
        findViewById(R.id.tvAwaitDispose).setOnClickListener(arg0 -> {

            pagerDetail.setCurrentItem(0, true);
            changeTabTextColor(0);
        });
        findViewById(R.id.tvAwaitInterview).setOnClickListener(arg0 -> {

            pagerDetail.setCurrentItem(1, true);
            changeTabTextColor(1);
        });
        findViewById(R.id.tvNoConsider).setOnClickListener(arg0 -> {

            pagerDetail.setCurrentItem(2, true);
            changeTabTextColor(2);
        });
    }

    private void initImageView() {
        // Looks up the same id the binding has already assigned to this field.
        projectChangeFlag = (ImageView) findViewById(R.id.projectChangeFlag);
        // decodeResource scales the bitmap for the device density, so the width matches the drawn
        // bar in pixels.
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.slide_bar)
                .getWidth();// 获取图片宽度
        // Centres the bar inside the first of the three tab slots. For example, a 1080 px screen
        // and a 60 px bar give (360 - 60) / 2 = 150.
        offset = (CommonUtil.getScreenInfo(this).widthPixels / 3 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        // The image matrix shifts the bar by offset inside its view, and later TranslateAnimation
        // moves are added on top of that shift, so a translation of 0 means under the first tab.
        matrix.postTranslate(offset, 0);
        projectChangeFlag.setImageMatrix(matrix);// 设置动画初始位置
        // One tab slot: an offset on each side plus the bar. With the numbers above, 150 * 2 + 60
        // = 360, a third of the screen width. Integer division can leave it a pixel short.
        two = offset * 2 + bmpW;// 移动一页的偏移量,比如1->2,或者2->3
        // Twice the one-page step: 360 + 360 = 720 in the example.
        four = offset * 2 + bmpW + two;// 移动两页的偏移量,比如1->3
    }

    /**
     * 移动动画
     *
     * @param fromX
     * @param toX
     */
    private void startAnimation(float fromX, int toX) {
        // The four-argument constructor takes absolute pixel deltas from the view's laid-out
        // position, so fromX and toX are the positions 0, two or four rather than distances
        // travelled.
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
        animation.setDuration(200);
        // Keeps the bar at toX after the 200 ms run; each new animation starts at its own fromX,
        // not where the previous one stopped.
        animation.setFillAfter(true);
        projectChangeFlag.startAnimation(animation);// 是用ImageView来显示动画的
    }

    /**
     * ViewPager的适配器
     */
    private class MyViewPagerAdapter extends PagerAdapter {

        /**
         * The object to remove is the page's root view, because instantiateItem returns that view
         * as the key.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public int getCount() {
            // One page per tab: instantiateItem is asked for positions 0, 1 and 2.
            return 3;
        }

        /**
         * Each call makes a new wrapper and page view, stores both in the activity's fields, adds
         * the view to the pager and returns it as the page key. A failure is printed and null is
         * returned, and a position outside 0..2 also returns null.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            switch (position) {
                case 0:
                    try {
                        view1 = new AwaitDisposeView(InterviewActivity.this);
                        DisposeView = view1.getview();
                        container.addView(DisposeView);
                        return DisposeView;
                    } catch (Exception ex) {
                        System.out.println("ex" + ex);
                        return null;
                    }
                case 1:
                    try {
                        view2 = new AwaitInterviewView(InterviewActivity.this);
                        InterviewView = view2.getview();
                        container.addView(InterviewView);
                        return InterviewView;
                    } catch (Exception ex) {
                        System.out.println("ex" + ex);
                        return null;
                    }
                case 2:
                    try {
                        view4 = new NoConsiderView(InterviewActivity.this);
                        NoConsiderView = view4.getview();
                        container.addView(NoConsiderView);
                        return NoConsiderView;
                    } catch (Exception ex) {
                        System.out.println("ex" + ex);
                    }
            }
            return null;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // An identity check is enough because each page's key object is its own root view.
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * Returning null puts nothing into the pager's saved state, so restoreState gets nothing
         * back.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        /**
         * POSITION_NONE marks every page as changed, so a notifyDataSetChanged call would destroy
         * each page and rebuild it through instantiateItem with a new wrapper.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }
}
