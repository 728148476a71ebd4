/*
 * Shows one merchant's photos of one kind in a grid and lets the user add or delete them. getData
 * posts the shared request map and copies either the merchant or the job section of the reply into
 * photoList. It then appends one empty bean as a trailing add cell and rebuilds the adapter over
 * that same list. The counter index switches modes by parity: in browse mode a tap on the last
 * cell opens the image picker, and onActivityResult uploads the pick and reloads through getData.
 * In edit mode each cell's marker confirms a delete, which removes the row locally and redraws.
 */
package com.ralvinia.quavorio.dz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.MerchantPhotoResp;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.ralvinia.quavorio.view.MyDialog;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.luck.picture.lib.PictureSelector;
import com.ralvinia.quavorio.utils.GlideEngine;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Expects the extras merchant_id and type; onCreate copies merchant_id into the inherited request
 * map before the first load, because getData sends only that map.
 */
public class EditPhotoSelectActivity extends BaseNoTitleActivity {

    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.gvPic)
    GridView gvPic;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    /**
     * 编辑/完成
     */
    private int index;

    /**
     * The value "merchant" selects the merchant section of the reply; any other value, null
     * included, selects the job section, and the same value is sent as the type field on upload.
     */
    private String type;//门店照或工作场景照
    private String merchant_id;

    /**
     * Recreated on every successful list load; the mode toggle and the delete callback redraw
     * through it.
     */
    private DataAdapterCompany dataAdapterCompany;
    private MerchantPhotoResp merchantPhotoResp;//图片集合
    /**
     * Server photos in reply order followed by one placeholder, so the last index is the add cell;
     * the adapter shares this list and deletes remove from it directly.
     */
    public List<MerchantPhotoResp.ListBeanXX.ListBean> photoList = new ArrayList<MerchantPhotoResp.ListBeanXX.ListBean>();
    protected MyDialog myDialog;
    /**
     * Captured when a delete is confirmed and read back in the delete response to choose the row
     * to remove.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo_select);
        ButterKnife.bind(this);
        initView();
        merchant_id = getIntent().getStringExtra("merchant_id");
        type = getIntent().getStringExtra("type");
        // Later requests reuse this same map and add keys to it, so whatever is put here travels
        // with them.
        map.put("merchant_id", merchant_id);
        getData();
    }

    private void getData() {

        // Runs on open and after each successful upload, and each reply replaces the whole list;
        // e.g. three merchant photos with type "merchant" give a four-cell grid whose fourth cell
        // is the add cell.
        OkHttpUtil.post(this, "http://api.shop.example/Image/get_merchant_photo_list", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String s) {
                merchantPhotoResp = JsonUtil.parseJsonToBean(s, MerchantPhotoResp.class);
                photoList.clear();
                // The two branches differ only in the source section; each still appends the
                // placeholder when the reply reports failure or the section is absent, so the grid
                // then shows just the add cell.
                if (TextUtils.equals(type, "merchant")) {//门店照
                    MerchantPhotoResp.ListBeanXX.ListBean listBean = new MerchantPhotoResp.ListBeanXX.ListBean();
                    if (merchantPhotoResp != null) {
                        if (merchantPhotoResp.getSuccess() == 1 && merchantPhotoResp.getList().getMerchant() != null) {
                            for (int i = 0; i < merchantPhotoResp.getList().getMerchant().getList().size(); i++) {
                                photoList.add(merchantPhotoResp.getList().getMerchant().getList().get(i));
                            }
                            photoList.add(listBean);
                        } else {
                            photoList.add(listBean);
                        }
                        dataAdapterCompany = new DataAdapterCompany(EditPhotoSelectActivity.this, R.layout.preview_resume_pic_list_item, photoList);
                        gvPic.setAdapter(dataAdapterCompany);
                    }
                } else {
                    MerchantPhotoResp.ListBeanXX.ListBean listBean = new MerchantPhotoResp.ListBeanXX.ListBean();
                    if (merchantPhotoResp != null) {
                        if (merchantPhotoResp.getSuccess() == 1 && merchantPhotoResp.getList().getJob() != null) {
                            for (int i = 0; i < merchantPhotoResp.getList().getJob().getList().size(); i++) {
                                photoList.add(merchantPhotoResp.getList().getJob().getList().get(i));
                            }
                            photoList.add(listBean);
                        } else {
                            photoList.add(listBean);
                        }
                        dataAdapterCompany = new DataAdapterCompany(EditPhotoSelectActivity.this, R.layout.preview_resume_pic_list_item, photoList);
                        gvPic.setAdapter(dataAdapterCompany);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // A failed request leaves the current list and grid as they were.
                MentionUtil.showToast(EditPhotoSelectActivity.this, "加载失败");
            }
        });


    }


    /**
     * Reads the activity's index and photoList directly, so a mode change needs only
     * notifyDataSetChanged to redraw every cell.
     */
    class DataAdapterCompany extends ArrayAdapter<MerchantPhotoResp.ListBeanXX.ListBean> {

        LayoutInflater inflater;
        int resourceId;

        public DataAdapterCompany(Context context, int resource, List<MerchantPhotoResp.ListBeanXX.ListBean> dataList) {
            super(context, resource, dataList);
            resourceId = resource;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MerchantPhotoResp.ListBeanXX.ListBean item = getItem(position);
            // Inflates only when no recycled cell is offered; a reused cell is fully rebound
            // below, click listener included.
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }

            //获取ImageView控件
            ImageView ivPreview = ViewHolder.get(convertView, R.id.ivPreviewResumeItem);
            ImageView isSelected = ViewHolder.get(convertView, R.id.isSelected);


            // Cells with an empty photo id show the default company drawable instead of loading a
            // URL.
            if (!TextUtils.isEmpty(item.getPhoto_id())) {
                Glide.with(EditPhotoSelectActivity.this)
                        .load(item.getUrl())
                        .into(ivPreview);
            } else {
                ivPreview.setImageResource(R.drawable.logo_default_company);
            }

            // Even index is browse mode, odd is edit mode; in edit mode the marker shows on every
            // photo except the last cell and photos whose id is "0", e.g. ids [5, "0",
            // placeholder] give a marker only on cell 0.
            if (index % 2 == 0) {
                isSelected.setVisibility(View.GONE);
            } else {
                if (position != photoList.size() - 1) {
                    if (TextUtils.equals(photoList.get(position).getPhoto_id(), "0")) {
                        isSelected.setVisibility(View.GONE);
                    } else {
                        isSelected.setVisibility(View.VISIBLE);
                    }
                } else {
                    isSelected.setVisibility(View.GONE);
                }
            }


            // Set again on every bind so the listener captures this call's position and item, not
            // those of the cell's earlier use.
            isSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == photoList.size()) {
                        PictureSelector.create(EditPhotoSelectActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.INSTANCE)
                                .selectionMode(PictureConfig.SINGLE)
                                .imageSpanCount(4)
                                .previewImage(true)
                                .isCamera(true)
                                .circleDimmedLayer(true)
                                .showCropFrame(false)
                                .enableCrop(true)
                                .compress(true)
                                .showCropGrid(false)
                                .freeStyleCropEnabled(true)
                                .isDragFrame(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        // A photo id of "0" is refused with a toast saying it is the résumé avatar
                        // and cannot be deleted.
                        if (TextUtils.equals(photoList.get(position).getPhoto_id(), "0")) {
                            Toast.makeText(EditPhotoSelectActivity.this, "该图片为简历头像不能删除", Toast.LENGTH_SHORT).show();
                        } else {
                            TextView textView = new TextView(EditPhotoSelectActivity.this);
                            textView.setText("确认删除吗?");
                            textView.setTextColor(getResources().getColor(R.color.black));
                            myDialog = new MyDialog(EditPhotoSelectActivity.this, "提示", "确认删除吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The position is stored now because the response arrives
                                    // later; photo_id goes into the shared map and stays there for
                                    // later requests that send it.
                                    currentPosition = position;
                                    map.put("photo_id", item.getPhoto_id());
                                    map.put("merchant_id", merchant_id);
                                    OkHttpUtil.post(EditPhotoSelectActivity.this, "http://api.shop.example/Image/del_merchant_photos", map, new OkHttpCallBack.CallBackString() {
                                        @Override
                                        public void onResponse(String s) {
                                            BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(s, BaseBeanResp.class);
                                            // An unparseable reply returns early and leaves the
                                            // dialog open.
                                            if (baseBeanResp == null) {
                                                return;
                                            }
                                            if (baseBeanResp.getSuccess() == 1) {
                                                myDialog.dismiss();
                                                MentionUtil.showToast(EditPhotoSelectActivity.this, "删除成功");
                                                // Removes locally instead of reloading, so the order
                                                // is kept and the placeholder stays last.
                                                photoList.remove(currentPosition);
                                                // When only the placeholder remains, edit mode is
                                                // left by making index even again, e.g. 3 becomes 4,
                                                // because the tvRight toggle refuses to switch while
                                                // the list holds one item.
                                                if (photoList.size() == 1 && index % 2 != 0) {
                                                    index++;
                                                    tvRight.setText("编辑");
                                                }
                                                dataAdapterCompany.notifyDataSetChanged();
                                            } else {
                                                MentionUtil.showToast(EditPhotoSelectActivity.this,baseBeanResp.getError());
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call call, Exception e) {

                                        }
                                    });
                                }
                            });
                            myDialog.show();
                        }
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Must run after ButterKnife.bind since it touches bound views; the back arrow and the finish
     * button both just close the screen.
     */
    private void initView() {
        tvTop.setText("门店照");
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With only the placeholder in the list, or nothing loaded, there is nothing to
                // edit, so the mode does not change.
                if (photoList.size() <= 1) {
                    return;
                }
                // Notifying before the increment still draws the new mode, since the grid rebinds
                // its cells on a later layout pass, after index has changed.
                dataAdapterCompany.notifyDataSetChanged();
                index++;
                if (index % 2 == 0) {
                    tvRight.setText("编辑");
                } else {
                    tvRight.setText("完成");
                }
            }
        });
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell in browse mode opens the picker, for a single compressed
                // image with the camera allowed; the pick returns to onActivityResult under
                // CHOOSE_REQUEST.
                if (position == photoList.size() - 1 && index % 2 == 0) {
                    PictureSelector.create(EditPhotoSelectActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.INSTANCE)
                            .selectionMode(PictureConfig.SINGLE)
                            .imageSpanCount(4)
                            .previewImage(true)
                            .isCamera(true)
                            .circleDimmedLayer(true)
                            .showCropFrame(false)
                            .compress(true)
                            .showCropGrid(false)
                            .freeStyleCropEnabled(true)
                            .isDragFrame(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code does nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            //图片选择
            if (data != null) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // Selection mode is single, so only the first entry is used, by its local path.
                String imageUrl = list.get(0)
                        .getPath();
                // A fresh local map, unlike the delete path, so the upload sends only merchant_id
                // and type besides the file.
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                map.put("merchant_id", merchant_id);
                map.put("type", type);
                OkHttpUtil.uploadFile(this, "http://api.shop.example/Image/add_merchant_photos", new File(imageUrl), "logo", "image", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String s) {
                        BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(s, BaseBeanResp.class);
                        if (baseBeanResp == null) {
                            return;
                        }
                        if (baseBeanResp.getSuccess() == 1) {
                            // On success the whole list is reloaded instead of patched, so the new
                            // photo appears with its server id; index is left as it was.
                            getData();
                        } else {
                            MentionUtil.showToast(EditPhotoSelectActivity.this, baseBeanResp.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {

                    }
                });
            }

        }
    }
}
