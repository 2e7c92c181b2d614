/*
 * Row model that carries the ad unit id for a native ad placed among the related content of a
 * detail screen.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class DetailRelatedNativeAdModel extends BaseModel
{
	public String adUnitId;

	public DetailRelatedNativeAdModel( String adUnitId )
	{
		this.adUnitId = adUnitId;
	}
	
	@Override
	public ModuleType getModulType()
	{
		return ModuleType.DETAIL_RELATED_NATIVE_AD;
	}
}
