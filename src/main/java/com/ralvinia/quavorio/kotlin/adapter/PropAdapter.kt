/*
 * Shows prop rows with a title, ad text and a Glide-loaded icon, and adds a footer row whose
 * button shows a toast.
 */
package com.ralvinia.quavorio.kotlin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.data.PropData
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect

class PropAdapter(context: Context) : BaseAdapter<PropData>(context, R.layout.item_prop) {
    init {
        // Set in init so it already holds when the list first binds; createFooter and onBindFooter
        // below supply that footer.
        needFooter = true
    }

    override fun onBindData(holder: BaseViewHolder, data: PropData, position: Int) {
        holder.getView<TextView>(R.id.tvTitle).text = data.prop_title
        holder.getView<TextView>(R.id.tvAddWords).text = data.adwords
        Glide.with(mContext).load(data.icon_url).into(holder.getView<ImageView>(R.id.ivIcon))
    }

    override fun createFooter(parent: ViewGroup): BaseViewHolder {
        // Inflating with the parent but attachToRoot false gives the view the parent's layout
        // params while leaving attachment to RecyclerView.
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.footer_prop_center, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindFooter(holder: BaseViewHolder) {
        // A tap only shows a toast with the fixed text.
        holder.getView<View>(R.id.btn_bind_wechat)._onClickWithoutFast {
            mContext.toastCorrect("bind wechat")
        }
    }
}
