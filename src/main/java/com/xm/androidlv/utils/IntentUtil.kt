/*
 * Opens the dialer with a number already filled in; ACTION_DIAL shows it without placing the call.
 */
package com.xm.androidlv.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

class IntentUtil {

    companion object {
        fun call(context: Context, number: String) =
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
