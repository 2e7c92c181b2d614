/*
 * Builds a vertical list of For You categories from a JSON config plus the stored pinned items,
 * and hands both to ForYouCategoryAdapter. getCategoriesFromConfig walks the config's android.data
 * array. Each "full" category is split into one-item rows by buildFullRows, and any other category
 * becomes a single entry through buildCategory, which marks items pinned according to
 * ForYouDataStorage. onResume sends screen and custom tracking events and notifies the
 * interstitial manager.
 */
package com.lorneto.android.mynetapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.foryou.ForYouCategoryAdapter;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitial;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.models.ForYouCategoryModel;
import com.lorneto.android.mynetapp.models.ForYouItemModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link ForYouFragmentV3#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ForYouFragmentV3 extends BaseFragment {

  /**
   * One Gson instance, reused to map each JSON item onto ForYouItemModel.
   */
  private final Gson gson = new Gson();

  public ForYouFragmentV3() {
    // Required empty public constructor
  }

  public static ForYouFragmentV3 newInstance() {
    return new ForYouFragmentV3();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Only inflates the layout; the list is set up in onViewCreated once the view exists.
    return inflater.inflate(R.layout.fragment_for_you_v3, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView recyclerView = view.findViewById(R.id.recycler_view_category_fragment_for_you_v3);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The config and the pinned items are each read once, when the view is created.
    recyclerView.setAdapter(new ForYouCategoryAdapter(getCategoriesFromConfig(), getFavorites(), getContext()));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Screen tracking, the so_impression custom event and the interstitial transition all run on
    // every resume, after the superclass call.
    sendScreenTracking("Kategori : Sana Özel");

    // Send custom impression event
    TrackingHelper.getInstance()
        .sendFirebaseCustomEvent(
            "so_impression",
            "Sana Özel",
            "sana_özel",
            "Sana Özel - Ana Sayfa Görüntüleme");

    AdManagerInterstitial.getInstance().handleUserScreenTransition(getActivity(), "");
  }

  /**
   * Returns list of category from ForYou config file.
   */
  private List<ForYouCategoryModel> getCategoriesFromConfig() {
    // Assumes the config is a JSON object holding an "android" object with a "data" array. Gson
    // returns null for a missing key, so a missing level makes the next call throw.
    JsonElement forYouConfigJson = CommonUtilities.getForYouConfig();
    JsonObject androidObject = forYouConfigJson.getAsJsonObject().getAsJsonObject("android");
    JsonArray categories = androidObject.getAsJsonArray("data");

    List<ForYouCategoryModel> parsedCategories = new ArrayList<>(categories.size());

    for (JsonElement item : categories) {
      JsonObject categoryObject = item.getAsJsonObject();
      // Every category needs a "type" value; if it is absent, get returns null and getAsString
      // throws.
      String type = categoryObject.get("type").getAsString();

      // For 'full' type, every item is added as a separate ForYouCategoryModel object.
      // Any other type becomes a single category holding all of its items.

      if ("full".equals(type)) {
        // Example: a "full" entry with 3 items adds 3 rows, each of type "full" with one item and
        // no title or icon.
        parsedCategories.addAll(buildFullRows(categoryObject));
      } else {
        parsedCategories.add(buildCategory(categoryObject, type));
      }
    }

    return parsedCategories;
  }

  /**
   * Returns list of ForYouCategoryModel for 'full' type items.
   */
  private List<ForYouCategoryModel> buildFullRows(JsonObject categoryObject) {
    List<ForYouCategoryModel> rows = new ArrayList<>();
    JsonArray items = categoryObject.getAsJsonArray("items");

    for (JsonElement itemEl : items) {
      ForYouItemModel item = gson.fromJson(itemEl, ForYouItemModel.class);
      // Items in full rows are always marked unpinned, while buildCategory checks stored pins.
      item.setPinned(false);
      ForYouCategoryModel row = new ForYouCategoryModel();
      row.setType("full");
      row.getItems().add(item);
      rows.add(row);
    }
    return rows;
  }

  /**
   * Returns a ForYouCategoryModel object from categoryObject.
   */
  private ForYouCategoryModel buildCategory(JsonObject categoryObject, String type) {
    ForYouCategoryModel category = new ForYouCategoryModel();
    category.setType(type);
    category.setCategory_title(getStringOrNull(categoryObject, "category_title"));
    category.setCategory_icon(getStringOrNull(categoryObject, "category_icon"));

    // A category without "items" is still added, with an empty item list.
    if (categoryObject.has("items")) {
      JsonArray items = categoryObject.getAsJsonArray("items");
      for (JsonElement itemEl : items) {
        ForYouItemModel item = gson.fromJson(itemEl, ForYouItemModel.class);
        item.setPinned(ForYouDataStorage.getInstance().isPinnedForYouItemModel(item.getId()));
        category.getItems().add(item);
      }
    }
    return category;
  }

  /**
   * Returns the string value associated with the given key or null if the key does not exist.
   */
  private String getStringOrNull(JsonObject obj, String key) {
    JsonElement element = obj.get(key);
    // Returns null both for a missing key and for an explicit JSON null, so absent titles or icons
    // stay null.
    return (element == null || element.isJsonNull()) ? null : element.getAsString();
  }

  /**
   * Returns pinned items.
   */
  private List<ForYouItemModel> getFavorites() {
    // Pinned items come straight from storage and are passed to the adapter as favorites.
    return ForYouDataStorage.getInstance().getPinnedForYouItems();
  }

}
