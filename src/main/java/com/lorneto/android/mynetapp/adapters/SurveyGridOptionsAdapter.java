/*
 * Builds the grid cells for the options of a survey's first question, with a fresh row inflated on
 * every getView call. When SurveyManager reports the survey as solved, each cell shows the vote
 * percentage and count, runs a progress animation and accepts no input. Otherwise each cell is a
 * radio choice. A click sends the vote through Retrofit to a URL built from the configured
 * template, and the answer is saved only when the server accepts it. notifyDataSetChanged then
 * redraws the cells in result mode. mSelectedPosition and mSelectedRB hold the current choice
 * across all cells.
 */
package com.lorneto.android.mynetapp.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.SurveyManager;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.SurveyEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyGridOptionsAdapter extends BaseAdapter {
	Context mCtx;
	/**
	 * Only the first question's options are shown, so the constructor needs a survey with at least
	 * one question.
	 */
	List<SurveyEntity.Option> options;
	LayoutInflater layoutInflater;
	RadioGroup rgp;
	/**
	 * -1 means no option has been chosen in this adapter yet.
	 */
	private int mSelectedPosition = -1;
	/**
	 * The radio button of the last clicked cell, kept so it can be unchecked when another cell is
	 * clicked.
	 */
	private RadioButton mSelectedRB;
	boolean isSurveySolvedBefore;
	SurveyEntity surveyEntity;

	public SurveyGridOptionsAdapter(Context ctx, SurveyEntity entity) {
		this.mCtx = ctx;
		this.surveyEntity = entity;
		this.options = surveyEntity.questions.get(0).options;
		rgp = new RadioGroup(ctx);
		layoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		isSurveySolvedBefore = SurveyManager.getInstance().isSurveySolved(surveyEntity.id);
	}

	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final View view;
		// An option with no image uses the text layout, and any other option uses the image
		// layout.
		if (options.get(position).image == null) {
			// convertView is ignored and the row has no parent, so each call builds a new view and
			// holder.
			view = layoutInflater.inflate(R.layout.item_survey_text, null);	
		}
		else {
			view = layoutInflater.inflate(R.layout.item_survey_image, null);
			
		}
		Holder holder = new Holder();
		holder.image = (ImageView) view.findViewById(R.id.img_choice);
		holder.radioButton    = (RadioButton) view.findViewById(R.id.radio_choice);
		holder.resultContainer = (LinearLayout) view.findViewById(R.id.ll_results_layout);
		holder.resultPercentage = (TextView) view.findViewById(R.id.txt_result_percentage);
		holder.resultVoteCount = (TextView) view.findViewById(R.id.txt_result_vote_count);
		holder.choiceContainer = view.findViewById(R.id.choice_container);
		holder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		view.setTag(holder);
		holder.progressBar.invalidate();
		// mutate gives this bar its own drawable state, so changing its progress does not affect
		// other bars that share the same drawable.
		holder.progressBar.getProgressDrawable().mutate();
		holder.progressBar.setProgress(0);
		holder.radioButton.setText(options.get(position).title);
		if (options.get(position).image != null) {
			Glide.with(view).load(options.get(position).image).into(holder.image);
			holder.progressBar.setVisibility(View.GONE);
		}
		// Read again on each call, so a vote saved after construction switches the cells to result
		// mode on the next redraw.
		isSurveySolvedBefore = SurveyManager.getInstance().isSurveySolved(surveyEntity.id);
		if (isSurveySolvedBefore) {
			SurveyEntity entity = SurveyManager.getInstance().getSurveyForId(surveyEntity.id);
			// For example, a rate of 42 and 10 votes show as "%42" and "(10 oy)".
			holder.resultPercentage.setText("%" + options.get(position).rate);
			holder.resultVoteCount.setText("(" + options.get(position).votesNumber + " oy)");
			holder.resultPercentage.setVisibility(View.VISIBLE);
			holder.resultVoteCount.setVisibility(View.VISIBLE);
			holder.resultContainer.setVisibility(View.VISIBLE);
			// The stored copy of the survey records which option this user checked, and that cell
			// is marked and highlighted.
			if(entity.questions.get(0).options.get(position).checkedByUser) {
				holder.radioButton.setChecked(true);
				holder.choiceContainer.setBackgroundColor(Color.parseColor("#CCD2F1CE"));
			}
			// The bar animates from 0 to the rate, and the duration scales with it: a rate of 40
			// takes 40/100 × 1750 = 700 ms, and 100 takes 1750 ms.
			ObjectAnimator animation = ObjectAnimator.ofInt(holder.progressBar, "progress", new int[] {(int)options.get(position).rate});
			animation.setDuration((long) (options.get(position).rate/100.0f * 1750.0f));
			animation.setInterpolator(new LinearInterpolator());
			animation.start();
			
			
			// All listeners are removed so that a solved survey cannot be voted on again.
			view.setOnClickListener(null);
			holder.radioButton.setOnCheckedChangeListener(null);
			holder.radioButton.setOnClickListener(null);
			holder.radioButton.setClickable(false);
		}
		else {
			holder.resultPercentage.setVisibility(View.GONE);
			holder.resultVoteCount.setVisibility(View.GONE);
			holder.resultContainer.setVisibility(View.GONE);
			holder.choiceContainer.setBackgroundColor(Color.parseColor("#DAE2E3"));
			// A click anywhere in the cell is forwarded to the radio button, so the whole cell
			// selects the option.
			view.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					holder.radioButton.performClick();
				}
			});
			// Views are recreated on each call, so the radio state is restored from
			// mSelectedPosition, before the listeners are set, so a redraw counts no vote.
			if (mSelectedPosition != position) {
	            holder.radioButton.setChecked(false);
	        } else {
	        	holder.radioButton.setChecked(true);
	            if (mSelectedRB != null && holder.radioButton != mSelectedRB) {
	                mSelectedRB = holder.radioButton;
	            }
	        }
			// Keeps the local vote counts in step with the check state and redraws the grid.
			holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked) {
						options.get(position).votesNumber++;
					}
					else {
						options.get(mSelectedPosition).votesNumber--;
					}
					notifyDataSetChanged();
				}
			});
			// The order matters here: the old button is unchecked before the new position is
			// stored, so the earlier choice's state changes first.
			holder.radioButton.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					if (position != mSelectedPosition && mSelectedRB != null) {
	                    mSelectedRB.setChecked(false);
	                }
	                mSelectedPosition = position;
	                mSelectedRB = (RadioButton)v;
	                // The configured template is filled with the survey id, the first question's
	                // id, the chosen option's id, the stored push token and the platform name.
	                String surveyUrl = ConfigStorage.getInstance().getConfigEntity().config.surveys.voteUrl
	                		.replace("<SURVEY_ID>", String.valueOf(surveyEntity.id))
	                		.replace("<QUESTION_ID>", String.valueOf(surveyEntity.questions.get(0).id))
		                	.replace("<OPTION_ID>", String.valueOf(surveyEntity.questions.get(0).options.get(mSelectedPosition).id))
		                	.replace("<TOKEN>", CommonUtilities.getStringFromSharedPrefs(v.getContext(), "MynetHaberAndroidDefaultPrefFileName", "push_token"))
		                	.replace("<PLATFORM>",  "android");
	                // The vote is sent once and the reply is logged. The answer is saved only when
	                // the server accepts the vote.
	                final int votedPosition = mSelectedPosition;
	                // enqueue sends the request in the background, and Retrofit on Android
	                // delivers the callbacks on the main thread.
	                RetrofitManager.getInstance().getAPI(DataAPI.class).sendSurveyVote(surveyUrl).enqueue(new Callback<ResponseBody>() {

						
						public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
							try {
								ResponseBody body = response.body();
								// The body can be read only once, and here it is used just for the
								// log line.
								Log.d("SURVEY", "Response: " + response.code() + " - " + (body != null ? body.string() : ""));
							} catch (IOException e) {
								e.printStackTrace();
							}
							// A response outside the 2xx range saves nothing, so the survey stays
							// unsolved and the cells keep taking votes.
							if (response.isSuccessful()) {
								SurveyManager.getInstance().saveQuestionAnswer(surveyEntity, votedPosition);
								notifyDataSetChanged();
							}
							
						}

						
						public void onFailure(Call<ResponseBody> call, Throwable t) {
							// A network failure is only logged, and the cell stays in voting mode.
							t.printStackTrace();
							
						}
					});
				}
			});
		}
		
		
		
		return view;
	}
	
	/**
	 * Holds the looked-up views of one cell; it is stored as the view's tag, though every call
	 * builds a new one.
	 */
	static class Holder
	{
	    ImageView  image;
	    RadioButton radioButton;
	    LinearLayout resultContainer;
	    TextView   resultPercentage;
	    TextView   resultVoteCount;
	    View choiceContainer;
	    ProgressBar progressBar;
	}

}
