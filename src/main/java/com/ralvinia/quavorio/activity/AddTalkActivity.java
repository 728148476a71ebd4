/*
 * Shows the user's list of common phrases for the current role and lets the user delete them or
 * open EditTalkActivity to add one. The list is requested in onResume, so coming back from the
 * editor reloads it and builds a fresh adapter from the new response. A delete calls the server
 * and, on success, removes only the matching row from the adapter on screen instead of refetching.
 * On destroy, a ChatMessageEvent with status talk_list is posted over EventBus, and pending list
 * requests are disposed.
 */
package com.ralvinia.quavorio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.kotlin.extentions.ContextExtentionsKt;
import com.ralvinia.quavorio.kotlin.extentions.JobExtentionsKt;
import com.hyphenate.easeui.adapter.CommonAdapter;
import com.hyphenate.easeui.model.ChatMessageEvent;
import com.hyphenate.easeui.model.CommonTalkData;
import com.hyphenate.easeui.model.CommonTalkRepoData;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddTalkActivity extends AppCompatActivity {

    /**
     * Assigned on each successful list load; delTalk reads the current adapter back from it to
     * remove a deleted row.
     */
    private ListView listView;

    /**
     * Collects the list-fetch subscriptions so onDestroy can cancel any still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, Color.parseColor("#FECF00"),0);
        setContentView(R.layout.activity_add_talk);
        init();
    }

    private void init(){
        NavigationView navigationView = (NavigationView) findViewById(com.hyphenate.easeui.R.id.navigation);
        navigationView.setOnNavigationListener(new NavigationListener() {
            @Override
            public void onLeftClick() {
                onBackPressed();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onRightSecondClick() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate makes the list reload after EditTalkActivity
        // finishes and this screen returns to the front.
        getCommonTalkList();
    }

    /**
     * 常用语列表
     * @param data
     */
    private void initTalkList(CommonTalkRepoData data){
        List<CommonTalkData> list = data.list;
        listView = (ListView) findViewById(R.id.list);

        // A new adapter is built on every load and replaces the previous one on the ListView.
        CommonAdapter adapter = new CommonAdapter(this);
        adapter.setData(list);
        listView.setAdapter(adapter);

        adapter.setFooterClickListener(new CommonAdapter.FooterClickListener() {
            @Override
            public void onFooterClick() {
                Intent intent=new Intent();
                intent.setClass(AddTalkActivity.this,EditTalkActivity.class);
                // The key tag_list must match the one EditTalkActivity reads, and the cast to
                // ArrayList lets the list travel as a Serializable extra.
                intent.putExtra("tag_list", (ArrayList)data.tag_list);
                startActivity(intent);
            }

            @Override
            public void onDelClick(int position, CommonTalkData data) {
                delTalk(data.talk_id);
            }
        });

        findViewById(R.id.tvEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the edit label flips the adapter's delete mode to the opposite of
                // its current state.
                boolean showDel = adapter.isShowDel();
                adapter.showShowDel(!showDel);
            }
        });
    }

    private void delTalk(String talkId){
        Api.getInstance().getDefaultApi()
                .deleteTalk(talkId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            if (result.isSuccess()){
                                // Removes the deleted phrase's row locally, found by its id in the
                                // list shown now, without refetching the list.
                                CommonAdapter adapter = (CommonAdapter) listView.getAdapter();
                                for (int i = 0; i < adapter.getCount() - 1; i++) {
                                    if (talkId.equals(((CommonTalkData) adapter.getItem(i)).talk_id)) {
                                        adapter.removeItem(i);
                                        break;
                                    }
                                }
                            }else {
                                ContextExtentionsKt.toastError(this, result.getMsg(), 1000);
                            }
                        }
                ,
                        throwable -> {
                            ContextExtentionsKt.toastError(this, throwable.getMessage(), 1000);
                        }
                );
    }

    private void getCommonTalkList(){
        // The role picks the list type sent to the server: dz for a company role, dy otherwise.
        // EditTalkActivity makes the same choice when adding.
        boolean companyRole = JobExtentionsKt.isCompanyRole();
        disposables.add(Api.getInstance().getDefaultApi()
                .getTalkList(companyRole? "dz":"dy")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // A success value of 1 means the response carries the list. Any other
                            // value shows the server message as an error toast.
                            if (result.success == 1) {
                                 initTalkList(result);
                            }else {
                                ContextExtentionsKt.toastError(this, result.msg, 1000);
                            }
                        }
                ,
                        throwable -> {
                            ContextExtentionsKt.toastError(this, throwable.getMessage(), 1000);
                        }
                ));
    }

    @Override
    protected void onDestroy() {
        // Posted before the subscriptions are disposed, so any EventBus subscriber watching for
        // the talk_list status hears of every exit from this screen.
        ChatMessageEvent event = new ChatMessageEvent();
        event.resultStatus = "talk_list";
        EventBus.getDefault().post(event);
        disposables.dispose();
        super.onDestroy();
    }
}
