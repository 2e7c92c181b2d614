/*
 * Names one of three categories, main, for-you or games, through the nested CategoryId enum.
 */
package com.lorneto.android.mynetapp.otto;

public class ScrollUpCategory {

    public enum CategoryId {
        CATEGORY_MAIN,
        CATEGORY_FOR_YOU,
        CATEGORY_GAMES
    }

    public CategoryId categoryId;

    public ScrollUpCategory(CategoryId categoryId) {
        this.categoryId = categoryId;
    }
}
