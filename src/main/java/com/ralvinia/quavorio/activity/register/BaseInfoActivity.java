/*
 * Collects a registrant's basic profile (avatar, name, gender, birthday, first-job year,
 * residence, email) into formParams and submits it as the "base" registration step. The start-up
 * request fetches quick-fill company data, which showData uses to prefill the form; showData also
 * receives the registration response from doNext and then opens the next screen from
 * RegisterHelper. Picker dialogs write both the visible text and formParams, and they store their
 * chosen indices in `selected` so a reopened picker starts where the user left it. The avatar path
 * reaches filePath from the Glide-loaded logo, the camera or the gallery. EventBus delivers
 * address choices from elsewhere between onCreate and onDestroy.
 */
package com.ralvinia.quavorio.activity.register;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.JobResponse;
import com.ralvinia.quavorio.api.NetErrorAction;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.CityListItem;
import com.ralvinia.quavorio.bean.CityListItemDetail;
import com.ralvinia.quavorio.bean.FastCompanyInfoData;
import com.ralvinia.quavorio.event.CityInfoListEvent;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.utils.JobUtils;
import com.ralvinia.quavorio.view.Builder;
import com.ralvinia.quavorio.view.DefaultDialog;
import com.ralvinia.quavorio.view.HeadImgDialog;
import com.peldavik.base.ui.toast.ToastUtil;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.pickerview.OptionsPickerView;
import com.peldavik.base.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements HeadImgDialog.HeadImgListener so the avatar dialog's camera, gallery and cancel
 * buttons call back into onCamera, onPics and onCancle.
 */
public class BaseInfoActivity extends MyBaseActivity implements HeadImgDialog.HeadImgListener {

    /**
     * Keys into the `selected` SparseArray, one per picker. They are not activity request codes.
     */
    private static final int Birthday = 10;
    private static final int WORK_TIME = 11;
    private static final int ADDRESS = 12;
    private DefaultDialog defaultDialog;
    private HeadImgDialog imgDialog;

    private static final int REQUEST_CODE_TAKE_PICTURE = 1;
    private static final int REQUEST_CODE_TAKE_PICTURE_FROM_FILES = 2;
    /**
     * Fields sent to registerByStep. Pickers, the gender listener and the EventBus handler fill it
     * as the user edits, and doNext writes more during validation. A later put on the same key
     * replaces the earlier value.
     */
    private Map<String, String> formParams = new HashMap<>();
    private static final int REQUEST_CODE = 3;
    //省
    private List<String> options1Items = new ArrayList<>();
    //市
    private List<List<String>> options2Items = new ArrayList<>();

    private List<CityListItem> privinces = new ArrayList<>();
    /**
     * Parallel to options2Items: citys.get(i).get(j) is the detail record behind the label
     * options2Items.get(i).get(j), which lets picker indices resolve to province and city ids.
     */
    private List<List<CityListItemDetail>> citys = new ArrayList<>();
    /**
     * Empty until an avatar bitmap has been saved. doNext rejects a blank path with its first
     * check.
     */
    private String filePath = "";
    /**
     * Last confirmed indices per picker key: three for birthday, one for work time, two for
     * address.
     */
    private SparseArray<int[]> selected = new SparseArray<>();
    private CircleImageView headImg;
    /**
     * Requested with request code 0 before the avatar source dialog is shown.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_step_one;
    }

    @Override
    protected Observable<JobResponse<FastCompanyInfoData>> requestOnStart() {
        // Fetches the quick-fill company data. showData tells this payload apart by type from the
        // registration response that doNext hands it.
        return Api.getInstance().getFastCompanyInfo();
    }

    @Override
    protected void showData(Object data) {
        // Any value that is not FastCompanyInfoData is treated as the registration result. In that
        // case the loading toast from doNext is hidden, the following screen is opened, and the
        // form is posted again with filePath as the file argument. That call's success value is
        // ignored and its errors go to showError.
        if (data instanceof FastCompanyInfoData) {
            initBaseInfo((FastCompanyInfoData) data);
        } else {
            ToastUtil.hideToast();
            openActivity(RegisterHelper.getHelper().nextRegister(BaseInfoActivity.class));
            Api.getInstance().registerByStep("base", formParams, filePath)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(item -> {

                    }, new NetErrorAction(e -> showError(e)));
        }
    }

    private void initBaseInfo(FastCompanyInfoData data) {
        // Each field below is applied only when the server value is non-blank, so missing values
        // leave the layout defaults in place.
        if (data == null) return;
        if (StringUtil.isNotBlank(data.logo)) {
            // The logo is downloaded as a bitmap, shown, saved as photo.jpg, and its path is
            // stored. A prefilled logo therefore satisfies doNext's avatar check without the user
            // picking an image.
            Glide.with(this).asBitmap().load(data.logo).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    CircleImageView headImg = (CircleImageView) findViewById(R.id.head_img);
                    headImg.setImageBitmap(resource);
                    String imgPath = JobUtils.saveMyBitmap(resource, "photo.jpg");
                    uploadImg(imgPath);
                }
            });
        }
        if (StringUtil.isNotBlank(data.true_name))
            ((FontEditText) findViewById(R.id.name)).setText(data.true_name);
        // Any non-blank gender other than "男" selects the female button. Checking a button fires
        // the sex_group listener (if it is already attached), which copies the choice into
        // formParams.
        if (StringUtil.isNotBlank(data.gender))
            if (data.gender.equals("男"))
                ((RadioGroup) findViewById(R.id.sex_group)).check(R.id.male);
            else
                ((RadioGroup) findViewById(R.id.sex_group)).check(R.id.female);
        // A birthday beginning with "0000" is treated as unset. A prefilled birthday only reaches
        // the text view; doNext later copies it into formParams from that text.
        if (StringUtil.isNotBlank(data.birthday) && !data.birthday.startsWith("0000"))
            ((FontTextView) findViewById(R.id.birthday)).setText(data.birthday);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onEventMainThread receive CityInfoListEvent. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Fills the province and city lists that showAddressView depends on.
        initCityData();
    }

    @Override
    protected void initView() {
        super.initView();
        headImg = (CircleImageView) findViewById(R.id.head_img);
        imgDialog = new HeadImgDialog(this);
        imgDialog.setHeadImgListener(this);
        defaultDialog = new DefaultDialog(this, new Builder());
        // The step label is built from HTML and then hidden straight away.
        Spanned spanned = Html.fromHtml("(<font color='#FFAB49' size='20'>1</font>/5)");
        ((FontTextView) findViewById(R.id.step)).setText(spanned);
        ((FontTextView) findViewById(R.id.step)).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Seeds gender as "男" so formParams carries a gender even if the user never touches the
        // group.
        formParams.put("gender", "男");
        ((RadioGroup) findViewById(R.id.sex_group)).setOnCheckedChangeListener((radioGroup, i) -> {
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.female:
                    formParams.put("gender", "女");
                    break;
                case R.id.male:
                    formParams.put("gender", "男");
                    break;
                default:
                    break;
            }
        });
    }


    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        super.onPermissionsGranted(requestCode, perms);
        switch (requestCode) {
            case 0:
                // Request code 0 matches the requestPermissions call in onClick. The dialog opens
                // whenever the granted list is non-empty, even if only some of the permissions
                // were granted.
                if (perms != null && !perms.isEmpty()) {
                    imgDialog.show();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                showAddressView();
                break;
            case R.id.rl_birthday:
                showTimeView();
                break;
            case R.id.rl_work_time:
                showWorkTimeView();
                break;
            case R.id.head_img:
                EasyPermissions.requestPermissions(this, "抖聘需要以下权限，请允许", 0, permissions);
                break;
            case R.id.goClick:
                doNext();
                break;
        }
    }

    private void doNext() {
        ToastUtil.showToastLoading(BaseInfoActivity.this, "加载中");
        // Validation chain in fixed order: avatar, name, birthday, work time, address, email. Each
        // flatMap checks one value. A blank value emits an error whose message NetErrorAction
        // passes to showError, and that stops the chain. Otherwise the step records the value and
        // emits the next field's trimmed text.
        Observable.just(filePath)
                .flatMap(s -> {
                    if (StringUtil.isBlank(s))
                        return Observable.error(new Throwable("请上传头像"));
                    formParams.put("logo", filePath);
                    return Observable.just(((FontEditText) findViewById(R.id.name)).getText().toString().trim());
                })
                .flatMap(s -> {
                    if (StringUtil.isBlank(s))
                        return Observable.error(new Throwable("请输入姓名"));
                    formParams.put("true_name", s);
                    return Observable.just(((FontTextView) findViewById(R.id.birthday)).getText().toString().trim());
                })
                .flatMap(s -> {
                    if (StringUtil.isBlank(s))
                        return Observable.error(new Throwable("请填写生日"));
                    formParams.put("birthday", s);
                    return Observable.just(((FontTextView) findViewById(R.id.work_time)).getText().toString().trim());
                })
                .flatMap(s -> {
                    // Work time and address are only checked for non-blank here. Their formParams
                    // entries (first_job_time, province_id, city_id, present_address) come from
                    // the pickers or the EventBus event.
                    if (StringUtil.isBlank(s))
                        return Observable.error(new Throwable("请填写参加工作时间"));
                    return Observable.just(((FontTextView) findViewById(R.id.address)).getText().toString().trim());
                })
                .flatMap(s -> {
                    if (StringUtil.isBlank(s))
                        return Observable.error(new Throwable("请填写住处"));
                    return Observable.just(((FontEditText) findViewById(R.id.email)).getText().toString().trim());
                })
                .flatMap(s -> {
                    if (StringUtil.isBlank(s))
                        return Observable.error(new Throwable("请输入Email"));
                    formParams.put("email", s);
                    return Observable.just(s);
                })
                .map(item -> {
                    formParams.put("step", "base");
                    formParams.put("company_id", RoleManager.Companion.getInstance().getCompany().getCompany_id());
                    return Api.getInstance().registerByStep("base", formParams, null)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(items -> showData(items), new NetErrorAction(e -> showError(e)));
                }).doOnNext(disposable -> addDisposable(disposable))
                .subscribe(item -> {

                }, new NetErrorAction(e -> showError(e)));
    }


    /**
     * Builds three cascading wheels: 54 year entries (1950 to 2003), each with 13 month entries,
     * each month with maxDay + 1 day entries. Index 0 on every wheel is a label placeholder, so
     * the 1950 slot holds "年" rather than a year.
     */
    private void showTimeView() {
        List<String> years = new ArrayList<>();
        List<List<String>> mouths = new ArrayList<>();
        List<List<List<String>>> days = new ArrayList<>();
        for (int i = 1950; i < 2004; i++) {
            if (i == 1950)
                years.add("年");
            else
                years.add(i + "年");
            List<String> mouth = new ArrayList<>();
            List<List<String>> day = new ArrayList<>();
            for (int j = 0; j < 13; j++) {
                if (j == 0)
                    mouth.add("月");
                else
                    mouth.add(j + "月");

                // Each month's day list has collectDay(j) + 1 entries. February is cut to 28 days
                // in non-leap years, so the 29th is offered only in leap years.
                int maxDay = (j == 2 && !(i % 4 == 0 && (i % 100 != 0 || i % 400 == 0))) ? 28 : collectDay(j);
                List<String> dayy = new ArrayList<>();
                for (int k = 0; k < (maxDay + 1); k++) {
                    if (k == 0)
                        dayy.add("日");
                    else
                        dayy.add(k + "日");
                }
                day.add(dayy);
            }
            days.add(day);
            mouths.add(mouth);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(BaseInfoActivity.this, (options1, options2, options3, v) -> {
            // A zero index means a placeholder was chosen. The toast is shown and the previous
            // birthday is kept.
            if (options1 == 0 || options2 == 0 || options3 == 0) {
                toast(getString(R.string.icon_error), "请选择有效的日期");
                return;
            }
            // Indices are stored so the next showTimeView call preselects them. For example, (1,
            // 3, 15) produces "1951年" + "3月" + "15日" = "1951年3月15日".
            selected.put(Birthday, new int[]{options1, options2, options3});
            //返回的分别是三个级别的选中位置
            String tx = years.get(options1)
                    + mouths.get(options1).get(options2)
                    + days.get(options1).get(options2).get(options3);
            ((FontTextView) findViewById(R.id.birthday)).setText(tx);
            formParams.put("birthday", tx);
        })
                .setCancelText(getString(R.string.icon_close))
                .setTitleText("生日")
                .setSubmitText(getString(R.string.icon_my_save_right))
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setContentTextSize(15)
                .setCyclic(true, true, true)
                .build();
        pvOptions.setPicker(years, mouths, days);//三级选择器
        int[] sele = selected.get(Birthday);
        if (sele != null)
            pvOptions.setSelectOptions(sele[0], sele[1], sele[2]);
        pvOptions.show();
    }

    private void showWorkTimeView() {
        // 31 entries: index 0 is "在校生", then indices 1 to 30 are 1990 to 2019 (index 1 gives
        // "1990年").
        final List<String> data = new ArrayList<>();
        data.add("在校生");
        for (int i = 1990; i < 2020; i++) {
            data.add(i + "年");
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(BaseInfoActivity.this, (options1, options2, options3, v) -> {
            // Index 0 flags the user as a student in RegisterHelper. Every other index clears the
            // flag. The chosen label itself becomes first_job_time.
            if (options1 == 0) {
                RegisterHelper.getHelper().setSchool(true);
            } else {
                RegisterHelper.getHelper().setSchool(false);
            }
            selected.put(WORK_TIME, new int[]{options1});
            ((FontTextView) findViewById(R.id.work_time)).setText(data.get(options1));
            formParams.put("first_job_time", data.get(options1));
        })
                .isDialog(true)
                .setCancelText(getString(R.string.icon_close))
                .setTitleText("参加工作时间")
                .setSubmitText(getString(R.string.icon_my_save_right))
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setContentTextSize(15)
                .setCyclic(true, true, true)
                .build();
        pvOptions.setPicker(data);
        int[] sele = selected.get(WORK_TIME);
        if (sele != null)
            pvOptions.setSelectOptions(sele[0]);
        pvOptions.show();
    }

    private void showAddressView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(BaseInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx1 = options1Items.get(options1);
                // options1 picks a province and options2 a city within it. The third index is
                // ignored. Province "A" with city "B" is displayed as "A/B" and sent as
                // present_address "A B".
                String tx2 = options2Items.get(options1).get(options2);
                String tx = tx1 + "/" + tx2;
                ((FontTextView) findViewById(R.id.address)).setText(tx);
                // Ids come from the parallel citys list at the same indices as the labels.
                formParams.put("province_id", citys.get(options1).get(options2).province_id);
                formParams.put("city_id", citys.get(options1).get(options2).city_id);
                formParams.put("present_address", tx1 + " " + tx2);
                selected.put(ADDRESS, new int[]{options1, options2});
            }
        })
                .setContentTextSize(15)
                .setCancelText(getString(R.string.icon_close))
                .setTitleText("目前住处")
                .setSubmitText(getString(R.string.icon_my_save_right))
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setOutSideCancelable(false)//点击外部是否dismiss
                .build();

        pvOptions.setPicker(options1Items, options2Items);
        final int[] sele = selected.get(ADDRESS);
        if (sele != null)
            pvOptions.setSelectOptions(sele[0], sele[1]);
        pvOptions.show();
    }

    private void initCityData() {
        // Parses city.json from assets. Both loops walk privinces in the same order, so citys,
        // options1Items and options2Items stay index-aligned with each province and city.
        privinces = JSONArray.parseArray(JobUtils.getFromAssets(BaseInfoActivity.this, "city.json"), CityListItem.class);
        for (int i = 0; i < privinces.size(); i++) {
            List<CityListItemDetail> citysList = new ArrayList<>();
            for (int j = 0; j < privinces.get(i).list.size(); j++) {
                citysList.add(privinces.get(i).list.get(j));
            }
            citys.add(citysList);
        }

        for (int i = 0; i < privinces.size(); i++) {
            options1Items.add(privinces.get(i).info.title);
            List<String> cs = new ArrayList<>();
            for (int j = 0; j < privinces.get(i).list.size(); j++) {
                cs.add(privinces.get(i).list.get(j).city);
            }
            options2Items.add(cs);
        }
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onRightSecondClick() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. A cancelled pick leaves the current avatar and
        // filePath unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TAKE_PICTURE:
                    // A capture intent without an output URI returns a small bitmap in the "data"
                    // extra. It is cropped to 100×100 and saved as photo.jpg.
                    Bundle bundle = data.getExtras();
                    Bitmap bitmap = (Bitmap) bundle.get("data");
                    headImg.setImageBitmap(bitmap);
                    String path = JobUtils.clipAndSaveBitmap(bitmap,
                            100, 100, "photo.jpg");
                    uploadImg(path);
                    break;
                case REQUEST_CODE_TAKE_PICTURE_FROM_FILES:
                    showImg(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Gallery result: the preview is set straight from the URI, then the decoded bitmap is cropped
     * to 400×400 and saved under the same photo.jpg name as the camera path.
     */
    private void showImg(Intent data) {
        if (data != null) {
            Uri uri = data.getData();
            headImg.setImageURI(uri);
            Bitmap bitmap = JobUtils.decodeUriAsBitmap(this, uri);
            String path = JobUtils.clipAndSaveBitmap(bitmap,
                    400, 400, "photo.jpg");
            uploadImg(path);
        }
    }

    /**
     * Only records the saved path. The file is sent when showData passes filePath to
     * registerByStep.
     */
    private void uploadImg(String temPath) {
        filePath = temPath;
    }


    @Subscribe
    public void onEventMainThread(CityInfoListEvent event) {
        ((FontTextView) findViewById(R.id.address)).setText(event.cityName + " " + event.areaName);
        formParams.put("present_address", event.cityName + " " + event.areaName);
        formParams.put("province_id", event.cityId);
        formParams.put("city_id", event.areaId);
    }

    @Override
    public void onCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        // The dialog is dismissed after the camera launches. The result arrives in
        // onActivityResult under REQUEST_CODE_TAKE_PICTURE.
        imgDialog.dismiss();
    }

    @Override
    public void onPics() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE_FROM_FILES);
        imgDialog.dismiss();
    }

    @Override
    public void onCancle() {
        imgDialog.dismiss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RegisterHelper.getHelper().back();
        // Unregistering pairs with onCreate's register so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Upper day count for month number i. February returns 29, which showTimeView lowers to 28 in
     * non-leap years. Month 0 (the placeholder) falls to the default, 31, so its day list has 32
     * entries.
     */
    private int collectDay(int i) {
        switch (i) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return 29;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }
}
