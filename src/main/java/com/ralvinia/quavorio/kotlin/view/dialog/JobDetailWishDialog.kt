/*
 * Shows a dialog with four toggle buttons and a confirm button, then sends the chosen button
 * labels for toCompanyId in an API request. Taps on w1 to w4 go through changeBtn, which keeps
 * btnList and chooseList in step and restyles the confirm button. The confirm handler either shows
 * an error toast or calls doWish and then onPositive, and dismisses the dialog. The dialog is
 * built and shown in init, so constructing the object is enough to display it.
 */
package com.ralvinia.quavorio.kotlin.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.peldavik.base.ui.view.BaseButton
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
class JobDetailWishDialog(val context: Context, val toCompanyId: String, val onPositive: () -> Unit) {

    /**
     * Buttons that are currently selected. Whether a button is in this list decides if a tap
     * selects it or deselects it.
     */
    private val btnList by lazy {
        mutableListOf<BaseButton>()
    }

    /**
     * Labels of the selected buttons, in the order they were tapped. This is the list doWish joins
     * and sends.
     */
    private val chooseList by lazy {
        mutableListOf<String>()
    }

    init {
        BaseDialog(context).show {
            setCustomView(R.layout.dialog_job_detail_wish) { parent ->

                click(R.id.w1) { view, _ ->
                    changeBtn(view as BaseButton, parent)
                }
                click(R.id.w2) { view, _ ->
                    changeBtn(view as BaseButton, parent)
                }
                click(R.id.w3) { view, _ ->
                    changeBtn(view as BaseButton, parent)
                }
                click(R.id.w4) { view, _ ->
                    changeBtn(view as BaseButton, parent)
                }

                // The confirm button stays clickable even while it is styled grey, so this empty
                // check is what keeps doWish from running with no labels.
                click(R.id.btnChoose) { _, dialog ->
                    if (chooseList.isEmpty()) {
                        context.toastError("请选择想看的内容")
                    } else {
                        doWish()
                        onPositive()
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    private fun doWish() {
        val wishBuilder = StringBuilder()
        chooseList.forEach {
            wishBuilder.append(it)
            wishBuilder.append(",")
        }
        // Drops the trailing comma, so labels A and B give "A,B," and then "A,B". This relies on
        // chooseList not being empty, because deleteCharAt(-1) would throw.
        wishBuilder.deleteCharAt(wishBuilder.length - 1)
        Api.getInstance().defaultApi
            .requestCompanyVideo(toCompanyId, wishBuilder.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {

            })
    }

    private fun changeBtn(btn: BaseButton, parent: View) {
        if (btnList.contains(btn)) {
            btnList.remove(btn)
            btn.setBgColor(Color.parseColor("#F5F5F5"))
            btn.setTextColor(Color.parseColor("#666666"))
            // Removes by label text, so if two buttons share a label, the first matching entry is
            // removed.
            chooseList.remove(btn.text.toString())
        } else {
            btnList.add(btn)
            btn.setBgColor(ContextCompat.getColor(context, R.color.main_color))
            btn.setTextColor(Color.BLACK)
            chooseList.add(btn.text.toString())
        }

        if (chooseList.isNotEmpty()) {
            parent.findViewById<BaseButton>(R.id.btnChoose).run {
                setBgColor(ContextCompat.getColor(context, R.color.main_color))
                setTextColor(Color.BLACK)
            }
        } else {
            parent.findViewById<BaseButton>(R.id.btnChoose).run {
                setBgColor(Color.parseColor("#989898"))
                setTextColor(Color.WHITE)
            }
        }

    }
}
