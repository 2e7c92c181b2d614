/*
 * Builds the Gson and Retrofit setup through which the SDK posts its requests. The Gson instance
 * writes only @Expose fields and turns each NMProfileAttribute into its change list through
 * NMProfileAttributeSerializer. The API interface is created lazily on first use. Each call passes
 * a full @Url, so the base URL only satisfies Retrofit's builder.
 */
package com.obsalio

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import java.lang.reflect.Type

/**
 * The HTTP side of the SDK: every request is a JSON POST of the request object (its @Expose
 * fields, profile attributes as their changes) to the URL that the NetworkManager builds.
 */
object NMNetworkModule {

    interface NMApiInterface {
        @POST
        fun sendRequest(@Url url: String, @HeaderMap headers: Map<String, String>, @Body request: RequestBase): Call<JsonObject>
    }

    @JvmField
    val gson: Gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .registerTypeHierarchyAdapter(NMProfileAttribute::class.java, NMProfileAttributeSerializer())
            .create()

    private val jsonType = "application/json; charset=utf-8".toMediaType()

    val nmApiInterface: NMApiInterface by lazy {
        Retrofit.Builder()
                .baseUrl(StateManager.DEFAULT_BASE_URL + "/")
                .client(OkHttpClient())
                .addConverterFactory(object : Converter.Factory() {
                    // This factory is added first, and Retrofit uses the first factory that
                    // returns a converter. It therefore handles every request body, serializing it
                    // with the @Expose-only gson as UTF-8 JSON, while GsonConverterFactory is left
                    // to parse the responses.
                    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>,
                                                      methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody> =
                            Converter<Any, RequestBody> { gson.toJson(it).toRequestBody(jsonType) }
                })
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(NMApiInterface::class.java)
    }
}
