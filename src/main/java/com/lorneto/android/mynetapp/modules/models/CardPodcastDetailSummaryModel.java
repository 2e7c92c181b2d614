/*
 * Read-only wrapper around a MynetPodcastEntity for the podcast detail summary card, reporting
 * CARD_PODCAST_DETAIL_SUMMARY. The entity field is final and set once in the constructor, so each
 * model stays bound to one podcast.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class CardPodcastDetailSummaryModel extends BaseModel {
    private final MynetPodcastEntity podcastEntity;

    public CardPodcastDetailSummaryModel(MynetPodcastEntity podcastEntity) {
        this.podcastEntity = podcastEntity;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_PODCAST_DETAIL_SUMMARY;
    }

    public MynetPodcastEntity getPodcastEntity() {
        return podcastEntity;
    }
}
