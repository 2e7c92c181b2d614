/*
 * Maps a news item's main category to the seamless banner ad unit name and ad category to request.
 * The match ignores case. A missing or unlisted category returns null.
 * seamlessEntityParamsForUncategorisedBanner returns a fixed news-detail banner whenever it is
 * called.
 */
package com.lorneto.android.mynetapp.utility;

import com.fentavik.seamless.util.AdCategory;

/**
 * The seamless banner entity and ad category of the legacy news detail, by the item's category.
 */
public class AdsManager {

	/**
	 * A pair of ad unit name and category, set once in the constructor.
	 */
	public static class AdUnitEntityParams {
		private final String name;
		private final AdCategory.AdCategories category;

		public AdUnitEntityParams(String name, AdCategory.AdCategories category) {
			this.name = name;
			this.category = category;
		}

		public String getName() {
			return name;
		}

		public AdCategory.AdCategories getCategory() {
			return category;
		}
	}

	/**
	 * The entity of the category's own section screen; null for a category without one.
	 */
	public static AdUnitEntityParams seamlessEntityParamsForMainAndSubCategory(String mainCategory, String subCategory) {
		// A null main category becomes "" and so reaches the default branch; e.g. "Finans" matches
		// "finans".
		String category = mainCategory != null ? mainCategory.toLowerCase() : "";
		switch (category) {
			case "politika":
				return new AdUnitEntityParams("YOUR_POLITICS_AD_ENTITY", AdCategory.AdCategories.Politics);
			case "astroloji":
				return new AdUnitEntityParams("YOUR_HOROSCOPE_AD_UNIT", AdCategory.AdCategories.Astrology);
			case "kadin":
				return new AdUnitEntityParams("10_Mobil_MynetApp_Android_Kadin_Smart_1", AdCategory.AdCategories.Women);
			// The names do not always line up: "yasam" is requested under the News category.
			case "yasam":
				return new AdUnitEntityParams("YASAM_SMART_AD_UNIT", AdCategory.AdCategories.News);
			case "finans":
				return new AdUnitEntityParams("AppAndroid_Finans_SmartBanner", AdCategory.AdCategories.Business);
			case "etkinlik":
				return new AdUnitEntityParams("YOUR_EVENTS_AD_UNIT", AdCategory.AdCategories.Entertainment);
			default:
				return null;
		}
	}

	public static AdUnitEntityParams seamlessEntityParamsForUncategorisedBanner() {
		// A new object is returned on each call.
		return new AdUnitEntityParams("MynetAndroid_Haber_Detay_SmartBanner", AdCategory.AdCategories.News);
	}

}
