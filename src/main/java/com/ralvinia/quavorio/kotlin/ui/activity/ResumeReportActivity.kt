/*
 * A screen where the user writes a description, attaches up to three pictures and submits them
 * together as an appeal. Pictures come from HeadImgDialog: onActivityResult forwards successful
 * results to it, and its listener appends the resulting bitmap to the grid adapter. The grid's
 * last cell is an add-picture footer that opens the dialog. Posting needs non-blank text; each
 * bitmap is then written to a file and sent with the text through Api, and success closes the
 * screen.
 */
package com.ralvinia.quavorio.kotlin.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.adapter.BaseAdapter
import com.ralvinia.quavorio.adapter.BaseHolder
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastWarning
import com.ralvinia.quavorio.utils.JobUtils
import com.ralvinia.quavorio.view.HeadImgDialog
import com.peldavik.base.util.StringUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import kotlinx.android.synthetic.main.activity_resume_report.*

class ResumeReportActivity : KotlinBaseActivity() {
    override fun bindLayoutId(): Int = R.layout.activity_resume_report

    override fun initView() {
        super.initView()
        rvPicture.layoutManager = GridLayoutManager(this, 3)
        rvPicture.adapter = RvAdapter(this).apply {
            setItemClickListener { _, _, _ -> }
        }
    }

    override fun initListener() {
        super.initListener()
        imgDialog.setHeadListener(object : HeadImgDialog.HeadDialogListener {
            override fun onBitmap(bitmap: Bitmap?) {
                val rvAdapter = rvPicture.adapter as RvAdapter
                rvAdapter.addData(mutableListOf(bitmap))
            }
        })
        btnPost._onClickWithoutFast {
            when {
                // A blank description stops the post here, so no pictures are saved and no request
                // is made.
                StringUtil.isBlank(etDesc.text.toString()) -> toastError("请填写问题描述")
                else -> {
                    // Each picked picture is saved to a file of its own and sent with the text.
                    val pictures = (rvPicture.adapter as RvAdapter).mData.mapIndexed { i, bitmap -> File(JobUtils.saveMyBitmap(bitmap, "appeal_$i.jpg")) }
                    // Results are observed on the main thread because both callbacks show toasts,
                    // and success also calls finish.
                    Api.getInstance().appeal(pictures, etDesc.text.toString())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                toastCorrect("已提交")
                                finish()
                            }, {
                                // Falls back to the throwable's string form when it has no
                                // message, so the toast is never empty.
                                toastError(it.message ?: it.toString())
                            })
                }
            }
        }
    }

    // Lazy, so one dialog instance is built on first use and is shared by the footer click, the
    // bitmap listener and onActivityResult.
    private val imgDialog: HeadImgDialog by lazy { HeadImgDialog(this) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results reach the dialog, so a cancelled pick adds nothing.
        if (resultCode == RESULT_OK) {
            imgDialog.setResultData(requestCode, data)
        }
    }

    override fun request() {
    }

    // Inner, so the footer can open the activity's imgDialog and show its toasts.
    inner class RvAdapter(context: Context) : BaseAdapter<Bitmap>(context, R.layout.item_resume_report_picture) {
        override fun onBindData(holder: BaseHolder, data: Bitmap, position: Int) {
            Glide.with(mContext).load(data).into(holder.getView(R.id.ivPicture) as ImageView)
        }

        /**
         * The footer inflates the same layout as a picture, so onBindFooter finds the same
         * ivPicture view.
         */
        override fun getFooterView(parent: ViewGroup): View {
            return LayoutInflater.from(mContext).inflate(R.layout.item_resume_report_picture, parent, false)
        }

        override fun onBindFooter(holder: FooterViewHolder) {
            Glide.with(mContext).load(BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_add_picture)).into(holder.getView(R.id.ivPicture) as ImageView)
            holder.itemView._onClickWithoutFast {
                // Checked on each tap. For example, with three pictures the grid shows four cells,
                // and tapping the footer warns instead of opening the dialog.
                if (mData.size >= 3) {
                    toastWarning("最多上传三张图片")
                    return@_onClickWithoutFast
                }
                imgDialog.show()
            }
        }

        // one extra slot for the add-picture footer
        override fun getItemCount(): Int {
            return mData.size + 1
        }
    }
}
