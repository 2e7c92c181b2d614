/*
 * Runs a multi-step feedback dialog whose pages live in a ViewFlipper and are switched by index
 * from a single click handler. checkAndShowRatingPopupIfNeed uses stored app-open statistics to
 * decide whether to build and show the dialog. The click handler then moves between pages and
 * posts choices and typed messages through sendMessage. It calls didShowFeedbackRating once the
 * user gives feedback or goes to the store, which stops future prompts. sendMessage reports back
 * asynchronously and flips to page index 3 when the server confirms.
 */
package com.lorneto.android.mynetapp.helpers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackHelper implements View.OnClickListener {
    private String PREFS_NAME = "PREFS_NAME";
    private int firstCounter = 0;
    private int secondCounter=0;

    private Context context;
    private Dialog dialog;
    private MyTextView tvNot1Close, tvNot1Yes, tvNot1No;
    private MyTextView tvNot2Close, tvNot2Choice1, tvNot2Choice2, tvNot2Choice3;
    private MyTextView tvNot3Close, tvNot3SendFeedback;
    private MyTextView tvNot4Close;
    private MyTextView tvNot5Yes, tvNot5No;
    private EditText etNot3FeedbackMail, etNot3Feedback;
    private ViewGroup rlNot2WriteComment;

    private ViewFlipper viewFlipper;

    /**
     * Builds the dialog and binds every view up front, so each id used below must exist in
     * view_feedback_dialog, since every found view gets a click listener.
     */
    public FeedbackHelper(Context context) {
        this.context = context;

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background define what the dialog
        // looks like.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.view_feedback_dialog);

        tvNot1Close = (MyTextView) dialog.findViewById(R.id.tv_not1_close);
        tvNot1Yes = (MyTextView) dialog.findViewById(R.id.tv_not1_yes);
        tvNot1No = (MyTextView) dialog.findViewById(R.id.tv_not1_no);

        tvNot2Close = (MyTextView) dialog.findViewById(R.id.tv_not2_close);
        tvNot2Choice1 = (MyTextView) dialog.findViewById(R.id.tv_not2_choice1);
        tvNot2Choice2 = (MyTextView) dialog.findViewById(R.id.tv_not2_choice2);
        tvNot2Choice3 = (MyTextView) dialog.findViewById(R.id.tv_not2_choice3);
        rlNot2WriteComment = (ViewGroup) dialog.findViewById(R.id.rl_not2_write_comment);

        tvNot3Close = (MyTextView) dialog.findViewById(R.id.tv_not3_close);
        etNot3FeedbackMail = (EditText) dialog.findViewById(R.id.et_not3_feedback_mail);
        etNot3Feedback = (EditText) dialog.findViewById(R.id.et_not3_feedback);
        tvNot3SendFeedback = (MyTextView) dialog.findViewById(R.id.tv_not3_send_feedback);

        tvNot4Close = (MyTextView) dialog.findViewById(R.id.tv_not4_close);

        tvNot5Yes = (MyTextView) dialog.findViewById(R.id.tv_not5_yes);
        tvNot5No = (MyTextView) dialog.findViewById(R.id.tv_not5_no);

        viewFlipper = (ViewFlipper) dialog.findViewById(R.id.view_flipper);
        viewFlipper.setInAnimation(context, android.R.anim.slide_in_left);
        viewFlipper.setOutAnimation(context, android.R.anim.slide_out_right);

        // Not cancelable, so back presses and outside taps do not dismiss it; it closes through
        // closeFeedbackDialog, which the close and answer buttons call.
        dialog.setCancelable(false);

        tvNot1Close.setOnClickListener(this);
        tvNot1Yes.setOnClickListener(this);
        tvNot1No.setOnClickListener(this);

        tvNot2Close.setOnClickListener(this);
        tvNot2Choice1.setOnClickListener(this);
        tvNot2Choice2.setOnClickListener(this);
        tvNot2Choice3.setOnClickListener(this);
        rlNot2WriteComment.setOnClickListener(this);

        tvNot3Close.setOnClickListener(this);
        tvNot3SendFeedback.setOnClickListener(this);

        tvNot4Close.setOnClickListener(this);

        tvNot5Yes.setOnClickListener(this);
        tvNot5No.setOnClickListener(this);
    }

    /**
     * Shows the dialog only when the open count is exactly 5 or 35, the show_feedback_rating flag
     * is still false, and the dialog was not already shown at the same count. For example, at
     * count 5 with last_showed_feedback_rating 0, it saves 5 and shows; a second call while the
     * count is still 5 finds 5 saved and does nothing.
     */
    public static void checkAndShowRatingPopupIfNeed(Context context) {
        Integer appOpenCount = CommonUtilities.getLocalAppStaticsAppOpenCount(context);

        boolean hasUserShownRating = CommonUtilities.getBooleanFromSharedPrefs(
                context, CommonUtilities.SharedPrefName_LocalAppStatics, "show_feedback_rating", false);

        final Integer FEEDBACK_SHOW_POINT_1 = 5;
        final Integer FEEDBACK_SHOW_POINT_2 = 35;
        boolean shouldAskForCommentRating = (appOpenCount.intValue() > 1) &&
                (appOpenCount.equals(FEEDBACK_SHOW_POINT_1) || appOpenCount.equals(FEEDBACK_SHOW_POINT_2));

        if (hasUserShownRating == false && shouldAskForCommentRating) {

            int lastShowedRatingAppOpenCount = CommonUtilities.getIntFromSharedPrefs(
                    context, CommonUtilities.SharedPrefName_LocalAppStatics, "last_showed_feedback_rating", 0);

            if (lastShowedRatingAppOpenCount != appOpenCount) {

                // The count is saved before the dialog is built, so the once-per-count guard holds
                // even if the user never answers.
                CommonUtilities.saveIntegerToSharedPrefs(context,
                        CommonUtilities.SharedPrefName_LocalAppStatics,
                        "last_showed_feedback_rating", appOpenCount);

                new FeedbackHelper(context).showFeedbackDialog();
            }

        }
    }

    @Override
    public void onClick(View view) {
        // The first-page yes goes to child 4 and no goes to child 1. Both answers are sent with
        // isShowToast false and a " (Click)" suffix, so their results are never shown.
        if (view.getId() == R.id.tv_not1_close) {
            closeFeedbackDialog(1);
        } else if (view.getId() == R.id.tv_not1_yes) {
            setChild(4);
            sendMessage("", context.getResources().getString(R.string.fd_not1_begendim) + " (Click)", false);
        } else if (view.getId() == R.id.tv_not1_no) {
            setChild(1);
            sendMessage("", context.getResources().getString(R.string.fd_not1_begenmedim) + " (Click)", false);
        } else if (view.getId() == R.id.tv_not2_close) {
            closeFeedbackDialog(1);
        } else if (view.getId() == R.id.tv_not2_choice1) {
            // Each preset reason marks the rating as handled right away, before the server
            // replies, so even a failed send stops future prompts.
            sendMessage("", context.getResources().getString(R.string.fd_not2_kullanimi_zor_kayboluyorum), true);
            didShowFeedbackRating();
        } else if (view.getId() == R.id.tv_not2_choice2) {
            sendMessage("", context.getResources().getString(R.string.fd_not2_gorsel_tasarimini_begenmedim), true);
            didShowFeedbackRating();
        } else if (view.getId() == R.id.tv_not2_choice3) {
            sendMessage("", context.getResources().getString(R.string.fd_not2_yavas_calisiyor), true);
            didShowFeedbackRating();
        } else if (view.getId() == R.id.rl_not2_write_comment) {
            setChild(2);
        } else if (view.getId() == R.id.tv_not3_close) {
            closeFeedbackDialog(1);
        } else if (view.getId() == R.id.tv_not3_send_feedback) {
            // The message is trimmed and must be non-empty; the email is sent as typed, whether
            // empty or not.
            String email = etNot3FeedbackMail.getText().toString();
            String message = etNot3Feedback.getText().toString().trim();
            if (!message.isEmpty()) {
                sendMessage(email, message, true);
                didShowFeedbackRating();
            } else {
                Toast.makeText(context, R.string.fd_lutfen_bir_mesaj_yaziniz, Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.tv_not4_close) {
            closeFeedbackDialog(2);
        } else if (view.getId() == R.id.tv_not5_yes) {
            // Opens the store page for this app's own package, then closes the dialog and marks
            // the rating as handled.
            String packageName = context.getPackageName();
            Utils.openGooglePlay(context, packageName);
            closeFeedbackDialog(2);
            didShowFeedbackRating();
        } else if (view.getId() == R.id.tv_not5_no) {
            // Closing through tv_not5_no or any close button except tv_not4_close leaves the flag
            // unset, so the prompt can return at the next target count.
            closeFeedbackDialog(1);
        }
    }

    public void showFeedbackDialog() {
        dialog.show();
    }

    /**
     * Stores the caller's code in secondCounter, then dismisses: the code is 2 after the store
     * link or tv_not4_close and 1 for every other close.
     */
    public void closeFeedbackDialog(int i) {
        this.secondCounter = i;
        dialog.dismiss();
    }

    /**
     * Switches pages by index with the slide animations set in the constructor; the index must
     * match a child in the layout.
     */
    public void setChild(int child) {
        viewFlipper.setDisplayedChild(child);
    }

    /**
     * Posts a form with the email, the message, the platform, the SDK level, a fixed app version
     * string and the device model. When isShowToast is false, both outcomes are dropped, except
     * that failures still go to Utils.catchExceptions.
     */
    public void sendMessage(String email, final String message, final boolean isShowToast) {
        DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);

        Map<String, String> formParams = new HashMap<String, String>();
        formParams.put("email", email);
        formParams.put("os_type", "Android");
        formParams.put("os_version", "" + android.os.Build.VERSION.SDK_INT);
        formParams.put("app_version", "4.188 (686)");
        formParams.put("device_model", Utils.getDeviceName());
        formParams.put("message", message);

        dataAPI.sendFeedback(formParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isShowToast == false) {
                    return;
                }

                // An HTTP error shows a generic error toast. A successful response counts as sent
                // only when its body text is exactly "1", which flips to page 3; any other body
                // shows the not-sent toast.
                if (!response.isSuccessful()) {
                    Toast.makeText(context, R.string.fd_hata_olustu, Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    // string() consumes the body, so it can be read only once; a read error goes
                    // to Utils.catchExceptions with no toast.
                    if (response.body().string().equals("1")) {
                        setChild(3);
                    } else {
                        Toast.makeText(context, R.string.fd_mesajiniz_gonderilemedi, Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    Utils.catchExceptions(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.catchExceptions(t);
                if (isShowToast == false) {
                    return;
                }
                Toast.makeText(context, R.string.fd_mesajiniz_gonderilemedi, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Once this flag is set, checkAndShowRatingPopupIfNeed skips the dialog from then on.
     */
    private void didShowFeedbackRating() {
        CommonUtilities.saveBooleanToSharedPrefs(context,
                CommonUtilities.SharedPrefName_LocalAppStatics,
                "show_feedback_rating", true);
    }
}
