/*
 * Same shape as the detail summary model but reports CARD_PODCAST. The final podcastEntity field
 * is fixed at construction and exposed only through getPodcastEntity.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class CardPodcastModel extends BaseModel {
    private final MynetPodcastEntity podcastEntity;

    public CardPodcastModel(MynetPodcastEntity podcastEntity) {
        this.podcastEntity = podcastEntity;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_PODCAST;
    }

    public MynetPodcastEntity getPodcastEntity() {
        return podcastEntity;
    }
}
