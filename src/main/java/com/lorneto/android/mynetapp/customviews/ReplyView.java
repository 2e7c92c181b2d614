/*
 * Compound view holding a comment entry form, a send button and a "show all comments" link, and
 * posting comments to the server. initWidget inflates the layout into this view and binds the
 * annotated fields and handlers through ButterKnife. The host must call setDetailEntity before a
 * send, because sendReply builds its parameters from that entity. It may also supply a
 * RecyclerView for scrolling and focus, and a parent id for replies. A send click goes through
 * clickReply, which checks login, then sendReply, which enqueues the request and on success clears
 * the text and shows a confirmation sheet. Users who are not logged in are sent to the login
 * screen instead.
 */
package com.lorneto.android.mynetapp.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.android.mynetapp.AllCommentsActivity;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.LoginRegisterActivity;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.CommentEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyView extends RelativeLayout {
    @BindView(R.id.tv_show_all_comments)
    MyTextView tvShowAllComments;
    @BindView(R.id.et_message2)
    EditText editText;
    @BindView(R.id.text_input_layout)
    TextInputLayout textInputLayout;
    @BindView(R.id.btn_send2)
    Button button;
    /**
     * A null or empty value sends a top-level comment. The "0" set by resetReply is non-empty and
     * is therefore sent as data[parent_id].
     */
    private String parentId;
    private DetailEntity detailEntity;
    /**
     * Expected to be an Activity: several methods cast it to Activity, AppCompatActivity or
     * BaseActivity.
     */
    private Context context;
    @BindView(R.id.rlayout2)
    RelativeLayout relativeLayout;
    @BindView(R.id.comment_text_layout2)
    LinearLayout linearLayout;
    private RecyclerView recyclerView;


    public ReplyView(Context context) {
        super(context);
        initWidget(context, null, 0);
    }

    public ReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context, attrs, 0);
    }

    public ReplyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWidget(context, attrs, defStyle);
    }

    private void initWidget(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // the returned root is this view itself.
        View viewToUse = inflater.inflate(R.layout.view_reply, this, true);
        ButterKnife.bind(this, viewToUse);
    }

    public void setReyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Opens the login screen and stops if login is required. Otherwise it scrolls to the last
     * item, toggles the keyboard and focuses the input.
     */
    public void scrollDownForNewComment() {
        if (LoginDataStorage.isLoginRequired()) {
            openLoginActivity();
            return;
        }
        if (recyclerView != null) {
            recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }


        // Posting the focus request defers it until the current message has finished, after the
        // scroll and keyboard toggle have been issued.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
            }
        });
    }

    public void clickReply() {

        String strMessage = editText.getText().toString();
        // Only a truly empty string is rejected; whitespace-only text still gets sent.
        if (strMessage.isEmpty()) {
            Toast.makeText(context, "Lütfen bir mesaj yazınız.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (LoginDataStorage.isLoggedIn()) {
            sendReply(parentId, strMessage, LoginDataStorage.getInstance().getCookie());
        } else {
            openLoginActivity();
        }
    }


    public void sendReply(String parentId, final String message, String cookie) {
        // The comment's identifying parameters come from the detail entity, so it must be set via
        // setDetailEntity first. The entries below are added to the returned map.
        Map<String, String> queryMap = detailEntity.detail.getCommentInfos();
        queryMap.put("data[is_base64]","0");
        queryMap.put("data[comment]", message);
        queryMap.put("data[can_reply]", "1");
        // data[parent_id] is added only for a reply; without it the comment is top-level.
        if (parentId != null && !parentId.isEmpty())
            queryMap.put("data[parent_id]", parentId);
        queryMap.put("data[box_id]", "");
        queryMap.put("data[fb]", "0");
        queryMap.put("data[tw]", "0");
        queryMap.put("data[orderBy]", "");
        queryMap.put("data[ordering]", "");
        queryMap.put("data[orderChanged]", "1");
        queryMap.put("data[json]", "1");
        queryMap.put("data[apimode]", "1");

        DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
        // The login cookie value is wrapped in a full cookie string and passed to postComment with
        // the request.
        String cookieString = "loginstate=" + cookie + ";Domain=.newsportal.example;Path=/;HttpOnly";
        // The post URL is read from the stored config on each send.
        Call<CommentEntity> call = dataAPI.postComment(ConfigStorage.getInstance().getConfigEntity().config.comment_urls.post_url, queryMap, cookieString);
        call.enqueue(new Callback<CommentEntity>() {

            @Override
            public void onResponse(Call<CommentEntity> call, Response<CommentEntity> response) {
                CommentEntity commentEntity = response.body();
                // Treated as success only when both body and data are present. Any other response
                // shows nothing, but the keyboard is still hidden below.
                if (commentEntity != null && commentEntity.data != null) {
                    editText.setText("");
                    try {
                        // Builds the confirmation sheet from the activity's inflater. Any
                        // exception while building or showing it falls back to a toast with the
                        // server's message, and the tracking call is then skipped.
                        LayoutInflater layoutInflaterAndroid = ((AppCompatActivity) context).getLayoutInflater();
                        View mView = layoutInflaterAndroid.inflate(R.layout.dialog_comment_feedback, null);

                        LinearLayout linearLayout = mView.findViewById(R.id.ll_dialog_bg);
                        ImageView ivImg = mView.findViewById(R.id.img_dialog_success);
                        TextView textView = mView.findViewById(R.id.txt_dialog_title);
                        TextView textViewUsername = mView.findViewById(R.id.tv_detail_comment_username);
                        TextView textViewDate = mView.findViewById(R.id.tv_detail_comment_date);
                        TextView textViewComment = mView.findViewById(R.id.tv_detail_comment_text);

                        textViewUsername.setText(commentEntity.data.mynetUsername);
                        // The shown date is the device's current time in Turkish formatting, not a
                        // time from the server response.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy | HH:mm", new Locale("tr", "TR"));
                        textViewDate.setText(dateFormat.format(Calendar.getInstance().getTime()));
                        textViewComment.setText(message);

                        // In dark mode the card background, tick icon and text colors are switched
                        // to the grey variants.
                        if (CommonUtilities.isDarkModeEnabled(MynetHaberApp.getMynetApp())) {
                            linearLayout.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(MynetHaberApp.getMynetApp()));
                            ivImg.setImageResource(R.drawable.ic_tick_grey);
                            textView.setTextColor(Color.parseColor("#b1b1b1"));
                            textViewUsername.setTextColor(Color.parseColor("#b1b1b1"));
                            textViewDate.setTextColor(Color.parseColor("#b1b1b1"));
                            textViewComment.setTextColor(getResources().getColor(R.color.lightGrayTextColor));
                        }

                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                        bottomSheetDialog.setContentView(mView);
                        bottomSheetDialog.show();

                        TrackingHelper.getInstance().sendFirebaseCommentInteractionEvent(detailEntity, "content_comment");


                    } catch (Exception e) {
                        Toast.makeText(context, commentEntity.data.message, Toast.LENGTH_SHORT).show();
                    }
                }

                // Runs for both outcomes of the response, so the keyboard always closes after a
                // send.
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }

            @Override
            public void onFailure(Call<CommentEntity> call, Throwable t) {
                // Failures are only logged; the user sees no message and the typed text stays in
                // the field.
                Utils.catchExceptions(t);


                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
    }

    public void openLoginActivity() {
        // The "sender" extra set to "comment" tells the login screen where the request came from.
        Intent intent = new Intent(context, LoginRegisterActivity.class).putExtra("sender", "comment");
        context.startActivity(intent);
    }

    public void setTvShowAllCommentsVisibility(int visibility) {
        tvShowAllComments.setVisibility(visibility);
    }

    public EditText getEditText() {
        return editText;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    @OnClick(R.id.tv_show_all_comments)
    public void clickShowAllComments(View view) {
        Intent intent = new Intent(context, AllCommentsActivity.class);
        // The current detail entity travels as an extra, and the start goes through BaseActivity
        // for its animation.
        intent.putExtra("detail_model", detailEntity);
        ((BaseActivity) context).startActivityWithAnim(intent);
    }

    @OnClick(R.id.btn_send2)
    public void clickButton(View view) {
        clickReply();
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public DetailEntity getDetailEntity() {
        return detailEntity;
    }

    public void setDetailEntity(DetailEntity detailEntity) {
        this.detailEntity = detailEntity;
    }

    @OnTouch(R.id.et_message2)
    boolean onTouch() {
        if (LoginDataStorage.isLoginRequired()) {
            openLoginActivity();
        }
        if (recyclerView != null) {
            recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        }
        return false;
    }

    /**
     * Returns the form to top-level mode. It sets parent id "0", restores the hint, clears focus
     * and hides the keyboard for whichever view currently holds focus.
     */
    public void resetReply() {
        setParentId("0");
        getTextInputLayout().setHint("Ne düşünüyorsunuz?");
        getEditText().clearFocus();
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
