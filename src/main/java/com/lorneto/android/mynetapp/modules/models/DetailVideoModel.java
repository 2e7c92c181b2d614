package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

/**
 * Video row built from a gallery entry. getVideoInfoEntity returns that gallery entity, not a
 * VideoInfoEntity.
 */
public class DetailVideoModel extends BaseModel
{
	public DetailEntity.NewsDetailEntity.GalleryImagesEntity galleryEntity;
	
	public DetailVideoModel( DetailEntity.NewsDetailEntity.GalleryImagesEntity galleryEntity )
	{
		this.galleryEntity = galleryEntity;
	}

	public DetailEntity.NewsDetailEntity.GalleryImagesEntity getVideoInfoEntity()
	{
		return galleryEntity;
	}
	
	@Override
	public ModuleType getModulType()
	{
		return ModuleType.DETAIL_VIDEO;
	}
}
