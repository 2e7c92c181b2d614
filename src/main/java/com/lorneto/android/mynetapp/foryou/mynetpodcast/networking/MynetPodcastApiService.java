/*
 * Defines Retrofit calls that fetch podcast entries, either a page at a time or by id; each
 * returns a Call that has not yet run.
 */
package com.lorneto.android.mynetapp.foryou.mynetpodcast.networking;

import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MynetPodcastApiService {

    @GET("haber/json-api/podcast")
    Call<List<MynetPodcastEntity>> getPodcasts(@Query("per_page") int perPage, @Query("page") int page);

    /**
     * The id fills the path segment, but the reply is still read as a list.
     */
    @GET("haber/json-api/podcast/{id}")
    Call<List<MynetPodcastEntity>> getPodcasts(@Path("id") int id);
}
