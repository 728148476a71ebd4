/*
 * Binds work-history rows showing a company name and a description. Each row's tag strip is filled
 * from the résumé-wide work_experience_tags list passed to the constructor, so every row gets the
 * same tags rather than tags from its own entry.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.refactory.model.data.ResumeData
import com.ralvinia.quavorio.refactory.model.data.WorkTagData
import com.ralvinia.quavorio.refactory.model.data.WorkedData

class ResumeWorkAdapter(
    private val resumeAdapter: ResumeAdapter,
    private val resumeData: ResumeData,
    context: Context,
    layoutId: Int
) : BaseAdapter<WorkedData>(context, layoutId) {

    override fun onBindData(holder: BaseViewHolder, data: WorkedData, position: Int) {
        holder.getView<TextView>(com.ralvinia.quavorio.R.id.title).setText(data.company_name);
        holder.getView<TextView>(com.peldavik.base.R.id.content).setText(data.content);

        var ll = holder.getView<LinearLayout>(com.ralvinia.quavorio.R.id.ll_tags);
        // Holders are recycled, so tags from an earlier bind are cleared first; without this, each
        // rebind would append another copy.
        ll.removeAllViews();
        for (one: WorkTagData in resumeData.work_experience_tags) {
            // Inflated with no parent, so the tag layout's root layout params are dropped and the
            // LinearLayout's defaults apply.
            var rootView = LayoutInflater.from(mContext).inflate(com.ralvinia.quavorio.R.layout.base_tags, null, false);
            var textView = rootView.findViewById<TextView>(com.ralvinia.quavorio.R.id.title);
            textView.setText(one.title);
            ll.addView(rootView);
        }

    }
}
