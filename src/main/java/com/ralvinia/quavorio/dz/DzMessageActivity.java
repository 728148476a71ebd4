/*
 * Shows a paged list of recruiting messages, posting to a company endpoint or a user endpoint
 * depending on the stored is_dz flag. getData sends the current page number, and the callback
 * parses the reply into messageListResp. dealData then either shows the empty view or hands the
 * page to addData. addData appends rows to allResumeListItems, the adapter's backing list, and
 * adds a row with an empty id while more pages remain. Binding that row in DataAdapter.getView
 * calls getData again, so scrolling to the end drives paging, with isLoading and pageIndex as the
 * shared state.
 */
package com.ralvinia.quavorio.dz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.ResumeActivity;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.MessageListResp;
import com.ralvinia.quavorio.dy.InterviewStatusActivity;
import com.ralvinia.quavorio.dy.JobDetailActivityNewFirst;
import com.ralvinia.quavorio.dy.UrlActivity;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.ralvinia.quavorio.view.MyDialog;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class DzMessageActivity extends BaseNoTitleActivity {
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
	@BindView(R.id.lvMessage)
	ListView lvMessage;
	@BindView(R.id.ivDefaultMention)
	ImageView ivDefaultMention;
	@BindView(R.id.tvDefaultMention)
	TextView tvDefaultMention;
	@BindView(R.id.btnDefaultMention)
	TextView btnDefaultMention;
	@BindView(R.id.rlDefault)
	RelativeLayout rlDefault;
	private int width;
	private boolean isDz;
	/**
	 * Next page number to send. It starts at 1, and only addData advances it, once per page added
	 * while the page count is known.
	 */
	private int pageIndex = 1;
	/**
	 * Holds the last parsed reply; onResponse sets it just before dealData reads it.
	 */
	private MessageListResp messageListResp;
	private DataAdapter dataAdapter;
	/**
	 * Holds only the rows of the latest page; addData replaces it with each response's list.
	 */
	private List<MessageListResp.ListBean> resumeListItems;
	/**
	 * Backing list shared with dataAdapter, holding every loaded row plus at most one trailing
	 * footer row. Adapter remove calls change this same list.
	 */
	private List<MessageListResp.ListBean> allResumeListItems;
	/**
	 * Total page count, where 0 means not yet known. addData computes it once, from the first page
	 * that reports a nonzero page count.
	 */
	private int pageSumNew = 0;
	/**
	 * This is set when a delete is confirmed. The response removes the confirmed item itself.
	 */
	private int currentPosition;
	/**
	 * True from a post until its callback runs, so rebinding the footer row does not start a
	 * second request for the same page.
	 */
	private boolean isLoading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dz_message);
		// Binding must come before initView, which touches the bound views.
		ButterKnife.bind(this);
		// initView reads is_dz, so it must run before getData, which picks the endpoint from it.
		initView();
		width = CommonUtil.dip2px(this, 10);
		getData();

	}

	private void initView() {
		// Cached for the endpoint choice in getData; the click handler for interview messages
		// reads the preference again instead.
		isDz = SharedPreferenceUtil.getInfoBoolean(this, "is_dz", false);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTop.setText("招聘消息");

		btnDefaultMention = (TextView) findViewById(R.id.btnDefaultMention);
		tvDefaultMention.setText("暂无消息");
		btnDefaultMention.setVisibility(View.GONE);

	}

	/**
	 * Writes the current pageIndex into the shared map before each post. On failure a message is
	 * shown and a footer row stays on screen.
	 */
	private void getData() {
		// map is the base class's request map, so this put replaces the previous page's page_id
		// rather than adding a second key.
		map.put("page_id", pageIndex + "");
		isLoading = true;
		// The two posts differ only in URL; their callbacks are the same.
		if (isDz) {
			OkHttpUtil.post(DzMessageActivity.this, "https://api.recruit.example/UCenter/get_company_message", map, new OkHttpCallBack.CallBackString() {

				@Override
				public void onFailure(Call call, Exception e) {
					isLoading = false;
					MentionUtil.showToast(DzMessageActivity.this, "加载失败");
				}

				@Override
				public void onResponse(String response) {
					isLoading = false;
					messageListResp = JsonUtil.parseJsonToBean(response, MessageListResp.class);
					dealData();

				}

			});
		} else {
			OkHttpUtil.post(DzMessageActivity.this, "https://api.recruit.example/UCenter/get_user_message", map, new OkHttpCallBack.CallBackString() {

				@Override
				public void onFailure(Call call, Exception e) {
					isLoading = false;
					MentionUtil.showToast(DzMessageActivity.this, "加载失败");
				}

				@Override
				public void onResponse(String response) {
					isLoading = false;
					messageListResp = JsonUtil.parseJsonToBean(response, MessageListResp.class);
					dealData();

				}

			});
		}



	}

	private void dealData() {
		// Only a success code of 1 with a nonempty list reaches addData; a failure code or an
		// empty or null list swaps the list for the default view.
		if (messageListResp.getSuccess()==1){
			if (messageListResp.getList()==null||messageListResp.getList().size()<=0){
				lvMessage.setVisibility(View.GONE);
				rlDefault.setVisibility(View.VISIBLE);
			}else {
				lvMessage.setVisibility(View.VISIBLE);
				rlDefault.setVisibility(View.GONE);
				addData(messageListResp);
			}
		}else {
			lvMessage.setVisibility(View.GONE);
			rlDefault.setVisibility(View.VISIBLE);
		}


	}



	private void addData(MessageListResp message) {

		if (resumeListItems == null)
			resumeListItems = new ArrayList<MessageListResp.ListBean>();
		if (allResumeListItems == null)
			allResumeListItems = new ArrayList<MessageListResp.ListBean>();
		// Derived from total assuming ten rows per page, rounding up: a total of 25 gives 24/10+1
		// = 3 pages, and a total of 10 gives 1. While it stays 0, no rows are added below.
		if (pageSumNew == 0 && message.getPageInfo().getPageCount() != 0) {
			pageSumNew = (message.getPageInfo().getTotal() - 1) / 10 + 1;
		}
		// Clearing empties the previous page's list object; its rows were already copied into
		// allResumeListItems by addAll, so the adapter keeps them.
		resumeListItems.clear();
		resumeListItems = message.getList();

		// Created once over allResumeListItems, so later pages only append to that list and
		// notify.
		if (dataAdapter == null) {
			dataAdapter = new DataAdapter(this, R.layout.message_list_item, allResumeListItems);
			lvMessage.setAdapter(dataAdapter);
		}
		if (pageSumNew != 0) {
			// From page 2 on, the last row is the footer whose binding triggered this request, so
			// it is removed before the new rows go after it.
			if (pageIndex != 1) {
				MessageListResp.ListBean listBean = dataAdapter.getItem(dataAdapter.getCount() - 1);
				dataAdapter.remove(listBean);
			}
			allResumeListItems.addAll(resumeListItems);
			// an item with an empty id is the "load more" footer row
			if (pageSumNew > pageIndex++) {
				// The comparison uses pageIndex before the increment. With 3 pages, pages 1 and 2
				// add this footer, but page 3 fails 3 > 3 and adds none, leaving pageIndex at 4.
				MessageListResp.ListBean tempList = new MessageListResp.ListBean();
				tempList.setId("");
				allResumeListItems.add(tempList);
			}

			dataAdapter.notifyDataSetChanged();
		}
	}



	/**
	 * Binds message rows and the footer row over allResumeListItems.
	 */
	class DataAdapter extends ArrayAdapter<MessageListResp.ListBean> {
		LayoutInflater inflater;
		int resourceId;

		public DataAdapter(Context context, int resource, List<MessageListResp.ListBean> objects) {
			super(context, resource, objects);
			this.resourceId = resource;
			this.inflater = getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			final MessageListResp.ListBean item = getItem(position);

			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}

			final TextView tvContent = (TextView) ViewHolder.get(convertView, R.id.tvContent);
			FrameLayout rlMessageListRoot = (FrameLayout) ViewHolder.get(convertView, R.id.rlMessageListRoot);
			TextView tvTopicTitle = (TextView) ViewHolder.get(convertView, R.id.tTopicTitle);
			TextView tvTime = (TextView) ViewHolder.get(convertView, R.id.tvTime);
			ImageView ivUserHeadIcon = (ImageView) ViewHolder.get(convertView, R.id.ivUserHeadIcon);
			ImageView ivMessageFlag = (ImageView) ViewHolder.get(convertView, R.id.ivMessageFlag);
			// These fields are set before the footer check, so the footer row is filled from an
			// item whose only value set by addData is its empty id.
			tvTopicTitle.setText(item.getTitle());
			tvContent.setText(item.getContent());
			tvTime.setText(item.getIs_show_time());
			// Only the exact string "0" shows the unread marker; any other value, including null,
			// hides it.
			if ("0".equals(item.getIs_read())){
				ivMessageFlag.setVisibility(View.VISIBLE);
			} else {
				ivMessageFlag.setVisibility(View.GONE);
			}
			GlideApp.with(DzMessageActivity.this)
					.load(item.getLogo())
					.into(ivUserHeadIcon);
			// Binding the footer row is what requests the next page, and a bind sends a
			// request only when none is in flight. It returns early so no click handlers are attached to the footer.
			if (TextUtils.isEmpty(item.getId())){
				if (!isLoading) {
					getData();
				}
				convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
				return convertView;
			} else {
				convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
			}
			// The listener is rebuilt on every bind, so a recycled row view always acts on the
			// item at this position.
			rlMessageListRoot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Routes by link_type. Any value other than url, job_info and interview,
					// including null, falls to the last branch and opens the resume screen with
					// the sender's id.
					if ("url".equals(item.getLink_type())){
						Bundle bundle = new Bundle();
						bundle.putString("title", item.getTitle());
						bundle.putString("url_string", item.getUrl());
						bundle.putInt("current_position", position);
						openActivity(UrlActivity.class, bundle);
					} else if ("job_info".equals(item.getLink_type())){
						Intent intent =new Intent(DzMessageActivity.this,JobDetailActivityNewFirst.class);
						intent.putExtra("job_id",item.getJob_id());
						intent.putExtra("merchant_id",item.getLink_id());
						startActivity(intent);
					} else if ("interview".equals(item.getLink_type())){
						// Company users get the resume screen with request code 20, and others get
						// the interview status screen.
						if(SharedPreferenceUtil.getInfoBoolean(DzMessageActivity.this, "is_dz", false)){
							Intent intent = new Intent(DzMessageActivity.this, ResumeActivity.class);
							intent.putExtra("resume_id",item.getResume_id());
							intent.putExtra("apply_id",item.getApply_id());
							intent.putExtra("user_id",item.getFrom_user_id());
							intent.putExtra("title",item.getJob_title());
							startActivityForResult(intent,20);
						}else {
							Intent intent =new Intent(DzMessageActivity.this,InterviewStatusActivity.class);
							intent.putExtra("interview_id",item.getLink_id());
							startActivity(intent);
						}

					} else {
						Intent intent = new Intent(DzMessageActivity.this, ResumeActivity.class);
						intent.putExtra("user_id",item.getFrom_user_id());
						startActivityForResult(intent,20);
					}
					// Marks the item read only in memory and without notifying the adapter, so the
					// unread marker changes the next time this row is bound.
					item.setIs_read("1");
				}
			});
			if (item.getIs_read().equals("1")) {
				tvTopicTitle.setTextColor(getResources().getColor(R.color.subtitle_font_news_color));
				tvContent.setTextColor(getResources().getColor(R.color.default_page_tips_font_news_color));
			} else {
				tvTopicTitle.setTextColor(getResources().getColor(R.color.subtitle_font_news_color));
				tvContent.setTextColor(getResources().getColor(R.color.default_page_tips_font_news_color));
			}

			rlMessageListRoot.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					TextView textView = new TextView(DzMessageActivity.this);
					textView.setText("确认删除？");
					textView.setTextColor(getResources().getColor(R.color.black));
					// myDialog is the base class's field and is overwritten by each long press.
					// The confirm handler dismisses whichever dialog it holds at that moment.
					myDialog = new MyDialog(DzMessageActivity.this, "提示", "确认删除？", new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The position is captured from this getView call. The response
							// removes the item itself, not this index.
							currentPosition = position;
							// A fresh map, so the paging map's page_id is not sent with the
							// delete.
							LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
							map.put("id",item.getId());
							OkHttpUtil.post(DzMessageActivity.this, "https://api.recruit.example/Company/del_company_message", map, new OkHttpCallBack.CallBackString() {

								@Override
								public void onFailure(Call call, Exception e) {
									MentionUtil.showToast(DzMessageActivity.this, "删除失败");
								}

								@Override
								public void onResponse(String response) {
									BaseBeanResp base = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
									if(base.getSuccess()==1){
										// Removal is by object, so rows added or removed since the
										// dialog opened do not change which row goes.
										allResumeListItems.remove(item);
										dataAdapter.notifyDataSetChanged();
										MentionUtil.showToast(DzMessageActivity.this, "删除成功");
										// The size check counts a footer row too, so the empty
										// view appears only when no row at all is left.
										if (allResumeListItems.size()<=0){
											lvMessage.setVisibility(View.GONE);
											rlDefault.setVisibility(View.VISIBLE);
										}
									}else {
										MentionUtil.showToast(DzMessageActivity.this, base.getMsg());
									}
								}
							});
							// Dismissed as soon as the post is queued, so the result arrives as a
							// toast after the dialog has closed.
							myDialog.dismiss();
						}
					});
					myDialog.show();
					// Returning true consumes the long press, so lifting the finger does not
					// also run the click handler.
					return true;
				}
			});




			return convertView;
		}


	}



}
