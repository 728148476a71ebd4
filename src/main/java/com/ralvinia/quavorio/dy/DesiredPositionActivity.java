/*
 * Screen where the user fills in a desired position: name, work nature, city, salary and perks,
 * plus a finish button. After setContentView, ButterKnife binds the annotated fields and the click
 * method, and initView loads the fade animation. Clicks on the rows are dispatched by view id. The
 * position row opens AllWorkActivity, and the salary row builds a fixed option list and shows it
 * in a full-screen dialog. Choosing an item in that dialog writes its name into the matching
 * TextView through changeTextViewStatus and closes the dialog.
 */
package com.ralvinia.quavorio.dy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.AllWorkActivity;
import com.ralvinia.quavorio.adapter.CategoryAdapter;
import com.ralvinia.quavorio.base.BaseActivity;
import com.ralvinia.quavorio.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description:期望职位信息
 */

public class DesiredPositionActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_position_name)
    TextView tvPositionName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_work_nature)
    TextView tvWorkNature;
    @BindView(R.id.rl_work_nature)
    RelativeLayout rlWorkNature;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_work_city)
    RelativeLayout rlWorkCity;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.rl_work_salary)
    RelativeLayout rlWorkSalary;
    @BindView(R.id.tv_perks)
    TextView tvPerks;
    @BindView(R.id.rl_perks)
    RelativeLayout rlPerks;
    @BindView(R.id.finish_btn)
    Button finishBtn;


    /**
     * Loaded once in initView and replayed on each updated TextView. changeTextViewStatus needs it
     * non-null, so it can only run after onCreate.
     */
    private Animation aniout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disired_position);
        // Binding must follow setContentView, because it looks up views in the layout that was
        // just set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        aniout = AnimationUtils.loadAnimation(this, R.anim.fade_out_five_s);
    }

    @Override
    protected void setTitle(String string) {
        super.setTitle("期望职位");
    }

    /**
     * One handler serves six ids. ButterKnife attaches it to each listed view and passes in the
     * clicked view, whose id selects the branch.
     */
    @OnClick({R.id.rl_name, R.id.rl_work_nature, R.id.rl_work_city, R.id.rl_work_salary, R.id.rl_perks, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_name:
                chooseWorkType();
                break;
            case R.id.rl_work_nature:
                this.chooseWorkNature();
                break;
            case R.id.rl_work_city:
                chooseCity();
                break;
            case R.id.rl_work_salary:
                chooseSalary();
                break;
            case R.id.rl_perks:
                choosePerks();
                break;
            case R.id.finish_btn:
                finishPositionChoose();
                break;
        }
    }

    /**
     * 完成职位选择
     */
    private void finishPositionChoose() {
    }

    /**
     * 薪资
     */
    private void chooseSalary() {
        // Every entry carries type 8, which is the case that showDialog's callback maps to
        // tvSalary. The middle string differs per entry, and the last one is the label that is
        // listed and then copied into the TextView.
        final List<CategoryItemBean> salarys = new ArrayList<>();
        salarys.add(new CategoryItemBean(8, "2", "1000及以下"));
        salarys.add(new CategoryItemBean(8, "3", "1000~2000"));
        salarys.add(new CategoryItemBean(8, "4", "2000~4000"));
        salarys.add(new CategoryItemBean(8, "5", "4000~6000"));
        salarys.add(new CategoryItemBean(8, "6", "6000~8000"));
        salarys.add(new CategoryItemBean(8, "7", "8000及以上"));
        showDialog(salarys, "薪资");
    }

    /**
     * 选择福利
     */
    private void choosePerks() {
    }

    /**
     * 城市选择
     */
    private void chooseCity() {
    }

    /**
     * 选择自己的职位
     * 跳转到所有职位页面
     */
    private void chooseWorkType() {
        startActivity(new Intent(this, AllWorkActivity.class));
    }

    /**
     * 工作性质
     */
    private void chooseWorkNature() {
    }

    /**
     * 显示选择对话框，选中后更新对应的文本
     */
    private void showDialog(final List<CategoryItemBean> mList, String title) {
        // Inflated with a null parent because the dialog supplies the container through
        // setContentView below.
        View view = getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        ListView lvCategory = (ListView) view.findViewById(R.id.lvAllCategory);

        ImageView ivBack = (ImageView) view.findViewById(R.id.ivDialogBack);
        ivBack.setVisibility(View.VISIBLE);
        // The back icon and the title both close the dialog without changing any TextView.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView tvTop = (TextView) view.findViewById(R.id.tvTop);
        tvTop.setText(title);
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // Runs when a list row is picked and receives that row's bean.
        CategoryAdapter adapter = new CategoryAdapter(this, mList, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean bean) {
                int color;
                if (bean.name.equals("不限")) {
                    color = getResources().getColor(R.color.input_value_font_color);
                } else {
                    color = getResources().getColor(R.color.input_value_font_color);
                }

                // Only type 8 updates a view. A bean of any other type just closes the dialog.
                switch (bean.type) {
                    case 8://薪资
                        changeTextViewStatus(tvSalary, bean.name, color);
                        break;
                }
                dialog.cancel();
            }
        });
        lvCategory.setAdapter(adapter);

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Window settings are changed after setContentView so they apply to the created window.
        // Setting width and height to MATCH_PARENT makes the dialog fill the screen.
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Applies the edited attributes to the dialog's window.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 更新文本和颜色，并播放动画
     */
    private void changeTextViewStatus(TextView textView, String name, int color) {
        // Text and colour change together, and then the animation plays on the updated view.
        textView.setText(name);
        textView.setTextColor(color);
        textView.startAnimation(aniout);
    }


}
