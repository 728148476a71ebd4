/*
 * Builds a TLS SSLSocketFactory whose certificate checks are handed to the platform defaults.
 * TrustAllManager forwards every trust check to the default X509TrustManager, and
 * createSSLSocketFactory installs it into a new TLS SSLContext. TrustAllHostnameVerifier forwards
 * to the default hostname verifier and must be set on a connection separately, because the factory
 * does not use it.
 */
package com.ralvinia.quavorio.kotlin.util

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SSLUtiles {
    //自己实现TrustManager 交给系统默认的TrustManager校验证书
    class TrustAllManager : X509TrustManager {
        /**
         * Built on first use from the default TrustManagerFactory. Initialising it with a null
         * KeyStore makes it use the system trust store. The first X509TrustManager it returns is
         * taken, and first() throws if there is none.
         */
        private val defaultTrustManager: X509TrustManager by lazy {
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(null as KeyStore?)
            tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            defaultTrustManager.checkClientTrusted(chain, authType)
        }
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            defaultTrustManager.checkServerTrusted(chain, authType)
        }
        override fun getAcceptedIssuers(): Array<X509Certificate?>
        {
            // Spreads the default issuers into a nullable array so the return type matches this
            // override's signature.
            return arrayOf<X509Certificate?>(*defaultTrustManager.acceptedIssuers)
        }
    }

    //使用系统默认的host验证
    class TrustAllHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    companion object {
        fun createSSLSocketFactory(): SSLSocketFactory {
            var ssfFactory: SSLSocketFactory? = null
            try {
                val sc = SSLContext.getInstance("TLS")
                sc.init(null, arrayOf<TrustManager>(TrustAllManager()), SecureRandom())
                ssfFactory = sc.socketFactory
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // If getInstance or init throws, the exception is only printed and this !! then throws
            // NullPointerException. Callers therefore never receive null.
            return ssfFactory!!
        }
    }
}
