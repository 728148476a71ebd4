package com.ralvinia.quavorio.shortvideo

import com.aliyun.qupai.editor.AliyunICompose
import com.aliyun.qupai.editor.impl.AliyunComposeFactory

/**
 * Hands out composers. Each call gives a fresh one, since callers release theirs when done.
 */
object ComposeFactory {
    fun getInstance(): AliyunICompose = AliyunComposeFactory.createAliyunCompose()
}
