/*
 * Builds one Retrofit Converter.Factory that asks the scalars converter first and falls back to
 * Gson with the shared JsonConfig instance, for both request and response bodies.
 */
package app.converter

import app.cache.JsonConfig
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.lang.reflect.Type

/** Retrofit's converters for the backend: String bodies as they are, everything else as JSON. */
object ConverterFactoryProvider {
    fun create(config: JsonConfig): Converter.Factory = object : Converter.Factory() {
        private val scalars = ScalarsConverterFactory.create()
        private val json = GsonConverterFactory.create(config.gson)

        // Scalars returns null for anything but String, primitives and their boxed types, so only
        // those skip Gson; for example, Observable<String> gets the raw body text.
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            scalars.responseBodyConverter(type, annotations, retrofit) ?: json.responseBodyConverter(type, annotations, retrofit)

        // The same order applies to request bodies: a String is sent as plain text, and any other
        // type is serialized with Gson.
        override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? =
            scalars.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
                ?: json.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
}
