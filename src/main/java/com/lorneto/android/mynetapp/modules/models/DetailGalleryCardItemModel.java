/*
 * Row model carrying one gallery image entry of a news detail, which the list reports as
 * DETAIL_GALLERY_CARD_ITEM.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class DetailGalleryCardItemModel extends BaseModel
{
	private DetailEntity.NewsDetailEntity.GalleryImagesEntity galleryImagesEntity;
	
	/**
	 * Leaves the gallery entry null until setGalleryImagesEntity is called.
	 */
	public DetailGalleryCardItemModel()
	{
		
	}

	public DetailGalleryCardItemModel( DetailEntity.NewsDetailEntity.GalleryImagesEntity galleryImagesEntity )
	{
		this.galleryImagesEntity = galleryImagesEntity;
	}

	public DetailEntity.NewsDetailEntity.GalleryImagesEntity getGalleryImagesEntity()
	{
		return galleryImagesEntity;
	}
	
	public void setGalleryImagesEntity(DetailEntity.NewsDetailEntity.GalleryImagesEntity galleryImagesEntity)
	{
		this.galleryImagesEntity = galleryImagesEntity;
	}
	
	@Override
	public ModuleType getModulType()
	{
		return ModuleType.DETAIL_GALLERY_CARD_ITEM;
	}
}
