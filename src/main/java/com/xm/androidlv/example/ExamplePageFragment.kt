/*
 * Lists the home icons from ExamplePageRepo as pages of BaseListViewPagerFragment, which takes the
 * repository and the adapter from the two providers below. Each page is a full-size TextView built
 * in code that holds one icon's title. A click shows that title in a toast.
 */
package com.xm.androidlv.example

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder
import com.xm.androidlv.architecture.mvvm.ui.BaseListViewPagerFragment

/**
 * One tab of the example pager: the home icons, one title per page.
 */
class ExamplePageFragment : BaseListViewPagerFragment<ExampleData.IconList>() {
    override fun provideRepository() = ExamplePageRepo()

    override fun bindAdapter(): BasePageAdapter<ExampleData.IconList> =
        object : BasePageAdapter<ExampleData.IconList>(requireContext(), Diff) {
            // The row view comes from createBodyViewHolder, which builds it in code instead of
            // inflating a layout.
            override fun getItemLayoutId() = 0

            // The TextView fills its parent in both directions, so one title takes the whole page.
            override fun createBodyViewHolder(parent: ViewGroup) = BaseViewHolder(TextBinding(TextView(mContext).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }))

            override fun onBindItem(holder: BaseViewHolder, data: ExampleData.IconList, position: Int) {
                (holder.itemView as TextView).text = data.title
            }
        }

    override fun onItemClick(data: ExampleData.IconList, position: Int) {
        Toast.makeText(requireContext(), data.title, Toast.LENGTH_SHORT).show()
    }

    private object Diff : DiffUtil.ItemCallback<ExampleData.IconList>() {
        /**
         * Entries with equal titles count as the same row, so a reload that keeps a title but
         * changes its icon is shown as a change, not as a removal and an insert.
         */
        override fun areItemsTheSame(old: ExampleData.IconList, new: ExampleData.IconList) = old.title == new.title
        override fun areContentsTheSame(old: ExampleData.IconList, new: ExampleData.IconList) = old == new
    }

    /** A row with no bound variables: the adapter sets the text itself. */
    private class TextBinding(root: View) : ViewDataBinding(null, root, 0) {
        /**
         * Every hook does nothing because the binding has no variables or observed fields;
         * setVariable returns false, so a variable set on it is not taken.
         */
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
        override fun setVariable(variableId: Int, value: Any?) = false
        override fun executeBindings() {}
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    }
}
