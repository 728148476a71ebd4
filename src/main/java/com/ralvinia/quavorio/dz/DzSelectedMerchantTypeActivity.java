/*
 * Lets the user pick up to three merchant types from one industry category and hands the choice
 * back to the caller. onCreate posts an empty request, parses the reply into merchantListResp and
 * passes it to showView. showView writes a heading for each category into llRoot, followed by rows
 * of four equal-width cells; a category with more than twelve groups gets a collapsed layout whose
 * twelfth cell expands the rest, while smaller ones are laid out by showExplayView. Every cell tap
 * goes through refreshView, which keeps items and selectTvs in step and limits them to one
 * category (oldPos) and three entries. The confirm button reads items and oldPos to build the
 * returned extras.
 */
package com.ralvinia.quavorio.dz;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.SelectMerchantTypeResp;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 选择商家类型
 */
public class DzSelectedMerchantTypeActivity extends BaseNoTitleActivity {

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
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.btnBottomConfirm)
    TextView btnBottomConfirm;
    @BindView(R.id.rlBottomConfirm)
    RelativeLayout rlBottomConfirm;

    //商家 列表
    private SelectMerchantTypeResp merchantListResp;
    //列表中选择的 商家类型
    private ArrayList<SelectMerchantTypeResp.ListBean.GroupsBean> items = new ArrayList<>( );
    /**
     * Cells currently highlighted, in the same order as items; refreshView always adds or removes
     * an entry in both lists together.
     */
    private List<TextView> selectTvs = new ArrayList<>( );

    /**
     * Index of the category the current selection belongs to, or -1 before any tap; a tap in
     * another category clears the selection. It stays set when the last item is deselected, but
     * items is then empty, so confirm does not read it.
     */
    private int oldPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_dz_select_merchant_type );
        // Binding has to come after setContentView and before initView and the request callback,
        // since both use the bound views.
        ButterKnife.bind( this );

        initView( );

        // No parameters are sent; the whole category list comes back in one reply.
        LinkedHashMap<String, String> params = new LinkedHashMap<>( );
        OkHttpUtil.post( this, "http://api.app.example/System/get_industry_group", params, new OkHttpCallBack.CallBackString( ) {
            @Override
            public void onResponse(String s) {
                merchantListResp = JsonUtil.parseJsonToBean( s, SelectMerchantTypeResp.class );
                // When parsing gives null, the same toast as a network failure is shown and llRoot
                // stays empty.
                if (merchantListResp != null)
                    showView( merchantListResp );
                else
                    MentionUtil.showToast( DzSelectedMerchantTypeActivity.this, "网络异常，请稍后重试" );
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast( DzSelectedMerchantTypeActivity.this, "网络异常，请稍后重试" );
            }
        } );
    }

    /**
     * Sets up the title bar and the confirm button; the grid itself is built later, once the reply
     * arrives.
     */
    private void initView() {
        ivBack.setVisibility( View.VISIBLE );
        tvTop.setText( "选择企业类型" );
        ivBack.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick(View v) {
                finish( );
            }
        } );

        btnBottomConfirm.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick(View v) {
                // Nothing is returned without at least one selection; items holds at most three
                // entries, all from the category at oldPos.
                if (items != null && items.size( ) > 0) {
                    String titleName = "";
                    String groupId = "";
                    String title = "";
                    // All selected groups share one category, so the first one's industry_id
                    // stands for the whole selection.
                    String parentId = items.get( 0 ).getIndustry_id( );
                    String id = "";
                    // Ids are joined with commas; titles keep the first two and replace the third
                    // with 等. Example with groups A(5), B(7), C(9): id becomes "5,7,9," and title
                    // "A·B·等·" before trimming.
                    for (int i = 0; i < items.size( ); i++) {
                        id += items.get( i ).getIndex_id( ) + ",";
                        if (i < 2) {
                            title += items.get( i ).getTitle( ) + "·";
                        } else {
                            title += "等·";
                        }
                    }
                    // Drops the trailing separator; each string ends with exactly one because
                    // items is non-empty here, so "5,7,9," becomes "5,7,9" and "A·B·等·" becomes
                    // "A·B·等".
                    groupId = id.substring( 0, id.length( ) - 1 );
                    title = title.substring( 0, title.length( ) - 1 );

                    // oldPos holds a valid index here because refreshView set it when the first
                    // item was added; the result is the category title with the chosen types in
                    // brackets, e.g. "Cat(A·B)".
                    titleName = merchantListResp.getList( ).get( oldPos ).getTitle( ) + "(" + title + ")";
                    // When launched with from set to claim, the selection goes into a parameter
                    // map of the stored company_id, the merchant_id extra and the joined ids; no
                    // result is set and finish is not called in this branch.
                    if (TextUtils.equals( getIntent( ).getStringExtra( "from" ), "claim" )) {
                        Log.i( "aab", "claim" );
                        LinkedHashMap<String, String> parms = new LinkedHashMap<>( );
                        parms.put( "company_id", SharedPreferenceUtil.getInfoString( DzSelectedMerchantTypeActivity.this, "company_id" ) );
                        parms.put( "from_merchant_id", getIntent( ).getStringExtra( "merchant_id" ) );
                        parms.put( "mgIds", groupId );
                    } else {
                        // Otherwise the caller gets industry_id, the comma-joined group_id and the
                        // display title under result code 0, and the screen closes.
                        Intent intent = new Intent( );
                        intent.putExtra( "industry_id", parentId );
                        intent.putExtra( "group_id", groupId );
                        intent.putExtra( "title", titleName );
                        setResult( 0, intent );
                        finish( );
                    }


                } else {
                    Toast.makeText( DzSelectedMerchantTypeActivity.this, "请至少选择一个门店类型", Toast.LENGTH_SHORT ).show( );
                }
            }
        } );
    }

    /**
     * Rebuilds llRoot from scratch for the given reply. For each category it adds a vertical
     * container holding only the heading, then appends the cell rows directly to llRoot as
     * siblings, so the last child of llRoot is always the row being filled.
     */
    private void showView(final SelectMerchantTypeResp result) {
        //循环布局
        llRoot.removeAllViews( );
        for (int i = 0; i < result.getList( ).size( ); i++) {
            LinearLayout linearLayout = new LinearLayout( this );
            linearLayout.setOrientation( LinearLayout.VERTICAL );
            linearLayout.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT ) );
            TextView textView = new TextView( this );
            textView.setText( result.getList( ).get( i ).getTitle( ) );

            // Sets the same left line image once per group, so a heading gets it only when its
            // category has at least one group.
            for (int j = 0; j < result.getList( ).get( i ).getGroups( ).size( ); j++) {
                Drawable img = getResources( ).getDrawable( R.drawable.default_left_line );
                textView.setCompoundDrawablesWithIntrinsicBounds( img, null, null, null ); //设置左图标

            }
            textView.setCompoundDrawablePadding( CommonUtil.dip2px( this, 8 ) );//设置图片和文字之间的间距
            textView.setTextColor( getResources( ).getColor( R.color.top_bg ) );
            textView.setTextSize( 16 );
            // Sides and top are converted from dp; the bottom 10 is in raw pixels.
            textView.setPadding( CommonUtil.dip2px( this, 5 ), CommonUtil.dip2px( this, 10 ),
                    CommonUtil.dip2px( this, 5 ), 10 );
            linearLayout.addView( textView );
            llRoot.addView( linearLayout );
            // Categories with more than twelve groups start collapsed to three rows of four, with
            // the twelfth cell acting as an expand button; others are fully laid out by
            // showExplayView.
            if (result.getList( ).get( i ).getGroups( ).size( ) > 12) {
                Log.i( "aab", "i = " + i + "; result.getList().get(i).groups.size() = " + result.getList( ).get( i ).getGroups( ).size( ) );
                for (int k = 0; k < result.getList( ).get( i ).getGroups( ).size( ); k++) {
                    // Every fourth cell opens a new horizontal row; the row index is k / 4, so k =
                    // 12 starts the fourth row, the first one hidden.
                    if (k % 4 == 0) {
                        LinearLayout llHead = new LinearLayout( this );
                        llHead.setOrientation( LinearLayout.HORIZONTAL );
                        llHead.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT ) );
                        // 前三行之后的行先隐藏，点击“更多”后展开
                        if (k / 4 >= 3) {
                            llHead.setVisibility( View.GONE );
                            // Hidden rows are tagged category~first-cell-index, e.g. "0~12", so
                            // the expand handler can find them again by tag.
                            llHead.setTag( i + "~" + k );
                            Log.i( "aab", "i + ~ + k = " + i + "~" + k );
                        }

                        llRoot.addView( llHead );
                    }

                    final TextView tv = new TextView( this );
                    // Final copies of k (and of i below) are needed because the click listener
                    // captures them.
                    final int groupIndex = k;
                    tv.setPadding( 8, CommonUtil.dip2px( this, 14 ), 10, CommonUtil.dip2px( this, 14 ) );
                    tv.setText( result.getList( ).get( i ).getGroups( ).get( k ).getTitle( ) );
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT );
                    params.rightMargin = CommonUtil.dip2px( this, 1 );
                    params.leftMargin = CommonUtil.dip2px( this, 1 );
                    params.topMargin = CommonUtil.dip2px( this, 2 );
                    // 权重为1，使每行各项平分宽度
                    params.weight = 1;
                    tv.setLayoutParams( params );
                    tv.setGravity( Gravity.CENTER );
                    tv.setTextSize( 12 );
                    final int categoryIndex = i;
                    // The tag category-index, e.g. "2-5", identifies the cell; refreshView
                    // compares tags to tell whether a tapped cell is already selected, and the
                    // expand handler finds hidden cells by it.
                    tv.setTag( i + "-" + k );
                    tv.setBackgroundResource( R.color.white );
                    tv.setTextColor( getResources( ).getColor( R.color.dialog_title ) );
                    tv.setOnClickListener( new View.OnClickListener( ) {
                        @Override
                        public void onClick(View v) {
                            refreshView( categoryIndex, tv, result.getList( ).get( categoryIndex ).getGroups( ).get( groupIndex ) );
                        }
                    } );

                    // The twelfth cell (k = 11) starts blank with the more image and gets a second
                    // listener that replaces the normal one; its empty text marks the category as
                    // still collapsed.
                    if (k == 11) {
                        tv.setText( "" );
                        tv.setBackgroundResource( R.drawable.moremerchant_more );
                        tv.setLayoutParams( params );
                        tv.setOnClickListener( new View.OnClickListener( ) {
                            @Override
                            public void onClick(View v) {
                                // The first tap while blank expands: it shows every cell and every
                                // hidden row of this category, then gives the cell its own group
                                // title and a white background, so later taps see text and select
                                // group 11 like any other cell.
                                if (TextUtils.isEmpty( tv.getText( ) )) {
                                    for (int m = 0; m < result.getList( ).get( categoryIndex ).getGroups( ).size( ); m++) {
                                        llRoot.findViewWithTag( categoryIndex + "-" + m ).setVisibility( View.VISIBLE );
                                        if (m % 4 == 0) {
                                            if (m / 4 >= 3) {
                                                Log.i( "aab", "i + ~ + k = " + categoryIndex + "~" + m );
                                                llRoot.findViewWithTag( categoryIndex + "~" + m ).setVisibility( View.VISIBLE );
                                            }
                                        }
                                    }
                                    tv.setText( result.getList( ).get( categoryIndex ).getGroups( ).get( 11 ).getTitle( ) );
                                    tv.setBackgroundResource( R.color.white );

                                } else {
                                    refreshView( categoryIndex, tv, result.getList( ).get( categoryIndex ).getGroups( ).get( 11 ) );
                                }
                            }
                        } );
                    }
                    ((LinearLayout) (llRoot.getChildAt( llRoot.getChildCount( ) - 1 ))).addView( tv );
                    // Cells from the thirteenth on are hidden as well as their rows, so the expand
                    // handler has to reveal both.
                    if (k >= 12) {
                        tv.setVisibility( View.GONE );
                    }

                    // After the last cell, invisible fillers pad the last row to four so its cells
                    // keep the width of full rows: with 14 groups the last row holds k = 12 and
                    // 13, 14 % 4 = 2, so two fillers are added. INVISIBLE, unlike GONE, keeps
                    // their space.
                    if (result.getList( ).get( i ).getGroups( ).size( ) == (k + 1)) {
                        if (result.getList( ).get( i ).getGroups( ).size( ) % 4 == 1) {
                            TextView textView1 = new TextView( this );
                            // Fillers share the last cell's layout params, so they take the same
                            // weighted width.
                            textView1.setLayoutParams( params );
                            textView1.setTag( "more" );
                            textView1.setVisibility( View.INVISIBLE );

                            TextView textView2 = new TextView( this );
                            textView2.setLayoutParams( params );
                            textView2.setTag( "more" );
                            textView2.setVisibility( View.INVISIBLE );

                            TextView textView3 = new TextView( this );
                            textView3.setLayoutParams( params );
                            textView3.setTag( "more" );
                            textView3.setVisibility( View.INVISIBLE );
                            ((LinearLayout) (llRoot.getChildAt( llRoot.getChildCount( ) - 1 ))).addView( textView1 );
                            ((LinearLayout) (llRoot.getChildAt( llRoot.getChildCount( ) - 1 ))).addView( textView2 );
                            ((LinearLayout) (llRoot.getChildAt( llRoot.getChildCount( ) - 1 ))).addView( textView3 );
                        }
                        if (result.getList( ).get( i ).getGroups( ).size( ) % 4 == 2) {
                            TextView textView1 = new TextView( this );
                            textView1.setLayoutParams( params );
                            textView1.setTag( "more" );
                            textView1.setVisibility( View.INVISIBLE );

                            TextView textView2 = new TextView( this );
                            textView2.setLayoutParams( params );
                            textView2.setTag( "more" );
                            textView2.setVisibility( View.INVISIBLE );

                            ((LinearLayout) (llRoot.getChildAt( llRoot.getChildCount( ) - 1 ))).addView( textView1 );
                            ((LinearLayout) (llRoot.getChildAt( llRoot.getChildCount( ) - 1 ))).addView( textView2 );
                        }
                        if (result.getList( ).get( i ).getGroups( ).size( ) % 4 == 3) {
                            TextView textView1 = new TextView( this );
                            textView1.setLayoutParams( params );
                            textView1.setTag( "more" );
                            textView1.setVisibility( View.INVISIBLE );

                            ((LinearLayout) (llRoot.getChildAt( llRoot.getChildCount( ) - 1 ))).addView( textView1 );
                        }
                    }
                }
            } else {
                showExplayView( result, i );
            }
        }
    }

    //刷新选中框
    private void refreshView(int newPos, TextView tv, SelectMerchantTypeResp.ListBean.GroupsBean bean) {
        //选中一级分类不是同一项时，清空已选择列表(items、selectTvs) 和 恢复之前记录的选中项，
        if (oldPos != newPos) {
            // Deselects and clears everything from the previous category; because oldPos starts at
            // -1, this also runs on the very first tap, over empty lists.
            for (int n = 0; n < selectTvs.size( ); n++) {
                selectTvs.get( n ).setBackgroundResource( R.color.white );
                selectTvs.get( n ).setTextColor( getResources( ).getColor( R.color.dialog_title ) );
            }
            selectTvs.clear( );
            items.clear( );
            oldPos = -1;
        }

        // With a selection present, the tapped cell is toggled: a tag match means it is already
        // selected and gets removed; otherwise it is added unless three are already held, in which
        // case only a toast is shown.
        if (selectTvs.size( ) > 0) {
            boolean flag = false;
            for (int i = 0; i < selectTvs.size( ); i++) {
                if (selectTvs.get( i ).getTag( ).equals( tv.getTag( ) )) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                //取消选择
                tv.setBackgroundResource( R.color.white );
                tv.setTextColor( getResources( ).getColor( R.color.dialog_title ) );
                // Both lists drop their entry together to stay aligned.
                selectTvs.remove( tv );
                items.remove( bean );
            } else {
                //判断是否超过三个，超过不再添加；
                if (selectTvs.size( ) >= 3) {
                    MentionUtil.showToast( this, "只能选择三种类型哦~" );
                    return;
                }
                //还没选
                tv.setBackgroundResource( R.color.main_color );
                tv.setTextColor( getResources( ).getColor( R.color.white ) );
                selectTvs.add( tv );
                items.add( bean );

            }
        } else {
            // The first pick in this category needs neither the duplicate nor the limit check.
            selectTvs.add( tv );
            items.add( bean );
            //更新选择背景
            tv.setBackgroundResource( R.color.main_color );
            tv.setTextColor( getResources( ).getColor( R.color.white ) );
        }
        // Shows the count against the limit of three, e.g. "确定（ 2/3 ）".
        btnBottomConfirm.setText( "确定（ " + selectTvs.size( ) + "/3 ）" );
        // Recording the category lets the next tap in another category trigger the reset above and
        // lets confirm read this category's title.
        oldPos = newPos;
    }

    /**
     * Lays out every group of one category as four equal-width cells per row appended to llRoot,
     * with no hidden rows and no expand cell; a category with no groups adds no rows. Cells use
     * the same category-index tags as showView, so refreshView's tag comparison works across both
     * layouts.
     */
    private void showExplayView(final SelectMerchantTypeResp result, final int categoryIndex) {
        //循环布局
        for (int k = 0; k < result.getList( ).get( categoryIndex ).getGroups( ).size( ); k++) {
            // A new row starts at every fourth cell, and each cell goes into the last child of
            // llRoot, which is that row.
            if (k % 4 == 0) {
                LinearLayout llHead = new LinearLayout( this );
                llHead.setOrientation( LinearLayout.HORIZONTAL );
                llHead.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT ) );
                llRoot.addView( llHead );
            }
            final TextView tv = new TextView( this );
            final int groupIndex = k;
            tv.setPadding( 8, CommonUtil.dip2px( this, 14 ), 10, CommonUtil.dip2px( this, 14 ) );
            tv.setText( result.getList( ).get( categoryIndex ).getGroups( ).get( k ).getTitle( ) );
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT );
            params.rightMargin = CommonUtil.dip2px( this, 1 );
            params.leftMargin = CommonUtil.dip2px( this, 1 );
            params.topMargin = CommonUtil.dip2px( this, 2 );
            // 权重为1，使每行各项平分宽度
            params.weight = 1;
            tv.setLayoutParams( params );
            tv.setGravity( Gravity.CENTER );
            tv.setTextSize( 12 );
            tv.setTag( categoryIndex + "-" + k );
            tv.setBackgroundResource( R.color.white );
            tv.setTextColor( getResources( ).getColor( R.color.dialog_title ) );
            tv.setOnClickListener( new View.OnClickListener( ) {
                @Override
                public void onClick(View v) {
                    refreshView( categoryIndex, tv, result.getList( ).get( categoryIndex ).getGroups( ).get( groupIndex ) );
                }
            } );
            ((LinearLayout) (llRoot.getChildAt( llRoot.getChildCount( ) - 1 ))).addView( tv );
            //防止最后一行的不齐
            if (result.getList( ).get( categoryIndex ).getGroups( ).size( ) == (k + 1)) {
                // Pads the last row with invisible fillers as in showView: 9 groups leave one cell
                // in the third row, 9 % 4 = 1, so three fillers follow; a multiple of four needs
                // none.
                if (result.getList( ).get( categoryIndex ).getGroups( ).size( ) % 4 == 1) {
                    TextView textView1 = new TextView( this );
                    textView1.setLayoutParams( params );
                    textView1.setTag( "more" );
                    textView1.setVisibility( View.INVISIBLE );

                    TextView textView2 = new TextView( this );
                    textView2.setLayoutParams( params );
                    textView2.setTag( "more" );
                    textView2.setVisibility( View.INVISIBLE );

                    TextView textView3 = new TextView( this );
                    textView3.setLayoutParams( params );
                    textView3.setTag( "more" );
                    textView3.setVisibility( View.INVISIBLE );
                    ((LinearLayout) (llRoot.getChildAt( llRoot.getChildCount( ) - 1 ))).addView( textView1 );
                    ((LinearLayout) (llRoot.getChildAt( llRoot.getChildCount( ) - 1 ))).addView( textView2 );
                    ((LinearLayout) (llRoot.getChildAt( llRoot.getChildCount( ) - 1 ))).addView( textView3 );
                }
                if (result.getList( ).get( categoryIndex ).getGroups( ).size( ) % 4 == 2) {
                    TextView textView1 = new TextView( this );
                    textView1.setLayoutParams( params );
                    textView1.setTag( "more" );
                    textView1.setVisibility( View.INVISIBLE );

                    TextView textView2 = new TextView( this );
                    textView2.setLayoutParams( params );
                    textView2.setTag( "more" );
                    textView2.setVisibility( View.INVISIBLE );

                    ((LinearLayout) (llRoot.getChildAt( llRoot.getChildCount( ) - 1 ))).addView( textView1 );
                    ((LinearLayout) (llRoot.getChildAt( llRoot.getChildCount( ) - 1 ))).addView( textView2 );
                }
                if (result.getList( ).get( categoryIndex ).getGroups( ).size( ) % 4 == 3) {
                    TextView textView1 = new TextView( this );
                    textView1.setLayoutParams( params );
                    textView1.setTag( "more" );
                    textView1.setVisibility( View.INVISIBLE );

                    ((LinearLayout) (llRoot.getChildAt( llRoot.getChildCount( ) - 1 ))).addView( textView1 );
                }
            }
        }

    }


}
