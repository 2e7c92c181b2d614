/*
 * Row model for the comment area of a detail screen. It builds a MyDetailCommentView lazily on
 * first request, fills it once with the comment and detail entities, and reuses that same view
 * afterwards.
 */
package com.lorneto.android.mynetapp.modules.models;

import android.content.Context;

import com.lorneto.android.mynetapp.customviews.MyDetailCommentView;
import com.lorneto.android.mynetapp.httpconnections.entities.CommentEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class DetailCommentModel extends BaseModel
{
	private CommentEntity commentEntity;
	private DetailEntity detailEntity;
	private MyDetailCommentView detailCommentView;
	
	public DetailCommentModel( CommentEntity commentEntity, DetailEntity detailEntity )
	{
		this.commentEntity = commentEntity;
		this.detailEntity = detailEntity;
	}
	
	/**
	 * commentEntity stays null with this constructor and is handed to the view as null.
	 */
	public DetailCommentModel( DetailEntity detailEntity)
	{
		this.detailEntity = detailEntity;
	}

	public DetailEntity getDetailEntity()
	{
		return detailEntity;
	}
	
	public void setDetailEntity(DetailEntity detailEntity)
	{
		this.detailEntity = detailEntity;
	}
	
	/**
	 * The view is created and filled only on the first call. Later calls ignore context and do not
	 * call setData again, so a setDetailEntity made after creation never reaches the existing
	 * view.
	 */
	public MyDetailCommentView getDetailCommentView( Context context )
	{
		if( detailCommentView == null )
		{
			detailCommentView = new MyDetailCommentView( context );
			detailCommentView.setData( commentEntity, detailEntity );
		}
		
		return detailCommentView;
	}
	
	/**
	 * Runs the same one-time creation without returning the view, so calling it first only
	 * pre-builds what getDetailCommentView later returns.
	 */
	public void setDetailCommentView( Context context)
	{
		if( detailCommentView == null )
		{
			detailCommentView = new MyDetailCommentView( context );
			detailCommentView.setData( commentEntity, detailEntity );
		}
	}

	@Override
	public ModuleType getModulType()
	{
		return ModuleType.DETAIL_COMMENT;
	}
}
