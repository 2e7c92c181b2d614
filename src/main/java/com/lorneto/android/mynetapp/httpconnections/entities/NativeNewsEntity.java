/*
 * Response wrapper with a status flag, a body and a jsonUrl. The body keeps detail and related
 * parts separately, and getDetail joins them into one DetailEntity.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;

public class NativeNewsEntity implements Serializable {

	public boolean status;
	public NativeNewsBodyEntity body;
	public String jsonUrl;

	public static class NativeNewsBodyEntity implements Serializable {
		private DetailEntity.NewsDetailEntity detail;
		public String embedUrl;
		private DetailEntity.RelatedEntity related;
		private DetailEntity myDetail;

		public void setMyDetail(DetailEntity myDetail) {
			this.myDetail = myDetail;
		}

		public void setDetail(DetailEntity.NewsDetailEntity detail) {
			this.detail = detail;
		}

		public void setRelated(DetailEntity.RelatedEntity related) {
			this.related = related;
		}


		/**
		 * Builds the DetailEntity lazily and caches it. Later calls to setDetail or setRelated do
		 * not change the cached value unless setMyDetail replaces it.
		 */
		public DetailEntity getDetail() {

			if(myDetail == null) {
				myDetail = new DetailEntity();
				myDetail.detail = detail;
				myDetail.related = related;
			}

			return myDetail;
		}
	}
}
