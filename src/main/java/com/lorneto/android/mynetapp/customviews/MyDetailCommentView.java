/*
 * Shows an article's comment section: a title with the comment total, one sort tab per
 * CommentOrder constant, a flat list of comments with their replies, and a text box with a send
 * button. setData must run first, because it stores the DetailEntity that fetching, posting,
 * liking and reporting all read, and it caches and renders the first list under the ONE_CIKAN tab
 * name. Selecting a tab shows the list cached in commentMap for that label, or fetches it with
 * setNewOrder and caches it. Sending checks the login state, may log in again with stored
 * credentials, then posts and shows a bottom-sheet confirmation. SubView binds a single comment
 * row and sends like, dislike and report actions for it.
 */
package com.lorneto.android.mynetapp.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.lorneto.android.mynetapp.AllCommentsActivity;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.LoginRegisterActivity;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.CommentEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UserLoginEntity;
import com.lorneto.android.mynetapp.listeners.ReplyListener;
import com.lorneto.android.mynetapp.listeners.ReplyListenerImpl;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CommentModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.CommentOrder;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDetailCommentView extends FrameLayout {
    @BindView(R.id.tv_detail_comment_title)
    MyTextView tvDetailCommentTitle;
    @BindView(R.id.tablayout_comment)
    TabLayout tabLayout;
    @BindView(R.id.comment_container)
    LinearLayout linearLayout;
    @BindView(R.id.tv_show_all_comments)
    MyTextView tvShowAllComments;
    @BindView(R.id.rv_peak_comments)
    RecyclerView recyclerView;
    @BindView(R.id.et_detail_comment_message)
    EditText etDetailCommentMessage;
    @BindView(R.id.btn_detail_comment_send)
    Button btnDetailCommentSend;
    @BindView(R.id.tv_detail_comment_character_limit)
    MyTextView tvDetailCommentCharacterLimit;
    @BindView(R.id.rl_detail_comment_reply)
    RelativeLayout rlDetailCommentReply;
    /**
     * inflate with this as the root attaches the layout and returns this same view, so view and
     * this are one object.
     */
    View view;

    @BindString(R.string.ne_dusunuyorsunuz)
    String neDusunuyorsun;

    /**
     * Only updates the counter label, using s.length(); for example, 42 typed characters show as
     * "42/600".
     */
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvDetailCommentCharacterLimit.setText(String.valueOf(s.length()) + "/600");
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The constructor's Context. resetReply, sendReply and clickShowAllComments cast it to
     * Activity, AppCompatActivity and BaseActivity, so those paths need an activity context of
     * that type; only the cast in sendReply sits inside a try.
     */
    private Context context;
    /**
     * Null until setData; setNewOrder, sendReply, clickLikeDislike, the report action and
     * clickShowAllComments all dereference it.
     */
    private DetailEntity detailEntity;
    private CommentEntity commentEntity;
    /**
     * Cache of fetched lists keyed by tab label text. Entries are only added, never removed, so
     * selecting a tab again shows the list from its first load instead of refetching.
     */
    private HashMap<String, CommentEntity> commentMap = new HashMap<>();

    /**
     * All three constructors hand their arguments to init, so every setup step lives in one place.
     */
    public MyDetailCommentView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MyDetailCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MyDetailCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Rebuilt on every createSubItems call and null before the first, so clickReply, setParentId
     * and the row actions need a rendered list first.
     */
    ReplyListener replyListener;

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        view = inflate(context, R.layout.a__comment, this);
        // Must come before any use of the @BindView fields; it also connects the @OnClick methods
        // and fills neDusunuyorsun.
        ButterKnife.bind(this, view);
        setBackgroundResource(R.color.white);
        etDetailCommentMessage.addTextChangedListener(mTextEditorWatcher);
        etDetailCommentMessage.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Just focusing the box while login is required sends the user to the login
                // screen, before anything is typed.
                if (hasFocus && LoginDataStorage.isLoginRequired()) {
                    openLoginActivity();
                }
            }
        });

        // The tab text is getName(), and that text is the key used by onTabSelected, commentMap
        // and setNewOrder. The tabs are added before the listener below is attached, so any
        // selection made while adding them never reaches onTabSelected.
        for (CommentOrder c : CommentOrder.values()) {
            tabLayout.addTab(tabLayout.newTab().setText(c.getName()));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears the old rows right away; createSubItems later installs a new adapter or
                // clears it.
                recyclerView.removeAllViews();
                String tabName = tab.getText().toString();
                // A cached label renders with no network call; an unknown label starts a fetch
                // whose result is rendered only if that tab is still selected when it arrives.
                if (commentMap.containsKey(tabName)) {
                    CommentEntity entity = commentMap.get(tabName);
                    createSubItems(entity);
                } else {
                    setNewOrder(tabName);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Dark colors are applied once at construction; messageReceived applies the same set when
        // the mode changes later.
        if (CommonUtilities.isDarkModeEnabled(context)) {
            int backgroundColor = AppUIHelper.getCollectionViewDefaultBackgroundColor(context);
            int textColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
            int textColor2 = AppUIHelper.getDefaultFeedSubtitleColor(context);

            view.setBackgroundColor(backgroundColor);

            tvDetailCommentTitle.setTextColor(textColor);
            tabLayout.setTabTextColors(textColor2, textColor);
            tabLayout.setSelectedTabIndicatorColor(textColor);
            tvShowAllComments.setTextColor(textColor);
            etDetailCommentMessage.setBackgroundColor(backgroundColor);
            etDetailCommentMessage.setTextColor(textColor);
            etDetailCommentMessage.setHintTextColor(textColor2);
            btnDetailCommentSend.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
            tvDetailCommentCharacterLimit.setBackgroundColor(backgroundColor);
            tvDetailCommentCharacterLimit.setTextColor(textColor2);
            view.findViewById(R.id.view_bottom_divider).setBackgroundColor(AppUIHelper.getDefaultCommentDividerColor(context));
            btnDetailCommentSend.setTextColor(textColor);
            btnDetailCommentSend.setBackgroundResource(R.drawable.comment_reply_button_background_dark);
            rlDetailCommentReply.setBackgroundResource(R.drawable.comment_background_dark_mode);
        }

    }

    /**
     * Called through the Otto bus when a DarkModeChangedEvent is posted to a bus this view is
     * registered on. Only the background and the dark drawables depend on the event, and the other
     * colors come from AppUIHelper.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        int backgroundColor;
        // Only the background comes from the event; the text colors below are whatever AppUIHelper
        // returns at call time.
        if (event.isDarkModeEnabled) {
            backgroundColor = Color.parseColor("#303030");
        } else {
            backgroundColor = Color.WHITE;
        }
        int textColor = AppUIHelper.getDefaultFeedCardTitleColor(getContext());
        int textColor2 = AppUIHelper.getDefaultFeedSubtitleColor(getContext());
        view.setBackgroundColor(backgroundColor);

        tvDetailCommentTitle.setTextColor(textColor);
        tabLayout.setTabTextColors(textColor2, textColor);
        tabLayout.setSelectedTabIndicatorColor(textColor);
        tvShowAllComments.setTextColor(textColor);
        etDetailCommentMessage.setBackgroundColor(backgroundColor);
        etDetailCommentMessage.setTextColor(textColor);
        etDetailCommentMessage.setHintTextColor(textColor2);
        btnDetailCommentSend.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(getContext()));
        tvDetailCommentCharacterLimit.setBackgroundColor(backgroundColor);
        tvDetailCommentCharacterLimit.setTextColor(textColor2);
        view.findViewById(R.id.view_bottom_divider).setBackgroundColor(AppUIHelper.getDefaultCommentDividerColor(getContext()));
        btnDetailCommentSend.setTextColor(textColor);
        // The dark drawables are set only when the event turns dark mode on; no other drawables
        // are set in this branch.
        if (event.isDarkModeEnabled) {
            btnDetailCommentSend.setBackgroundResource(R.drawable.comment_reply_button_background_dark);
            rlDetailCommentReply.setBackgroundResource(R.drawable.comment_background_dark_mode);
        }
    }

    /**
     * When tab 0 is already selected, select() reports a reselection, which the listener ignores,
     * so this call does not re-render or refetch.
     */
    public void setTab() {
        tabLayout.getTabAt(0).select();
    }

    /**
     * Fetches the list for one tab label. When comments are hidden or comment_infos is null or
     * empty, nothing is sent, and the list stays as onTabSelected left it.
     */
    public void setNewOrder(final String tabName) {
        if (detailEntity.detail.show_comments && detailEntity.detail.comment_infos != null && !detailEntity.detail.comment_infos.isEmpty()) {
            Map<String, String> params;
            // The order keys are put into the map returned by getCommentInfos, along with the
            // article's comment parameters.
            params = detailEntity.detail.getCommentInfos();
            // Maps each known label to a sort field and direction; for example, YENILER and
            // ESKILER both sort by c.created, desc and asc. Any other label falls to the mycom
            // branch.
            if (tabName.equals(CommentOrder.ONE_CIKAN.getName())) {
                params.put("data[orderBy]", "c.total");
                params.put("data[ordering]", "desc");
            } else if (tabName.equals(CommentOrder.BEGENILEN.getName())) {
                params.put("data[orderBy]", "clikeTotal");
                params.put("data[ordering]", "desc");
            } else if (tabName.equals(CommentOrder.YENILER.getName())) {
                params.put("data[orderBy]", "c.created");
                params.put("data[ordering]", "desc");
            } else if (tabName.equals(CommentOrder.ESKILER.getName())) {
                params.put("data[orderBy]", "c.created");
                params.put("data[ordering]", "asc");
            } else {
                params.put("data[orderBy]", "mycom");
                params.put("data[ordering]", "desc");
            }
            params.put("orderChanged", "1");
            params.put("data[apimode]", "1");
            params.put("data[androidapi]", "1");
            // Cache-busting value that changes every two minutes
            Double t = new Double((new Date()).getTime()) / (1000L * 60L * 2L);
            // Math.floor returns a double, so the value ends in ".0". For example, 1,319,999 ms
            // divided by 120,000 is about 10.99 and becomes "10.0", and it stays "10.0" until
            // 1,440,000 ms.
            String tt = "" + Math.floor(t);
            params.put("t", tt);
            DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
            // The URL comes from the stored config, not from the article.
            Call<CommentEntity> commentCall = dataAPI.getComments(ConfigStorage.getInstance().getConfigEntity().config.comment_urls.list_url, params);

            commentCall.enqueue(new Callback<CommentEntity>() {
                @Override
                public void onResponse(Call<CommentEntity> call, Response<CommentEntity> response) {
                    // A non-success status, a null body or null data is dropped without notice,
                    // just like onFailure below.
                    if (response.isSuccessful()) {
                        CommentEntity entity = response.body();
                        if (entity != null && entity.data != null) {
                            // Cached even when not shown, so switching back to this tab needs no
                            // second request.
                            commentMap.put(tabName, entity);
                            // A response that arrives after the user moved to another tab must not
                            // overwrite that tab's rows; with no tab selected it renders anyway.
                            TabLayout.Tab selected = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
                            if (selected == null || tabName.equals(String.valueOf(selected.getText()))) {
                                createSubItems(entity);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommentEntity> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Entry point. The first list is treated as the ONE_CIKAN order and cached under that label;
     * model.data must be non-null, because createSubItems reads it.
     */
    public void setData(CommentEntity model, DetailEntity entity) {
        detailEntity = entity;
        commentMap.put(CommentOrder.ONE_CIKAN.getName(), model);
        // Rendering happens before the check below, so an empty model still updates the title and
        // clears the adapter.
        createSubItems(model);
        // An article with no comments gets no sort tabs.
        if (model.data.items == null || model.data.items.isEmpty())
            tabLayout.setVisibility(GONE);
    }

    /**
     * Renders one CommentEntity: the title with data.total, the show-all link, a fresh reply
     * listener, and an adapter built from the items. Because the listener is replaced on every
     * call, a reply target chosen with setParentId before a tab switch is lost.
     */
    public void createSubItems(CommentEntity entity) {
        commentEntity = entity;
        tvDetailCommentTitle.setText("Yorumlar (" + entity.data.total + ')');
        // The link shows only when there is more than one page; a totalPage of 0 or 1 hides it.
        if (entity.data.totalPage > 1) {
            tvShowAllComments.setVisibility(VISIBLE);
        } else {
            tvShowAllComments.setVisibility(GONE);
        }

        // The Runnable lets the listener open the login screen through this view, and the EditText
        // is passed in so the listener can work on the same input box.
        replyListener = new ReplyListenerImpl(context, neDusunuyorsun, detailEntity, new Runnable() {
            @Override
            public void run() {
                openLoginActivity();
            }
        }, etDetailCommentMessage);
        // With no items the old adapter is removed and the method returns. The tab row stays, so
        // another order can still be picked.
        if (entity.data.items == null || entity.data.items.isEmpty()) {
            recyclerView.setAdapter(null);
            return;
        }
        // A new adapter is built on every render instead of updating the old one, so no rows from
        // a previous order stay.
        ModulesRVA adapter = new ModulesRVA();

        recyclerView.setAdapter(adapter);
        ArrayList<BaseModel> objectList = new ArrayList<>();
        // Flattens the tree one level deep: each top-level comment is followed by its replies,
        // which are marked as children. For example, A with replies A1 and A2, then B, becomes [A,
        // A1, A2, B].
        for (CommentEntity.DataEntity.CommentItemsEntity commentItemEntity : entity.data.items) {
            CommentModel commentModel = new CommentModel(commentItemEntity, detailEntity);
            commentModel.setReplyListener(replyListener);
            commentModel.setChild(false);
            objectList.add(commentModel);
            if (commentItemEntity.children != null && commentItemEntity.children.items != null && commentItemEntity.children.items.size() > 0) {
                for (CommentEntity.DataEntity.CommentItemEntity item : commentItemEntity.children.items) {
                    CommentModel m = new CommentModel(item, detailEntity);
                    m.setReplyListener(replyListener);
                    m.setChild(true);
                    objectList.add(m);
                }
            }
        }

        adapter.addList(objectList);
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(VISIBLE);
    }

    // Button onClick
    @OnClick(R.id.btn_detail_comment_send)
    public void clickButton(View view) {
        clickReply();
    }

    /**
     * An empty box only shows a toast. Otherwise there are three paths: logged in with a cookie
     * posts at once; remember-me with a stored non-empty username and password logs in first;
     * anything else opens the login screen.
     */
    public void clickReply() {
        String reply = etDetailCommentMessage.getText().toString();
        if (reply.isEmpty()) {
            Toast.makeText(context, "Lütfen bir mesaj yazınız.", Toast.LENGTH_SHORT).show();
        } else {
            boolean isLoggedIn = LoginDataStorage.isLoggedIn();
            String username = LoginDataStorage.getInstance().getUsername();
            String password = LoginDataStorage.getInstance().getPassword();
            String cookie = getCookie();
            if (isLoggedIn && cookie != null) {
                // The parent id is whatever the current reply listener holds, set by a row's reply
                // tap or by resetReply.
                sendReply(replyListener.getParentId(), reply, cookie);
            } else if (LoginDataStorage.getInstance().isRememberMe() && username != null && !username.isEmpty() && password != null && !password.isEmpty()) {
                loginUserForMessage(username, password, reply);
            } else {
                openLoginActivity();
            }
        }
    }

    /**
     * Returns null when logged out; clickReply and the report action treat null as a reason to
     * send the user to log in.
     */
    public String getCookie() {
        if (LoginDataStorage.isLoggedIn()) {
            return LoginDataStorage.getInstance().getCookie();
        }
        return null;
    }

    /**
     * Logs in with stored credentials, then posts userMessage with the new cookie.
     */
    public void loginUserForMessage(String username, String password, final String userMessage) {
        RetrofitManager.getInstance().login(username, password, new RetrofitManager.DataLoadInterface() {
            @Override
            public void onSuccess(Object model) {
                if (model != null && model instanceof UserLoginEntity) {
                    UserLoginEntity userLoginEntity = (UserLoginEntity) model;
                    if (userLoginEntity.isValid()) {
                        // The new login is saved before posting, so the next send takes the direct
                        // path in clickReply.
                        LoginDataStorage.getInstance().updateAndSave(userLoginEntity, context);
                        sendReply(replyListener.getParentId(), userMessage, userLoginEntity.getCookie());
                        return;
                    }
                }
                // A non-null but invalid result shows a toast and then opens login; a transport
                // failure opens login with no toast.
                Toast.makeText(context, "Üye girişi başarısız. Lütfen tekrar üye girişi yapınız.", Toast.LENGTH_SHORT).show();
                openLoginActivity();
            }

            @Override
            public void onFailure() {
                openLoginActivity();
            }
        });
    }

    /**
     * mm is the parent comment id; when it is null or empty, no parent_id is sent. resetReply
     * stores "0", which is not empty, so after a reset parent_id is sent as "0".
     */
    public void sendReply(String mm, final String message, String cookie) {
        Map<String, String> params = detailEntity.detail.getCommentInfos();
        params.put("data[is_base64]", "0");
        params.put("data[comment]", message);
        params.put("data[can_reply]", "1");
        if (mm != null && !mm.isEmpty()) {
            params.put("data[parent_id]", mm);
        }
        params.put("data[box_id]", "");
        params.put("data[fb]", "0");
        params.put("data[tw]", "0");
        params.put("data[orderBy]", "");
        params.put("data[ordering]", "");
        params.put("data[orderChanged]", "1");
        params.put("data[json]", "1");
        params.put("data[apimode]", "1");

        DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
        // The login cookie goes into a loginstate cookie string with domain, path and HttpOnly
        // attributes, which postComment receives as a separate argument.
        String cookieFormatted = "loginstate=" + cookie + ";Domain=.newsportal.example;Path=/;HttpOnly";
        Call<CommentEntity> commentCall = dataAPI.postComment(ConfigStorage.getInstance().getConfigEntity().config.comment_urls.post_url, params, cookieFormatted);

        commentCall.enqueue(new Callback<CommentEntity>() {
            @Override
            public void onResponse(Call<CommentEntity> call, Response<CommentEntity> response) {
                // The HTTP status is not checked; only a body with non-null data counts as posted.
                CommentEntity entity = response.body();
                if (entity != null && entity.data != null) {
                    etDetailCommentMessage.setText("");
                    // If the context is not an AppCompatActivity, or any dialog step throws, the
                    // catch shows the server's message as a toast instead of the bottom sheet.
                    try {
                        LayoutInflater inflater = ((AppCompatActivity) context).getLayoutInflater();
                        View view = inflater.inflate(R.layout.dialog_comment_feedback, null);
                        LinearLayout ll_dialog_bg = view.findViewById(R.id.ll_dialog_bg);
                        ImageView img_dialog_success = view.findViewById(R.id.img_dialog_success);
                        TextView txt_dialog_title = view.findViewById(R.id.txt_dialog_title);
                        TextView tv_detail_comment_username = view.findViewById(R.id.tv_detail_comment_username);
                        TextView tv_detail_comment_date = view.findViewById(R.id.tv_detail_comment_date);
                        TextView tv_detail_comment_text = view.findViewById(R.id.tv_detail_comment_text);
                        tv_detail_comment_username.setText(entity.data.mynetUsername);
                        String format = "dd MMMM yyyy | HH:mm";
                        SimpleDateFormat sdf = new SimpleDateFormat(format, new Locale("tr", "TR"));
                        // Shows the device's current time in the tr-TR locale, not a time from the
                        // server.
                        tv_detail_comment_date.setText(sdf.format(Calendar.getInstance().getTime()));
                        tv_detail_comment_text.setText(message);
                        if (CommonUtilities.isDarkModeEnabled(MynetHaberApp.getMynetApp())) {
                            ll_dialog_bg.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(MynetHaberApp.getMynetApp()));
                            img_dialog_success.setImageResource(R.drawable.ic_tick_grey);
                            txt_dialog_title.setTextColor(Color.parseColor("#b1b1b1"));
                            tv_detail_comment_username.setTextColor(Color.parseColor("#b1b1b1"));
                            tv_detail_comment_date.setTextColor(Color.parseColor("#b1b1b1"));
                            tv_detail_comment_text.setTextColor(getResources().getColor(R.color.lightGrayTextColor));
                        }
                        BottomSheetDialog dialog = new BottomSheetDialog(context);
                        dialog.setContentView(view);
                        dialog.show();
                        TrackingHelper.getInstance().sendFirebaseCommentInteractionEvent(detailEntity, "content_comment");
                    } catch (Exception ex) {
                        Toast.makeText(context, entity.data.message, Toast.LENGTH_SHORT).show();
                    }
                }
                // The keyboard is hidden whether or not the post went through.
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(etDetailCommentMessage.getWindowToken(), 0);
            }

            @Override
            public void onFailure(Call<CommentEntity> call, Throwable t) {
                Utils.catchExceptions(t);
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(etDetailCommentMessage.getWindowToken(), 0);
            }
        });
    }

    /**
     * The intent carries sender=comment, and every path in this view that needs a login launches
     * it.
     */
    public void openLoginActivity() {
        Intent intent = new Intent(context, LoginRegisterActivity.class);
        intent.putExtra("sender", "comment");
        context.startActivity(intent);
    }

    /**
     * Returns the box to a top-level comment: parent id "0", the default hint, and no focus.
     */
    public void resetReply() {
        setParentId("0");
        etDetailCommentMessage.setHint(neDusunuyorsun);
        etDetailCommentMessage.clearFocus();

        // Hides the keyboard for whichever view in the activity has focus, not only this box.
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Acts on the listener from the most recent createSubItems call.
     */
    public void setParentId(String parentId) {
        replyListener.setParentId(parentId);
    }

    /**
     * The activity receives the whole DetailEntity as an extra; context must be a BaseActivity for
     * the animated start.
     */
    @OnClick(R.id.tv_show_all_comments)
    public void clickShowAllComments(View view) {
        Intent intent = new Intent(context, AllCommentsActivity.class);
        intent.putExtra("detail_model", detailEntity);
        ((BaseActivity) context).startActivityWithAnim(intent);
    }

    class SubView implements View.OnClickListener {
        @BindView(R.id.tv_detail_comment_username)
        MyTextView tvUsername;
        @BindView(R.id.tv_detail_comment_date)
        MyTextView tvDate;
        @BindView(R.id.tv_detail_comment_report)
        MyTextView tvReport;
        @BindView(R.id.tv_detail_comment_text)
        MyTextView tvText;
        @BindView(R.id.tv_detail_comment_reply)
        MyTextView tvReply;
        @BindView(R.id.tv_detail_comment_count)
        MyTextView tvCommentCount;
        @BindView(R.id.iv_detail_comment_dislike)
        ImageView ivDislike;
        @BindView(R.id.iv_detail_comment_like)
        ImageView ivLike;
        @BindView(R.id.iv_detail_comment_report)
        ImageView ivReport;
        @BindView(R.id.pb_detail_comment_progress)
        CircularProgressBar pbProgress;
        private Drawable progressDrawableGreen;
        private Drawable progressDrawableRed;
        private CommentEntity.DataEntity.CommentItemEntity item;

        /**
         * Vote counts are kept as strings, starting at "0". The item sets them first, then each
         * like or dislike response sets them again when its value is non-empty.
         */
        private String mLikeCount = "0";
        private String mDislikeCount = "0";

        public SubView(CommentEntity.DataEntity.CommentItemEntity item, View view) {
            // Any exception here is logged, and the row is left partly set up: fields after the
            // failing step stay unset.
            try {
                tvUsername = view.findViewById(R.id.tv_detail_comment_username);
                tvDate = view.findViewById(R.id.tv_detail_comment_date);
                tvReport = view.findViewById(R.id.tv_detail_comment_report);
                tvText = view.findViewById(R.id.tv_detail_comment_text);
                tvReply = view.findViewById(R.id.tv_detail_comment_reply);
                tvCommentCount = view.findViewById(R.id.tv_detail_comment_count);
                ivDislike = view.findViewById(R.id.iv_detail_comment_dislike);
                ivLike = view.findViewById(R.id.iv_detail_comment_like);
                ivReport = view.findViewById(R.id.iv_detail_comment_report);
                pbProgress = view.findViewById(R.id.pb_detail_comment_progress);

                this.item = item;
                tvUsername.setText(item.user);
                tvDate.setText(Utils.getElapsedTime(item.created));
                tvText.setText(item.comment);
                tvReport.setOnClickListener(this);
                tvText.setOnClickListener(this);
                tvReply.setOnClickListener(this);
                ivLike.setOnClickListener(this);
                ivDislike.setOnClickListener(this);
                progressDrawableGreen = context.getResources().getDrawable(R.drawable.circular_progress_bar_green);
                progressDrawableRed = context.getResources().getDrawable(R.drawable.circular_progress_bar_red);

                // A null or empty count keeps "0", so setPercent always gets a parsable default.
                if (item.clike != null && !item.clike.isEmpty()) {
                    mLikeCount = item.clike;
                }
                if (item.cdislike != null && !item.cdislike.isEmpty()) {
                    mDislikeCount = item.cdislike;
                }
                setPercent(mLikeCount, mDislikeCount);
            } catch (Exception e) {
                Utils.logExceptionToCrashlytics(e);
            }
        }

        /**
         * Dispatches on the clicked view's id; each branch returns, so only one action runs per
         * tap.
         */
        public void onClick(View view) {
            if (view.getId() == R.id.tv_detail_comment_reply) {
                setParentId(item.id);
                // The reply target takes effect through the shared listener, and only the hint
                // changes to show who is being answered.
                etDetailCommentMessage.setHint("Cevap :" + " @" + item.user);
                return;
            }
            if (view.getId() == R.id.iv_detail_comment_like) {
                clickLikeDislike(item, "1");
                return;
            }
            if (view.getId() == R.id.iv_detail_comment_dislike) {
                clickLikeDislike(item, "-1");
                return;
            }
            if (view.getId() == R.id.tv_detail_comment_report) {
                String cookie = getCookie();
                // The login check comes after this, so a row without an id ignores report taps
                // even when the user is logged out.
                if (item == null || item.id == null) return;
                String commentMessageId = item.id;
                if (LoginDataStorage.isLoggedIn() && cookie != null) {
                    Map<String, String> params = detailEntity.detail.getCommentInfos();
                    replyListener.sendReport(commentMessageId, cookie, params);
                } else {
                    openLoginActivity();
                }
                return;
            }
            // Of the views given this listener, only tvText reaches this line, so tapping a
            // comment's text cancels a pending reply.
            resetReply();
        }

        /**
         * Sends a vote of "1" for like or "-1" for dislike for this comment. No cookie or login
         * check is made here, unlike reply and report.
         */
        private void clickLikeDislike(CommentEntity.DataEntity.CommentItemEntity item, String like) {
            Map<String, String> params = detailEntity.detail.getCommentInfos();
            params.put("data[comment_id]", item.id);
            params.put("data[like]", like);
            params.put("data[apimode]", "1");

            DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
            Call<CommentEntity> likeCall = dataAPI.postLike(ConfigStorage.getInstance().getConfigEntity().config.comment_urls.like_url, params);

            likeCall.enqueue(new Callback<CommentEntity>() {
                @Override
                public void onResponse(Call<CommentEntity> call, Response<CommentEntity> response) {
                    CommentEntity entity = response.body();
                    // Counts update only from non-empty values, so a response without counts
                    // leaves the bar as it was.
                    if (entity != null && entity.data != null) {
                        CommentEntity.DataEntity curData = entity.data;
                        if (curData.clike != null && !curData.clike.isEmpty()) {
                            mLikeCount = curData.clike;
                        }
                        if (curData.cdislike != null && !curData.cdislike.isEmpty()) {
                            mDislikeCount = curData.cdislike;
                        }
                        setPercent(mLikeCount, mDislikeCount);
                        if (curData.message != null) {
                            Toast.makeText(context, curData.message, Toast.LENGTH_SHORT).show();
                        }
                        TrackingHelper.getInstance().sendFirebaseCommentInteractionEvent(detailEntity, "content_comment_like");
                    }
                }

                @Override
                public void onFailure(Call<CommentEntity> call, Throwable t) {
                    Utils.catchExceptions(t);
                }
            });
        }

        /**
         * Both strings must parse as integers. For example, 3 likes and 1 dislike give a total of
         * 4, the label "4 Oy" and progress 75, the share of likes; a total of 0 gets the gray
         * background and progress 0.
         */
        private void setPercent(String newup, String newdown) {
            float newUp = Integer.parseInt(newup);
            float newDown = Integer.parseInt(newdown);
            float totalMessage = newUp + newDown;

            tvCommentCount.setText((int) totalMessage + " Oy");
            if (totalMessage <= 0) {
                pbProgress.setBackgroundResource(R.drawable.circle_shape_gray);
                pbProgress.setProgress(0.00f);
            } else {
                pbProgress.setProgress(0.0f);
                pbProgress.setProgress(((newUp / totalMessage) * 100));
            }
        }
    }
}
