/*
 * Lets the user write a new common phrase and send it to the server for the current role. Tag
 * chips built from the tag_list extra insert their value at the cursor, and a watcher keeps a
 * character-count label in step with the text. The complete button rejects blank input before
 * sending, and the screen finishes only when the server reports success.
 */
package com.ralvinia.quavorio.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.kotlin.extentions.ContextExtentionsKt;
import com.ralvinia.quavorio.kotlin.extentions.JobExtentionsKt;
import com.ralvinia.quavorio.kotlin.extentions.TypeExtentionsKt;
import com.hyphenate.easeui.model.CommonTalkRepoData;
import com.peldavik.base.ui.toast.ToastUtil;
import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class EditTalkActivity extends AppCompatActivity {

    /**
     * Filled from the tag_list extra in onCreate. init iterates over it, so the extra must be
     * present when the screen starts.
     */
    private List<CommonTalkRepoData.CommonTalkTag> tagList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, Color.parseColor("#FECF00"),0);
        setContentView(R.layout.activity_edit_talk);
        tagList = (List<CommonTalkRepoData.CommonTalkTag>) getIntent().getSerializableExtra("tag_list");
        init();
    }

    private void init(){
        // These view ids come from com.hyphenate.easeui.R while the layout is the app's own, so
        // activity_edit_talk must declare them.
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

        EditText editText = findViewById(com.hyphenate.easeui.R.id.edit);
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                TextView tvCount = findViewById(com.hyphenate.easeui.R.id.tvCount);
                // Recomputed from the full text after every change, so text inserted by a tag chip
                // is counted too.
                tvCount.setText(getString(R.string.talk_edit_count, s.length()));
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        findViewById(com.hyphenate.easeui.R.id.tvComplete).setOnClickListener(view -> {
            AppCompatEditText appCompatEditText = findViewById(com.hyphenate.easeui.R.id.edit);
            // Content is trimmed before the blank check and before sending, so leading and
            // trailing spaces are never sent.
            String content = appCompatEditText.getText().toString().trim();
            if (StringUtil.isBlank(content)){
                ToastUtil.showToast(this, getString(R.string.icon_warning), "请输入常用语", 0);
                return;
            }
            edit(content);
        });

        FlowLayout flowLayout = findViewById(R.id.fl_talk);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params instance with a 10 dp left margin is shared by every chip. The padding below
        // is given in raw pixels.
        layoutParams.leftMargin = TypeExtentionsKt.dp2px(10);
        for (CommonTalkRepoData.CommonTalkTag item: this.tagList) {
            TextView textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.shape_base_tag);
            textView.setPadding(13, 8, 13, 8);
            textView.setText(item.label);
            textView.setTextColor(Color.BLACK);
            textView.setOnClickListener(v -> {
                int index = editText.getSelectionStart();
                Editable editable = editText.getText();
                // Inserts the tag's value, not its shown label, at the start of the current
                // selection.
                editable.insert(index, item.value);
            });
            flowLayout.addView(textView, layoutParams);
        }
    }

    private void edit(String content){
        Api.getInstance().getDefaultApi()
                .addTalk(content, JobExtentionsKt.isCompanyRole()? "dz":"dy")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            if (result.isSuccess()){
                                ContextExtentionsKt.toastCorrect(this, "添加成功", 1000);
                                // Finishes only on success. On failure the typed text stays in
                                // place so the user can try again.
                                finish();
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
}
