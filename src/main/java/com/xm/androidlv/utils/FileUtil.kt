/*
 * Declares a utility class whose companion object has no members.
 */
package com.xm.androidlv.utils

class FileUtil {

    companion object
}
