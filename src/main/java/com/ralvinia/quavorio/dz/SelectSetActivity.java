/*
 * Shows purchasable resume packages and pays for the chosen one through Alipay or WeChat. onCreate
 * fetches the package list, marks the first entry as selected and shows its price scaled by the
 * coupon factor. Tapping a row moves the selection. The confirm button posts an order to
 * `pay_resume` with the selected `target_id` and a pay type taken from `payType`. For Alipay, the
 * server's order string goes to PayTask on a worker thread, and the result returns through
 * `mHandler`. For WeChat, sendPayRequest hands a PayReq to the WeChat SDK, and the result returns
 * as a BaseResp through EventBus to onEventMainThread.
 */
package com.ralvinia.quavorio.dz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.OrderAliPayResp;
import com.ralvinia.quavorio.bean.PayResult;
import com.ralvinia.quavorio.bean.PayWechatResp;
import com.ralvinia.quavorio.bean.ResumePackageResp;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 套餐页面
 */

public class SelectSetActivity extends BaseNoTitleActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.handle)
    ImageView handle;


    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;


    // 拖拽相关
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;


    /**
     * Uses DataAdapter over `setLists`. Its height is set from its rows once the adapter is
     * attached.
     */
    @BindView(R.id.lv_set)
    ListView lvSet;//套餐列表

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;//标题

    /**
     * Shows the response's `coupon_msg`. `rlTicket` becomes visible only when the package
     * description is non-empty.
     */
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.rl_ticket)
    RelativeLayout rlTicket;

    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;


    @BindView(R.id.tvPreMoney)
    TextView tvPreMoney;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    @BindView(R.id.btnConfirm)
    TextView btnConfirm;


    /**
     * This icon and `ivWxSelecetedIcon` below act as a two-way radio indicator. The rlAliy and
     * rlWxPay click handlers always set one to pressed and the other to normal.
     */
    @BindView(R.id.ivSelecetedIcon)
    ImageView ivSelecetedIcon;

    @BindView(R.id.ivWxSelecetedIcon)
    ImageView ivWxSelecetedIcon;


    @BindView(R.id.search)
            AutoCompleteTextView search;

    /**
     * 0 selects Alipay and sends pay_type "1"; 1 selects WeChat and sends pay_type "2". It
     * defaults to Alipay.
     */
    private int payType = 0;
    /**
     * Set by the package request. setMoney reads its coupon factor, so prices can be computed only
     * after this response has arrived.
     */
    private ResumePackageResp resumePackageResp;
    /**
     * The same list object backs DataAdapter. The row click handler clears the selected flag on
     * every entry here before marking the tapped one.
     */
    private ArrayList<ResumePackageResp.ListBean.PackageListBean> setLists;

    private DataAdapter dataAdapter;

    /**
     * Set to the first package on load and to the tapped row afterwards.
     */
    private ResumePackageResp.ListBean.PackageListBean currentItem;//当前选中套餐

    @BindView(R.id.ivAliy)
    ImageView ivAliy;
    @BindView(R.id.tvAli)
    TextView tvAli;
    @BindView(R.id.rlAliy)
    RelativeLayout rlAliy;
    @BindView(R.id.ivWx)
    ImageView ivWx;
    @BindView(R.id.tvWx)
    TextView tvWx;
    @BindView(R.id.rlWxPay)
    RelativeLayout rlWxPay;

    /**
     * `what` codes that mHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Id of the selected package, sent as `target_id` in the order request. It stays null until
     * the package list has loaded.
     */
    private String target_id;
    private IWXAPI wxapi;
    private PayReq req;

    /**
     * Constructed with the activity on the main thread, so handleMessage runs there. The Alipay
     * worker thread posts its result here because it cannot touch views itself.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Wraps the raw string returned by PayTask.pay and splits out its status and
                    // result fields.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(SelectSetActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                        // On "9000" the activity closes right after the toast.
                        finish();
                        btnConfirm.setEnabled(true);

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // The pending "8000" case, unlike the failure branch, leaves the
                            // confirm button's enabled state as it is.
                            MentionUtil.showToast(SelectSetActivity.this, "支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            MentionUtil.showToast(SelectSetActivity.this, "支付失败");
                            btnConfirm.setEnabled(true);

                        }
                    }
                    break;
                case SDK_CHECK_FLAG:
                    // Shows `msg.obj` as text in a short toast.
                    Toast.makeText(SelectSetActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. setContentView must come before ButterKnife.bind so the ids can be
        // found. EventBus registration must come before any WeChat payment so its result can reach
        // onEventMainThread. initView attaches listeners before the network data arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_set);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        // Creates the WeChat API handle that sendPayRequest uses. It must exist before any WeChat
        // order response comes back.
        wxapi = WXAPIFactory.createWXAPI(SelectSetActivity.this, "");

        //请求网络获取套餐数据
        OkHttpUtil.post(this, "https://api.service.example/Company/choose_resume_package", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                resumePackageResp = JsonUtil.parseJsonToBean(response, ResumePackageResp.class);
                // `success == 1` is the server's only accepted success marker. Any other value
                // leaves the page without packages and shows no message.
                if (resumePackageResp.getSuccess() == 1) {
                    if (!TextUtils.isEmpty(resumePackageResp.getList().getDescription())) {
                        tvTitle.setText(resumePackageResp.getList().getDescription());
                        rlTicket.setVisibility(View.VISIBLE);
                    }
                    setLists = (ArrayList<ResumePackageResp.ListBean.PackageListBean>) resumePackageResp.getList().getPackageList();
                    //重新排列数组 让第一个为默认选中
                    ResumePackageResp.ListBean.PackageListBean itemBean = setLists.get(0);
                    currentItem = itemBean;
                    itemBean.is_select = true;
                    target_id = itemBean.getId();
                    setLists.remove(0);
                    setLists.add(0, itemBean);
                    //本金乘以一消后的值 并更新价格
                    setMoney(itemBean.getPrice());
                    // The adapter is built only on the first successful response.
                    if (dataAdapter == null) {
                        dataAdapter = new DataAdapter(SelectSetActivity.this, R.layout.select_set_list_item, setLists);
                        lvSet.setAdapter(dataAdapter);
                        // Runs after setAdapter, because it works from the adapter's rows.
                        CommonUtil.setListViewHeightBasedOnChildren(lvSet);
                    }
                    tvTicket.setText(resumePackageResp.getList().getCoupon_msg());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(SelectSetActivity.this, "获取套餐失败，请稍后重试");
            }
        });

    }

    @Subscribe
    public void onEventMainThread(BaseResp event) {//微信支付回调
        Log.i("aab", "event.getType() = " + event.getType());
        Log.i("aab", "event.errCode = " + event.errCode);

        // 5: 微信支付结果
        if (event.getType() == 5) {
            // Any other `errCode` under type 5 matches no branch, so no toast is shown and the
            // button is not re-enabled.
            if (event.errCode == -2) {
                MentionUtil.showToast(this, "取消支付");
                btnConfirm.setEnabled(true);

            } else if (event.errCode == 0) {
                Toast.makeText(SelectSetActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                finish();
                btnConfirm.setEnabled(true);
            } else if (event.errCode == -5) {
                MentionUtil.showToast(this, "版本不支持");
                btnConfirm.setEnabled(true);

            } else if (event.errCode == -3) {
                MentionUtil.showToast(this, "发送失败，稍后重试");
                btnConfirm.setEnabled(true);

            } else if (event.errCode == -1) {
                MentionUtil.showToast(this, "一般错误，稍后重试");
                btnConfirm.setEnabled(true);
            }
        }
    }

    /**
     * Attaches the page's listeners. The two payment rows only change `payType` and the icons. The
     * actual request happens on confirm.
     */
    private void initView() {
        tvTop.setText("购买套餐");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlAliy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 0;
                ivSelecetedIcon.setImageResource(R.drawable.icon_pay_press);
                ivWxSelecetedIcon.setImageResource(R.drawable.icon_pay_nomarl);
            }
        });
        rlWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                ivSelecetedIcon.setImageResource(R.drawable.icon_pay_nomarl);
                ivWxSelecetedIcon.setImageResource(R.drawable.icon_pay_press);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same `pay_resume` endpoint serves both providers. Only `pay_type` and the
                // response class differ.
                if (payType == 0) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("target_type", "resume");
                    map.put("target_id", target_id);
                    map.put("pay_type", "1");
                    OkHttpUtil.post(SelectSetActivity.this, "https://api.service.example/Order/pay_resume", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String response) {
                            // On success, `msg` holds the order string passed to Alipay. Otherwise
                            // it holds the error text that is toasted.
                            final OrderAliPayResp orderAliPayResp = JsonUtil.parseJsonToBean(response, OrderAliPayResp.class);
                            if (orderAliPayResp.getSuccess() == 1) {
                                Logger.e(response);
                                // PayTask.pay blocks until the user finishes in Alipay, so it runs
                                // off the main thread. Its result string then returns to mHandler
                                // as SDK_PAY_FLAG.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // 构造PayTask 对象
                                        PayTask alipay = new PayTask(SelectSetActivity.this);
                                        // 调用支付接口，获取支付结果
                                        String result = alipay.pay(orderAliPayResp.getMsg());

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                MentionUtil.showToast(SelectSetActivity.this, orderAliPayResp.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }
                    });
                } else {
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("target_type", "resume");
                    map.put("target_id", target_id);
                    map.put("pay_type", "2");
                    // 微信支付第一步
                    OkHttpUtil.post(SelectSetActivity.this, "https://api.service.example/Order/pay_resume", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String response) {
                            // The WeChat response carries the signed order fields in `getList()`,
                            // and sendPayRequest forwards them.
                            PayWechatResp payWechatResp = JsonUtil.parseJsonToBean(response, PayWechatResp.class);
                            btnConfirm.setEnabled(true);

                            if (payWechatResp.getSuccess() == 1) {

                                sendPayRequest(payWechatResp.getList());
                            } else {
                                btnConfirm.setEnabled(true);
                                MentionUtil.showToast(SelectSetActivity.this, payWechatResp.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Fills a PayReq from the server-signed fields and sends it through `wxapi`. It returns at
     * once. The payment outcome is handled later in onEventMainThread when a BaseResp with type 5
     * is posted.
     */
    public void sendPayRequest(PayWechatResp.ListBean payWechatBean) { //微信支付第二步

        Toast.makeText(SelectSetActivity.this, "获取订单中...", Toast.LENGTH_SHORT).show();

        PayReq req = new PayReq();
        req.appId = payWechatBean.getAppid();//appid
        req.partnerId = payWechatBean.getPartnerid();// 商户号
        req.prepayId = payWechatBean.getPrepayid();//  预支付交易会话ID
        req.nonceStr = payWechatBean.getNoncestr();//随机字符串
        // PayReq's `timeStamp` is a String, so the value is concatenated into text.
        req.timeStamp = "" + payWechatBean.getTimestamp();// 时间戳
        // WeChat app payments use the fixed package value "Sign=WXPay". The server's signature is
        // computed over it.
        req.packageValue = "Sign=WXPay";
        req.sign = payWechatBean.getSign();
        wxapi.sendReq(req);

    }

    /**
     * Displayed price = package price × coupon factor. For example, price "100" with coupon "0.1"
     * gives 10.0 and shows "10.0元". A non-numeric string in either field throws
     * NumberFormatException.
     */
    private void setMoney(String item) {
        double originMoney = Double.valueOf(item);
        double ticketMoney = Double.parseDouble(resumePackageResp.getList().getCoupon());// 1消是0.1
        double mMoney = originMoney * ticketMoney;
        tvMoney.setText(mMoney + "元");
    }

    /**
     * An inner class, so its row clicks can update the activity's `setLists`, `currentItem` and
     * `target_id` and call setMoney directly.
     */
    class DataAdapter extends ArrayAdapter<ResumePackageResp.ListBean.PackageListBean> {
        private int resourceId;
        private LayoutInflater inflater;

        public DataAdapter(Context context, int resource, List<ResumePackageResp.ListBean.PackageListBean> objects) {
            super(context, resource, objects);
            this.resourceId = resource;
            // Takes the inflater from the enclosing activity rather than from the `context`
            // argument.
            inflater = getLayoutInflater();
        }


        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            final ResumePackageResp.ListBean.PackageListBean item = getItem(position);

            View view = null;

            // Inflates a row only when the ListView has none to recycle. Recycled rows are fully
            // rebound below, so stale text or icons never show.
            if (convertView == null) {
                view = inflater.inflate(resourceId, parent, false);
            } else {
                view = convertView;
            }
            TextView tvJobTitle = ViewHolder.get(view, R.id.tvJobTitle);
            TextView tvSubtitle = ViewHolder.get(view, R.id.tvSubtitle);
            TextView tvSalary = ViewHolder.get(view, R.id.tvSalary);
            ImageView ivIcon = ViewHolder.get(view, R.id.ivSelecetedIcon);


            tvJobTitle.setText(item.getTitle());
            tvSubtitle.setText(item.getSubtitle());
            tvSalary.setText(item.getPrice() + "元");

            // The icon follows the item's `is_select` flag, so after notifyDataSetChanged every
            // row redraws to match the single selection.
            if (item.isIs_select()) {
                ivIcon.setImageResource(R.drawable.icon_pay_press);
            } else {
                ivIcon.setImageResource(R.drawable.icon_pay_nomarl);

            }
            // Keeps exactly one package selected. It clears every flag, marks this item, records
            // its id and price, then refreshes all rows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (ResumePackageResp.ListBean.PackageListBean bean : setLists) {
                        bean.setIs_select(false);
                    }
                    currentItem = item;
                    target_id = item.getId() + "";
                    item.is_select = true;
                    setMoney(item.getPrice());//本金乘以一消后的值 并更新价格
                    notifyDataSetChanged();
                }
            });
            return view;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, EventBus keeps a reference to the
        // destroyed activity and still delivers WeChat results to it.
        EventBus.getDefault().unregister(this);

    }
}
