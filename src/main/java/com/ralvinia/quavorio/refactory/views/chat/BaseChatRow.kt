/*
 * Shows one chat message as a FrameLayout. The constructor adds a shared frame and then calls
 * initView. initView puts the send or receive layout named by the subclass into the frame's
 * content slot, sets the timestamp, links the writer's avatar to the row's window attachment and
 * shows the send state for sent messages. Subclasses supply the layout ids and may adjust the
 * inflated view in initSendView or initReceiveView.
 */
package com.ralvinia.quavorio.refactory.views.chat

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.refactory.model.data.AppDataBase
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.util.DateUtils
import java.util.Date

abstract class BaseChatRow : FrameLayout {

    // View has a field of this name, which an assignment would set instead of this property.
    val mContext: Context get() = context
    val mMessage: EMMessage
    val showTimeStamp:Boolean
    /**
     * Inflated on first access, which is the addView call in the constructor, and inflated without
     * a parent.
     */
    private val mRootView by lazy {

        View.inflate(context, R.layout.base_chat_row, null)
    }
    /**
     * Set only when the layout id for the message's direction is not -1; otherwise it stays
     * uninitialized, which is why later code checks isInitialized first.
     */
    lateinit var mContentView: View
    /**
     * Both lambdas stay null unless the content view has an iv_avatar. They register and remove
     * the avatar observer, so it only runs while the row is in a window.
     */
    private var avatarObserve: (() -> Unit)? = null
    private var avatarRelease: (() -> Unit)? = null

    /**
     * initView runs inside this constructor, so the subclass overrides it calls run before the
     * subclass's own property initializers. Those overrides must not rely on subclass fields.
     */
    constructor(mContext: Context, mMessage: EMMessage, showTimeStamp:Boolean) : super(mContext) {
        this.mMessage = mMessage
        this.showTimeStamp=showTimeStamp
        addView(mRootView)
        initView()
    }

    /**
     * Returning -1 means the row has no content for that direction. It then shows only the frame
     * and timestamp, with no avatar or send state.
     */
    abstract fun getSendInflateContentId(): Int
    abstract fun getReceiveInflateContentId(): Int

    private fun initView() {
        // Any direction other than SEND takes the receive branch.
        if (mMessage.direct() == EMMessage.Direct.SEND) {
            if (getSendInflateContentId() != -1) {
                val contentView: View = View.inflate(context, getSendInflateContentId(), null)
                inflateContentView(contentView)
                initSendView(mContentView)
            }
        } else {
            if (getReceiveInflateContentId() != -1) {
                val contentView: View = View.inflate(context, getReceiveInflateContentId(), null)
                inflateContentView(contentView)
                initReceiveView(mContentView)
            }
        }
        // The timestamp view is looked up in the root frame, not the content, so it is handled
        // even when no content was inflated. Date reads msgTime as milliseconds since the epoch.
        val tvTimestamp=mRootView.findViewById<TextView>(R.id.tv_timestamp)
        tvTimestamp?.run {
            if(showTimeStamp){
                tvTimestamp.text=DateUtils.getTimestampString(Date(mMessage.msgTime))
                visibility=View.VISIBLE
            }else{
                visibility=View.GONE
            }
        }
        // The avatar is only searched for inside the content view.
        val ivAvatar = if (::mContentView.isInitialized) mContentView.findViewById<ImageView>(R.id.iv_avatar) else null
        ivAvatar?.let {
            val messageUserDao = AppDataBase.getInstance().getMessageUserDao()
            // A sent message shows the logged-in user's avatar; a received one shows its sender's.
            val writer = if (mMessage.direct() == EMMessage.Direct.SEND) EMClient.getInstance().currentUser else mMessage.from
            // The writer's avatar: the context must be a LifecycleOwner or this cast throws. While the row is
            // attached, the observer reloads the avatar each time the user's stored record changes; a null
            // record leaves the image as it is.
            val liveUser = messageUserDao.findUser(writer)
            avatarObserve = {
                liveUser.observe(context as LifecycleOwner, Observer {
                    it?.apply {
                        Glide.with(context).load(it.avatar).into(ivAvatar)
                    }
                })
            }
            avatarRelease = { liveUser.removeObservers(context as LifecycleOwner) }
        }
        // The send state is applied once, at construction; received rows never show it.
        if (mMessage.direct() == EMMessage.Direct.SEND) {
            val status = mMessage.status()
            onSendMessageStatus(status)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        avatarObserve?.invoke()
    }

    /**
     * This removes every observer this row's context holds on the user LiveData. It runs before
     * the superclass detach.
     */
    override fun onDetachedFromWindow() {
        avatarRelease?.invoke()
        super.onDetachedFromWindow()
    }

    open fun initSendView(view: View) {
    }

    open fun initReceiveView(view: View) {

    }

    private fun inflateContentView(inflateView: View) {
        mRootView.findViewById<FrameLayout>(R.id.content).addView(inflateView)
        this.mContentView = inflateView
    }

    /**
     * The indicators follow the message's current status. INPROGRESS shows only the progress bar,
     * SUCCESS hides both, and CREATE and FAIL show only the error icon. Other statuses change
     * nothing, and a missing view is skipped.
     */
    open fun onSendMessageStatus(status: EMMessage.Status) {
        if (!::mContentView.isInitialized) return
        val mpSending = mContentView.findViewById<ProgressBar>(R.id.row_state_sending)
        val mivSendError = mContentView.findViewById<ImageView>(R.id.row_state_error)
        mMessage.status()?.run {
            when (this) {
                EMMessage.Status.CREATE -> {
                    mpSending?.visibility = View.GONE
                    mivSendError?.visibility = View.VISIBLE
                }
                EMMessage.Status.SUCCESS -> {
                    mpSending?.visibility = View.GONE
                    mivSendError?.visibility = View.GONE
                }
                EMMessage.Status.FAIL -> {
                    mpSending?.visibility = View.GONE
                    mivSendError?.visibility = View.VISIBLE
                }
                EMMessage.Status.INPROGRESS -> {
                    mpSending?.visibility = View.VISIBLE
                    mivSendError?.visibility = View.GONE
                }
                else -> {
                }
            }
        }

    }

    /**
     * Wraps the lambdas in an EMCallBack on the message. If onProgress or onError is null, that
     * event is dropped; onSuccess is required.
     */
    fun setMessageSendCallBack(onProgress: ((Int, String?) -> Unit)? = null, onError: ((Int, String?) -> Unit)? = null, onSuccess: () -> Unit) {
        mMessage.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                onSuccess.invoke()
            }

            override fun onProgress(p0: Int, p1: String?) {
                onProgress?.invoke(p0, p1)
            }

            override fun onError(p0: Int, p1: String?) {
                onError?.invoke(p0, p1)
            }

        })
    }

    /**
     * Builds the same wrapper as setMessageSendCallBack, with the same nullability rules, for
     * incoming messages.
     */
    fun setMessageReceiveCallBack(onProgress: ((Int, String?) -> Unit)? = null,
                                  onError: ((Int, String?) -> Unit)? = null,
                                  onSuccess: () -> Unit) {
        mMessage.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                onSuccess.invoke()
            }

            override fun onProgress(p0: Int, p1: String?) {
                onProgress?.invoke(p0, p1)
            }

            override fun onError(p0: Int, p1: String?) {
                onError?.invoke(p0, p1)
            }

        })
    }

    /**
     * The context must be a FragmentActivity or the cast throws. The ViewModel is scoped to that
     * activity, so rows in one activity asking for the same class share one instance.
     */
    protected inline fun <reified VM : ViewModel> viewModels(factory: ViewModelProvider.Factory): VM {
        val owner = mContext as FragmentActivity
        return ViewModelProviders.of(owner, factory).get(VM::class.java)
    }
}
