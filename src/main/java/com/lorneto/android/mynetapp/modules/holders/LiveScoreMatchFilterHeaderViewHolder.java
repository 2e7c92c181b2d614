/*
 * Binds the filter header of the live score screen and passes the user's filter actions to the
 * activity-scoped LiveScoreViewModel: the live-only toggle, previous day, next day, a date picker
 * and the league chooser sheet. setDataOnView draws the current filter settings (live flag,
 * selected day text, number of chosen leagues) and applies dark-mode colors. The constructor casts
 * the item view's context to LiveScoreActivity to get the ViewModel, so this holder only works
 * inside that activity. The date picker also uses that activity's fragment manager.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.livescore.LeagueChooserBottomSheetFragment;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreViewModel;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.LiveScoreMatchFilterHeaderModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;

public class LiveScoreMatchFilterHeaderViewHolder extends GenericViewHolder {

    ImageView leagueIcon;
    ImageView calendarPrevButton;
    ImageView calendarNextButton;
    RadioButton liveMatchFilterRadioButton;
    MaterialCardView leagueFilterButton;
    MaterialCardView calenderContainer;
    TextView calendarDateTextView;
    TextView chosenLeagueTextView;
    MaterialCardView liveMatchFilterRadioButtonContainer;
    ImageView leagueArrowIcon;

    LiveScoreViewModel viewModel;

    public LiveScoreMatchFilterHeaderViewHolder(@NonNull View itemView) {
        super(itemView);

        calendarPrevButton = itemView.findViewById(R.id.img_calendar_prev);
        calendarNextButton = itemView.findViewById(R.id.img_calendar_next);
        leagueFilterButton = itemView.findViewById(R.id.mcv_league_filter_container);
        liveMatchFilterRadioButton = itemView.findViewById(R.id.rb_filter_live_matches);
        liveMatchFilterRadioButtonContainer = itemView.findViewById(R.id.mcv_filter_live_matches_container);
        chosenLeagueTextView = itemView.findViewById(R.id.txt_chosen_leagues_indicator);
        leagueIcon = itemView.findViewById(R.id.img_league_icon);
        calendarDateTextView = itemView.findViewById(R.id.txt_calendar_date);
        calenderContainer = itemView.findViewById(R.id.mcv_calender_container);
        leagueArrowIcon = itemView.findViewById(R.id.img_league_arrow_icon);

        // The provider is keyed on the activity, so it returns the same LiveScoreViewModel
        // instance as the activity and any other holder that asks for it. Filter changes made here
        // therefore go into the screen's shared state. The cast throws ClassCastException if the
        // context is not a LiveScoreActivity.
        viewModel = new ViewModelProvider((LiveScoreActivity) itemView.getContext()).get(LiveScoreViewModel.class);

        liveMatchFilterRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ViewModel's flag is toggled first, and then the button's look is flipped.
                // isSelected still holds the previous state at this point. An unselected button
                // becomes checked and selected, with yellow text and tint on a green card. A
                // selected button gets a green tint again and theme colors, and is then unchecked
                // and unselected.
                viewModel.switchLiveFilterStatus();

                if (!liveMatchFilterRadioButton.isSelected()) {
                    liveMatchFilterRadioButton.setChecked(true);
                    liveMatchFilterRadioButton.setSelected(true);

                    liveMatchFilterRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#FFF200")));
                    liveMatchFilterRadioButton.setTextColor(Color.parseColor("#FFF200"));

                    liveMatchFilterRadioButtonContainer.setCardBackgroundColor(Color.parseColor("#2EB457"));
                } else {
                    liveMatchFilterRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2EB457")));
                    // These colors match the ones setDataOnView uses for dark mode, so turning the
                    // filter off restores the same look as a fresh bind. In light mode the card is
                    // white and the text black.
                    boolean darkMode = CommonUtilities.isDarkModeEnabled(itemView.getContext());
                    liveMatchFilterRadioButton.setTextColor(darkMode ? Color.WHITE : Color.BLACK);

                    liveMatchFilterRadioButtonContainer.setCardBackgroundColor(darkMode ? Color.BLACK : Color.WHITE);

                    liveMatchFilterRadioButton.setChecked(false);
                    liveMatchFilterRadioButton.setSelected(false);
                }
            }
        });

        calendarPrevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changing the day and fetching matches are both left to the ViewModel. This
                // holder never writes calendarDateTextView here; the text changes only when
                // setDataOnView is called again.
                viewModel.moveAndFetchMatchesOfPreviousDay();
            }
        });

        calendarNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.moveAndFetchMatchesOfNextDay();
            }
        });

        calendarDateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the currently selected date, passed as epoch milliseconds
                // through getTime(). This expects the LiveData value and its selectedDate to be
                // set, or it throws a NullPointerException.
                MaterialDatePicker<Long> materialDatePicker = MaterialDatePicker.Builder.datePicker()
                        .setTitleText("Tarih Seç")
                        .setSelection(viewModel.filterSettingsMutableLiveData.getValue().selectedDate.getTime())
                        .setTheme(R.style.MaterialCalendarTheme)
                        .build();

                // Each tap builds a new picker. On confirm, the chosen day arrives as a Long of
                // epoch milliseconds and is passed unchanged to moveToDay.
                materialDatePicker.show(((LiveScoreActivity) itemView.getContext()).getSupportFragmentManager(), null);
                materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                    @Override
                    public void onPositiveButtonClick(Long selection) {
                        viewModel.moveToDay(selection);
                    }
                });
            }
        });

        leagueFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeagueChooserBottomSheetFragment leagueChooserBottomSheetFragment = new LeagueChooserBottomSheetFragment();
                // The sheet is shown on the activity's fragment manager. The league selection
                // happens in the fragment, not in this holder.
                leagueChooserBottomSheetFragment.show(((AppCompatActivity) itemView.getContext()).getSupportFragmentManager(), null);
            }
        });
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> list, int position) {
        LiveScoreMatchFilterHeaderModel headerModel = (LiveScoreMatchFilterHeaderModel) list.get(position);

        // Dark mode olup olmadığı kontrol ediliyor. Eğer false ise bir işlem yapılmıyor.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            liveMatchFilterRadioButtonContainer.setCardBackgroundColor(Color.BLACK);
            liveMatchFilterRadioButton.setTextColor(Color.WHITE);
            leagueFilterButton.setCardBackgroundColor(Color.BLACK);
            chosenLeagueTextView.setTextColor(Color.WHITE);
            calenderContainer.setCardBackgroundColor(Color.BLACK);
            calendarPrevButton.setColorFilter(Color.WHITE);
            calendarNextButton.setColorFilter(Color.WHITE);
            leagueArrowIcon.setColorFilter(Color.WHITE);
        }

        // Sets both checked and selected. The click handler reads isSelected to decide the next
        // visual state.
        liveMatchFilterRadioButton.setChecked(headerModel.filterSettings.isOnlyLiveMatches);
        liveMatchFilterRadioButton.setSelected(headerModel.filterSettings.isOnlyLiveMatches);
        // The date label shows whatever text getSelectedDay returns for the stored date.
        calendarDateTextView.setText(headerModel.filterSettings.getSelectedDay());

        // An empty selectedLeagueIds set shows "Tüm Ligler". Otherwise the count is shown, so
        // three chosen leagues give "3 Lig Seçildi".
        if (!headerModel.filterSettings.selectedLeagueIds.isEmpty()) {
            chosenLeagueTextView.setText(headerModel.filterSettings.selectedLeagueIds.size() + " Lig Seçildi");
        } else {
            chosenLeagueTextView.setText("Tüm Ligler");
        }
    }
}
