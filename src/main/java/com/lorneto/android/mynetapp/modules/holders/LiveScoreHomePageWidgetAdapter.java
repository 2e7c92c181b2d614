/*
 * Binds a list of live score matches to compact match cards for a home page widget. The adapter
 * only inflates rows and passes the whole list and a position to the holder. The holder first
 * restores visibility defaults and applies dark mode colors. It then fills logos, names, minute
 * and scores, adjusts the card for the match status, and finally highlights the latest event.
 * Tapping any card opens the live score screen. Exceptions during construction or binding are
 * printed and reported to Crashlytics, so they do not reach the list.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreViewModel;
import com.lorneto.android.mynetapp.foryou.livescore.MatchEvent;
import com.lorneto.android.mynetapp.foryou.livescore.MatchStatus;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class LiveScoreHomePageWidgetAdapter extends RecyclerView.Adapter<LiveScoreHomePageWidgetAdapter.LiveScoreMatchViewHolder> {
    /**
     * Stored by reference, not copied; a null list shows no rows.
     */
    private ArrayList<LiveScoreMatchesEntity.Match> matches;

    public LiveScoreHomePageWidgetAdapter(ArrayList<LiveScoreMatchesEntity.Match> matches) {
        this.matches = matches;
    }

    @NonNull
    @Override
    public LiveScoreMatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.item_live_score_widget_match, parent, false);
        return new LiveScoreMatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveScoreMatchViewHolder holder, int position) {
        // The holder reads its row from the list itself, so the list and getItemCount must agree.
        holder.onBind(matches, position);
    }

    @Override
    public int getItemCount() {
        if (matches == null) {
            return 0;
        }
        return matches.size();
    }

    /**
     * Static, so it holds no reference to the adapter; it reads the item count through
     * getBindingAdapter instead.
     */
    static class LiveScoreMatchViewHolder extends RecyclerView.ViewHolder {

        LiveScoreViewModel viewModel;
        LiveScoreMatchesEntity.Match match;
        ImageView team1Logo, team2Logo, matchStatusImage;
        TextView team1Name, team2Name, team1Score, team2Score, matchStatusText, matchDateTimeTextView;
        MaterialCardView scoreContainer, mainContainer;
        LinearLayout matchStatusContainer;

        /**
         * When a view id is missing, findViewById leaves the field null. Nothing fails here; the
         * null surfaces later in onBind and is caught there.
         */
        public LiveScoreMatchViewHolder(View itemView) {
            super(itemView);
            try {
                team1Logo = itemView.findViewById(R.id.img_team1_logo);
                team1Name = itemView.findViewById(R.id.txt_team1_name);
                scoreContainer = itemView.findViewById(R.id.mcv_score_container);
                team1Score = itemView.findViewById(R.id.txt_team1_score);
                team2Score = itemView.findViewById(R.id.txt_team2_score);
                team2Name = itemView.findViewById(R.id.txt_team2_name);
                team2Logo = itemView.findViewById(R.id.img_team2_logo);
                matchStatusText = itemView.findViewById(R.id.txt_match_status);
                matchStatusImage = itemView.findViewById(R.id.img_match_status);
                matchDateTimeTextView = itemView.findViewById(R.id.txt_match_date_time);
                mainContainer = itemView.findViewById(R.id.container);
                matchStatusContainer = itemView.findViewById(R.id.ll_match_status_container);

                // Set once per holder and independent of the bound match: every card opens the
                // same screen and then logs the same tracking event.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(view.getContext(), LiveScoreActivity.class);
                        view.getContext().startActivity(intent);
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("cs_widget_click", "Canli Skor : Widget", "home_widget", "Ana Sayfa - Canlı Skor Widget");
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        /**
         * Order matters. Defaults are restored first, then the status switch hides or replaces
         * parts of them, and the event block last overrides the score backgrounds and the status
         * image. Any exception, from a null field to a bad date, stops binding at that point and
         * is reported, which leaves the row partly filled.
         */
        @SuppressLint("SetTextI18n")
        public void onBind(ArrayList<LiveScoreMatchesEntity.Match> matches, int position) {
            try {

                match = matches.get(position);

                // A single match shows the team names and stretches across the screen
                if (getBindingAdapter() != null && getBindingAdapter().getItemCount() == 1) {
                    team1Name.setVisibility(View.VISIBLE);
                    team2Name.setVisibility(View.VISIBLE);

                    // For example, a screen width of 1080 and a dpToPx(58) result of 174 give a
                    // card width of 906. With two or more matches, this bind does not set the
                    // width.
                    int screenWidth = DeviceUtils.getScreenWidth(itemView.getContext());
                    itemView.getLayoutParams().width = (int) (screenWidth - DeviceUtils.dpToPx(58));
                } else {
                    team1Name.setVisibility(View.GONE);
                    team2Name.setVisibility(View.GONE);
                }


                // Colors change only when dark mode is on; with it off, whatever colors the layout
                // or an earlier bind set stay in place.
                if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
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
                }

                Glide.with(itemView.getContext()).load(match.team_1_logo).into(team1Logo);
                Glide.with(itemView.getContext()).load(match.team_2_logo).into(team2Logo);
                team1Name.setText(match.team_1_name);
                team2Name.setText(match.team_2_name);
                // Restores views that a previous status may have hidden on a recycled holder.
                matchDateTimeTextView.setVisibility(View.GONE);
                matchStatusText.setVisibility(View.VISIBLE);
                team1Score.setVisibility(View.VISIBLE);
                team2Score.setVisibility(View.VISIBLE);
                matchStatusContainer.setVisibility(View.VISIBLE);


                // Multi-word names longer than 13 characters are split onto two lines
                if (match.team_1_name.split(" ").length > 1 && match.team_1_name.length() > 13)
                    team1Name.setText(match.team_1_name.replaceFirst(" ", "\n"));
                // Example: "Alpha Beta Gam" has 14 characters and two spaces, so it becomes
                // "Alpha\nBeta Gam"; only the first space becomes a line break.
                if (match.team_2_name.split(" ").length > 1 && match.team_2_name.length() > 13)
                    team2Name.setText(match.team_2_name.replaceFirst(" ", "\n"));

                // An empty or null minute shows as 0'; otherwise "45" becomes 45'.
                if (TextUtils.isEmpty(match.minute))
                    matchStatusText.setText("0'");
                else
                    matchStatusText.setText(match.minute + "'");


                // An empty or null score shows as 0; a null scores or current object throws and
                // ends the bind.
                if (TextUtils.isEmpty(match.scores.current.team_2_score))
                    team2Score.setText("0");
                else
                    team2Score.setText(match.scores.current.team_2_score);

                if (TextUtils.isEmpty(match.scores.current.team_1_score))
                    team1Score.setText("0");
                else
                    team1Score.setText(match.scores.current.team_1_score);

                // The cases below test ordinals, so they depend on the declaration order of
                // MatchStatus. A value with no case keeps the defaults set above.
                MatchStatus matchStatus = MatchStatus.fromIntValue(match.status);
                // Cases are MatchStatus ordinals
                switch (matchStatus.ordinal()) {
                    // Ordinals 1 and 11 show a kickoff time instead of scores. The date string
                    // must match yyyy-MM-dd HH:mm:ss, and only its HH:mm part is shown.
                    case 1:
                    case 11:
                        matchStatusText.setText("-");
                        matchStatusText.setVisibility(View.VISIBLE);
                        matchDateTimeTextView.setVisibility(View.VISIBLE);
                        matchStatusContainer.setVisibility(View.GONE);
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(match.date);
                            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
                            String outputDate = outputFormat.format(date);
                            matchDateTimeTextView.setText(outputDate);
                            team1Score.setText("");
                            team2Score.setText("");
                            team1Score.setVisibility(View.GONE);
                            team2Score.setVisibility(View.GONE);

                        } catch (ParseException e) {
                            // The outer catch handles this rethrown exception, so a bad date is
                            // reported and the rest of the bind is skipped.
                            throw new RuntimeException(e);
                        }
                        break;
                    case 4:
                        matchStatusImage.setVisibility(View.GONE);
                        matchStatusText.setVisibility(View.VISIBLE);
                        matchStatusText.setText("İY");
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 13:
                        matchStatusImage.setVisibility(View.GONE);
                        matchStatusText.setVisibility(View.VISIBLE);
                        matchStatusText.setText("UZ");
                        break;
                    // If no new event follows, the else branch below hides this image unless the
                    // status is PENALTIES or PENALTIES_TIME.
                    case 8:
                    case 14:
                        matchStatusText.setVisibility(View.GONE);
                        matchStatusImage.setVisibility(View.VISIBLE);
                        matchStatusImage.setImageResource(R.drawable.ic_live_score_penalties);
                        break;
                    case 10:
                        System.out.println("");
                        break;
                    case 15:
                    case 9:
                        matchStatusImage.setVisibility(View.GONE);
                        matchStatusText.setVisibility(View.VISIBLE);
                        matchStatusText.setText("MS");
                        break;
                    // Ordinal 12 hides the status container and both scores and writes its label
                    // into the date text instead.
                    case 12:
                        matchStatusContainer.setVisibility(View.GONE);
                        matchDateTimeTextView.setVisibility(View.VISIBLE);
                        matchDateTimeTextView.setText("İPTAL");
                        team1Score.setText("");
                        team2Score.setText("");
                        team1Score.setVisibility(View.GONE);
                        team2Score.setVisibility(View.GONE);
                        matchStatusText.setVisibility(View.VISIBLE);
                        matchStatusText.setText("-");
                        break;
                }

                // A set hasNewEvent needs a non-empty events list; the last entry is taken as the
                // newest event, and an empty list throws.
                if (match.hasNewEvent) {

                    LiveScoreMatchesEntity.Event lastEvent = match.events.get(match.events.size() - 1);

                    MatchEvent matchEvent = MatchEvent.fromStringValue(lastEvent.event_type);

                    // An UNDEFINED event leaves the image and both score backgrounds as they were.
                    if (matchEvent != MatchEvent.UNDEFINED) {
                        matchStatusImage.setImageResource(matchEvent.getImage());
                        matchStatusImage.setVisibility(View.VISIBLE);
                        // Both scores are reset first, so only the side of the latest event ends
                        // up colored.
                        team1Score.setBackgroundColor(Color.parseColor("#FAFAFA"));
                        team2Score.setBackgroundColor(Color.parseColor("#FAFAFA"));

                        switch (matchEvent) {
                            case YELLOW_CARD: {
                                // team_index 1 colors team 1; any other value colors team 2.
                                if (lastEvent.team_index == 1) {
                                    team1Score.setBackgroundColor(Color.parseColor("#FFF200"));
                                } else {
                                    team2Score.setBackgroundColor(Color.parseColor("#FFF200"));
                                }
                                break;
                            }
                            case SECOND_YELLOW_CARD:
                            case RED_CARD: {
                                if (lastEvent.team_index == 1) {
                                    team1Score.setBackgroundColor(Color.parseColor("#ED1B2D"));
                                } else {
                                    team2Score.setBackgroundColor(Color.parseColor("#ED1B2D"));
                                }
                                break;
                            }
                            // Goal, own goal and penalty goal all set the same color.
                            case GOAL: {
                                if (lastEvent.team_index == 1) {
                                    team1Score.setBackgroundColor(Color.parseColor("#2EB457"));
                                } else {
                                    team2Score.setBackgroundColor(Color.parseColor("#2EB457"));
                                }
                                break;
                            }
                            case OWN_GOAL:
                            case PENALTY_GOAL: {
                                if (lastEvent.team_index == 1) {
                                    team1Score.setBackgroundColor(Color.parseColor("#2EB457"));
                                } else {
                                    team2Score.setBackgroundColor(Color.parseColor("#2EB457"));
                                }
                                break;
                            }
                        }
                    }
                } else {
                    // With no new event, both scores get the plain background and the event image
                    // is hidden, unless it shows the penalties icon set by the status switch.
                    team1Score.setBackgroundColor(Color.parseColor("#FAFAFA"));
                    team2Score.setBackgroundColor(Color.parseColor("#FAFAFA"));
                    if (matchStatus != MatchStatus.PENALTIES && matchStatus != MatchStatus.PENALTIES_TIME) {
                        matchStatusImage.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}
