/*
 * Holds a video ItemsEntity, a CardVideoInterface for start, stop and pause hooks, and a
 * current-page string, and picks its module type from an autoplay flag. Both constructors leave
 * autoplay off. setAutoPlayEnabled(true) must therefore run before getModulType is read for the
 * model to report the autoplay type.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;
import com.lorneto.android.mynetapp.modules.interfaces.CardVideoInterface;

public class CardVideoModel extends BaseModel {
    private ItemsEntity item;
    private boolean autoPlayEnabled;
    /**
     * Public and also behind a getter and setter; null until one of them assigns it.
     */
    public CardVideoInterface cardVideoInterface;
    public String currentPage;

    public CardVideoModel() {
        autoPlayEnabled = false;
    }

    public CardVideoModel(ItemsEntity item) {
        this.item = item;
        autoPlayEnabled = false;
    }

    public void setAutoPlayEnabled(boolean autoPlayEnabled) {
        this.autoPlayEnabled = autoPlayEnabled;
    }

    public ItemsEntity getItem() {
        return item;
    }

    public void setItem(ItemsEntity item) {
        this.item = item;
    }

    public CardVideoInterface getCardVideoInterface() {
        return cardVideoInterface;
    }

    public void setCardVideoInterface(CardVideoInterface cardVideoInterface) {
        this.cardVideoInterface = cardVideoInterface;
    }

    @Override
    public ModuleType getModulType() {
        // For example, a freshly built model returns CARD_VIDEO_NO_AUTO, and after
        // setAutoPlayEnabled(true) it returns CARD_VIDEO.
        if (autoPlayEnabled)
            return ModuleType.CARD_VIDEO;
        else return ModuleType.CARD_VIDEO_NO_AUTO;
    }
}
