/*
 * Builds and shows an Android Dialog through a small Kotlin DSL. The dialog window is created and
 * centred when the object is constructed; create and show run a configuration block against this
 * object, and init exposes the raw Dialog for window tweaks such as defaultConfig or bottomConfig.
 * setCustomView must run before title, content or the button helpers, since they look up views
 * inside the content view it stores. The nested DSL classes wrap the found views to set text,
 * colour, size and click handlers.
 */
package com.ralvinia.quavorio.kotlin.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.hyphenate.easeui.R as EaseR

class BaseDialog(val mContext: Context) {

    /**
     * Initialized during construction, so the window is already set up with no title, a
     * transparent background and a centred wrap-content size before any block runs.
     */
    private var mDialog: Dialog = initDialog()
    /**
     * Set only by setCustomView; title, content and the button helpers throw if called before it.
     */
    private lateinit var mContentView: View
    private fun initDialog():Dialog {
        return Dialog(mContext).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.attributes = window.attributes.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }
    /**
     * Runs the block but does not show the dialog; the caller decides when to show it.
     */
    fun create(block: BaseDialog.() -> Unit) : Dialog {
        block(this)
        return mDialog
    }
    fun show(block: BaseDialog.() -> Unit) {
        block(this)
        mDialog.show()
    }
    /**
     * defaultConfig and bottomConfig match the (Dialog) -> Unit shape this expects.
     */
    fun init(block: (Dialog) -> Unit) {
        block(mDialog)
    }
    fun defaultConfig(dialog: Dialog) {
        // Padding on the decor view keeps a 16dp margin around the full-width window. The decor is
        // read first: installing it sizes a floating window to wrap content, which the width below overrides.
        dialog.window.decorView.setPadding(16.dp2px(),
            16.dp2px(),
            16.dp2px(),
            16.dp2px()
        )
        dialog.window.attributes = dialog.window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    fun bottomConfig(dialog: Dialog) {

        // Bottom gravity plus MATCH_PARENT width, with the decor padding zeroed, makes the window
        // span the full screen width at the bottom edge.
        dialog.window.let {
            it.setGravity(Gravity.BOTTOM)
            it.attributes = it.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            it.setWindowAnimations(R.style.mystyle)
            it.decorView.setPadding(
                0, 0, 0, 0
            )
        }


    }
    fun setCustomView(resId: Int = R.layout.base_dialog
                      , view: View? = null
                      , block: (CustomDSL.(View) -> Unit)? = null) {
        // A passed view wins over resId; inflating with a null parent means the layout root's own
        // layout params are not applied.
        mContentView = view ?: LayoutInflater.from(mContext).inflate(resId, null, false)
        mDialog.setContentView(mContentView)
        block?.invoke(CustomDSL(mContentView, mDialog), mContentView)
    }
    fun title(text: String, block: (TextDSL.() -> Unit)? = null) {
        // The title id comes from the easeui R class, so the layout must contain that id.
        val textView = mContentView.findViewById<TextView>(EaseR.id.tvTitle)
        val textDSL = TextDSL(textView)
        textDSL.text(text)
        block?.invoke(textDSL)
    }
    fun content(text: String, block: (TextDSL.() -> Unit)? = null) {
        val textView = mContentView.findViewById<TextView>(R.id.tvContent)
        val textDSL = TextDSL(textView)
        textDSL.text(text)
        block?.invoke(textDSL)
    }
    fun positiveButton(text: String = "确定", color: Int = ContextCompat.getColor(mContext, R.color.colorPrimary), block: (Dialog) -> Unit) {
        val textView = mContentView.findViewById<View>(R.id.btnPositive)
        ClickDSL(textView).apply {
            text(text)
            textColor(color)
            // The handler receives the dialog but does not dismiss it; the block must call dismiss
            // itself.
            click(mDialog, block)
        }
    }
    fun negativeButton(text: String = "取消", color: Int = ContextCompat.getColor(mContext, R.color.main_font), block: (Dialog) -> Unit) {
        val textView = mContentView.findViewById<View>(R.id.btnNegative)
        ClickDSL(textView).apply {
            text(text)
            textColor(color)
            click(mDialog, block)
        }
    }
    open class TextDSL(private val mTitle: TextView) {

        /**
         * When text is non-null the assignment inside let yields Unit, so the elvis branch and
         * setText(resId) run only when text is null.
         */
        fun text(text: String? = null, resId: Int = 0): Unit = text?.let {
            mTitle.text = it
        } ?: mTitle.setText(resId)

        fun textColor(color: Int) {
            mTitle.setTextColor(color)
        }

        fun textSize(size: Float) {
            mTitle.textSize = size
        }

    }
    /**
     * The cast requires the button view to be a TextView or a subclass, or construction throws
     * ClassCastException.
     */
    class ClickDSL(private val mView: View) : TextDSL(mView as TextView){
        fun click(dialog: Dialog, block: (Dialog) -> Unit) {
            mView._onClickWithoutFast { block(dialog) }
        }
    }
    class CustomDSL(val mParent: View, private val mDialog: Dialog) {

        /**
         * The TextView type is inferred from the block receiver, so the id must point at a
         * TextView.
         */
        fun text(resId: Int, block: TextView.() -> Unit) {
            block(mParent.findViewById(resId))
        }
        fun text(resId: Int, text: String) {
            mParent.findViewById<TextView>(resId).let {
                it.text = text
            }
        }
        fun img(resId: Int, block: ImageView.() -> Unit) {
            block(mParent.findViewById(resId))
        }
        fun click(resId: Int, block: (View, Dialog) -> Unit) {
            mParent.findViewById<View>(resId)._onClickWithoutFast {
                block(it, mDialog)
            }
        }
    }
}
