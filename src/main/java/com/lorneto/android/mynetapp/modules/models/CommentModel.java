/*
 * Wraps one comment item and the article detail it belongs to as a list row; the isChild flag
 * picks a parent or child row type. Reply, reset and report actions go to an optional
 * ReplyListener, and each forwarding method does nothing while no listener is set. The badge icon,
 * the badge text and the blue tick icon are all derived from the item's user fields and fall back
 * to 0 or an empty string when nothing applies.
 */
package com.lorneto.android.mynetapp.modules.models;

import android.text.TextUtils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.CommentEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.listeners.ReplyListener;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;

public class CommentModel extends BaseModel
{
	private CommentEntity.DataEntity.CommentItemEntity itemEntity;
	private DetailEntity detailEntity;
	
	private boolean isChild = false;
	private ReplyListener replyListener;

	public CommentModel( CommentEntity.DataEntity.CommentItemEntity itemEntity, DetailEntity detailEntity )
	{
		this.itemEntity = itemEntity;
		this.detailEntity = detailEntity;
	}
	
	public CommentEntity.DataEntity.CommentItemEntity getItemEntity()
	{
		return itemEntity;
	}
	
	public void setItemEntity(CommentEntity.DataEntity.CommentItemEntity itemEntity)
	{
		this.itemEntity = itemEntity;
	}
	
	public DetailEntity getDetailEntity()
	{
		return detailEntity;
	}
	
	public void setDetailEntity( DetailEntity detailEntity )
	{
		this.detailEntity = detailEntity;
	}
	
	/**
	 * Passes the comment id and user name on to the listener, and does nothing if setReplyListener
	 * was never called or was given null.
	 */
	public void replyClick( String id, String user )
	{
		if( replyListener != null )
			replyListener.onReplyClick( id, user );

	}
	
	public void replyReset( )
	{
		if( replyListener != null )
			replyListener.onResetReply( );

	}
	
	public void reportClick( String id )
	{
		if( replyListener != null )
			replyListener.onReportClick( id );
	}
	
	/**
	 * The match on userBadge is exact and case-sensitive, so "Gold" or "bronze" fall to the
	 * default. A null item, an empty badge or an unknown badge all return 0, meaning no drawable.
	 */
	public int getUserBadgeImageResId() 
	{
		if(itemEntity != null && !TextUtils.isEmpty(itemEntity.userBadge)) 
		{
			return switch (itemEntity.userBadge) 
			{
				case "gold" -> R.drawable.ic_comment_badge_gold;
				case "silver" -> R.drawable.ic_comment_badge_silver;
				case "bronz" -> R.drawable.ic_comment_badge_bronz;
				default -> 0;
			};
		}
		
		return 0;
	}
	
	/**
	 * The tick is shown when the item sets userBlueTick. Otherwise it is shown when the comment's
	 * author equals the stored subscription username, ignoring case, and that user has an ad-free
	 * subscription. For example, author "Ali", stored "ali" and an active ad-free subscription
	 * gives the tick; without the subscription the result is 0.
	 */
	public int getBlueTickImageResId() 
	{
		if(itemEntity != null) 
		{
			if(itemEntity.userBlueTick)
				return R.drawable.ic_comment_blue_tick;
			else if( !TextUtils.isEmpty(itemEntity.user) && itemEntity.user.equalsIgnoreCase( LoginDataStorage.getInstance( ).getUsernameForSubs( ) ) ) 
			{
				if( SubsManager.getInstance( ).hasAdsFreeSubscription( ) )
					return R.drawable.ic_comment_blue_tick;
			}
		}
		
		return 0;
	}
	
	public void setReplyListener( ReplyListener replyListener)
	{
		this.replyListener = replyListener;
	}

	public boolean isChild()
	{
		return isChild;
	}
	
	public void setChild( boolean child )
	{
		isChild = child;
	}
	
	/**
	 * The row type follows isChild at call time, so setChild must run before this is read.
	 */
	@Override
	public ModuleType getModulType()
	{
		if( isChild )
			return ModuleType.COMMENT_CHILD;
		else
			return ModuleType.COMMENT_PARENT;
	}
	
	/**
	 * Uses the same three badge keys as getUserBadgeImageResId. A null item, an empty badge or an
	 * unknown badge keep the empty string.
	 */
	public String getBadgeInfoText()
	{
		String infoText = "";
		if( itemEntity != null && !TextUtils.isEmpty( itemEntity.userBadge ) )
		{
			infoText = switch( itemEntity.userBadge )
			{
				case "silver" -> "Gümüş Rozet: Son 30 günde en az 70 yorumu yayınlanan kullanıcılarımıza verilir.";
				case "gold" -> "Altın Rozet: Son 30 günde en az 120 yorumu yayınlanan kullanıcılarımıza verilir.";
				case "bronz" -> "Bronz Rozet: Son 30 günde en az 50 yorumu yayınlanan kullanıcılarımıza verilir.";
				default -> infoText;
			};
		}
		return infoText;
	}
}
