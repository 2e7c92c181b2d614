/*
 * Shows the quote of the day in a card. Every bind requests the quote over Retrofit and, when the
 * reply has a body, reveals the quote and its author with animated text. The request URL comes
 * from the stored remote config, with a fixed fallback. In dark mode the title, its drawable tint
 * and the separator are recolored before the request goes out. A tap on the card opens
 * QuoteOfTheDayActivity.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.QuoteOfTheDayActivity;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.customviews.SecretTextView;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.QuoteOfTheDayEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuoteOfTheDayWidgetHolder extends GenericViewHolder{
    /**
     * Both fields are SecretTextView, which has the setDuration and show calls used when the reply
     * arrives.
     */
    SecretTextView body,author;
    public QuoteOfTheDayWidgetHolder(View itemView) {
        super(itemView);
        body = itemView.findViewById(R.id.txt_quote_of_the_day_widget_body);
        author = itemView.findViewById(R.id.txt_quote_of_the_day__widget_author);
        // Only the quote body gets the PT_SANS font; the author keeps its layout font.
        body.setFont(MyTextView.Type.PT_SANS);
        itemView.findViewById(R.id.ll_quote_of_the_day_layout).setOnClickListener(v-> itemView.getContext().startActivity(new Intent(itemView.getContext(), QuoteOfTheDayActivity.class)));
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> baseModel, int position) {
        // Restyling happens only in dark mode; the network request below runs on every bind either
        // way.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            itemView.findViewById(R.id.txt_quote_of_the_day_widget_title).setBackgroundColor(Color.parseColor("#212121"));
            ((TextView) itemView.findViewById(R.id.txt_quote_of_the_day_widget_title)).setTextColor(Color.WHITE);
            // Both states map to white, so the title's compound drawables stay white enabled or
            // unchecked.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled}, // enabled
                    new int[]{-android.R.attr.state_checked} // unchecked
            };

            int[] colors = new int[]{
                    Color.WHITE,
                    Color.WHITE
            };
            TextViewCompat.setCompoundDrawableTintList(itemView.findViewById(R.id.txt_quote_of_the_day_widget_title), new ColorStateList(states, colors));
            itemView.findViewById(R.id.view_title_separator_quote_of_the_day).setBackgroundColor(Color.parseColor("#4D4D4D"));
        }
        // The config may be null if it hasn't loaded yet; the fallback below covers that case.
        ConfigEntity config = ConfigStorage.getInstance().getConfigEntity();
        String url;
        // The config URL is used only when config exists and the URL isn't null or empty;
        // otherwise the hard-coded endpoint is used.
        if(config != null && !TextUtils.isEmpty(config.sections.for_you.quote_of_day.url))
            url = config.sections.for_you.quote_of_day.url;
        else
            url = "https://www.newsportal.example/api/gunun-sozu";
        // enqueue runs the call asynchronously. On Android, Retrofit delivers the callbacks on the
        // main thread, so views can be changed there directly. A new request goes out on every
        // bind.
        RetrofitManager.getInstance().getAPI(DataAPI.class)
                .getQuoteOfTheDay(url)
                .enqueue(new Callback<QuoteOfTheDayEntity>() {
                    @Override
                    public void onResponse(Call<QuoteOfTheDayEntity> call, Response<QuoteOfTheDayEntity> response) {
                        // A null body, for example from an unsuccessful HTTP status, leaves both
                        // views as they were.
                        if (response.body() != null){
                            body.setText(response.body().getQuote());
                            // The body is revealed over 2500 ms and the author over 3000 ms, so
                            // the author finishes half a second after the quote.
                            body.setDuration(2500);
                            body.show();

                            author.setText(response.body().getAuthor());
                            author.setDuration(3000);
                            author.show();

                        }
                    }

                    // Failures are ignored, so the card keeps whatever text it showed before.
                    @Override
                    public void onFailure(Call<QuoteOfTheDayEntity> call, Throwable t) {

                    }
                });

    }
}
