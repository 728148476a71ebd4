/*
 * Lets the user edit a self-evaluation text, pre-filled from the "default" extra that go() puts in
 * the intent, with a live character count. The complete button rejects blank text, then sends the
 * text through the view model's registerByStep and observes the result. The block given to
 * doOnAction shows a toast and leaves the screen.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.ui.DpBaseActivity
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.xm.androidlv.net.resource.Resource
import kotlinx.android.synthetic.main.activity_edit_self_evaluate.*
import org.jetbrains.anko.startActivity

class EditSelfEvaluateActivity : DpBaseActivity<Any>() {

    /**
     * Lazy, so the intent is read only when first used; it is null if the extra is absent.
     */
    private val defaultEvaluate: String? by lazy { intent.getStringExtra("default") }

    companion object {
        fun go(context: Context, defaultEvaluate: String) {
            context.startActivity<EditSelfEvaluateActivity>("default" to defaultEvaluate)
        }
    }

    private val userViewModel: UserViewModel by viewModels() {
        InjectorUtil.providerUserViewModelFactory(this)
    }

    override fun bindLayout() {
        setContentView(R.layout.activity_edit_self_evaluate)
    }

    override fun initializeUI() {
        super.initializeUI()
        edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // For example, 37 characters shows "37/200".
                tvCount.text = "${s.length}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Runs after the watcher is attached, so the counter also reflects the pre-filled text.
        edit.setText(defaultEvaluate)
        btn_complete._onClickWithoutFast {
            val s = edit.text.toString()
            // Empty or whitespace-only text stops here, before any request.
            if (s.isBlank()) {
                toastError("请填写自我介绍")
                return@_onClickWithoutFast
            }
            userViewModel.registerByStep("self_evaluate", mapOf("self_evaluate" to s)).observe(this, Observer {
                doOnAction(it) {
                    toastCorrect("修改完成")
                    onBackPressed()
                }
            })
        }
    }

    /**
     * Left empty: results are observed per click in initializeUI instead.
     */
    override fun observableUI(observer: Observer<Resource<Any>>) {
    }

}
