/*
 * Drives a RecyclerView list of T items, with an optional header row before them and an optional
 * footer row after them. getItemCount and getItemViewType map adapter positions onto the header,
 * the body rows and the footer. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes each body row to the subclass's onBindData with its index into the data
 * list. Clicks go through interceptItemClick before they reach the ItemClickLintener. The footer
 * shows a loading view or a done view according to the hasMore flag.
 */
package com.ralvinia.quavorio.kotlin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions._setOnClickListenerHandleFastClick
import com.ralvinia.quavorio.kotlin.extentions.no
import com.ralvinia.quavorio.kotlin.extentions.yes

abstract class BaseAdapter<T> constructor(var mContext: Context, var resId: Int) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Created on first use, so mContext is first read when a row is inflated, not at construction.
     */
    private val inflate: LayoutInflater by lazy {
        LayoutInflater.from(mContext)
    }
    private val mData: MutableList<T> = mutableListOf()

    private var mAdapterListener: MyAdapterListener? = null

    private var hasMore = true


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ViewType.HEADER.type -> createHeader(parent)
            ViewType.FOOTER.type -> createFooter(parent)
            else -> createBody(parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == ViewType.HEADER.type) {
            // While no header data has been set, the header view is left unbound.
            mHeaderData?.let {
                onBindHeader(holder, it)
            }
        } else if (viewType == ViewType.FOOTER.type) {
            onBindFooter(holder)

        } else {
            // data index is shifted by one when a header occupies position 0
            var filtPosition = position
            needHeader yes {
                filtPosition--
            }
            // The click handler reads mData at the index fixed at bind time. If interceptItemClick
            // returns true, the click never reaches mClickLintener.
            holder.itemView._setOnClickListenerHandleFastClick {
                if (this.interceptItemClick(filtPosition)) {
                } else {
                    this.mClickLintener?.onItemClick(mData[filtPosition], filtPosition)
                }
            }
            onBindData(holder, mData[filtPosition], filtPosition)
        }

    }

    /**
     * Only reached when needHeader is set, so headerResId must name a layout by then or view
     * creation throws.
     */
    private fun createHeader(parent: ViewGroup): BaseViewHolder {
        (headerResId == 0) yes {
            throw Exception("header need a layout")
        }
        val inflate = inflate.inflate(headerResId, parent, false)
        return BaseViewHolder(inflate)
    }

    private fun createBody(parent: ViewGroup): BaseViewHolder {
        val inflate = inflate.inflate(resId, parent, false)
        return BaseViewHolder(inflate)
    }

    /**
     * With no footerResId set, the base footer layout is used and stored in footerResId for later
     * footers.
     */
    open fun createFooter(parent: ViewGroup): BaseViewHolder {


        (footerResId == 0) yes {
            footerResId = R.layout.layout_base_footer
        }
        footerView = inflate.inflate(footerResId, parent, false)
        return BaseViewHolder(footerView!!)
    }

    /**
     * The footer layout must contain rlLoading and rlDone views. The footer is hidden while the
     * list is empty, and every bind while hasMore is true fires onShowFooter, so a listener can
     * load the next page there.
     */
    open fun onBindFooter(holder: BaseViewHolder) {
        if (mData.size == 0) {
            holder.itemView.visibility = (View.GONE)
        } else {
            holder.itemView.visibility = (View.VISIBLE)
        }

        if (hasMore) {
            mAdapterListener?.onShowFooter()
            holder.getView<View>(R.id.rlLoading).visibility = View.VISIBLE
            holder.getView<View>(R.id.rlDone).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.rlDone).visibility = View.VISIBLE
            holder.getView<View>(R.id.rlLoading).visibility = View.GONE
        }
    }


    /**
     * Only clearing the flag redraws the list; setting it back to true waits for the next notify
     * from setData or addData.
     */
    fun hasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        if (!hasMore) {
            notifyDataSetChanged()
        }
    }

    fun isHasMore() = hasMore

    fun setData(data: List<T>) {
        this.mData.clear()
        this.mData.addAll(data)
        this.notifyDataSetChanged()
    }

    /**
     * Appends to the current data; a null list leaves both the data and the view unchanged.
     */
    fun addData(data: List<T>?) {
        if (null == data)
            return
        this.mData.addAll(data)
        this.notifyDataSetChanged()
    }

    fun getDataSize(): Int {
        return mData.size
    }

    var needHeader = false
    var headerResId = 0
    private var mHeaderData: Any? = null

    /*********************************************************** click */
    private var mClickLintener: ItemClickLintener<T>? = null

    interface ItemClickLintener<T> {
        fun onItemClick(data: T, filtPosition: Int)
    }

    fun setItemClickListener(listener: ItemClickLintener<T>) {
        this.mClickLintener = listener
    }

    /**
     * Subclasses return true to swallow the click for that data index.
     */
    protected open fun interceptItemClick(position: Int) = false

    fun performItemClick(data: T, position: Int) {
        if (this.interceptItemClick(position)) {
        } else {
            this.mClickLintener?.onItemClick(data, position)
        }
    }

    interface MyAdapterListener {
        fun onShowFooter()
    }

    fun setAdapterListener(listener: MyAdapterListener) {
        this.mAdapterListener = listener
    }

    var needFooter = false
    var footerResId = 0
    var showFooter = false
    private var footerView: View? = null

    /**
     * Returns the live list, so edits made through it are not shown until a notify call.
     */
    val myData: MutableList<T> get() = mData

    /*********************************************************** override fun */
    override fun getItemCount(): Int {
        // The data size plus one each for the header and the footer; for example, 3 items with
        // both give 5.
        var count = mData.size
        needHeader.yes {
            count++
        }
        needFooter.yes {
            count++
        }
        return count
    }

    /**
     * With a header, a footer and 3 items, position 0 is the header, 1 to 3 are body rows and 4 is
     * the footer. Without a header, the footer sits at 3.
     */
    override fun getItemViewType(position: Int): Int {
        var type = ViewType.BODY.type
        needHeader.yes {
            (position == 0) yes {
                type = ViewType.HEADER.type
            }

            needFooter.yes {
                (position == mData.size + 1) yes {
                    type = ViewType.FOOTER.type
                }
            }

        } no {
            needFooter.yes {
                (position == mData.size) yes {
                    type = ViewType.FOOTER.type
                }
            } no {
                type = ViewType.BODY.type
            }
        }

        return type
    }

    abstract fun onBindData(holder: BaseViewHolder, data: T, position: Int)

    open fun onBindHeader(holder: BaseViewHolder, data: Any) {

    }

    fun setHeaderData(headerData: Any) {
        this.mHeaderData = headerData
        notifyDataSetChanged()
    }

    /**
     * Callers must notify the adapter themselves for the header to redraw.
     */
    fun setHeaderDataWithoutNotify(headerData: Any) {
        this.mHeaderData = headerData
    }

    enum class ViewType(val type: Int) {
        HEADER(0), BODY(1), FOOTER(2)
    }

}
