/*
 * Holds the avatar-creation state shared across the activity's screens: selected photo URIs as
 * LiveData, gender and album-name input, the fetched orders response and two order IDs. The
 * selected list keeps index 0 for an add-photo placeholder URI, which setSelectedPhotos switches
 * between an active and a passive drawable. The orders response must be set before either
 * filtering method is called.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorneto.android.mynetapp.httpconnections.entities.AvatorGetOrdersResponse;

import java.util.ArrayList;

public class AvatorViewModel extends ViewModel {

    MutableLiveData<ArrayList<String>> selectedPhotosLiveData;
    String selectedGender;
    String albumNameInput;
    AvatorGetOrdersResponse myAvatorOrdersResponse;
    public String deepLinkOrderId;
    public String onGoingOrderId;

    public AvatorViewModel() {
        selectedPhotosLiveData = new MutableLiveData<>();
        ArrayList<String> newList = new ArrayList<>();
        newList.add("android.resource://com.lorneto.android.mynetapp/drawable/ic_add_photo_active");
        // postValue delivers the seed list later on the main thread, so getValue can still return
        // null right after construction.
        selectedPhotosLiveData.postValue(newList);
    }

    public void setSelectedPhotos(ArrayList<String> selectedPhotos) {
        if (selectedPhotosLiveData == null) {
            selectedPhotos = new ArrayList<>();
        }

        // A null or empty list resets the selection to just the active placeholder.
        if (selectedPhotos == null || selectedPhotos.isEmpty()) {
            ArrayList<String> newList = new ArrayList<>();
            newList.add("android.resource://com.lorneto.android.mynetapp/drawable/ic_add_photo_active");
            selectedPhotosLiveData.setValue(newList);
        } else {
            // Index 0 of the caller's list is overwritten in place, so that slot must hold the
            // placeholder rather than a photo. With 20 entries (placeholder plus 19 photos) the
            // placeholder stays active; at 21 it becomes passive.
            if (selectedPhotos.size() < 21) {
                selectedPhotos.set(0, "android.resource://com.lorneto.android.mynetapp/drawable/ic_add_photo_active");
            } else {
                selectedPhotos.set(0, "android.resource://com.lorneto.android.mynetapp/drawable/ic_add_photo_passive");
            }
            // setValue must run on the main thread and notifies observers at once.
            selectedPhotosLiveData.setValue(selectedPhotos);
        }
    }

    public ArrayList<AvatorGetOrdersResponse.Order> getOngoingAvators() {
        ArrayList<AvatorGetOrdersResponse.Order> ongoingAvators = new ArrayList<>();

        // Requires myAvatorOrdersResponse to be set first; orders with status 2, 3 or 6 count as
        // ongoing.
        for (AvatorGetOrdersResponse.Order order : myAvatorOrdersResponse.data) {
            if (order.status == 2 || order.status == 3 || order.status == 6) {
                ongoingAvators.add(order);
            }
        }

        return ongoingAvators;
    }

    public ArrayList<AvatorGetOrdersResponse.Order> getFinishedAvators() {
        ArrayList<AvatorGetOrdersResponse.Order> finishedAvators = new ArrayList<>();

        for (AvatorGetOrdersResponse.Order order : myAvatorOrdersResponse.data) {
            if (order.status == 4) {
                finishedAvators.add(order);
            }
        }

        return finishedAvators;
    }

    public void removeFromSelectedPhotos(int position) {
        // Removes the entry in place from the current list, so position must be a valid index in
        // it. It then reposts the same list object so observers are notified.
        selectedPhotosLiveData.getValue().remove(position);
        selectedPhotosLiveData.postValue(selectedPhotosLiveData.getValue());
    }
}
