/*
 * Shows the current user's resume photos in a grid and lets them add one picture at a time or
 * delete existing ones. onCreate fetches the photo list into photoList, adds one empty entry at
 * the end as the add cell, and sets a DataAdapterCompany over that same list. The counter index
 * switches between browse mode (even) and delete mode (odd), and the item click listener, the
 * adapter and the mode buttons all read it. A picked picture comes back through onActivityResult
 * and is uploaded, after which the list is fetched and rebuilt. A confirmed deletion removes its
 * row in place.
 */
package com.ralvinia.quavorio.dy;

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
import com.ralvinia.quavorio.bean.ResumeLifePhotoResp;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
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
import com.peldavik.base.ui.view.font.IconTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

public class ResumeUploadPicActivity extends BaseNoTitleActivity {

    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivBack)
    IconTextView ivBack;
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
     * Counts presses of the mode buttons, and only its parity matters. At 0 or any even value the
     * grid is in browse mode, where tapping the last cell opens the picker. At odd values it is in
     * delete mode, where delete markers show and the add cell does nothing.
     */
    private int index;
    /**
     * Holds the most recently parsed list response and is reassigned on every fetch.
     */
    private ResumeLifePhotoResp resumeLifePhotoResp;
    /**
     * Backing list of the grid, shared by reference with the adapter. Once filled, the add cell is
     * its last element, and the click listener and adapter recognize that cell only by its
     * position, photoList.size() - 1.
     */
    public List<ResumeLifePhotoResp.ListBean> photoList = new ArrayList<>();
    private DataAdapterCompany dataAdapterCompany;
    /**
     * Set when the user confirms a deletion and read in the success callback to know which row to
     * remove.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_upload_pic);
        ButterKnife.bind(this);

        // Title and listeners are wired before the request. The adapter is attached only in a
        // callback, so the grid stays empty until the response or failure arrives.
        initView();

        OkHttpUtil.post(this, "https://api.app.example/Image/resume_life_photo_list", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                resumeLifePhotoResp = JsonUtil.parseJsonToBean(response, ResumeLifePhotoResp.class);
                // trailing empty entry serves as the "add picture" cell
                ResumeLifePhotoResp.ListBean addPhoto = new ResumeLifePhotoResp.ListBean();
                // With success 1 and three photos, photoList ends with four entries: positions 0
                // to 2 are photos and position 3 is the add cell. Any other success value, or a
                // null list, leaves only the add cell.
                if (resumeLifePhotoResp.getSuccess() == 1 && resumeLifePhotoResp.getList() != null) {
                    for (int i = 0; i < resumeLifePhotoResp.getList().size(); i++) {
                        // A null id becomes "0". The adapter and delete handler treat "0" as
                        // undeletable, so no marker is shown and a toast replaces the confirmation
                        // dialog.
                        if (resumeLifePhotoResp.getList().get(i).getId() == null) {
                            resumeLifePhotoResp.getList().get(i).setId("0");
                        }
                        photoList.add(resumeLifePhotoResp.getList().get(i));
                    }
                    photoList.add(addPhoto);
                } else {
                    photoList.add(addPhoto);
                }

                List<ResumeLifePhotoResp.ListBean> categoryList = photoList;
                // categoryList is the same object as photoList, so later removals from photoList
                // appear after notifyDataSetChanged without building a new adapter.
                dataAdapterCompany = new DataAdapterCompany(ResumeUploadPicActivity.this, R.layout.preview_resume_pic_list_item, categoryList);
                gvPic.setAdapter(dataAdapterCompany);
            }

            // On failure only the add cell is shown and the user is told the list could not load.
            @Override
            public void onFailure(Call request, Exception e) {
                photoList.add(new ResumeLifePhotoResp.ListBean());
                dataAdapterCompany = new DataAdapterCompany(ResumeUploadPicActivity.this, R.layout.preview_resume_pic_list_item, photoList);
                gvPic.setAdapter(dataAdapterCompany);
                MentionUtil.showToast(ResumeUploadPicActivity.this, "加载失败");
            }
        });
    }

    private void initView() {
        tvTop.setText("我的生活照");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only closes the screen, because uploads and deletions are already sent to the server
        // when they happen.
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 删除 switches to delete mode (odd index) and 取消 back; the grid is redrawn for the new mode.
        View.OnClickListener switchMode = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index++;
                tvDelete.setVisibility(index % 2 == 0 ? View.VISIBLE : View.GONE);
                tvCancel.setVisibility(index % 2 == 0 ? View.GONE : View.VISIBLE);
                // Makes the grid call getView again for visible cells, so markers follow the new
                // parity without replacing the adapter.
                gvPic.invalidateViews();
            }
        };
        tvDelete.setOnClickListener(switchMode);
        tvCancel.setOnClickListener(switchMode);

        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell reacts, and only in browse mode. With four entries that is
                // position 3. Taps on photos, and any tap in delete mode, are ignored.
                if (position == photoList.size() - 1) {
                    if (index % 2 == 0) {
                        // Request code CHOOSE_REQUEST must match the check in onActivityResult.
                        PictureSelector.create(ResumeUploadPicActivity.this)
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
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores results from other requests, a cancelled pick and a null intent.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK || null == data) {
            return;
        }

        List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
        List<File> filesPic = new LinkedList<>();

        // Each selected item's path becomes a File. The picker runs in single selection mode, so
        // this list normally holds one file.
        for (int i = 0; i < pictureList.size(); i++) {
            File file = new File(pictureList.get(i).getPath());
            filesPic.add(file);
        }

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id", RoleManager.Companion.getInstance().getUser().getUser_id());
        OkHttpUtil.uploadListFile(ResumeUploadPicActivity.this, "https://api.app.example/Image/upload_resume_photo", params, filesPic
                , "resume", "image", new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String response) {
                        // After a successful upload the whole list is fetched again instead of
                        // appending the new picture locally.
                        OkHttpUtil.post(ResumeUploadPicActivity.this, "https://api.app.example/Image/resume_life_photo_list", map, new OkHttpCallBack.CallBackString() {
                            @Override
                            public void onResponse(String response) {
                                resumeLifePhotoResp = JsonUtil.parseJsonToBean(response, ResumeLifePhotoResp.class);
                                // Clearing is needed because photoList still holds the old rows
                                // and the old add cell. Without it rows would repeat and the add
                                // cell would no longer be last.
                                photoList.clear();
                                ResumeLifePhotoResp.ListBean addPhoto = new ResumeLifePhotoResp.ListBean();
                                if (resumeLifePhotoResp.getSuccess() == 1 && resumeLifePhotoResp.getList() != null) {
                                    for (int i = 0; i < resumeLifePhotoResp.getList().size(); i++) {
                                        if (resumeLifePhotoResp.getList().get(i).getId() == null) {
                                            resumeLifePhotoResp.getList().get(i).setId("0");
                                        }
                                        photoList.add(resumeLifePhotoResp.getList().get(i));
                                    }
                                    photoList.add(addPhoto);
                                } else {
                                    photoList.add(addPhoto);
                                }

                                List<ResumeLifePhotoResp.ListBean> categoryList = photoList;
                                dataAdapterCompany = new DataAdapterCompany(ResumeUploadPicActivity.this, R.layout.preview_resume_pic_list_item, categoryList);
                                gvPic.setAdapter(dataAdapterCompany);
                            }

                            @Override
                            public void onFailure(Call request, Exception e) {

                            }
                        });
                    }

                    @Override
                    public void onFailure(Call request, Exception e) {
                        MentionUtil.showToast(ResumeUploadPicActivity.this, "上传失败");
                    }
                });
    }

    /**
     * Grid adapter over the photo entries. It inflates the given layout and, for each cell, draws
     * the thumbnail, sets the delete marker's visibility and attaches the marker's click handler.
     */
    class DataAdapterCompany extends ArrayAdapter<ResumeLifePhotoResp.ListBean> {
        LayoutInflater inflater;
        int resourceId;

        public DataAdapterCompany(Context context, int resourceId, List<ResumeLifePhotoResp.ListBean> objects) {
            super(context, resourceId, objects);
            this.resourceId = resourceId;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ResumeLifePhotoResp.ListBean category = getItem(position);
            // Recycled cells are reused, and a new one is inflated only when none is passed in.
            // ViewHolder.get then finds the child views inside the cell.
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            ImageView ivPreview = ViewHolder.get(convertView, R.id.ivPreviewResumeItem);
            final ImageView isSelected = ViewHolder.get(convertView, R.id.isSelected);

            // An entry with a non-empty id loads its content through Glide as the image source.
            // Otherwise the default drawable is shown.
            if (!TextUtils.isEmpty(category.getId())) {
                Glide.with(ResumeUploadPicActivity.this).load(category.getContent()).into(ivPreview);
            } else {
                ivPreview.setImageResource(R.drawable.logo_default_company);
            }

            // The marker is hidden in browse mode. In delete mode it shows only for entries whose
            // id is not "0", and never on the last cell.
            if (index % 2 == 0) {
                isSelected.setVisibility(View.GONE);
            } else {
                if (position != photoList.size() - 1) {
                    if (TextUtils.equals(photoList.get(position).getId(), "0")) {
                        isSelected.setVisibility(View.GONE);
                    } else {
                        isSelected.setVisibility(View.VISIBLE);
                    }
                } else {
                    isSelected.setVisibility(View.GONE);
                }
            }

            // The listener is set again on every bind, so it captures this cell's current position
            // and entry even when the view is recycled.
            isSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == photoList.size()) {
                        PictureSelector.create(ResumeUploadPicActivity.this)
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
                    } else if (TextUtils.equals(photoList.get(position).getId(), "0")) {
                        // Entries with id "0" get a toast saying the picture cannot be deleted,
                        // and no request is sent.
                        Toast.makeText(ResumeUploadPicActivity.this, "该图片为简历头像不能删除", Toast.LENGTH_SHORT).show();
                    } else {
                        TextView textView = new TextView(ResumeUploadPicActivity.this);
                        textView.setText("确认删除吗?");
                        textView.setTextColor(getResources().getColor(R.color.black));
                        // Only the dialog's confirm listener sends the delete request. Until then
                        // nothing changes.
                        myDialog = new MyDialog(ResumeUploadPicActivity.this, "提示", "确认删除吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                currentPosition = position;
                                // The entry's id is put under photo_id in the inherited map, and
                                // the whole map is posted to the delete endpoint.
                                map.put("photo_id", category.getId());
                                OkHttpUtil.post(ResumeUploadPicActivity.this, "https://api.app.example/Image/del_resume_photo", map, new OkHttpCallBack.CallBackString() {
                                    @Override
                                    public void onResponse(String response) {
                                        BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                                        // On success the dialog is dismissed, the row at
                                        // currentPosition is removed and the grid is refreshed.
                                        // Otherwise the server's error text is shown and the
                                        // dialog stays open.
                                        if (baseBeanResp.getSuccess() == 1) {
                                            myDialog.dismiss();
                                            MentionUtil.showToast(ResumeUploadPicActivity.this,"删除成功");
                                            photoList.remove(currentPosition);
                                            dataAdapterCompany.notifyDataSetChanged();
                                        } else {
                                            MentionUtil.showToast(ResumeUploadPicActivity.this,baseBeanResp.getError());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call request, Exception e) {
                                        MentionUtil.showToast(ResumeUploadPicActivity.this, "删除失败");
                                    }
                                });
                            }
                        });
                        myDialog.show();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Kept as a field so the delete callback can dismiss the dialog that started the request.
     */
    protected MyDialog myDialog;
}
