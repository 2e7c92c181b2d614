/*
 * Plain holder for a menu entry's name, bitmap image and update date, all set in the constructor
 * and replaceable through setters.
 */
package com.lorneto.android.mynetapp.items;

import android.graphics.Bitmap;

public class MenuItem {

	private String menuName;

	private Bitmap menuImage;

	/**
	 * Kept as plain text; nothing here parses the date or checks its format.
	 */
	private String updateDate;

	public MenuItem(String menuName, Bitmap menuImage, String updateDate) {

		this.menuName = menuName;
		this.menuImage = menuImage;
		this.updateDate = updateDate;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public Bitmap getMenuImage() {
		return menuImage;
	}

	public void setMenuImage(Bitmap menuImage) {
		this.menuImage = menuImage;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
}
