/*
 * Shows a company profile screen: each resume posts a request, parses the JSON reply into
 * CompanyInfoResp, and addData fills the header, description, counted section titles, merchant and
 * job lists and tag rows from it. The logo goes into the round avatar and is also fetched as a
 * bitmap through FastBlurUtil on a worker thread, then blurHandler places it behind the header on
 * the main thread. A touch listener on the scroll view fades the top bar in with scroll distance
 * and keeps polling the offset after the finger lifts, so the fade follows a fling. Taps open
 * editors and detail screens, and the self-introduction editor's result is written back in
 * onActivityResult.
 */
package com.ralvinia.quavorio.dz;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.ChoosePositionActivity;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.CompanyInfoResp;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.FastBlurUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.ScreenManager;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;

public class CompanyInfoActivity extends BaseNoTitleActivity
{
    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.lvMerchantList)
    ListView lvMerchantList;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivUserHeadIcon)
    CircleImageView ivUserHeadIcon;
    @BindView(R.id.lvPosition)
    ListView lvPosition;
    @BindView(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.rlLuckMoney)
    RelativeLayout rlLuckMoney;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvPin)
    TextView tvPin;
    @BindView(R.id.tvMerchant)
    TextView tvMerchant;
    @BindView(R.id.tvButtonHead)
    TextView tvButtonHead;
    @BindView(R.id.tvButtonFoot)
    TextView tvButtonFoot;
    @BindView(R.id.tvRecruit)
    TextView tvRecruit;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.rlTopUserInfo)
    RelativeLayout rlTopUserInfo;
    @BindView(R.id.ivBackSv)
    ImageView ivBackSv;
    @BindView(R.id.rlRootTop)
    RelativeLayout rlRootTop;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;
    @BindView(R.id.tvPositionTitle)
    TextView tvPositionTitle;
    @BindView(R.id.rl_top_below)
    RelativeLayout rlTopBelow;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;

    /**
     * Both adapters are rebuilt from the latest response each time addData runs.
     */
    private DataAdapter dataAdapter;
    private PositionDataAdapter positionDataAdapter;

    /**
     * Written into tvTop whenever the top bar alpha is updated.
     */
    private String topTitle = "企业资料";
    private String position_id;
    /**
     * The most recent parsed reply. It is replaced on every resume and read by addData and by the
     * logo worker thread.
     */
    private CompanyInfoResp companyInfoResp;

    /**
     * Pixel width that one tag row may fill in refresh. It is set in initView from the screen
     * width less 20 dp.
     */
    private int mWidth;

    /**
     * Written by the worker thread in addData and read by blurHandler once its message arrives.
     */
    private Bitmap blurBitmap2;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        // Binding must follow setContentView so the injected ids resolve, and it must precede
        // initView, which uses the bound views.
        ButterKnife.bind(this);

        ScreenManager.getScreenManager().pushActivity(CompanyInfoActivity.this);

        initView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The data is re-requested on every resume, so returning from the edit screens shows fresh
        // data. onActivityResult runs before onResume, so this reply later overwrites tvInfo with
        // the server's description.
        OkHttpUtil.post(this, "http://api.company.example/Company/get_company_info", map, new OkHttpCallBack.CallBackString()
        {
            @Override
            public void onResponse(String response)
            {
                // addData expects the parsed bean and its nested list, job_info and merchant_info
                // objects to be present.
                companyInfoResp = JsonUtil.parseJsonToBean(response, CompanyInfoResp.class);
                addData();
            }

            // On failure nothing changes, and the screen keeps whatever the last successful reply
            // showed.
            @Override
            public void onFailure(Call call, Exception e)
            {

            }
        });
    }

    private void addData()
    {
        // The logo is loaded only when its URL is non-empty. Otherwise the avatar and background
        // keep their previous images.
        if (!TextUtils.isEmpty(companyInfoResp.getList().getLogo()))
        {
            Glide.with(this).load(companyInfoResp.getList().getLogo()).into(ivUserHeadIcon);

            // The bitmap fetch runs off the main thread. Its result travels back through the
            // blurBitmap2 field and an empty message to blurHandler, which touches the view on the
            // main thread.
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    blurBitmap2 = FastBlurUtil.GetUrlBitmap(companyInfoResp.getList().getLogo(), 2);

                    blurHandler.sendEmptyMessage(0);
                }
            }).start();
        }


        tvUserName.setText(companyInfoResp.getList().getTrue_name());

        tvSubtitle.setText(companyInfoResp.getList().getMerchant_title());

        tvInfo.setText(companyInfoResp.getList().getDescription());

        // A count is shown only when total is non-empty and not "0". For example, total "3"
        // renders the title followed by "（3）" in the lighter colour, while "0" or an empty total
        // shows the bare title.
        if (!TextUtils.isEmpty(companyInfoResp.getList().getJob_info().getTotal()) && !TextUtils.equals(companyInfoResp.getList().getJob_info().getTotal(), "0"))
        {
            tvPin.setText(Html.fromHtml(changeColor("我在急招", "（" + companyInfoResp.getList().getJob_info().getTotal() + "）")));
        } else
        {
            tvPin.setText("我在急招");
        }


        if (!TextUtils.isEmpty(companyInfoResp.getList().getMerchant_info().getTotal()) && !TextUtils.equals(companyInfoResp.getList().getMerchant_info().getTotal(), "0"))
        {
            tvMerchant.setText(Html.fromHtml(changeColor("我的企业", "（" + companyInfoResp.getList().getMerchant_info().getTotal() + "）")));
        } else
        {
            tvMerchant.setText("我的企业");
        }


        // The merchant heading and list are shown or hidden together, depending on whether the
        // list has any entries.
        if (companyInfoResp.getList().getMerchant_info().getList() != null && companyInfoResp.getList().getMerchant_info().getList().size() > 0)
        {
            lvMerchantList.setVisibility(View.VISIBLE);
            tvMerchant.setVisibility(View.VISIBLE);
            dataAdapter = new DataAdapter(CompanyInfoActivity.this, R.layout.dz_info_merchant_item, companyInfoResp.getList().getMerchant_info().getList());
            lvMerchantList.setAdapter(dataAdapter);

            // Called only after the adapter is attached, so the helper works on the rows it was
            // just given.
            CommonUtil.setListViewHeightBasedOnChildren(lvMerchantList);
        } else
        {
            lvMerchantList.setVisibility(View.GONE);
            tvMerchant.setVisibility(View.GONE);
        }


        // When there are jobs, the list replaces rlLuckMoney. When there are none, the list is
        // hidden and rlLuckMoney is shown instead.
        if (companyInfoResp.getList().getJob_info().getList() != null && companyInfoResp.getList().getJob_info().getList().size() > 0)
        {
            lvPosition.setVisibility(View.VISIBLE);
            rlLuckMoney.setVisibility(View.GONE);
            positionDataAdapter = new PositionDataAdapter(CompanyInfoActivity.this, R.layout.dz_info_position_item, companyInfoResp.getList().getJob_info().getList());
            lvPosition.setAdapter(positionDataAdapter);

            CommonUtil.setListViewHeightBasedOnChildren(lvPosition);
        } else
        {
            lvPosition.setVisibility(View.GONE);
            rlLuckMoney.setVisibility(View.VISIBLE);
        }

        // With no tags, refresh is skipped and llLabel keeps any rows built by an earlier call.
        if (companyInfoResp.getList().getMerchant_tag() != null && companyInfoResp.getList().getMerchant_tag().size() > 0)
        {
            refresh(companyInfoResp.getList().getMerchant_tag());
        }
    }

    private void initView()
    {

        // For example, on a 1080 px screen at 3 px per dp this is 1080 - 60 = 1020 px.
        mWidth = CommonUtil.getScreenWidth(CompanyInfoActivity.this) - CommonUtil.dip2px(CompanyInfoActivity.this, 10 * 2);

        tvEdit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(CompanyInfoActivity.this, EditCompanyInfoActivity.class);
                startActivity(intent);
            }
        });
        // Fades the top bar in proportion to scroll distance. Returning false from onTouch leaves
        // the touch for the ScrollView, so it still scrolls.
        sv.setOnTouchListener(new View.OnTouchListener()
        {
            // State shared by onTouch and the polling handler: the last seen scroll offset, the
            // message id, and the number of polls since the last finger lift.
            private int lastY = 0;
            private int touchEventId = 0;
            private int i = 0;
            // Used as alpha = scrollY / height. If height came to 284 px, a scroll of 142 px gives
            // 0.5, and an offset of 0 makes the bar invisible.
            private int height = CommonUtil.dip2px(CompanyInfoActivity.this, 71 * 2);

            // Handler() binds to the main looper because the listener is built in onCreate on the
            // main thread. Each message carries the scroll view in obj.
            Handler handler = new Handler()
            {
                @Override
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                public void handleMessage(Message msg)
                {
                    super.handleMessage(msg);
                    View scroolView = (View) msg.obj;
                    // Polling stops early only when the view rests at offset 0. Any other offset
                    // goes to the else branch and keeps polling.
                    if (msg.what == touchEventId)
                    {
                        //说明滚动结束
                        if (lastY == scroolView.getScrollY() && lastY == 0)
                        {
                            rlRootTop.setBackgroundColor(getResources().getColor(R.color.top_bg));

                            tvTop.setText(topTitle);
                            float alpha = (float) scroolView.getScrollY() / (float) height;

                            // Alpha is applied only above API 11, so on older devices these views
                            // keep their alpha.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
                            {
                                rlRootTop.setAlpha(alpha);
                                rlTopBelow.setAlpha(alpha);
                                tvTop.setAlpha(alpha);
                            }
                        } else
                        {
                            rlRootTop.setBackgroundColor(getResources().getColor(R.color.top_bg));


                            tvTop.setText(topTitle);
                            float alpha = (float) scroolView.getScrollY() / (float) height;

                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
                            {
                                rlRootTop.setAlpha(alpha);
                                rlTopBelow.setAlpha(alpha);
                                tvTop.setAlpha(alpha);
                            }

                            // Reposts every 5 ms while i is below 100, so one finger lift drives
                            // at most 100 further polls, roughly half a second, which lets the
                            // alpha follow a fling after the touch ends.
                            if (i++ < 100)
                                handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroolView), 5);
                            // Recorded after the repost is queued, so the next poll compares the
                            // new offset against this one.
                            lastY = scroolView.getScrollY();
                        }
                    }
                }
            };


            @Override
            public boolean onTouch(View v, MotionEvent ev)
            {
                switch (ev.getAction())
                {
                    case MotionEvent.ACTION_MOVE:
                        // Alpha stays 0 when the API check fails, but in that case setAlpha is
                        // skipped as well.
                        float alpha = 0;

                        rlRootTop.setBackgroundColor(getResources().getColor(R.color.top_bg));

                        tvTop.setText(topTitle);
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
                        {
                            alpha = (float) v.getScrollY() / (float) height;
                        }

                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
                        {
                            rlRootTop.setAlpha(alpha);
                            rlTopBelow.setAlpha(alpha);
                            tvTop.setAlpha(alpha);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        rlRootTop.setBackgroundColor(getResources().getColor(R.color.top_bg));

                        alpha = (float) v.getScrollY() / (float) height;
                        tvTop.setText(topTitle);

                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
                        {
                            rlRootTop.setAlpha(alpha);
                            rlTopBelow.setAlpha(alpha);
                            tvTop.setAlpha(alpha);
                        }

                        // Resetting i gives each lift a fresh budget of polls. The first poll runs
                        // 5 ms later.
                        i = 0;
                        handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
                        break;

                }

                return false;
            }
        });

        // The top bars start fully transparent until the first scroll sets their alpha.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
        {
            rlRootTop.setAlpha(0f);
            rlTopBelow.setAlpha(0f);
        }

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        ivBackSv.setVisibility(View.VISIBLE);
        ivBackSv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(CompanyInfoActivity.this, EditCompanyInfoActivity.class);
                startActivity(intent);
            }
        });

        tvRecruit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(CompanyInfoActivity.this, ChoosePositionActivity.class);
                // The from extra marks this screen as the caller for ChoosePositionActivity.
                intent.putExtra("from", "company_info_activity");
                startActivity(intent);
            }
        });
        rlBaseInfo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Passes the current description so the editor starts from it. Request code 5
                // routes the returned text through onActivityResult.
                Intent intent = new Intent(CompanyInfoActivity.this, DzEditSelfIntroduceActivity.class);
                intent.putExtra("self_introduce", tvInfo.getText().toString().trim());
                startActivityForResult(intent, 5);
            }
        });
    }

    /**
     * Rows for the company's merchants. Tapping a row opens EditMerchantActivity for that
     * merchant_id.
     */
    class DataAdapter extends ArrayAdapter<CompanyInfoResp.ListBeanXX.MerchantInfoBean.ListBeanX>
    {
        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context, int resource, List<CompanyInfoResp.ListBeanXX.MerchantInfoBean.ListBeanX> objects)
        {
            super(context, resource, objects);
            resourceId = resource;
            // This is the activity's getLayoutInflater, because ArrayAdapter has no such method.
            inflater = getLayoutInflater();
        }

        /*
         * (non-Javadoc)
         *
         * @see android.widget.ArrayAdapter#getView(int, android.view.View,
         * android.view.ViewGroup)
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            final CompanyInfoResp.ListBeanXX.MerchantInfoBean.ListBeanX bean = getItem(position);

            // A recycled row is reused when given. Only a null convertView is inflated.
            if (convertView == null)
            {
                convertView = inflater.inflate(resourceId, parent, false);
            }

            TextView tvTitle = ViewHolder.get(convertView, R.id.tvTitle);
            TextView tvSubTitle = ViewHolder.get(convertView, R.id.tvSubTitle);

            // A bean without merchant_id renders as the loading row and returns before any text or
            // click listener is set.
            if (bean.getMerchant_id() == null)
            {
                convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
                return convertView;
            } else
            {
                // Both visibilities are reset on every bind, because a recycled row may come from
                // the other state.
                convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
            }

            tvTitle.setText(bean.getFull_name());

            tvSubTitle.setText(bean.getAddress());

            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(CompanyInfoActivity.this, EditMerchantActivity.class);
                    intent.putExtra("merchant_id", bean.getMerchant_id());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }

    /**
     * Rows for open jobs. Tapping a row opens PositionDetailActivity with that job's id and title.
     */
    class PositionDataAdapter extends ArrayAdapter<CompanyInfoResp.ListBeanXX.JobInfoBean.ListBean>
    {
        int resourceId;
        LayoutInflater inflater;

        public PositionDataAdapter(Context context, int resource, List<CompanyInfoResp.ListBeanXX.JobInfoBean.ListBean> objects)
        {
            super(context, resource, objects);
            resourceId = resource;
            inflater = getLayoutInflater();
        }

        /*
         * (non-Javadoc)
         *
         * @see android.widget.ArrayAdapter#getView(int, android.view.View,
         * android.view.ViewGroup)
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            final CompanyInfoResp.ListBeanXX.JobInfoBean.ListBean bean = getItem(position);

            if (convertView == null)
            {
                convertView = inflater.inflate(resourceId, parent, false);
            }

            TextView tvTitle = ViewHolder.get(convertView, R.id.tvTitle);
            TextView tvSalary = ViewHolder.get(convertView, R.id.tvSalary);
            TextView tvSubTitle = ViewHolder.get(convertView, R.id.tvSubTitle);

            // Set on every bind so the row shows its content area rather than the loading area.
            convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);


            tvTitle.setText(bean.getTitle());
            tvSalary.setText(bean.getBase_treatment_max() + bean.getUnit());
            tvSubTitle.setText(bean.getSubtitle());


            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(CompanyInfoActivity.this, PositionDetailActivity.class);
                    intent.putExtra("job_id", bean.getJob_id());
                    intent.putExtra("position_title", bean.getTitle());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * ivBg. It ignores the message contents and reads blurBitmap2.
     */
    private Handler blurHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            ivBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivBg.setImageBitmap(blurBitmap2);
        }
    };


    /**
     * Lays the tags out as wrapped rows no wider than mWidth. Each row is a horizontal
     * LinearLayout that is filled until the next tag would overflow it.
     */
    private void refresh(List<CompanyInfoResp.ListBeanXX.MerchantTagBean> merchantTagBeanList)
    {
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.jobd_content_layout, null);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The inner while advances i itself. The for's i++ then steps past the last placed tag,
        // or, after an i--, lands back on the tag that did not fit.
        for (int i = 0; i < merchantTagBeanList.size(); i++)
        {
            LinearLayout layout = new LinearLayout(CompanyInfoActivity.this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.rightMargin = CommonUtil.dip2px(CompanyInfoActivity.this, 1);
            params.leftMargin = CommonUtil.dip2px(CompanyInfoActivity.this, 1);
            params.topMargin = CommonUtil.dip2px(CompanyInfoActivity.this, 0);

            layout.setLayoutParams(params);
            // Starts at 2 dp to cover the row's 1 dp left and right margins.
            int layoutWidth = CommonUtil.dip2px(CompanyInfoActivity.this, 2);
            // Example, with mWidth 1000 px at 2 px per dp and tags 400, 400 and 300 px wide: the
            // row reaches 4 + 400 + 400 = 804. The third tag would make 1104 > 1000, so i-- and
            // break, and the next row holds the 300 px tag alone.
            while (layoutWidth < mWidth && i < merchantTagBeanList.size())
            {

                LinearLayout itemLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.job_direction_text_merchant, null);
                TextView textView = (TextView) itemLayout.findViewById(R.id.tvText);
                textView.setText(merchantTagBeanList.get(i).getTitle());
                itemLayout.setTag(i);
                itemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                itemLayout.requestLayout();
                // Measured with UNSPECIFIED specs to get its natural width before it is attached
                // to any parent.
                itemLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                layoutWidth += itemLayout.getMeasuredWidth();
                // A tag fits only if the running total plus 1 dp stays within mWidth.
                if (layoutWidth + CommonUtil.dip2px(CompanyInfoActivity.this, 1) > mWidth)
                {
                    // a tag wider than a whole row still gets a row of its own
                    if (layout.getChildCount() == 0)
                    {
                        layout.addView(itemLayout);
                    } else
                    {
                        // retry this tag on the next row
                        i--;
                    }
                    break;
                }
                i++;
                layout.addView(itemLayout);
            }
            linearLayout.addView(layout);
        }
        // Clears earlier rows so that a repeat call on a later resume replaces the tags instead of
        // stacking them.
        llLabel.removeAllViewsInLayout();
        llLabel.addView(linearLayout);
    }

    private String changeColor(String title, String total)
    {
        // htmlEncode escapes both parts, so characters such as < or & show as text when
        // Html.fromHtml parses the result. The title is drawn in #555555 and the count in #c5c5c5.
        return "<font color=\"#555555\">" + TextUtils.htmlEncode(title) + "</font>" + "<font color=\"#c5c5c5\">" + TextUtils.htmlEncode(total);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // resultCode is not checked, so any returned data carrying the expected extras is applied.
        switch (requestCode)
        {
            case 4:
                if (data != null)
                {
                    // Stores the chosen position id and shows its title in tvPositionTitle.
                    position_id = data.getStringExtra("position_id");
                    tvPositionTitle.setText(data.getStringExtra("title"));
                }
                break;
            case 5:
                // Empty or missing text leaves the current description in place. The refetch in
                // onResume may replace it again.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("self_introduce")))
                {
                    tvInfo.setText(data.getStringExtra("self_introduce"));
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
