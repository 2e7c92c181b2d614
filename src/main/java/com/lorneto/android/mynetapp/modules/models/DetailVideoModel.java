/*
 * Holds one gallery entry of a news detail and reports the row as DETAIL_VIDEO.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

/**
 * Video row built from a gallery entry.
 */
public class DetailVideoModel extends BaseModel
{
	/**
	 * Public, so it can be reassigned directly; getGalleryEntity returns whatever value it holds
	 * at that moment.
	 */
	public DetailEntity.NewsDetailEntity.GalleryImagesEntity galleryEntity;
	
	public DetailVideoModel( DetailEntity.NewsDetailEntity.GalleryImagesEntity galleryEntity )
	{
		this.galleryEntity = galleryEntity;
	}

	public DetailEntity.NewsDetailEntity.GalleryImagesEntity getGalleryEntity()
	{
		return galleryEntity;
	}
	
	@Override
	public ModuleType getModulType()
	{
		return ModuleType.DETAIL_VIDEO;
	}
}
