/*
 * Row model carrying the list item used for a gallery title row, reported as DETAIL_GALLERY_TITLE.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class DetailGalleryTitleModel extends BaseModel
{
	private ItemsEntity itemsEntity;
	
	/**
	 * Leaves itemsEntity null until the setter runs.
	 */
	public DetailGalleryTitleModel()
	{
		
	}
	
	public DetailGalleryTitleModel( ItemsEntity itemsEntity )
	{
		this.itemsEntity = itemsEntity;
	}

	public ItemsEntity getItemsEntity()
	{
		return itemsEntity;
	}
	
	public void setItemsEntity(ItemsEntity itemsEntity)
	{
		this.itemsEntity = itemsEntity;
	}
	
	@Override
	public ModuleType getModulType()
	{
		return ModuleType.DETAIL_GALLERY_TITLE;
	}
}
