/*
 * Binds one notification entry into a list card with its image, title, body and date, and opens
 * the notification's target when the card is tapped. ButterKnife injects the views in the
 * constructor, which also stores the context and applies dark-mode colors once; messageReceived
 * applies the same colors again when a DarkModeChangedEvent arrives. setDataOnView keeps the
 * entry's ItemsEntity. A tap passes its fields to checkAndOpenPush, which picks one way to open
 * it: an in-app detail screen, an in-app web page or an external browser.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UrlsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardNotificationModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CardNotificationHolder extends GenericViewHolder {

    @BindView(R.id.card_notification_image)
    ImageView notificationImage;

    @BindView(R.id.card_notification_title)
    TextView notificationTitle;

    @BindView(R.id.card_notification_desc)
    TextView notificationDesc;

    @BindView(R.id.card_notification_date)
    TextView notificationDate;

    /**
     * Entry from the last bind. It is null until then, and taps are ignored while it is null.
     */
    private ItemsEntity itemsEntity;

    /**
     * The item view's context, used for colors and for starting activities. startDetailActivity
     * needs it to be a BaseActivity.
     */
    private Context context;

    public CardNotificationHolder(final View itemView) {
        super(itemView);

        // Must run before the color code below, which uses the injected views.
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemsEntity == null)
                    return;

                // Argument order matters: ourl is passed as web_url and url as inappLink_h, so url
                // takes priority over ourl. id is cast to String.
                checkAndOpenPush(itemsEntity.title, (String) itemsEntity.id, itemsEntity.ourl, itemsEntity.url, itemsEntity.json_url);
            }
        });

        // Any exception while coloring is swallowed, and the layout's default colors stay.
        try {
            if (CommonUtilities.isDarkModeEnabled(context)) {
                int cardTitleColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
                int cardMetaColor = AppUIHelper.getDefaultFeedCardMetaColor(context);
                int cardSubTitleColor = AppUIHelper.getDefaultFeedSubtitleColor(context);
                int cardBackgroundColor = AppUIHelper.getDefaultFeedCardBgColor(context);
                itemView.setBackgroundColor(cardBackgroundColor);
                notificationTitle.setTextColor(cardTitleColor);
                notificationDesc.setTextColor(cardSubTitleColor);
                notificationDate.setTextColor(cardMetaColor);
                notificationImage.setBackgroundColor(cardBackgroundColor);
            }
        }catch (Exception e){}
    }

    /**
     * The Otto bus calls this for a DarkModeChangedEvent once this object is registered on it. It
     * applies the helper colors whatever the new mode is, unlike the constructor, which does so
     * only in dark mode.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent message) {
        int cardTitleColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
        int cardMetaColor = AppUIHelper.getDefaultFeedCardMetaColor(context);
        int cardSubTitleColor = AppUIHelper.getDefaultFeedSubtitleColor(context);
        int cardBackgroundColor = AppUIHelper.getDefaultFeedCardBgColor(context);
        itemView.setBackgroundColor(cardBackgroundColor);
        notificationTitle.setTextColor(cardTitleColor);
        notificationDesc.setTextColor(cardSubTitleColor);
        notificationDate.setTextColor(cardMetaColor);
        notificationImage.setBackgroundColor(cardBackgroundColor);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> list, int position) {
        // The entry at position must be a CardNotificationModel for the cast to succeed.
        CardNotificationModel model = (CardNotificationModel) list.get(position);

        itemsEntity = model.getItemsEntity();

        String imageUrl;
        // A null or empty image field falls back to a fixed placeholder image address.
        if (itemsEntity.image != null && !itemsEntity.image.isEmpty())
            imageUrl = itemsEntity.image;
        else
            imageUrl = "http://cms.newsportal.example/themes/qadmin/img/no-image.png";

        // Picasso loads the image asynchronously. When a holder is reused, the new request for
        // this image view replaces the earlier one.
        Picasso.get().load(imageUrl).into(notificationImage);

        notificationTitle.setText(itemsEntity.title);
        notificationDesc.setText(itemsEntity.body);
        // created_at is reformatted by the project's date helper before it is shown.
        notificationDate.setText(Utils.parseDateToddMMyyyy(itemsEntity.created_at));
    }

    /**
     * Checks run in a fixed order, and a null or whitespace-only string counts as absent. A
     * json_url opens the detail screen. Otherwise an inappLink_h opens NewsActivity after 300 ms,
     * and failing that a web_url opens an ACTION_VIEW intent. With none of the three, nothing
     * happens. For example, a json_url of "  " together with an inappLink_h set leads to the web
     * page branch.
     */
    public void checkAndOpenPush( String message_h, String itemId, String web_url, String inappLink_h, String json_url) {

		/*
			HABER BOLUMUNE YONLENDIR
		 */
        if(json_url != null && !json_url.trim().equals("")){

            // A one-item list is built around a story entry flagged as a push, with a fixed
            // category id and category name.
            ItemsEntity gossipItemsentity = new ItemsEntity();

            UrlsEntity urls = new UrlsEntity();
            urls.json_url = json_url;

            // The story's web address prefers inappLink_h, then web_url, and then a fixed site
            // home address.
            if(inappLink_h != null && !inappLink_h.trim().equals(""))
                urls.web_url = inappLink_h;
            else if(web_url != null && !web_url.trim().equals(""))
                urls.web_url = web_url;
            else
                urls.web_url = "http://www.newsportal.example/";

            gossipItemsentity.urls = urls;
            gossipItemsentity.category_id = "anasayfa";
            gossipItemsentity.title = message_h;
            gossipItemsentity.type = "story";
            gossipItemsentity.is_push = true;
            gossipItemsentity.category_name = "Push Detay";

            ArrayList<ItemsEntity> items = new ArrayList<>();
            items.add(gossipItemsentity);

            // The entry is passed both as the whole list and as the item to show.
            startDetailActivity(items, gossipItemsentity);
        }
		/*
			WEBVIEW AC
		 */
        else if(inappLink_h != null && !inappLink_h.trim().equals("")){
            try {

                // The Handler uses the calling thread's looper. The activity starts 300 ms after
                // the tap, with the link and title in the PushNewsUrl and PushNewsTitle extras.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(context, NewsActivity.class);
                        intent.putExtra("PushNewsUrl", inappLink_h);
                        intent.putExtra("PushNewsTitle", message_h);
                        context.startActivity(intent);
                    }
                }, 300);

            } catch (Exception e) {
                // The try covers only posting the task. An error in the delayed start itself is
                // not caught here.
                Utils.catchExceptions(e);
            }
        }
		/*
			TARAYICI AC
		 */
        else if(web_url != null && !web_url.trim().equals("")){
            try {
                // Uri.parse does not validate the address. If no app can handle the intent,
                // startActivity throws ActivityNotFoundException, which the catch passes to the
                // project's exception helper.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(web_url));
                context.startActivity(intent);
            } catch (Exception e) {
                Utils.catchExceptions(e);
            }

        }
    }

    private void startDetailActivity(ArrayList<ItemsEntity> items, ItemsEntity itemsEntity) {

        // The cast throws ClassCastException unless the context is a BaseActivity.
        // startActivityWithAnim then opens the detail screen.
        Intent intent = DetailActivity.createDetailIntent(context, items, itemsEntity);

        ((BaseActivity) context).startActivityWithAnim(intent);

    }

}
