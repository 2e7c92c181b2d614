package com.lorneto.android.mynetapp.modules.holders;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.LiveScoreHomePageWidgetModel;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home-page widget row listing today's matches that involve a favourite team or are already in the
 * widget. It refreshes them once a minute while attached.
 */
public class LiveScoreHomePageWidgetViewHolder extends GenericViewHolder {

    RecyclerView recyclerView;
    LiveScoreHomePageWidgetModel liveScoreWidgetModel;
    ImageView mynetSporLogo;
    /**
     * Bound to the looper of the thread that builds the holder. The refresh runnable and every
     * re-post run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Replaced with a new list when each response arrives, then assigned to the model's matches.
     * After an update, the model and this field share that list object until the next response.
     */
    private ArrayList<LiveScoreMatchesEntity.Match> liveScoreMatches = new ArrayList<>();

    public LiveScoreHomePageWidgetViewHolder(View itemView) {
        super(itemView);

        recyclerView = itemView.findViewById(R.id.rcy_live_score_widget);
        mynetSporLogo = itemView.findViewById(R.id.img_mynet_spor_logo);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Fades the logo over the first 100 px of horizontal scroll, using float division:
                // offset 0 gives alpha 1, 40 gives 0.6 and 100 gives 0. Past 100, the alpha keeps
                // whatever value it was last set to.
                int offset = recyclerView.computeHorizontalScrollOffset();
                if (offset <= 100) {
                    mynetSporLogo.setAlpha(1 - (offset / 100F));
                }
            }
        });

        // Eğer içerik olacağından emin değilsek başlangıçta görünmez olması için baştan gizliyoruz.
        // Sonrasında verileri çektikten sonra eğer içerik varsa görünür yapıyoruz.
        itemView.setVisibility(View.GONE);
    }

    @Override
    public void setDataOnView(final ArrayList<BaseModel> list, int position) {
        // Each bind wraps the model's current matches in a new adapter. A notifyItemChanged after
        // a refresh comes back here to show the new list.
        this.liveScoreWidgetModel = (LiveScoreHomePageWidgetModel) list.get(position);

        LiveScoreHomePageWidgetAdapter liveScoreHomePageWidgetAdapter = new LiveScoreHomePageWidgetAdapter(liveScoreWidgetModel.matches);
        recyclerView.setAdapter(liveScoreHomePageWidgetAdapter);
    }

    /**
     * Pending callbacks are removed first, so repeated attaches without a detach still leave only
     * one refresh loop per holder.
     */
    public void onViewAttachedToWindow(GenericViewHolder holder) {
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // URL, date ve include_fields değerlerini iletiyoruz.
                String MYNET_SPOR_MATCHES_API_URL = "https://www.newsportal.example/spor/json-api/matches";
                // Today's date in the device's default time zone, formatted as year-month-day with
                // zero padding.
                String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                String include_fields = "scores,events";

                Call<ArrayList<LiveScoreMatchesEntity>> getMatches = RetrofitManager.getInstance().getAPI(DataAPI.class).getLiveScoreMatches(MYNET_SPOR_MATCHES_API_URL, currentDate, include_fields);
                getMatches.enqueue(new Callback<ArrayList<LiveScoreMatchesEntity>>() {
                    @Override
                    public void onResponse(Call<ArrayList<LiveScoreMatchesEntity>> call, Response<ArrayList<LiveScoreMatchesEntity>> response) {
                        try {
                            // The list is rebuilt from scratch on each response. If the body is
                            // null, it stays empty and nothing else changes.
                            liveScoreMatches = new ArrayList<>();

                            // Favori takımlarının listesini HAWK kütüphanesi aracılığıyla local olarak saklıyoruz.
                            ArrayList<LiveScoreLeaguesEntity.Team> favoriteTeams = Hawk.get("live_score_favorite_teams", new ArrayList<>());

                            if (response.body() != null) {
                                // Live Score modülünde yapılan API isteği sonucunda ligler döndürülüyor.
                                for (LiveScoreMatchesEntity league : response.body()) {
                                    // Döndürülen liglerin içindeki maçlar döndürülüyor.
                                    for (LiveScoreMatchesEntity.Match match : league.matches) {
                                        // Eğer favori takımlardan birisinin maçlarını içeriyorsa listeye ekleniyor.
                                        for (LiveScoreLeaguesEntity.Team team : favoriteTeams) {
                                            // contains() keeps the match from being added twice
                                            // when both teams are favourites.
                                            if (match.team_1 == team.id || match.team_2 == team.id) {
                                                // Eğer doğru ise liveScoreMatches listesine alıyoruz.
                                                match.isFavoriteTeamsMatch = true;
                                                if (!liveScoreMatches.contains(match)) {
                                                    liveScoreMatches.add(match);
                                                }
                                            }
                                        }

                                        // API isteği sonucunda dönen maçları anlık olarak tutan widget içindeki maç listesi ile karşılaştırıyoruz.
                                        for (LiveScoreMatchesEntity.Match temp : liveScoreWidgetModel.matches) {
                                            // Eğer karşılaştırma yaparken uygun id'ye sahip maç buluyorsak, o maç için yeni olay olup olmadığını kontrol ediyoruz.
                                            if (temp.id == match.id) {
                                                // Eğer örneğin bir önceki listede maçın olayı yokken yeni gelen listede maçın olayını içeriyorsa,
                                                // eventu olduğuna dair flagi güncelliyoruz.
                                                if (temp.events == null && match.events != null && !match.events.isEmpty()) {
                                                    match.hasNewEvent = true;
                                                } else if (temp.events != null && match.events != null &&
                                                        (temp.events.size() < match.events.size())) { // Ya da bir önceki listedeki olay listesi boyutu yeni gelen listede boyuttan daha küçükse yine aynı şekilde yeni bir olay olduğu anlamına geldiğini tespit ediyoruz.
                                                    // Yeni bir olay olduğunu anlamak için flagi güncelliyoruz.
                                                    match.hasNewEvent = true;
                                                }

                                                if (!liveScoreMatches.contains(match)) {
                                                    liveScoreMatches.add(match);
                                                }
                                            }
                                        }
                                    }
                                }

                                // Null pointer hataları almamak için adapter'ınkinin null olup olmadıklarını kontrol ediyoruz.
                                if (holder.getBindingAdapter() != null && ((ModulesRVA) holder.getBindingAdapter()).getList() != null) {
                                    for (int i = 0; i < ((ModulesRVA) holder.getBindingAdapter()).getList().size(); i++) {
                                        final BaseModel temp = ((ModulesRVA) holder.getBindingAdapter()).getList().get(i);
                                        if (temp instanceof LiveScoreHomePageWidgetModel) {
                                            // Backenden dönen liste boş değilse anasayfa listesinde UI'da gösteriyoruz.
                                            if (!liveScoreMatches.isEmpty()) {
                                                itemView.setVisibility(View.VISIBLE);

                                                // Listeyi güncelliyoruz.
                                                ((LiveScoreHomePageWidgetModel) temp).matches = liveScoreMatches;
                                                ((ModulesRVA) holder.getBindingAdapter()).notifyItemChanged(getBindingAdapterPosition());
                                                return;
                                            } else {
                                                // Aksi durumda hem görünmez yapıyoruz hem de adapter listesinde de siliyoruz.
                                                itemView.setVisibility(View.GONE);
                                                ((ModulesRVA) holder.getBindingAdapter()).getList().remove(i);
                                                ((ModulesRVA) holder.getBindingAdapter()).notifyItemRemoved(i);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while processing is printed and reported to
                            // Crashlytics. Visibility and the list stay as they were before the
                            // failure.
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<LiveScoreMatchesEntity>> call, Throwable t) {
                        // Hata döndürmesi durumunda bir işlem yapılmayacak.
                    }
                });

                // İstekleri 1 dakikada bir döndürmesini sağlıyoruz.
                handler.postDelayed(this, 60000);
            }
        });
    }

    /**
     * Ends the refresh loop. A request already enqueued still completes and runs its callback.
     */
    public void onViewDetachedToWindow(GenericViewHolder holder) {
        handler.removeCallbacksAndMessages(null);
    }

}
