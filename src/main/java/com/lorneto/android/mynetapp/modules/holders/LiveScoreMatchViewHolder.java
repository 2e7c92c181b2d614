/*
 * Binds one live-score match row and wires its tap and favorite actions. setDataOnView casts the
 * item to LiveScoreMatchModel and works in a fixed order: dark-mode colors, logos and names, a
 * visibility reset, the favorite icon and its handler, minute and scores, the status switch, the
 * latest-event highlight, and finally the special-status override. Later steps overwrite earlier
 * ones, so moving a step changes what the row shows. Favorite changes go through the
 * LiveScoreViewModel of the hosting LiveScoreActivity, sometimes after a confirmation dialog. Any
 * exception during binding is printed and recorded to Crashlytics rather than thrown.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreViewModel;
import com.lorneto.android.mynetapp.foryou.livescore.MatchEvent;
import com.lorneto.android.mynetapp.foryou.livescore.MatchStatus;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.LiveScoreMatchModel;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.LiveScoreReloadMatchPageEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LiveScoreMatchViewHolder extends GenericViewHolder {


    /**
     * Finds every child view once per holder. The cast at the end requires the item view's context
     * to be a LiveScoreActivity. ViewModelProvider then returns that activity's
     * LiveScoreViewModel, so all rows share one view model instance with the activity. The row
     * listener reads the model field when it is clicked, so it acts on whichever item was bound
     * last.
     */
    public LiveScoreMatchViewHolder(View itemView) {
        super(itemView);

        team1Logo = itemView.findViewById(R.id.img_team1_logo);
        team1Name = itemView.findViewById(R.id.txt_team1_name);

        scoreContainer = itemView.findViewById(R.id.mcv_score_container);
        team1Score = itemView.findViewById(R.id.txt_team1_score);
        scoreSeparator = itemView.findViewById(R.id.view_score_separator);
        team2Score = itemView.findViewById(R.id.txt_team2_score);
        team2Name = itemView.findViewById(R.id.txt_team2_name);
        team2Logo = itemView.findViewById(R.id.img_team2_logo);

        matchStatusText = itemView.findViewById(R.id.txt_match_status);
        matchStatusImage = itemView.findViewById(R.id.img_match_status);
        matchDateTimeTextView = itemView.findViewById(R.id.txt_match_date_time);

        favoriteMatchOrTeamImageView = itemView.findViewById(R.id.img_favorite_team_or_match);
        mainContainer = itemView.findViewById(R.id.container);
        matchStatusContainer = itemView.findViewById(R.id.ll_match_status_container);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null or empty web_url makes the tap do nothing. Otherwise the page opens and
                // an analytics event carrying the match id is sent.
                if(!TextUtils.isEmpty(model.match.web_url)) {
                    NewsActivity.presentActivity(itemView.getContext(), model.match.web_url);

                    TrackingHelper.getInstance().sendFirebaseCustomEvent("mac_detay", "CanliSkor : Anasayfa",
                            String.valueOf(model.match.id), "Canlı Skor - Ana Sayfa - Maç Detayı");
                }
            }
        });

        viewModel = new ViewModelProvider(((LiveScoreActivity)itemView.getContext())).get(LiveScoreViewModel.class);
    }

    ImageView team1Logo;
    TextView team1Name;

    MaterialCardView scoreContainer;
    TextView team1Score;
    View scoreSeparator;
    TextView team2Score;

    TextView team2Name;
    ImageView team2Logo;

    TextView matchStatusText;
    ImageView matchStatusImage;
    TextView matchDateTimeTextView;

    ImageView favoriteMatchOrTeamImageView;

    MaterialCardView mainContainer;
    LinearLayout matchStatusContainer;

    /**
     * Assigned on each bind and read later by the row click listener.
     */
    LiveScoreMatchModel model;

    /**
     * Activity-scoped and shared by every row. All favorite additions and removals go through it.
     */
    LiveScoreViewModel viewModel;

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int position) {

        // One try covers the whole bind. A bad cast, null scores, a missing last event or the
        // rethrown parse error stops binding at that point, leaving the remaining views as they
        // were, and goes to the catch at the end.
        try{

            model = (LiveScoreMatchModel) items.get(position);
            LiveScoreMatchesEntity.Match match = model.match;

            // Colors are changed only when dark mode is on; this method has no light-mode branch.
            if(CommonUtilities.isDarkModeEnabled(itemView.getContext())){
                mainContainer.setCardBackgroundColor(Color.BLACK);

                scoreContainer.setCardBackgroundColor(Color.parseColor("#2C2C2E"));
                matchStatusContainer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2C2C2E")));

                team1Name.setTextColor(Color.WHITE);
                team2Name.setTextColor(Color.WHITE);

                team1Score.setTextColor(Color.WHITE);
                team2Score.setTextColor(Color.WHITE);
                team1Score.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2C2C2E")));
                team2Score.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2C2C2E")));

                matchDateTimeTextView.setTextColor(Color.WHITE);

                matchStatusText.setTextColor(Color.WHITE);

                favoriteMatchOrTeamImageView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2C2C2E")));

                // The favorite-team icon keeps its own colors, while the match icons are tinted
                // white.
                if(!model.match.isFavoriteTeamsMatch) {
                    favoriteMatchOrTeamImageView.setColorFilter(Color.WHITE);
                } else {
                    favoriteMatchOrTeamImageView.clearColorFilter();
                }

                scoreSeparator.setBackgroundColor(Color.BLACK);

            }

            Glide.with(itemView.getContext()).load(model.match.team_1_logo).into(team1Logo);
            Glide.with(itemView.getContext()).load(model.match.team_2_logo).into(team2Logo);

            team1Name.setText(model.match.team_1_name);
            team2Name.setText(model.match.team_2_name);

            // Resets visibility to the default live layout: separator, scores, status text and
            // status image shown, date/time hidden. The status switch and the special-status block
            // below hide whatever does not apply.
            scoreSeparator.setVisibility(View.VISIBLE);
            matchDateTimeTextView.setVisibility(View.GONE);

            team1Score.setVisibility(View.VISIBLE);
            team2Score.setVisibility(View.VISIBLE);

            matchStatusText.setVisibility(View.VISIBLE);
            matchStatusImage.setVisibility(View.VISIBLE);

            // There are three favorite states. A favorite team's match takes precedence over
            // isMatchFavorited, then a favorited match, then the unfavorited "add" state.
            if(model.match.isFavoriteTeamsMatch) {

                favoriteMatchOrTeamImageView.setImageResource(R.drawable.ic_live_score_favorite_team_active);

                favoriteMatchOrTeamImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Removing a favorite team always asks first. On confirmation the view
                        // model removes the team and LiveScoreReloadMatchPageEvent is posted on
                        // the bus for subscribers to reload the page; this row is not notified
                        // directly.
                        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

                        builder.setTitle("Canlı Skor");
                        // Not cancelable, so the dialog closes only through one of its two
                        // buttons.
                        builder.setCancelable(false);
                        builder.setMessage(match.favoriteTeam.name + " favorilerden çıkartılacak. Emin misiniz?");
                        builder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                viewModel.removeTeamFromFavorites(match.favoriteTeam);
                                BusProvider.getInstance().post(new LiveScoreReloadMatchPageEvent());
                                dialogInterface.dismiss();
                            }
                        });

                        builder.setNegativeButton("Vazgeç", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });

            } else {

                if(match.isMatchFavorited) {

                    favoriteMatchOrTeamImageView.setImageResource(R.drawable.ic_live_score_favorite_match_active);

                    favoriteMatchOrTeamImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // From the main screen the match is unfavorited at once: there is no
                            // dialog and no notifyItemChanged call here.
                            if(model.isFromMainScreen) {

                                match.isMatchFavorited = false;

                                viewModel.removeMatchFromFavorites(match);
                                return;
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

                            builder.setTitle("Canlı Skor");
                            builder.setCancelable(false);
                            builder.setMessage(match.team_1_name + " - " + match.team_2_name + " maçı favorilerden çıkartılacak. Emin misiniz?");
                            builder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The flag is flipped on the bound match object before the
                                    // view model call. notifyItemChanged then rebinds this row so
                                    // the passive icon is drawn. It uses the position captured
                                    // when this bind ran.
                                    match.isMatchFavorited = false;
                                    viewModel.removeMatchFromFavorites(match);

                                    getBindingAdapter().notifyItemChanged(position);

                                    dialogInterface.dismiss();
                                }
                            });

                            builder.setNegativeButton("Vazgeç", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });

                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    });

                } else {

                    favoriteMatchOrTeamImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Adding a favorite needs no confirmation. It sets the flag, saves
                            // through the view model, redraws the row and logs an event named with
                            // both team names.
                            match.isMatchFavorited = true;
                            viewModel.addMatchToFavorites(match);

                            getBindingAdapter().notifyItemChanged(position);

                            TrackingHelper.getInstance().sendFirebaseCustomEvent("favori_mac", "Canli Skor : Anasayfa",
                                    match.team_1_name + " - " + match.team_2_name, "Canlı Skor - Ana Sayfa - Favori Ekleme");
                        }
                    });

                    favoriteMatchOrTeamImageView.setImageResource(R.drawable.ic_live_score_favorite_match_passive);
                }
            }

            // The minute is shown with an apostrophe suffix, for example "67" becomes "67'". A
            // null or empty minute shows "0'".
            if(TextUtils.isEmpty(match.minute)) {
                matchStatusText.setText("0\'");
            } else {
                matchStatusText.setText(match.minute + "\'");
            }

            // Empty or null scores show "0". scores and scores.current must be non-null, or the
            // exception skips the rest of the bind.
            if(TextUtils.isEmpty(match.scores.current.team_2_score)) {
                team2Score.setText("0");

            } else {

                team2Score.setText(match.scores.current.team_2_score);
            }

            if(TextUtils.isEmpty(match.scores.current.team_1_score)) {
                team1Score.setText("0");

            } else {

                team1Score.setText(match.scores.current.team_1_score);
            }

            // The raw status is mapped through MatchStatus and the switch uses its ordinal, so
            // reordering the enum constants changes which branch runs. Ordinals without a case,
            // such as 0, 2 and 3, keep the reset layout with the minute, both scores and the
            // status image.
            int statusOrdinal = MatchStatus.fromIntValue(match.status).ordinal();

            // cases are MatchStatus ordinals
            switch(statusOrdinal){

                // These statuses show the start time in place of the scores, and "-" as the status
                // text. The date is parsed as "yyyy-MM-dd HH:mm:ss" and printed as "HH:mm", both
                // in the device's default zone, so a time part of 19:45:00 shows "19:45". The
                // scores are hidden only after a successful parse.
                case 1:
                case 11:

                    matchStatusText.setText("-");
                    matchStatusText.setVisibility(View.VISIBLE);

                    scoreSeparator.setVisibility(View.GONE);
                    matchDateTimeTextView.setVisibility(View.VISIBLE);

                    try{
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(match.date);

                        matchDateTimeTextView.setText(new SimpleDateFormat("HH:mm").format(date));

                        team1Score.setText("");
                        team2Score.setText("");

                        team1Score.setVisibility(View.GONE);
                        team2Score.setVisibility(View.GONE);

                    } catch (ParseException e){
                        // The rethrown exception is caught by the outer catch, so for this row the
                        // scores stay visible and the event and special-status steps are skipped.
                        throw new RuntimeException(e);
                    }

                    break;

                // A text label replaces the status image.
                case 4:

                    matchStatusImage.setVisibility(View.GONE);
                    matchStatusText.setVisibility(View.VISIBLE);
                    matchStatusText.setText("İY");

                    break;

                // These four ordinals share one text label, with the image hidden.
                case 5:
                case 6:
                case 7:
                case 13:

                    matchStatusImage.setVisibility(View.GONE);
                    matchStatusText.setVisibility(View.VISIBLE);
                    matchStatusText.setText("UZ");

                    break;

                case 9:
                case 15:

                    matchStatusImage.setVisibility(View.GONE);
                    matchStatusText.setVisibility(View.VISIBLE);
                    matchStatusText.setText("MS");
                    break;

                // Shows the penalties icon instead of the status text.
                case 8:
                case 14:

                    matchStatusImage.setVisibility(View.VISIBLE);
                    matchStatusText.setVisibility(View.GONE);
                    matchStatusImage.setImageResource(R.drawable.ic_live_score_penalties);
                    break;

                // The date/time view shows a fixed text in place of the scores. The separator is
                // made INVISIBLE, so it keeps its space, unlike the GONE used for the kickoff
                // case.
                case 12:

                    scoreSeparator.setVisibility(View.INVISIBLE);
                    matchDateTimeTextView.setVisibility(View.VISIBLE);

                    matchDateTimeTextView.setText("İPTAL");

                    team1Score.setText("");
                    team2Score.setText("");

                    team1Score.setVisibility(View.GONE);
                    team2Score.setVisibility(View.GONE);

                    matchStatusText.setVisibility(View.VISIBLE);
                    matchStatusText.setText("-");

                    break;

                // Leaves the reset layout unchanged.
                case 10:
                    System.out.println();
                    break;
            }

            // This runs after the status switch. The latest event's icon replaces any status icon
            // set above, but visibility is left as the reset above or the switch set it.
            if(match.hasNewEvent) {

                // The last element of events is treated as the latest event. An empty list throws
                // IndexOutOfBoundsException, which the outer catch records.
                LiveScoreMatchesEntity.Event event = match.events.get(match.events.size() - 1);
                MatchEvent matchEvent = MatchEvent.fromStringValue(event.event_type);

                // Both scores go back to the neutral background first, so only the team named by
                // this event is highlighted.
                team1Score.setBackgroundColor(Color.parseColor("#FAFAFA"));
                team2Score.setBackgroundColor(Color.parseColor("#FAFAFA"));

                // An UNDEFINED event keeps the status icon set earlier, and both scores stay
                // neutral.
                if(matchEvent != MatchEvent.UNDEFINED) {

                    matchStatusImage.setImageResource(matchEvent.getImage());

                    switch (matchEvent){

                        case GOAL:
                        case PENALTY_GOAL:
                        case OWN_GOAL:

                            // team_index 1 highlights team 1's score; any other value highlights
                            // team 2. Defined event types not listed in this switch change only
                            // the icon.
                            if(event.team_index == 1) {
                                team1Score.setBackgroundColor(Color.parseColor("#2EB457"));

                            } else {
                                team2Score.setBackgroundColor(Color.parseColor("#2EB457"));
                            }
                            break;

                        case YELLOW_CARD:

                            if(event.team_index == 1) {
                                team1Score.setBackgroundColor(Color.parseColor("#FFF200"));

                            } else {
                                team2Score.setBackgroundColor(Color.parseColor("#FFF200"));
                            }

                            break;

                        case SECOND_YELLOW_CARD:
                        case RED_CARD:

                            if(event.team_index == 1) {
                                team1Score.setBackgroundColor(Color.parseColor("#ED1B2D"));

                            } else {
                                team2Score.setBackgroundColor(Color.parseColor("#ED1B2D"));
                            }
                            break;
                    }

                }

            } else {
                // Without a new event both score backgrounds return to the neutral color and the
                // status icon is hidden, unless it shows the penalties icon set by the status switch.
                team1Score.setBackgroundColor(Color.parseColor("#FAFAFA"));
                team2Score.setBackgroundColor(Color.parseColor("#FAFAFA"));
                if (statusOrdinal != MatchStatus.PENALTIES.ordinal() && statusOrdinal != MatchStatus.PENALTIES_TIME.ordinal()) {
                    matchStatusImage.setVisibility(View.GONE);
                }
            }

            // Runs last, so it overrides every status branch, including the kickoff time. It hides
            // the scores and the status text and shows shortName in the date/time slot. The status
            // image is left as the earlier steps set it.
            if(model.match.special_statu != null) {

                scoreSeparator.setVisibility(View.INVISIBLE);
                matchDateTimeTextView.setVisibility(View.VISIBLE);

                matchDateTimeTextView.setText(model.match.special_statu.shortName);

                team1Score.setText("");
                team2Score.setText("");

                team1Score.setVisibility(View.GONE);
                team2Score.setVisibility(View.GONE);

                matchStatusText.setVisibility(View.GONE);
            }

        }catch(Exception e){
            // The exception is not rethrown, so the list keeps binding other rows.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
