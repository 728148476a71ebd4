/*
 * Each call to show builds a privacy-agreement dialog with defaultConfig applied. Tapping the
 * cancel or agreement text runs cancelAction or agreementAction and then dismisses the dialog.
 */
package com.ralvinia.quavorio.kotlin.view.dialog

import android.content.Context
import com.ralvinia.quavorio.R

class PrivacyDialog(private val context: Context) {

    fun show( cancelAction:()->Unit, agreementAction: () -> Unit){
        BaseDialog(context).show {
            setCustomView(R.layout.dialog_privacy_agreement) {
                click(R.id.tv_cancel) { _, dialog ->
                    cancelAction()
                    dialog.dismiss()
                }
                click(R.id.tv_agreement) { _, dialog ->
                    agreementAction()
                    dialog.dismiss()
                }

            }

            init {
                defaultConfig(it)
            }
        }
    }

}
