package com.lorneto.android.mynetapp.json.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news item of the lists and feeds. It holds the same fields as a headline item, so it takes
 * them from MansetHaber; it is Parcelable because the lists go to the detail pager in intents.
 */
public class Haber extends MansetHaber implements Parcelable {

	public Haber() {
	}

	protected Haber(Parcel in) {
		title = in.readString();
		description = in.readString();
		link = in.readString();
		image = in.readString();
		ipimage = in.readString();
		iplink = in.readString();
		detailUrl = in.readString();
		category = in.readString();
		issponsored = in.readInt();
		maincategory = in.readString();
		subcategory = in.readString();
		categorycolor = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(description);
		dest.writeString(link);
		dest.writeString(image);
		dest.writeString(ipimage);
		dest.writeString(iplink);
		dest.writeString(detailUrl);
		dest.writeString(category);
		dest.writeInt(issponsored);
		dest.writeString(maincategory);
		dest.writeString(subcategory);
		dest.writeString(categorycolor);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Haber> CREATOR = new Creator<Haber>() {
		@Override
		public Haber createFromParcel(Parcel in) {
			return new Haber(in);
		}

		@Override
		public Haber[] newArray(int size) {
			return new Haber[size];
		}
	};
}
