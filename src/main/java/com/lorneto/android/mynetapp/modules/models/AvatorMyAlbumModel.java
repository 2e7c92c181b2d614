/*
 * Wraps one AvatorGetOrdersResponse.Order in a public field and reports
 * ModuleType.AVATOR_MY_ALBUM, so an order can sit in a list as an item of that type.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.AvatorGetOrdersResponse;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class AvatorMyAlbumModel extends BaseModel {
    public AvatorGetOrdersResponse.Order order;

    public AvatorMyAlbumModel(AvatorGetOrdersResponse.Order order) {
        this.order = order;
    }
    @Override
    public ModuleType getModulType() {
        return ModuleType.AVATOR_MY_ALBUM;
    }
}
