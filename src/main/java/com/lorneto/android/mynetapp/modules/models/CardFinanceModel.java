/*
 * Pairs a FinanceEntity with an optional CardFinanceInterface callback and reports CARD_FINANCE.
 * The entity can come from the constructor or from setFinanceEntity. The callback is set only
 * through setCardFinanceInterface, so code calling getCardFinanceInterface must handle null when
 * it was never set.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.FinanceEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;
import com.lorneto.android.mynetapp.modules.interfaces.CardFinanceInterface;

public class CardFinanceModel extends BaseModel {
    private FinanceEntity financeEntity;
    /**
     * Neither constructor sets this; whoever holds the model can call refreshData on it only after
     * a caller has registered one.
     */
    private CardFinanceInterface cardFinanceInterface;

    public CardFinanceModel() {
    }

    public CardFinanceModel(FinanceEntity financeEntity) {
        this.financeEntity = financeEntity;
    }

    public FinanceEntity getFinanceEntity() {
        return financeEntity;
    }

    public void setFinanceEntity(FinanceEntity financeEntity) {
        this.financeEntity = financeEntity;
    }

    public CardFinanceInterface getCardFinanceInterface() {
        return cardFinanceInterface;
    }

    public void setCardFinanceInterface(CardFinanceInterface cardFinanceInterface) {
        this.cardFinanceInterface = cardFinanceInterface;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_FINANCE;
    }
}
