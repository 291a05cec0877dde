package app.shared.core.model.network

import app.core.shared.model.network.ApiEndpoints
import com.mivirel.orbitsmarthome.timer.smart.model.SmartGroup
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/** The smart-watering service's calls. */
interface SmartWateringApi {
    @GET("smart_groups/{id}")
    suspend fun smartGroup(@Header("orbit-api-key") apiKey: String?, @Path("id") smartWateringId: String,
                           @Query("app_id") appId: String): Response<SmartGroup>
}

/** Retrofit takes the group's id (its path) before the app id (a query); callers give the app id first. */
suspend fun SmartWateringApi.getSmartGroup(apiKey: String?, appId: String, smartWateringId: String) = smartGroup(apiKey, smartWateringId, appId)

/** Retrofit services on the server the app's setting names (built on each use, so they follow it). */
object ApiClient {
    @JvmStatic
    val smartWateringApi: SmartWateringApi
        get() = Retrofit.Builder().baseUrl(ApiEndpoints.instance.buildUrl(""))
            .addConverterFactory(MoshiConverterFactory.create()).build().create(SmartWateringApi::class.java)
}
