/*
 * Turns a tap on a category or home-page list item, or on a slider page, into navigation. The
 * tapped ItemsEntity is pulled out of whichever adapter backs the RecyclerView and paired with a
 * list of neighbouring items for paging. Both go to createDetail, which keeps up to 20 pageable
 * items and pads from a second list. openDetail then picks the destination from URLs and type: the
 * live score screen, an external ACTION_VIEW intent, the detail pager, NewsActivity or
 * DeepLinkParserActivity. The data field set by setData decides whether a click follows the
 * category path (non-null) or the home-page path (null).
 */
package com.lorneto.android.mynetapp.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.DeepLinkParserActivity;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.adapters.SlideShowAdapter;
import com.lorneto.android.mynetapp.adapters.VerticalNewsRecyclerViewAdapter;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.foryou.praytimes.PrayTimesActivity;
import com.lorneto.android.mynetapp.fragments.DetailStoryFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.CategoryEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;
import com.lorneto.android.mynetapp.modules.models.CardNotificationModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryNoImageModel;
import com.lorneto.android.mynetapp.modules.models.CardVideoModel;
import com.lorneto.android.mynetapp.modules.models.SummaryOfTheDayNewsModel;
import com.lorneto.android.mynetapp.modules.models.TimelineItemModel;
import com.lorneto.android.mynetapp.modules.models.TopNewsModel;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.OpenNewsLetterEvent;
import com.lorneto.android.mynetapp.timeline.adapter.ExpressShortsRecyclerViewAdapter;

import java.util.ArrayList;

public class ItemClickListenerCategory implements ItemClickSupport.OnItemClickListener {

    /**
     * Every activity is started from this context; destroy sets it to null.
     */
    private Context context;
    /**
     * Category payload from setData; when non-null it supplies the fallback list, taken from
     * featured, items or data.
     */
    private CategoryEntity data;
    /**
     * categoryName ends up in the category label that startDetailActivity writes before opening
     * the detail pager.
     */
    private String categoryId, categoryName;

    public ItemClickListenerCategory(Context context, String categoryId, String categoryName) {
        this.context = context;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    /**
     * Builds a slider click listener bound to recyclerView, whose adapter must be a ModulesRVA
     * because it is cast without a check.
     */
    public SlideShowAdapter.ViewPagerClickListener getListener(final RecyclerView recyclerView) {
        return new SlideShowAdapter.ViewPagerClickListener() {
            @Override
            public void onClickViewPager(ArrayList<ItemsEntity> list, int position) {

                // Guards list.get below against stale or out-of-range slide positions.
                if(position < 0 || position >= list.size()){//Position out of index.
                    return;
                }

                ModulesRVA modulesRVA = (ModulesRVA) recyclerView.getAdapter();
                ArrayList<BaseModel> allitems = modulesRVA.getList();

                //Get all items after slider.
                ArrayList<ItemsEntity> afterSliderList = convertToItemsEntityList(allitems, 0);
                //Get all items start position to end.
                ArrayList<ItemsEntity> endOfList = new ArrayList<>();
                // Example: a slider of 5 tapped at position 2 gives slides 2, 3 and 4, followed by
                // every convertible module item.
                for(int i=position;  i< list.size(); ++i){
                    endOfList.add(list.get(i));
                }
                //In order, start position to end, slider list and list after slider finally.
                endOfList.addAll(afterSliderList);
                ItemsEntity itemsEntity = list.get(position);
                // endOfList is the primary list, so the tapped slide leads; afterSliderList is the
                // padding that createDetail draws from when fewer than 20 items survive filtering.
                createDetail(afterSliderList,endOfList, itemsEntity);
            }
        };
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

        // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored.
        if(position >= 0) {
            ModuleType moduleType;
            ArrayList<BaseModel> itemSlider ;
            BaseModel itemBase;
            // Each adapter branch yields itemSlider, the full model list used for paging, and
            // itemBase, the tapped model; the first two branches wrap the tapped entry in a new
            // CardStoryModel.
            if (recyclerView.getAdapter() instanceof VerticalNewsRecyclerViewAdapter) {
                itemSlider = ((VerticalNewsRecyclerViewAdapter) recyclerView.getAdapter()).getBaseModalsList();
                itemBase = new CardStoryModel(((VerticalNewsRecyclerViewAdapter) recyclerView.getAdapter()).getItemByPosition(position));
            } else if (recyclerView.getAdapter() instanceof ExpressShortsRecyclerViewAdapter) {
                itemSlider = ((ExpressShortsRecyclerViewAdapter) recyclerView.getAdapter()).getList();
                itemBase = new CardStoryModel(((ExpressShortsRecyclerViewAdapter) recyclerView.getAdapter()).getItemByPosition(position).getItem());
        } else{
                // Any other adapter is cast to ModulesRVA, and the tapped model is read by
                // position.
                itemSlider = ((ModulesRVA) recyclerView.getAdapter()).getList();
                itemBase = itemSlider.get(position);
        }
            moduleType = itemBase.getModulType();

            // The prayer-times screen opens without any item data.
            if(moduleType.equals(ModuleType.CARD_RAMAZAN)){
                context.startActivity(new Intent(context, PrayTimesActivity.class));
            }
            else if (moduleType.equals(ModuleType.CARD_STORY)
                    || moduleType.equals(ModuleType.CARD_STORY_NO_IMAGE)
                    || moduleType.equals(ModuleType.CARD_VIDEO)
            || moduleType.equals(ModuleType.CARD_VIDEO_NO_AUTO)
                    || moduleType.equals(ModuleType.CARD_NOTIFICATION)
            || moduleType.equals(ModuleType.SUMMARY_OF_DAY_ITEM)
                    || moduleType.equals(ModuleType.SUMMARY_OF_DAY_HEADER)
                    || moduleType.equals(ModuleType.TIMELINE_ITEM)
                    || moduleType.equals(ModuleType.TOP_NEWS)) {

                // When the item's json_url contains "newsletter", an OpenNewsLetterEvent is posted
                // on the bus instead of navigating. Any exception here, such as a null entity from
                // an unmapped model, is printed and the normal flow continues.
                try{
                    if(convertToItemsEntity(itemBase).json_url.contains("newsletter")){
                        BusProvider.getInstance().post(new OpenNewsLetterEvent(convertToItemsEntity(itemBase).json_url));
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                // Items from the tapped position to the end of the model list become the primary
                // list; models that convertToItemsEntity cannot map are skipped.
                ArrayList<ItemsEntity> itemsEntityList = convertToItemsEntityList(itemSlider, position);

                ItemsEntity itemsEntity;

                if(data!=null){//That means this click to categories page.
                    // featured wins over items, and items win over data. Only one list is used
                    // per click.
                    if(data.featured!=null) {
                        //Add all slider list to end of item.
                        ArrayList<ItemsEntity> allItems = new ArrayList<>(data.featured);
                        // The fallback list is the chosen category list followed by every
                        // convertible model from index 0.
                        ArrayList<ItemsEntity> allItemsAfterSlider = convertToItemsEntityList(itemSlider, 0);
                        allItems.addAll(allItemsAfterSlider);

                        itemsEntity = convertToItemsEntity(itemBase);
                        // The tapped entity comes from itemBase, not from the category list, so it
                        // is null for unmapped models and createDetail then opens nothing.
                        createDetail(allItems, itemsEntityList,itemsEntity);
                    }else if(data.items!=null) {
                        //Add all slider list to end of item.
                        ArrayList<ItemsEntity> allItems = new ArrayList<>(data.items);
                        ArrayList<ItemsEntity> allItemsAfterSlider = convertToItemsEntityList(itemSlider, 0);
                        allItems.addAll(allItemsAfterSlider);

                        itemsEntity = convertToItemsEntity(itemBase);
                        createDetail(allItems, itemsEntityList, itemsEntity);
                    }else if(data.data!=null){
                        //Add all slider list to end of item.
                        ArrayList<ItemsEntity> allItems = new ArrayList<>(data.data);
                        ArrayList<ItemsEntity> allItemsAfterSlider = convertToItemsEntityList(itemSlider, 0);
                        allItems.addAll(allItemsAfterSlider);

                        itemsEntity = convertToItemsEntity(itemBase);
                        // When featured, items and data are all null, no branch runs and the click
                        // has no effect.
                        createDetail(allItems, itemsEntityList,itemsEntity);
                    }
                }
                else {//That means this click to home page.
                    // On the home path the adapter is cast to VerticalNewsRecyclerViewAdapter. Its
                    // raw item list is the primary list with an empty fallback, and the tapped
                    // entity is read from that list by position.
                    createDetail(new ArrayList<ItemsEntity>(), ((VerticalNewsRecyclerViewAdapter) recyclerView.getAdapter()).getList(), ((VerticalNewsRecyclerViewAdapter) recyclerView.getAdapter()).getList().get(position));
                }

            }
        }
    }

    /**
     * Builds the list the detail screen pages through: pageable entries of
     * listItemsAfterTheBanner, capped at 20, then padded with the first entries of list, which are
     * not filtered. Nothing opens when the primary list is null or empty or detailEntity is null.
     */
    private void createDetail(ArrayList<ItemsEntity> list, ArrayList<ItemsEntity> listItemsAfterTheBanner, ItemsEntity detailEntity){
        if(listItemsAfterTheBanner!=null && !listItemsAfterTheBanner.isEmpty()) {
            if (detailEntity != null) {
                ArrayList<ItemsEntity> filterList = filterItemList(listItemsAfterTheBanner);

                int filterListSize = filterList.size(), listSize = list.size(), maxCount = 20;

                ArrayList<ItemsEntity> newArray = new ArrayList<>();
                // Example: 25 filtered items keep the first 20; 12 filtered items with a list of 5
                // give 12 + min(8, 5) = 17 entries.
                if(filterListSize>maxCount){
                    newArray.addAll(filterList.subList(0, maxCount));
                }
                else if(filterListSize == maxCount){
                    newArray.addAll(filterList);
                }
                else{
                    newArray.addAll(filterList);
                    int restItemCount = maxCount - filterListSize;
                    // Clamping keeps the padding loop from indexing past the end of list.
                    if(restItemCount>listSize)
                    {
                        restItemCount = listSize;
                    }
                    for (int i = 0; i < restItemCount; i++) {
                        newArray.add(list.get(i));
                    }
                }
                openDetail(newArray, detailEntity);
            }
        }
    }

    /**
     * Indices in the result need not match the input, because nulls from convertToItemsEntity are
     * dropped; a position at or past the size yields an empty list.
     */
    private ArrayList<ItemsEntity> convertToItemsEntityList(ArrayList<BaseModel> list, int position){
        ArrayList<ItemsEntity> convertedList = new ArrayList<>();
        for (int i = position;  i <list.size(); ++i) {
            BaseModel baseModel = list.get(i);
            ItemsEntity itemsEntity = convertToItemsEntity(baseModel);
            if (itemsEntity != null) {
                convertedList.add(itemsEntity);
            }
        }
        return convertedList;
    }

    /**
     * Unwraps the known card models and returns null for any other type, which callers treat as no
     * item.
     */
    private ItemsEntity convertToItemsEntity(BaseModel baseModel){
        if(baseModel instanceof CardStoryModel){
            return  ((CardStoryModel) baseModel).getItemsEntity();
        }
        if(baseModel instanceof CardStoryNoImageModel){
            return  ((CardStoryNoImageModel) baseModel).getItemsEntity();
        }
        if(baseModel instanceof CardVideoModel){
            return  ((CardVideoModel) baseModel).getItem();
        }
        if(baseModel instanceof CardNotificationModel){
            return ((CardNotificationModel) baseModel).getItemsEntity();
        }
        if(baseModel instanceof SummaryOfTheDayNewsModel){
            return ((SummaryOfTheDayNewsModel) baseModel).getItemsEntity();
        }
        if(baseModel instanceof TimelineItemModel){
            return ((TimelineItemModel) baseModel).getItem();
        }
        if(baseModel instanceof TopNewsModel){
            return ((TopNewsModel) baseModel).getItemsEntity();
        }

        //No more option, then convert it to null.
        return  null;
    }

    /**
     * Destinations are tried in fixed priority. A web_url containing "canli-skor" opens
     * LiveScoreActivity. An affiliate web or mobile URL opens an ACTION_VIEW intent. Pageable
     * types go to YouTube, the detail pager or NewsActivity. Remaining types are matched against
     * LINK, OUT_LINK and NATIVE_COMPONENT, and unmatched types do nothing.
     */
    private void openDetail(ArrayList<ItemsEntity> list, ItemsEntity detailEntity){

        if(detailEntity!=null && detailEntity.urls!=null &&
                detailEntity.urls.web_url!=null && detailEntity.urls.web_url.contains("canli-skor")){
            Intent intent = new Intent(context, LiveScoreActivity.class);
            context.startActivity(intent);
            return;
        }

        //If mediazone affiliate case, then don't open detail activity.
        if(detailEntity != null && detailEntity.urls != null){
            String webURL = detailEntity.urls.web_url;
            String mobileURL = detailEntity.urls.mobile_url;

            if(Utils.isMediazoneAffiliateUrl(webURL)
                    || Utils.isMediazoneAffiliateUrl(mobileURL)) {

                // web_url wins when both URLs qualify.
                String affiliateURL = Utils.isMediazoneAffiliateUrl(webURL) ? webURL : mobileURL;

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(affiliateURL));
                context.startActivity(intent);
                return;
            }
        }

        // createDetail only calls this with a non-null detailEntity, which the type comparisons in
        // the later branches depend on.
        if(isDetailPagerObject(detailEntity)){
            if(detailEntity.urls!=null && !TextUtils.isEmpty(detailEntity.urls.web_url)
                    && (detailEntity.urls.web_url.contains("youtube.com") || detailEntity.urls.web_url.contains("youtu.be")) ){
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(detailEntity.urls.web_url)));
                return;
            }
            else if(detailEntity.urls!=null && detailEntity.urls.json_url!=null && !detailEntity.urls.json_url.isEmpty()) {
                // The paging list is filtered again here because the padding added by createDetail
                // was not filtered.
                startDetailActivity(filterItemList(list),detailEntity);
            }
            else {
                // A pageable item without a json_url opens as a plain news page.
                startDetailNewsActivity(detailEntity);
            }
        }else if(DetailType.LINK.toString().equals(detailEntity.type)){
            startDetailNewsActivity(detailEntity);
        }
        else if(DetailType.OUT_LINK.toString().equals(detailEntity.type)){
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(detailEntity.urls.web_url)));
        }else if(DetailType.NATIVE_COMPONENT.toString().equals(detailEntity.type)){
            // The web_url is handed to DeepLinkParserActivity as intent data for it to route.
            Intent i = new Intent(context, DeepLinkParserActivity.class);
            i.setData(Uri.parse(detailEntity.urls.web_url));
            context.startActivity(i);
        }
    }

    /**
     * Keeps only pageable items that carry a non-null json_url, in their original order.
     */
    private ArrayList<ItemsEntity> filterItemList(ArrayList<ItemsEntity> list){
        ArrayList<ItemsEntity> filterList = new ArrayList<>();
        for(ItemsEntity itemsEntity : list) {
            if (!isDetailPagerObject(itemsEntity))
                continue;
            if (itemsEntity.urls != null
                    && itemsEntity.urls.json_url != null) {
                filterList.add(itemsEntity);
            }
        }
        return filterList;
    }

    /**
     * Writes two static labels on DetailStoryFragment before building the intent; the category
     * label is a fixed prefix plus categoryName. An exception from building or starting the intent
     * is printed and swallowed, so the user stays on the current screen.
     */
    private void startDetailActivity(ArrayList<ItemsEntity> list, ItemsEntity detailEntity){

        try {
            DetailStoryFragment.source = "homepage_news_card";
            DetailStoryFragment.item_category_source = "Mynet" + " - " + categoryName;
            Intent intent = DetailActivity.createDetailIntent(context, list, detailEntity);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The entity travels under "link_detail". "news_web_url" is added only when web_url is the
     * sole URL present, and the activity starts only when the entity and its urls are non-null.
     */
    private void startDetailNewsActivity(ItemsEntity detailEntity){
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("link_detail", detailEntity);

        if(detailEntity!=null && detailEntity.urls!= null &&  detailEntity.urls.mobile_url==null
                && detailEntity.urls.json_url==null && !TextUtils.isEmpty(detailEntity.urls.web_url))
            intent.putExtra("news_web_url", detailEntity.urls.web_url);

        if (detailEntity != null && detailEntity.urls != null)
            context.startActivity(intent);

    }

    /**
     * A null entity or an empty type gives false; otherwise the type string must equal VIDEO,
     * STORY, GALLERY or ADVERTORIAL.
     */
    private boolean isDetailPagerObject(ItemsEntity itemsEntity){

        if(itemsEntity != null &&
                !TextUtils.isEmpty(itemsEntity.type)){
            return (itemsEntity.type.equals(DetailType.VIDEO.toString()) || itemsEntity.type.equals(DetailType.STORY.toString())
                    || itemsEntity.type.equals(DetailType.GALLERY.toString()) || itemsEntity.type.equals(DetailType.ADVERTORIAL.toString())
                    || itemsEntity.type.equals(DetailType.ADVERTORIAL.toString()));
        }

        return false;
    }

    /**
     * Non-null data selects the category path in onItemClicked; null returns clicks to the
     * home-page path.
     */
    public void setData(CategoryEntity data) {
        this.data = data;
    }

    /**
     * Drops the context reference so it is not held after the screen goes away.
     */
    public void destroy() {
        context = null;
    }
}
