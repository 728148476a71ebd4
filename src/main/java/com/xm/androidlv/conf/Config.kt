package com.xm.androidlv.conf

/**
 * Library settings read at run time. "repos_success_code" is the `success` value of a reply
 * envelope that BaseRepository.repos treats as success.
 */
object Config {
    val configs: MutableMap<String, Any> = hashMapOf("repos_success_code" to 1)
}
