/*
 * Shows nearby users as a swipeable card stack, loaded page by page from UserViewModel.getNearList
 * and filtered by a gender string picked with three buttons. initializeUI wires the RecyclerView
 * to a CardLayoutManager, an ItemTouchHelper and MyCardItemTouchCallback. A swipe sends an
 * addInterestUser request and fetches the next page once five or fewer cards remain. observableUI
 * starts the first refresh, and later loads share the pageId, gender and isLoadingMore fields. The
 * last successful response is cached in userFoundReposData, and its user_info.is_vip decides
 * whether chat and the liked list open or the VIP dialog shows instead.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.RouterUtil
import com.ralvinia.quavorio.refactory.model.adapter.UserFoundAdapter
import com.ralvinia.quavorio.refactory.model.data.UserFoundData
import com.ralvinia.quavorio.refactory.model.data.UserFoundReposData
import com.ralvinia.quavorio.refactory.ui.ChatActivity
import com.ralvinia.quavorio.refactory.ui.DpBaseFragment
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.ralvinia.quavorio.refactory.views.MyCardItemTouchCallback
import com.ralvinia.quavorio.refactory.views.dialog.UserFoundVipDialog
import com.xm.androidlv.extentions._onClickWithoutFast
import com.xm.androidlv.net.resource.Resource
import com.peldavik.base.ui.view.BaseButton

import me.yuqirong.cardswipelayout.CardLayoutManager
import me.yuqirong.cardswipelayout.OnSwipeListener

class UserFoundFragment : DpBaseFragment<Any>() {

    val userViewModel: UserViewModel by viewModels {
        InjectorUtil.providerUserViewModelFactory(requireContext())
    }

    /**
     * Lazy, so requireContext runs only after the fragment is attached; this same adapter and its
     * myData list are also handed to the swipe callback.
     */
    private val foundAdapter by lazy { UserFoundAdapter(requireContext(), userViewModel) }
    /**
     * Stays null until the first successful load, and until then the liked button and the chat
     * action do nothing.
     */
    var userFoundReposData: UserFoundReposData? = null

    /**
     * Starts on the same value that btn_m sends, but button highlighting changes only inside
     * changeGender.
     */
    private var gender = "男"
    /**
     * Next page to request: a refresh resets it to 1, and each successful response increments it.
     */
    private var pageId = 1
    /**
     * Blocks a second load-more while one is pending; refresh loads never set it.
     */
    private var isLoadingMore = false

    private val vipDialog by lazy {
        UserFoundVipDialog(requireContext(), userViewModel) {
            // Writes the dialog's result into the cached is_vip in place, so later liked/chat taps
            // either skip the dialog ("1") or show it again ("0").
            userFoundReposData?.user_info?.is_vip = if (it) "1" else "0"
        }
    }

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_user_found, container, false)
    }

    override fun initializeUI() {
        super.initializeUI()

        view!!.findViewById<RecyclerView>(R.id.rv_found).run {
            //这是动画，这里使用一个默认
            itemAnimator = DefaultItemAnimator()
        }

        //自定义的ItemTouchHelper.Callback
        val callback = MyCardItemTouchCallback(foundAdapter, foundAdapter.myData)
        callback.setOnSwipedListener(object : OnSwipeListener<UserFoundData> {
            override fun onSwiping(
                viewHolder: RecyclerView.ViewHolder?,
                ratio: Float,
                direction: Int
            ) {
            }

            // Direction 1 sends addInterestUser with "2" and direction 4 sends it with "1"; other
            // directions send nothing, and the empty observers ignore the result.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, data: UserFoundData?, direction: Int) {
                data?.run {
                    // swipe direction codes reported by the card swipe callback
                    if (direction == 1) {
                        userViewModel.addInterestUser(
                            "dpy$user_id",
                            "2"
                        ).observe(this@UserFoundFragment, Observer {  })
                    }else if (direction == 4){
                        userViewModel.addInterestUser(
                            "dpy$user_id",
                            "1"
                        ).observe(this@UserFoundFragment, Observer {  })
                    }
                }

                // For example, if 5 cards remain after a swipe, the next page loads; if a
                // load-more is already pending, no second request is made.
                if (foundAdapter.getDataSize() <= 5 && !isLoadingMore) {
                    loadCardData(false)
                }
            }

            override fun onSwipedClear() {
            }
        })
        val itemTouchHelper = ItemTouchHelper(callback)

        // The layout manager gets the same ItemTouchHelper that is attached below, both on
        // rv_found.
        val layoutManager = CardLayoutManager(view!!.findViewById<RecyclerView>(R.id.rv_found), itemTouchHelper)
        view!!.findViewById<RecyclerView>(R.id.rv_found).run {
            //设置卡片布局管理器
            this.layoutManager = layoutManager
        }
        itemTouchHelper.attachToRecyclerView(view!!.findViewById<RecyclerView>(R.id.rv_found))
        // The adapter passes true to animate a right swipe and false for a left one.
        foundAdapter.swipAnimAction = {
            if (it) {
                callback.toRight(view!!.findViewById<RecyclerView>(R.id.rv_found))
            } else {
                callback.toLeft(view!!.findViewById<RecyclerView>(R.id.rv_found))
            }
        }

        foundAdapter.chatAction = {
            chatUser(it)
        }

        view!!.findViewById<RecyclerView>(R.id.rv_found).adapter = foundAdapter

        // Each filter button calls changeGender, and the empty string selects all users.
        view!!.findViewById<BaseButton>(R.id.btn_all)._onClickWithoutFast {
            changeGender("")
        }
        view!!.findViewById<BaseButton>(R.id.btn_m)._onClickWithoutFast {
            changeGender("男")
        }
        view!!.findViewById<BaseButton>(R.id.btn_fm)._onClickWithoutFast {
            changeGender("女")
        }

        view!!.findViewById<ImageView>(R.id.iv_like_list)._onClickWithoutFast {
            RouterUtil.routeUserLike(requireContext(),true)
        }

        view!!.findViewById<BaseButton>(R.id.btn_liked)._onClickWithoutFast {
            userFoundReposData?.run {
                // An is_vip of "0" shows the dialog, and any other value opens the liked list.
                if (this.user_info.is_vip == "0") {
                    vipDialog.show()
                } else {
                    RouterUtil.routeUserLike(requireContext(),false)
                }
            }
        }
    }

    override fun observableUI(observer: Observer<Resource<Any>>) {
        loadCardData(true)
    }

    /**
     * A refresh restarts at page 1 and replaces the cards; otherwise the page is appended. After a
     * refresh succeeds pageId is 2, so the next load-more requests page 2 and leaves pageId at 3.
     */
    private fun loadCardData(refresh: Boolean) {
        if (refresh) {
            pageId = 1
        } else {
            isLoadingMore = true
        }
        // Each call observes a new LiveData with the fragment as lifecycle owner.
        userViewModel.getNearList(gender, pageId)
            .observe(this, Observer<UserFoundReposData> {
                if (!refresh) {
                    // Cleared on every response, failed ones included, so a later swipe can try
                    // again.
                    isLoadingMore = false
                }
                // On failure pageId, the adapter data and the cached response all stay as they
                // were.
                if (it.success == 1) {
                    this.userFoundReposData = it
                    val data = it.list
                    pageId++
                    data?.run {
                        if (refresh) {
                            foundAdapter.setData(data as MutableList<UserFoundData>)
                        } else {
                            foundAdapter.addData(data as MutableList<UserFoundData>)
                        }
                    }
                }
            })
    }

    /**
     * Resets all three buttons to white, then highlights the match; any value other than the two
     * gender literals highlights btn_all.
     */
    private fun changeGender(gender: String) {
        view!!.findViewById<BaseButton>(R.id.btn_m).setBgColor(Color.WHITE)
        view!!.findViewById<BaseButton>(R.id.btn_all).setBgColor(Color.WHITE)
        view!!.findViewById<BaseButton>(R.id.btn_fm).setBgColor(Color.WHITE)
        when (gender) {
            "男" -> view!!.findViewById<BaseButton>(R.id.btn_m).setBgColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.main_color
                )
            )
            "女" -> view!!.findViewById<BaseButton>(R.id.btn_fm).setBgColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.main_color
                )
            )
            else -> view!!.findViewById<BaseButton>(R.id.btn_all).setBgColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.main_color
                )
            )
        }
        // Saved before the reload so getNearList uses the new filter starting at page 1.
        this.gender = gender
        loadCardData(true)
    }

    /**
     * Uses the same VIP check as the liked button and adds the same "dpy" prefix to the id that
     * addInterestUser uses.
     */
    private fun chatUser(toUserId: String) {
        userFoundReposData?.run {
            if (this.user_info.is_vip == "0") {
                vipDialog.show()
            } else {
                ChatActivity.go(requireContext(),"dpy$toUserId")
            }
        }
    }
}
