/*
 * Module item carrying a list of VideoInfoEntity objects, reported as POPULAR_VIDEOS.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.util.List;

public class PopularVideosModel extends BaseModel {

  /**
   * Package-private, and holds the caller's list by reference, so getVideos returns that same list
   * and not a copy.
   */
  List<VideoInfoEntity> videos;

  public PopularVideosModel(List<VideoInfoEntity> videos) {
    this.videos = videos;
  }

  public List<VideoInfoEntity> getVideos() {
    return videos;
  }

  @Override
  public ModuleType getModulType() {
    return ModuleType.POPULAR_VIDEOS;
  }

}
