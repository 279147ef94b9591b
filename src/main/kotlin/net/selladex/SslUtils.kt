/*
 * Supplies TLS pieces for OkHttp from the platform defaults: the first X509 trust manager from the
 * default trust store, a socket factory built on it, and the default hostname verifier.
 */
package net.selladex

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal object SslUtils
{
    // 使用系统默认的证书校验
    fun trustManager(): X509TrustManager
    {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Passing a null KeyStore makes the factory use the system default trust store.
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the default factory yields no X509TrustManager.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    // Each call builds a new SSLContext with a freshly obtained trust manager. Any failure,
    // including one from first(), is rethrown wrapped in a RuntimeException.
    fun socketFactory(): SSLSocketFactory
    {
        try
        {
            val trustManagers = arrayOf<TrustManager>(trustManager())

            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())

            return sslContext.socketFactory
        }
        catch (e: Exception)
        {
            throw RuntimeException(e)
        }

    }

    fun hostnameVerifier(): HostnameVerifier
    {
        return HttpsURLConnection.getDefaultHostnameVerifier()
    }
}
