/*
 * Fills the title row (title, summary, service, comment count, publisher name, elapsed-time text
 * and two content-tag flags) from a list item or, without one, from the detail entity. When an
 * item is given it wins, and the detail is consulted only as a fallback for summary and service.
 * The show-comments flag is set only when no item is given. Elapsed time comes from the update
 * date when present, otherwise from the publish date, through Utils.getElapsedTime.
 */
package com.lorneto.android.mynetapp.modules.models;

import android.text.TextUtils;

import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;
import com.lorneto.android.mynetapp.tools.Utils;

public class DetailTitleModel extends BaseModel
{

	private String summary;
	private String title;
	/**
	 * Stays 0 when meta is missing or the reported count is negative.
	 */
	private int commentCount = 0;
	private String service;
	private String elapsedTime;
	private String username;
	private String userAvatarUrl;
	private boolean isShowCommentsEnabled;
	private boolean isMynetSpecialNew;
	private boolean isWhatsappSpecialNew;

	/**
	 * Leaves every string null, the count 0 and every flag false.
	 */
	public DetailTitleModel()
	{

	}

	public DetailTitleModel( ItemsEntity itemsEntity, DetailEntity detailEntity )
	{
		if( itemsEntity != null )
		{
			if( itemsEntity.title != null )
				title = itemsEntity.title;

			// An empty item summary falls back to a non-empty detail summary; if neither has one,
			// summary stays null.
			if( !TextUtils.isEmpty( itemsEntity.summary ) )
				summary = itemsEntity.summary;
			else
			{
				if( detailEntity != null && detailEntity.detail != null && !TextUtils.isEmpty( detailEntity.detail.summary ) )
					summary = detailEntity.detail.summary;
			}
			// Without an item service, the detail's category_id is used; otherwise service stays
			// null.
			if( !TextUtils.isEmpty( itemsEntity.service ) )
				service = itemsEntity.service;
			else if(detailEntity != null && detailEntity.detail != null && !TextUtils.isEmpty( detailEntity.detail.category_id ))
				service = detailEntity.detail.category_id;

			if( itemsEntity.meta != null )
			{
				// Negative counts are ignored and the default 0 is kept.
				if( itemsEntity.meta.comment_count >= 0 )
					commentCount = itemsEntity.meta.comment_count;
				if( itemsEntity.meta.publisher != null )
					username = itemsEntity.meta.publisher;

				// The update date is preferred; with neither date present, elapsedTime stays null.
				if( itemsEntity.meta.update_date != null )
					elapsedTime = Utils.getElapsedTime( itemsEntity.meta.update_date );
				else if( itemsEntity.meta.publish_date != null )
					elapsedTime = Utils.getElapsedTime( itemsEntity.meta.publish_date );

				// Tags are examined only inside the meta check, so an item with tags but no meta
				// sets neither flag.
				if( itemsEntity.content_tags != null )
				{
					if( itemsEntity.content_tags.contains( "Mynet Özel" ) )
						isMynetSpecialNew = true;
					if( itemsEntity.content_tags.contains( "Mynet Whatsapp İhbar" ) )
						isWhatsappSpecialNew = true;
				}
			}
		}
		else if( detailEntity != null )
		{
			// Reached only when no item was given.
			if( detailEntity.detail != null )
			{
				if( detailEntity.detail.title != null )
					title = detailEntity.detail.title;

				// Unlike the item branch, an empty detail summary is copied here; only null is
				// skipped.
				if( detailEntity.detail.summary != null )
					summary = detailEntity.detail.summary;

				if( detailEntity.detail.meta != null )
				{
					if( detailEntity.detail.meta.comment_count >= 0 )
						commentCount = detailEntity.detail.meta.comment_count;
					// This is the only place the flag is set from data, so with a list item it
					// stays false unless setShowCommentsEnabled is called.
					isShowCommentsEnabled = detailEntity.detail.show_comments;
					if( detailEntity.detail.meta.publisher != null )
						username = detailEntity.detail.meta.publisher;

					if( detailEntity.detail.meta.update_date != null )
						elapsedTime = Utils.getElapsedTime( detailEntity.detail.meta.update_date );
					else if( detailEntity.detail.meta.publish_date != null )
						elapsedTime = Utils.getElapsedTime( detailEntity.detail.meta.publish_date );
				}

				// detail is already known to be non-null here, and the tag flags are read whether
				// or not meta was present.
				if( detailEntity.detail != null )
				{
					if( detailEntity.detail.getContenTags( ) != null )
					{
						if( detailEntity.detail.getContenTags( ).contains( "Mynet Özel" ) )
							isMynetSpecialNew = true;
						if( detailEntity.detail.getContenTags( ).contains( "Mynet Whatsapp İhbar" ) )
							isWhatsappSpecialNew = true;
					}
				}
			}
		}
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getSummary()
	{
		return summary;
	}

	public void setSummary(String summary)
	{
		this.summary = summary;
	}

	public int getCommentCount()
	{
		return commentCount;
	}

	public void setCommentCount(int commentCount)
	{
		this.commentCount = commentCount;
	}

	public String getElapsedTime()
	{
		return elapsedTime;
	}

	public void setElapsedTime(String elapsedTime)
	{
		this.elapsedTime = elapsedTime;
	}

	public String getUsername()
	{
		return username;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

	public String getUserAvatarUrl()
	{
		return userAvatarUrl;
	}

	public void setUserAvatarUrl(String userAvatarUrl)
	{
		this.userAvatarUrl = userAvatarUrl;
	}

	/**
	 * There is no setter; service is only ever set by the constructor.
	 */
	public String getService()
	{
		return service;
	}

	@Override
	public ModuleType getModulType()
	{
		return ModuleType.DETAIL_TITLE;
	}

	public boolean isShowCommentsEnabled()
	{
		return isShowCommentsEnabled;
	}

	public void setShowCommentsEnabled(boolean isShowCommentsEnabled)
	{
		this.isShowCommentsEnabled = isShowCommentsEnabled;
	}

	public boolean isMynetSpecialNew( )
	{
		return isMynetSpecialNew;
	}

	public boolean isWhatsappSpecialNew()
	{
		return isWhatsappSpecialNew;
	}
}
