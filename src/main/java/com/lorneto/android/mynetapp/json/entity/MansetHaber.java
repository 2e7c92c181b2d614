/*
 * Data holder for one item's text fields and an int flag, with getters and setters plus a
 * case-insensitive equals over six of the text fields. Fields are package-private with no
 * initializers, so they read null, or 0 for issponsored, until they are set.
 */
package com.lorneto.android.mynetapp.json.entity;

public class MansetHaber {

	String title;
	String description;
	String link;
	String image;
	String ipimage;
	String iplink;
	String detailUrl;
	String category;
	/**
	 * An int, so an absent value reads as 0 rather than null.
	 */
	int issponsored;
	String maincategory;
	String subcategory;
	String categorycolor;
	
	
	public String getMaincategory() {
		return maincategory;
	}
	public String getSubcategory() {
		return subcategory;
	}
	public void setMaincategory(String maincategory) {
		this.maincategory = maincategory;
	}
	public void setSubcategory(String subcategory) {
		this.subcategory = subcategory;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getDetailUrl() {
		return detailUrl;
	}
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	public String getIplink() {
		return iplink;
	}
	public void setIplink(String iplink) {
		this.iplink = iplink;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getIpimage() {
		return ipimage;
	}
	public void setIpimage(String ipimage) {
		this.ipimage = ipimage;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getCategorycolor() {
		return categorycolor;
	}
	public void setCategorycolor(String categorycolor) {
		this.categorycolor = categorycolor;
	}
	public int getIssponsored() {
		return issponsored;
	}
	public void setIssponsored(int issponsored) {
		this.issponsored = issponsored;
	}
	
	/**
	 * Compares title, category, description, ipimage, iplink and link, ignoring case and stopping
	 * at the first mismatch. Image, detailUrl, issponsored, maincategory, subcategory and
	 * categorycolor are not compared. Two null values count as equal, while a null on only
	 * one side yields false.
	 */
	@Override
	public boolean equals(Object o) {
		// Starts false, so a null argument or any object that is not a MansetHaber falls through
		// to false; instanceof is false for null but true for subclasses.
		boolean result = false;
		
		if (o instanceof MansetHaber) {
			MansetHaber other = (MansetHaber) o;
			
			// The && chain short-circuits: with titles "A" and "a" the title check passes, then
			// categories "x" and "y" differ, so description and the later fields are never
			// compared.
			if (sameIgnoreCase(this.getTitle(), other.getTitle()) &&
					sameIgnoreCase(this.getCategory(), other.getCategory()) &&
					sameIgnoreCase(this.getDescription(), other.getDescription()) &&
					sameIgnoreCase(this.getIpimage(), other.getIpimage()) &&
					sameIgnoreCase(this.getIplink(), other.getIplink()) &&
					sameIgnoreCase(this.getLink(), other.getLink())) {
				result = true;
			}
		}
		
		return result;
	}
	
	/**
	 * Null-safe comparison: (null, null) gives true, (null, "x") gives false, and ("x", null)
	 * gives false because equalsIgnoreCase returns false for a null argument.
	 */
	private static boolean sameIgnoreCase(String a, String b) {
		return a == null ? b == null : a.equalsIgnoreCase(b);
	}
}
