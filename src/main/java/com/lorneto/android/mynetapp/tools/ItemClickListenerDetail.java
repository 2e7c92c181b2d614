/*
 * Handles taps on the module list of a detail screen by switching on the tapped model's module
 * type. Webview and feed modules reopen the current article as a one-item detail pager. Gallery
 * card items open GalleryActivity, and story cards go through openDetail and send an analytics
 * event. openDetail chooses between an external intent for affiliate URLs, NewsActivity for
 * web-only or LINK items, the detail pager for pageable types, and a browser for outbound links.
 * Most paths cast the context to BaseActivity to start activities with animation.
 */
package com.lorneto.android.mynetapp.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.GalleryActivity;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.NativeItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;
import com.lorneto.android.mynetapp.modules.models.CardStoryModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryNoImageModel;
import com.lorneto.android.mynetapp.modules.models.DetailGalleryCardItemModel;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.GTMClearMemory;

import java.util.ArrayList;

public class ItemClickListenerDetail implements ItemClickSupport.OnItemClickListener {

    private Context context;
    /**
     * The article currently shown; it is rewrapped for the pager and passed to the gallery.
     */
    private DetailEntity detailEntity;

    public ItemClickListenerDetail(Context context, DetailEntity detailEntity) {
        this.context = context;
        this.detailEntity = detailEntity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

        if(position >= 0) {
            // The adapter must be a ModulesRVA, since it is cast without a check.
            BaseModel itemBase = ((ModulesRVA) recyclerView.getAdapter()).getItemByPosition(position);
            if (itemBase.getModulType() == ModuleType.DETAIL_WEBVIEW ||
                    itemBase.getModulType() == ModuleType.TABOOLA_FEED ||
                    itemBase.getModulType() == ModuleType.TABOOLA_VIDEO ||
                    itemBase.getModulType() == ModuleType.IDEAL_MEDIA ) {
                Log.d("TAG","yoyo tagging");
                // Reacts only when the current article has a detail body. Wrapping it as a
                // NativeItemsEntity makes it fit the ItemsEntity list the pager takes, giving a
                // one-item pager.
                if (detailEntity != null && detailEntity.detail != null) {
                    NativeItemsEntity nativeItemsEntity = new NativeItemsEntity(detailEntity);
                    ArrayList<ItemsEntity> list = new ArrayList<>();
                    list.add(nativeItemsEntity);
                    startDetailActivity(list, nativeItemsEntity);
                }
            } else if (itemBase.getModulType() == ModuleType.DETAIL_GALLERY_CARD_ITEM) {

                DetailGalleryCardItemModel cardItemModel = (DetailGalleryCardItemModel) itemBase;
                Intent intent = new Intent(context, GalleryActivity.class);
                // GTMClearMemory is posted on the bus before the gallery starts.
                BusProvider.getInstance().post(new GTMClearMemory());
                intent.putExtra("details", detailEntity);
                intent.putExtra("itemsEntity", cardItemModel.getGalleryImagesEntity());
                ((BaseActivity)context).startActivityWithAnim(intent);
            }
            else if(itemBase.getModulType() == ModuleType.CARD_STORY){

                // A one-item list means the opened story cannot page to its siblings.
                ItemsEntity itemsEntity = ((CardStoryModel)itemBase).getItemsEntity();
                if (itemsEntity != null) {
                    ArrayList<ItemsEntity> list = new ArrayList<ItemsEntity>();
                    list.add(itemsEntity);
                    openDetail(list, itemsEntity);

                    //GA TRACKING
                    TrackingHelper.getInstance().sendEventToGA("Yorum Alti Icerik", "Click", null);
                }
            }
            else if(itemBase.getModulType() == ModuleType.CARD_STORY_NO_IMAGE){

                ItemsEntity itemsEntity = ((CardStoryNoImageModel)itemBase).getItemsEntity();
                if (itemsEntity != null) {
                    ArrayList<ItemsEntity> list = new ArrayList<ItemsEntity>();
                    list.add(itemsEntity);
                    openDetail(list, itemsEntity);

                    //GA TRACKING
                    TrackingHelper.getInstance().sendEventToGA("Yorum Alti Icerik", "Click", null);
                }
            }
            else if(itemBase.getModulType() == ModuleType.DETAIL_SUBS_PROMOTE_BANNER){
                //No action for the subscription promotion banner.
            }
        }
    }

    private void openDetail(ArrayList<ItemsEntity> list, ItemsEntity detailEntity){

        //If mediazone affiliate case, open the link outside of the app.
        if(detailEntity != null && detailEntity.urls != null){
            String webURL = detailEntity.urls.web_url;
            String mobileURL = detailEntity.urls.mobile_url;

            if(Utils.isMediazoneAffiliateUrl(webURL)
                    || Utils.isMediazoneAffiliateUrl(mobileURL)) {

                String affiliateURL = Utils.isMediazoneAffiliateUrl(webURL) ? webURL : mobileURL;

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(affiliateURL));
                context.startActivity(intent);
                return;
            }
        }

        // Past the affiliate check, urls must be non-null. An item with neither a mobile nor a
        // json URL opens NewsActivity when web_url is set, and otherwise does nothing, because the
        // else-if chain is skipped.
        if(detailEntity.urls.mobile_url==null && detailEntity.urls.json_url==null) {
            if (!TextUtils.isEmpty(detailEntity.urls.web_url)) {
                Intent intent = new Intent(context, NewsActivity.class);
                intent.putExtra("object_detail", detailEntity);
                intent.putExtra("news_web_url", detailEntity.urls.web_url);
                ((BaseActivity)context).startActivityWithAnim(intent);
                return;
            }
        }
        else if(isDetailPagerObject(detailEntity)){
            // Reached only when a mobile or json URL exists; pageable types open the pager with
            // the list reduced to pageable items.
            startDetailActivity(filterItemList(list),detailEntity);
        }
        else if(DetailType.LINK.toString().equals(detailEntity.type)){
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("object_detail", detailEntity);
            intent.putExtra("news_web_url", detailEntity.urls.web_url);
            ((BaseActivity)context).startActivityWithAnim(intent);
        }
        else if(DetailType.OUT_LINK.toString().equals(detailEntity.type)){
            // Sponsored links (is_sponsored equal to 1) use a generic ACTION_VIEW intent; others
            // go through Utils.openUrlInChrome.
            if(detailEntity.meta!=null && detailEntity.meta.is_sponsored==1)
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(detailEntity.urls.web_url)));
            else
                Utils.openUrlInChrome(this.context,detailEntity.urls.web_url);
        }
    }

    /**
     * Keeps items of pageable types only and does not look at their URLs.
     */
    public ArrayList<ItemsEntity> filterItemList(ArrayList<ItemsEntity> list){
        ArrayList<ItemsEntity> filterList = new ArrayList<>();
        for(ItemsEntity itemsEntity : list){
            if(isDetailPagerObject(itemsEntity))
                filterList.add(itemsEntity);
        }
        return filterList;
    }

    /**
     * The context must be a BaseActivity for the animated start.
     */
    public void startDetailActivity(ArrayList<ItemsEntity> list, ItemsEntity detailEntity){
        Intent intent = DetailActivity.createDetailIntent(context, list, detailEntity);
        ((BaseActivity)context).startActivityWithAnim(intent);
    }

    private void startDetailNewsActivity(ItemsEntity detailEntity){
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("link_detail", detailEntity);
        ((BaseActivity)context).startActivityWithAnim(intent);
    }

    /**
     * A null type counts as not pageable.
     */
    private boolean isDetailPagerObject(ItemsEntity itemsEntity){
        // Calling equals on the constants lets a null type return false, but the entity itself
        // must be non-null.
        return (DetailType.VIDEO.toString().equals(itemsEntity.type) || DetailType.STORY.toString().equals(itemsEntity.type)
                || DetailType.GALLERY.toString().equals(itemsEntity.type) || DetailType.ADVERTORIAL.toString().equals(itemsEntity.type));
    }
}
