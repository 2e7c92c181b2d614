/*
 * Text row holding body text and its display settings: size, font, style, alignment, colours and a
 * click listener. Size is kept as a base value plus a current scaled value. setTextSize(perc)
 * always scales from the base, so repeated calls do not compound.
 */
package com.lorneto.android.mynetapp.modules.models;

import android.text.TextUtils;
import android.view.View;

import com.lorneto.android.mynetapp.datastorage.TextSizeStorage;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

public class DetailTextModel extends BaseModel
{
	public Object payload;
	public String detailText;
	public boolean isLoading;
	float textSize;
	float defaultTextSize;
	String fontName;
	/**
	 * Alignment and both colour fields start at 999 instead of the int default 0, and readers get
	 * 999 back until a setter runs.
	 */
	int textAlignment = 999;
	int textStyle;
	int textColor = 999;
	int backgroundColor = 999;
	View.OnClickListener clickListener;

	public DetailTextModel( String detailText )
	{
		this.detailText = detailText;
		// Base and current size are both 14 dp converted to pixels, and the stored user size
		// percentage is not applied here, unlike in the other constructor.
		this.textSize = defaultTextSize = DeviceUtils.dpToPx( 14.0F );
	}

	public DetailTextModel( String detailText, float textSize, boolean isLoading )
	{
		// Null or empty text becomes "", so text from this constructor is never null, while the
		// single-argument constructor can store null.
		if( TextUtils.isEmpty( detailText ) )
			this.detailText = "";
		else
			this.detailText = detailText;

		this.isLoading = isLoading;
		this.defaultTextSize = textSize;
		// The user percentage is divided by 100.0, so it scales as a double. For example, a base
		// of 40 with a stored 125 gives 40 × 1.25 = 50.
		this.textSize = (float) ( textSize * ( TextSizeStorage.getInstance( ).getUserTextSize( ) / 100.0 ) );
	}
	
	@Override
	public ModuleType getModulType( )
	{
		return ModuleType.DETAIL_TEXT;
	}

	public void setTextSize( int perc )
	{
		// Example: a base of 40 with perc 150 gives 60, and calling again with 150 still gives 60.
		this.textSize = (float) ( defaultTextSize * (perc / 100.0) );
	}

	/**
	 * Treats the argument as sp and converts it to pixels. defaultTextSize is left unchanged, so a
	 * later setTextSize(perc) scales from the old base again.
	 */
	public void setTextSizeInSp( int textSizeInPixel )
	{
		this.textSize = DeviceUtils.spToPx( textSizeInPixel );
	}

	public void setTextStyle( int textStyle )
	{
		this.textStyle = textStyle;
	}
	
	public void setTextFont( String fontName )
	{
		this.fontName = fontName;
	}

	public String getDetailText( )
	{
		return detailText;
	}

	public int getTextAlignment( )
	{
		return textAlignment;
	}
	
	public void setTextAlignment( int textAlignment )
	{
		this.textAlignment = textAlignment;
	}
	
	public float getTextSize()
	{
		return textSize;
	}
	
	public float getDefaultTextSize( )
	{
		return defaultTextSize;
	}
	
	public int getTextStyle( ) 
	{
		return textStyle;
	}

	public Object getPayload( ) 
	{
		return payload;
	}
	
	public String getFontName() 
	{
		return fontName;
	}

	public int getBackgroundColor( )
	{
		return backgroundColor;
	}

	public void setBackgroundColor( int backgroundColor )
	{
		this.backgroundColor = backgroundColor;
	}

	public int getTextColor( )
	{
		return textColor;
	}

	public void setTextColor( int textColor )
	{
		this.textColor = textColor;
	}

	public View.OnClickListener getClickListener( )
	{
		return clickListener;
	}

	public void setClickListener( View.OnClickListener clickListener )
	{
		this.clickListener = clickListener;
	}
}
