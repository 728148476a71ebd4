/*
 * Shows a paged list of the people who recently talked about one job, whose id comes from the
 * launching Intent. onCreate binds the views and calls requestData, which posts the page number
 * and job id. A good response goes to addData, which appends rows to allList, the list the adapter
 * wraps, and adds a blank row with an empty user_id while pages remain. When the adapter renders
 * that blank row it calls requestData again, so reaching the end loads the next page, and the
 * loading flag keeps requests one at a time. A failed or empty first load shows the rlDefault view
 * instead of the list.
 */
package com.ralvinia.quavorio.dz;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.GuestResp;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.ralvinia.quavorio.view.LabelViewPosition;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 最近沟通列表
 */
public class DzConnectActivity  extends BaseNoTitleActivity
{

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
	@BindView(R.id.lv)
	ListView lv;
	@BindView(R.id.ivDefaultMention)
	ImageView ivDefaultMention;
	@BindView(R.id.tvDefaultMention)
	TextView tvDefaultMention;
	@BindView(R.id.btnDefaultMention)
	TextView btnDefaultMention;
	@BindView(R.id.rlDefault)
	RelativeLayout rlDefault;
	@BindView(R.id.aboveLayout)
	RelativeLayout aboveLayout;

	/**
	 * Views inside the pop_main popup layout, looked up once in initPopupWindow rather than bound
	 * by ButterKnife.
	 */
	private TextView tvSelectLifePic;
	private TextView tvSubmitChat;
	private TextView tvName;
	private LinearLayout llEducationRoot,llWorkExperienceRoot;
	private TextView tvAge;
	private TextView tvLocation;
	private TextView tvExperience;
	private TextView tvInfo;
	private TextView tvIntent;
	private TextView tvPosition;
	private TextView tvOther;
	private TextView tvSalary;
	private TextView tvEducationHint;
	private TextView tvWorkHint;
	private ImageView ivHeadBg;
	private CircleImageView ivPhoto;
	private TextView tv_selfIntroduce;
	private LinearLayout ll_label,llRoot;

	private PopupWindow popupWindow;
	private View popView;
	private int mWidth;
	/**
	 * Holds the rows of the latest page only; addData replaces it on every call.
	 */
	private List<GuestResp.ListBean> list;
	private DisplayImageOptions options;
	/**
	 * Scroll offset of the popup's ScrollView at the previous finger lift; the next lift is
	 * compared against it to detect a scroll back toward the top.
	 */
	private int lastY = 0;
	/**
	 * Scroll offset threshold in pixels: the popup closes only when a lift leaves scrollY below
	 * this value.
	 */
	private int height = -200;

	private String job_id;    //从Intent传入的职位id

	/**
	 * Sent as page_id; addData moves it on after appending a page, so it names the page to fetch
	 * next.
	 */
	private int pageIndex = 1;//当前请求的页码


	/**
	 * Total page count, taken once from the first response whose page info has a non-zero num;
	 * while it stays 0, addData appends nothing.
	 */
	private int pageSumNew = 0; //页数

	private DataAdapter dataAdapter;

	/**
	 * Backing list of dataAdapter: ArrayAdapter keeps this same list, so addAll here and
	 * dataAdapter.remove change one list. Its last item may be the empty-user_id placeholder.
	 */
	private ArrayList<GuestResp.ListBean> allList; //总加载数据List

	/**
	 * Set before a request and cleared in both callbacks, so repeated getView calls on the
	 * placeholder row start only one request at a time.
	 */
	private boolean loading = false; //是否正在请求

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dz_visitant);
		ButterKnife.bind(this);
		initView();
		mWidth = CommonUtil.getScreenWidth(this);
		job_id = getIntent().getStringExtra("job_id");
		requestData();
	}

	/**
	 * Fetches page pageIndex for job_id, and returns at once while an earlier request is still
	 * outstanding.
	 */
	private void requestData() {
		if (loading) {
			return;
		}
		loading = true;

		// Both keys are rewritten on every call, so the shared map always carries the current page
		// and job.
		map.put("page_id", pageIndex + "");
		map.put("job_id", job_id);
		OkHttpUtil.post(DzConnectActivity.this, "http://api.talent.example/CompanyJob/get_talk_by_job", map, new OkHttpCallBack.CallBackString() {
			@Override
			public void onFailure(Call call, Exception e) {
				// Cleared first so a later render of the placeholder can retry; with rows already
				// shown, only a toast appears and the list stays as it is.
				loading = false;
				if (allList == null || allList.isEmpty()) {
					lv.setVisibility(View.GONE);
					rlDefault.setVisibility(View.VISIBLE);
				} else {
					Toast.makeText(DzConnectActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onResponse(String response) {
				loading = false;
				GuestResp guestResp = JsonUtil.parseJsonToBean(response, GuestResp.class);
				// A row is added only if success is 1 and the list is non-empty. Every other
				// result drops the trailing placeholder when rows are already shown, and
				// otherwise falls through to the empty-state view.
				if (guestResp.getSuccess() == 1) {            //再次验证数据

					if (guestResp.getList() != null && guestResp.getList().size() > 0) {
						lv.setVisibility(View.VISIBLE);
						rlDefault.setVisibility(View.GONE);
						addData(guestResp);
						return;
					}
				}
				// Removing the trailing placeholder stops getView from requesting again, while the
				// rows already loaded stay visible.
				if (allList != null && !allList.isEmpty()) {
					if (TextUtils.isEmpty(allList.get(allList.size() - 1).getUser_id())) {
						dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
					}
					return;
				}
					lv.setVisibility(View.GONE);
					rlDefault.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Sets the title, the back action and the empty-state text, hides the empty-state button and
	 * builds the popup.
	 */
	private void initView()
	{
		tvTop.setText("最近沟通");
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvDefaultMention.setText("暂无最近沟通");
		btnDefaultMention.setVisibility(View.GONE);

		initPopupWindow();
	}

	/**
	 * Appends one page and manages the placeholder. With pageSumNew 3: page 1 adds rows, 3 > 1
	 * adds a placeholder, pageIndex becomes 2; page 2 removes it, adds rows and a new placeholder,
	 * pageIndex 3; page 3 removes it, adds rows, 3 > 3 is false so none is added, pageIndex 4.
	 */
	private void addData(GuestResp noticeinfo) {

		if (list == null) {
			list = new ArrayList<>();
		}

		if (allList == null) {
			allList = new ArrayList<>();
		}
		// The page count is read only once, and only when the response reports a non-zero num.
		if (pageSumNew == 0 && noticeinfo.getPageInfo().getNum() != 0) {
			pageSumNew = noticeinfo.getPageInfo().getPageCount();
		}
		list.clear();
		list = noticeinfo.getList();
		// The adapter is created once around allList, so later pages only need
		// notifyDataSetChanged.
		if (dataAdapter == null) {
			dataAdapter = new DataAdapter(DzConnectActivity.this, R.layout.dz_person_item, allList);
			lv.setAdapter(dataAdapter); //绑定数据
		}

		if (pageSumNew != 0) {
			// From page 2 on, the last item is the placeholder added after the previous page, so
			// it is removed before the new rows go in.
			if (pageIndex != 1) {
				dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
			}
			allList.addAll(list);
			// Post-increment: the test uses the page just added, then pageIndex moves to the next
			// page.
			if (pageSumNew > pageIndex++) {      //页面还有数据要加载
				// A row with an empty user_id is the placeholder that getView shows as the loading
				// footer.
				GuestResp.ListBean links = new GuestResp.ListBean();
				links.setUser_id("");
				allList.add(links);
			}
			dataAdapter.notifyDataSetChanged();

		}
	}

	/**
	 * Renders allList rows into dz_person_item views, reusing convertView, and shows the
	 * placeholder row as a loading footer.
	 */
	class DataAdapter extends ArrayAdapter<GuestResp.ListBean> {

		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int resourceId, List<GuestResp.ListBean> list) {
			super(context, resourceId, list);
			this.resourceId = resourceId;
			inflater = ((Activity) context).getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			final GuestResp.ListBean bean = getItem(position);

			View view;

			view = (convertView == null) ? inflater.inflate(resourceId, parent, false) : convertView; //复用缓存的item视图

			CircleImageView ivUserHeadIcon = ViewHolder.get(view, R.id.ivUserHeadIcon); //头像
			TextView nameText = ViewHolder.get(view, R.id.tvName); //姓名
			ImageView age = ViewHolder.get(view, R.id.ivGender); //性别
			TextView timeText = ViewHolder.get(view, R.id.tvTime);//时间
			TextView ddressText = ViewHolder.get(view, R.id.tvAddress);//地址
			TextView tv_education = ViewHolder.get(view, R.id.tvEducation);//学历
			TextView tv_experience = ViewHolder.get(view, R.id.tvExperience);//工作经验
			TextView tvExpectHint = ViewHolder.get(view, R.id.tvExpectHint);//意向岗位提示
			TextView tvWorkedHint = ViewHolder.get(view, R.id.tvWorkedHint);//曾工作岗位提示
			LinearLayout ll_expect_label = ViewHolder.get(view, R.id.ll_expect_label);//意向岗位标签布局
			LinearLayout ll_worked_label = ViewHolder.get(view, R.id.ll_worked_label);//曾工作岗位标签布局

			//空user_id的占位项显示加载更多，并请求下一页
			if(!TextUtils.isEmpty(bean.getUser_id())) {
				view.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
				view.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
			}else{
				// Runs every time the footer is rendered; the loading flag makes repeat calls
				// return at once until the response arrives.
				requestData();
				view.findViewById(R.id.llShowContent).setVisibility(View.GONE);
				view.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
			}
			GlideApp.with(DzConnectActivity.this).load(bean.getLogo()).into(ivUserHeadIcon);
			if (bean != null) {
				nameText.setText(bean.getTrue_name());
				timeText.setText(bean.getTalk_time());
				ddressText.setText(bean.getCity_title());
				tv_education.setText(bean.getHighest_degree());
				tv_experience.setText(bean.getWork_experience_max());
				// Recycled views may still hold another row's labels, so each branch either
				// rebuilds the label line or clears it.
				if (bean.getExpected_job_position() != null && bean.getExpected_job_position().size() > 0) {
					refreshLabel((ArrayList) bean.getExpected_job_position(), ll_expect_label);
					tvExpectHint.setVisibility(View.GONE);
				}else{
					ll_expect_label.removeAllViews();
					tvExpectHint.setVisibility(View.VISIBLE);
				}
				if (bean.getWork_job_position() != null && bean.getWork_job_position().size() > 0) {
					refreshLabel((ArrayList) bean.getWork_job_position(), ll_worked_label);
					tvWorkedHint.setVisibility(View.GONE);
				}else{
					ll_worked_label.removeAllViews();
					tvWorkedHint.setVisibility(View.VISIBLE);
				}
				// Only the exact text 男 gets the male icon; any other value, including an empty or
				// missing one, shows the female icon.
				if (!TextUtils.isEmpty(bean.getGender())) {
					if (TextUtils.equals(bean.getGender(), "男")) {

						age.setImageResource(R.drawable.friendinfo_male);
					} else {
						age.setImageResource(R.drawable.friendinfo_female);
					}
				} else {
					age.setImageResource(R.drawable.friendinfo_female);
				}
			}

			view.setOnClickListener(new View.OnClickListener() {
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				@Override
				public void onClick(View v) {

					// A tap on the signed-in user's own row only shows a toast.
					String userId = SharedPreferenceUtil.getInfoString(DzConnectActivity.this,"user_id");
					if(userId.equals(bean.getUser_id())){
						Toast.makeText(DzConnectActivity.this,"点击自己头像",Toast.LENGTH_SHORT).show();
						return;
					}
					// The row's position in the list is passed to the profile screen along with
					// the avatar, name and ids.
					float px = v.getX();
					float py = v.getY();
					Intent intent = new Intent(DzConnectActivity.this, DzPersonInfoActivity.class);
					intent.putExtra("img_url", bean.getLogo()); //头像
					intent.putExtra("px",px);
					intent.putExtra("py",py);
					intent.putExtra("name", bean.getTrue_name());
					intent.putExtra("user_id",bean.getUser_id());
					intent.putExtra("job_id",job_id);
					startActivity(intent);

				}
			});
			return view;
		}

		/**
		 * Builds one line of position labels that fits the screen width less 44dp and replaces
		 * llLabel's contents with it. Example: mWidth 1080, 44dp = 132px, 2dp = 6px, 1dp = 3px,
		 * labels 300px wide: running widths 306, 606 and 906 each stay under 948 with 3 added, so
		 * they are kept; 1206 breaks, so three labels show.
		 */
		private void refreshLabel(ArrayList<GuestResp.ListBean.ExpectedJobPositionBean> resume_set, LinearLayout llLabel) {

			LinearLayout rootlayout = (LinearLayout) inflater.inflate(R.layout.jobd_content_layout, null);
			rootlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			if (resume_set.size() > 0) {

				LinearLayout layout = new LinearLayout(DzConnectActivity.this);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				param.rightMargin = CommonUtil.dip2px(DzConnectActivity.this, 1);
				param.leftMargin = CommonUtil.dip2px(DzConnectActivity.this, 1);
				param.topMargin = CommonUtil.dip2px(DzConnectActivity.this, 0);
				layout.setLayoutParams(param);
				int start_width = CommonUtil.dip2px(DzConnectActivity.this, 2);
				int index = 0;
				for (; start_width < (mWidth - CommonUtil.dip2px(DzConnectActivity.this, 44)) && index < resume_set.size(); ) {
					LinearLayout ll = (LinearLayout) inflater.inflate(
							R.layout.position_text, null);
					LabelViewPosition llText = (LabelViewPosition) ll
							.findViewById(R.id.ItemText);
					llText.setLeftText(resume_set.get(index).getPosition());
					// Only a highlight value of "1" gives the label its highlighted background.
					if (TextUtils.equals(resume_set.get(index).getHighlight(),"1")) {

						llText.setLeftTextBg(true);
					} else {
						llText.setLeftTextBg(false);
					}
					ll.setTag(index);
					ll.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					ll.requestLayout();
					// Measured without constraints so getMeasuredWidth gives the label's natural
					// width before it is placed.
					ll.measure(View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
							.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
					start_width += ll.getMeasuredWidth();
					// The label that would overflow is neither added nor counted, and the loop
					// ends there, dropping it and every label after it.
					if (start_width + CommonUtil.dip2px(DzConnectActivity.this, 1) > (mWidth - CommonUtil.dip2px(DzConnectActivity.this, 44))) {
						break;
					} else {
						index++;
					}
					layout.addView(ll);

				}
				rootlayout.addView(layout);
			}
			// Clears the recycled row's previous labels before adding the new line.
			llLabel.removeAllViewsInLayout();
			llLabel.addView(rootlayout);

		}
	}

	/**
	 * Dismisses only while showing, so calls from the close header or the scroll listener do
	 * nothing when the popup is hidden.
	 */
	private void dismissPopup() {
		if (popupWindow.isShowing())
			popupWindow.dismiss();
	}

	/**
	 * Inflates the full-screen profile popup, caches its inner views in fields, and wires closing
	 * by a tap on the header or a pull back past the scroll threshold. The popup is not focusable.
	 */
	private void initPopupWindow() {
		popView = getLayoutInflater().inflate(R.layout.pop_main, null);
		popupWindow = new PopupWindow(popView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, false);
		// Translucent black fill behind the popup content.
		ColorDrawable dw = new ColorDrawable(0xbb000000);
		popupWindow.setBackgroundDrawable(dw);
		RelativeLayout close = (RelativeLayout) popView.findViewById(R.id.rlHead);
		llRoot = (LinearLayout) popView.findViewById(R.id.llRoot);
		tvSelectLifePic = (TextView) popView.findViewById(R.id.tvSelectLifePic);
		llEducationRoot = (LinearLayout) popView.findViewById(R.id.llEducationRoot);
		tvEducationHint = (TextView) popView.findViewById(R.id.tvEducationHint);
		llWorkExperienceRoot = (LinearLayout) popView.findViewById(R.id.llWorkExperienceRoot);
		tvWorkHint = (TextView) popView.findViewById(R.id.tvWorkHint);
		tvName = (TextView)popView.findViewById(R.id.tvName);
		tvAge = (TextView)popView.findViewById(R.id.tvAge);
		tvLocation =(TextView) popView.findViewById(R.id.tvLocation);
		tvExperience = (TextView)popView.findViewById(R.id.tvExperience);
		tvInfo = (TextView)popView.findViewById(R.id.tvInfo);
		tv_selfIntroduce = (TextView)popView.findViewById(R.id.tv_selfIntroduce);
		ll_label = (LinearLayout)popView.findViewById(R.id.ll_label);
		tvIntent =(TextView)popView.findViewById(R.id.tvIntent);
		tvPosition = (TextView)popView.findViewById(R.id.tvPosition);
		tvOther = (TextView)popView.findViewById(R.id.tvOther);
		tvSalary =(TextView) popView.findViewById(R.id.tvSalary);
		tvSubmitChat = (TextView) popView.findViewById(R.id.tvSubmitChat);
		ivPhoto = (CircleImageView)popView.findViewById(R.id.ivPhoto);
		ivHeadBg = (ImageView)popView.findViewById(R.id.ivHeadBg);

		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				dismissPopup();
			}
		});

		final ScrollView sv =(ScrollView) popView.findViewById(R.id.sv);
		// On each finger lift, closes the popup when the scroll offset fell since the previous
		// lift and is now under height; returning false leaves the scrolling itself to the
		// ScrollView.
		sv.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						if (v.getScrollY() < lastY) {
							if (v.getScrollY() < height) {
								dismissPopup();
							}

						}
						lastY = v.getScrollY();
						break;

				}
				return false;
			}
		});

		// An empty listener makes the header image clickable, so taps on it end there and do
		// nothing.
		ivHeadBg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});


	}
}
