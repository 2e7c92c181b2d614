/*
 * Builds the header row of a detail screen from a list item, a full detail entity, or both. It
 * picks an image URL, a JSON detail URL and video info. The constructor prefers the list item:
 * when the item is non-null, the image and detail URLs come only from it. Video info and the
 * detail-exists flag come from detailEntity.detail whenever that is present, whichever branch ran.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;
import com.lorneto.android.mynetapp.modules.interfaces.CardVideoInterface;

public class DetailHeaderModel extends BaseModel
{
	/**
	 * Public, and also written by setDetailExists, so it can differ from what the constructor
	 * derived.
	 */
	public boolean isDetailExists = false;
	private String detailUrl;
	private ItemsEntity itemsEntity;
	private DetailEntity detailEntity;
	private VideoInfoEntity videoInfoEntity;
	private CardVideoInterface cardVideoInterface;
	private String imageUrl;
	
	public DetailHeaderModel()
	{

	}

	public DetailHeaderModel( ItemsEntity itemsEntity, DetailEntity detailEntity )
	{
		if( itemsEntity != null )
		{
			this.itemsEntity = itemsEntity;
			this.detailEntity = detailEntity;

			// The main image wins over the header image. If neither is valid, imageUrl stays null.
			if(itemsEntity.hasValidMainImage() )
				imageUrl = itemsEntity.main_image.url;
			else if(itemsEntity.hasValidHeaderImage() )
				imageUrl = itemsEntity.header_image.url;
			// detailUrl stays null when urls or json_url is missing.
			if( itemsEntity.urls != null && itemsEntity.urls.json_url != null )
				detailUrl = itemsEntity.urls.json_url;
		}
		else if( detailEntity != null )
		{
			// When detail.detail is null, the entity is not stored, so getDetailEntity returns
			// null even though a non-null detail entity was passed.
			if( detailEntity.detail != null )
			{
				this.detailEntity = detailEntity;
				// In this branch empty URLs are skipped by explicit checks, whereas the item
				// branch relies on hasValidMainImage and hasValidHeaderImage.
				if( (detailEntity.detail.main_image != null) && (detailEntity.detail.main_image.url != null) && !detailEntity.detail.main_image.url.isEmpty( ) )
					imageUrl = detailEntity.detail.main_image.url;
				else if( (detailEntity.detail.header_image != null) && (detailEntity.detail.header_image.url != null) && !detailEntity.detail.header_image.url.isEmpty( ) )
					imageUrl = detailEntity.detail.header_image.url;
				if( detailEntity.detail.urls != null && detailEntity.detail.urls.json_url != null )
					detailUrl = detailEntity.detail.urls.json_url;
				isDetailExists = true;
			}
		}

		// Runs after either branch. Example: an item plus a detail whose detail part is set takes
		// the image and URLs from the item and the video info from the detail, and sets
		// isDetailExists to true.
		if( detailEntity != null )
		{
			if( detailEntity.detail != null )
			{
				videoInfoEntity = detailEntity.detail.video_info;
				isDetailExists = true;
			}
		}
	}

	public boolean isDetailExists()
	{
		return isDetailExists;
	}

	public void setDetailExists( boolean detailExists )
	{
		isDetailExists = detailExists;
	}

	public String getImageUrl( )
	{
		return imageUrl;
	}

	public void setImageUrl( String imageUrl)
	{
		this.imageUrl = imageUrl;
	}

	public VideoInfoEntity getVideoInfoEntity()
	{
		return videoInfoEntity;
	}

	public DetailEntity getDetailEntity()
	{
		return detailEntity;
	}

	public ItemsEntity getItemsEntity()
	{
		return itemsEntity;
	}
	
	/**
	 * Returns null when there is no detail entity or its detail part is missing.
	 */
	public String getDetailEntityCategoryIdIfAvailable()
	{
		if( detailEntity != null && detailEntity.detail != null )
			return detailEntity.detail.category_id;
		return null;
	}
	
	/**
	 * Returns null only when no list item was given; otherwise it returns the item's category_id
	 * as is.
	 */
	public String getItemsEntityCategoryIdIfAvailable()
	{
		if( itemsEntity != null )
			return itemsEntity.category_id;
		return null;
	}

	public void setVideoInfoEntity(VideoInfoEntity videoInfoEntity)
	{
		this.videoInfoEntity = videoInfoEntity;
	}

	public CardVideoInterface getCardVideoInterface()
	{
		return cardVideoInterface;
	}

	public void setCardVideoInterface(CardVideoInterface cardVideoInterface)
	{
		this.cardVideoInterface = cardVideoInterface;
	}

	public String getDetailUrl()
	{
		return detailUrl;
	}

	public void setDetailUrl( String detailUrl )
	{
		this.detailUrl = detailUrl;
	}

	@Override
	public ModuleType getModulType()
	{
		return ModuleType.DETAIL_HEADER;
	}
}
