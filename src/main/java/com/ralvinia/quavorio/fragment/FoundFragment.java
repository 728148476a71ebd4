/*
 * Shows a paged list of articles in a ListView with a header, loading pages from an article-list
 * endpoint and opening an article's content URL when a row is tapped. getData posts the shared
 * request map with the current page_id, and a successful response goes to addData, which appends
 * the items to the list backing the adapter. While pages remain, addData appends an item with an
 * empty id; when the adapter renders it, it calls getData for the next page, and the next addData
 * removes it again. The isLoading flag keeps repeated renders of that item from starting
 * overlapping requests.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.ArticleResp;
import com.ralvinia.quavorio.dy.UrlActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FoundFragment extends BaseFragment {
    public static final String TAG = "mrp";
    private DataAdapter adapter;
    /**
     * Backing list of the adapter: every loaded article plus at most one trailing placeholder;
     * addData and the adapter both change this same list.
     */
    private List<ArticleResp.ListBean> allTopicListItems;
    private View head;
    private ListView lvApp;
    /**
     * Page to request next; starts at 1 and is advanced only by addData after a page is appended.
     */
    private int pageIndex = 1;

    /**
     * Total page count, 0 until the first response with a non-zero page count sets it; after that
     * it is never recalculated.
     */
    private int pageSumNew = 0;
    /**
     * True from the moment a request is sent until its success or failure callback runs.
     */
    private boolean isLoading = false;
    private List<ArticleResp.ListBean> topicListItems;
    private TextView tvTop;

    @Override
    public void onSaveInstanceState(Bundle bundle) {

        setUserVisibleHint(true);
        bundle.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.found_fragment, viewGroup, false);
        initView();
        return this.view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume, using the application rather than the activity.
        SDKInitializer.initialize(getActivity().getApplication());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Loading starts here, after onCreateView has found lvApp, because addData sets the
        // adapter on it.
        getData();
    }

    private void initView() {
        this.tvTop = (TextView) this.view.findViewById(R.id.tvTop);
        this.tvTop.setText("发现");
        this.lvApp = (ListView) this.view.findViewById(R.id.lvApp);
        this.head = getActivity().getLayoutInflater().inflate(R.layout.found_fragment_head, null);
        this.lvApp.addHeaderView(this.head);
        this.head.findViewById(R.id.rlPin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        this.head.findViewById(R.id.rlClass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void addData(ArticleResp articleResp) {
        List list = this.topicListItems;
        if (list == null) {
            this.topicListItems = new ArrayList();
        } else {
            list.clear();
        }
        if (this.allTopicListItems == null) {
            this.allTopicListItems = new ArrayList();
        }
        if (this.pageSumNew == 0 && articleResp.getPageInfo().getPageCount() != 0) {
            // Rounds total/10 up for ten items per page: a total of 25 gives (24 / 10) + 1 = 3
            // pages, and a total of 10 gives 1.
            this.pageSumNew = ((articleResp.getPageInfo().getTotal() - 1) / 10) + 1;
        }
        this.topicListItems = articleResp.getList();
        if (this.adapter == null) {
            // The adapter wraps allTopicListItems itself, so later additions and removals on that
            // list show after notifyDataSetChanged.
            this.adapter = new DataAdapter(this.context, R.layout.article_list_item, this.allTopicListItems);
            this.lvApp.setAdapter(this.adapter);
        }
        // With no page count known, nothing is appended and pageIndex stays put, so the list stays
        // empty.
        if (this.pageSumNew == 0) {
            return;
        }
        // Drop the loading placeholder appended for the previous page
        if (this.pageIndex != 1) {
            // On pages after the first, the last item is the placeholder added by the previous
            // call, so it is removed before the new items are appended.
            DataAdapter dataAdapter = this.adapter;
            dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
        }
        this.allTopicListItems.addAll(this.topicListItems);
        int pageSum = this.pageSumNew;
        int currentPage = this.pageIndex;
        this.pageIndex = currentPage + 1;
        // An item with an empty id acts as the "load more" placeholder
        if (pageSum > currentPage) {
            ArticleResp.ListBean loadingItem = new ArticleResp.ListBean();
            loadingItem.setId("");
            this.allTopicListItems.add(loadingItem);
        }
        this.adapter.notifyDataSetChanged();
    }

    private void getData() {
        // Ignores calls while a request is pending, since getView may render the placeholder
        // several times before the response arrives.
        if (this.isLoading) {
            return;
        }
        this.isLoading = true;
        // Written into the shared map, so any other keys already in it are sent along.
        this.map.put("page_id", "" + this.pageIndex);
        OkHttpUtil.post(getActivity(), "http://api.articles.example/Article/article_list", this.map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call call, Exception exc) {
                FoundFragment.this.isLoading = false;
                MentionUtil.showToast(FoundFragment.this.context, "" + exc.getMessage());
            }

            @Override
            public void onResponse(String str) {
                FoundFragment.this.isLoading = false;
                ArticleResp articleResp = JsonUtil.parseJsonToBean(str, ArticleResp.class);
                // Any other success value shows the server message and leaves pageIndex unchanged,
                // so the same page is requested next time.
                if (articleResp.getSuccess() == 1) {
                    FoundFragment.this.addData(articleResp);
                } else {
                    MentionUtil.showToast(FoundFragment.this.context, "" + articleResp.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class DataAdapter extends ArrayAdapter<ArticleResp.ListBean> {
        LayoutInflater inflater;
        int resourceId;

        public DataAdapter(Context context, int resourceId, List<ArticleResp.ListBean> list) {
            super(context, resourceId, list);
            this.resourceId = resourceId;
            this.inflater = FoundFragment.this.getActivity().getLayoutInflater();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ArticleResp.ListBean listBean = getItem(i);
            if (view == null) {
                view = this.inflater.inflate(this.resourceId, viewGroup, false);
            }
            TextView textView = (TextView) ViewHolder.get(view, R.id.tvArticle);
            TextView textView2 = (TextView) ViewHolder.get(view, R.id.tvAuthor);
            TextView textView3 = (TextView) ViewHolder.get(view, R.id.tvTime);
            ImageView imageView = (ImageView) ViewHolder.get(view, R.id.ivArticle);
            textView.setText(listBean.getTitle());
            textView2.setText(listBean.getAuthor());
            textView3.setText(listBean.getAdd_time());
            GlideApp.with(FoundFragment.this.getActivity()).load(listBean.getCover_url()).into(imageView);
            // Reaching the placeholder triggers loading of the next page
            if (TextUtils.isEmpty(listBean.getId())) {
                FoundFragment.this.getData();
                view.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                view.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
                return view;
            }
            // A recycled view may come from the placeholder row, so both layouts are reset to the
            // content state here.
            view.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
            view.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id stays in the shared map afterwards; the detail response is ignored
                    // and the article opens without waiting for it.
                    FoundFragment.this.map.put("id", listBean.getId());
                    OkHttpUtil.post(FoundFragment.this.getActivity(), "http://api.articles.example/Article/article_detail", FoundFragment.this.map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onFailure(Call call, Exception exc) {
                        }

                        @Override
                        public void onResponse(String str) {
                        }
                    });
                    // Opens the article's content URL with its title, marked with type article.
                    Intent intent = new Intent(FoundFragment.this.getActivity(), UrlActivity.class);
                    intent.putExtra("title", listBean.getTitle());
                    intent.putExtra("url_string", listBean.getContent_url());
                    intent.putExtra("type", "article");
                    FoundFragment.this.startActivity(intent);
                }
            });
            return view;
        }
    }
}
