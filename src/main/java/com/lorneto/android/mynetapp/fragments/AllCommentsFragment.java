/*
 * Shows the comment list for one content item and lets the user post a comment or a reply. Both
 * arguments are read once in onCreate. The view setup loads the first page, and the scroll
 * listener asks for later pages through addComments. Each server page is flattened into top-level
 * and child CommentModel rows and handed to a shared adapter. One ReplyListener is attached to
 * every row and also read by clickReply. It holds the parent id, so a tapped reply target decides
 * where sendReply posts. Posting needs a stored login cookie; otherwise the login screen opens.
 */
package com.lorneto.android.mynetapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorneto.android.mynetapp.LoginRegisterActivity;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.CommentEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.listeners.ReplyListener;
import com.lorneto.android.mynetapp.listeners.ReplyListenerImpl;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CommentModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.CommentOrder;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.EndlessRecyclerOnScrollListener;
import com.lorneto.android.mynetapp.tools.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCommentsFragment extends BaseFragment {
    /**
     * Bundle keys, set only by newInstance: param1 holds the sort order and param2 holds the
     * content detail.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView( R.id.rv_all_comment )   RecyclerView recyclerView;
    /**
     * Not part of this fragment's layout. It is looked up in the host activity and updated with
     * the server's comment total.
     */
    private MyTextView tvAllCommentsTitle;
    private ModulesRVA    adapter;
    @BindView(R.id.progress_all_comment) ContentLoadingProgressBar contentLoadingProgressBar;
    @BindString(R.string.ne_dusunuyorsunuz) String neDusunuyorsun;
    @BindView(R.id.btn_detail_comment_send) Button btnSend;
    private CommentEntity comments;
    @BindView(R.id.et_detail_comment_message) EditText etDetailCommentMessage;
    @BindView(R.id.tv_detail_comment_character_limit) MyTextView tvDetailCommentCharacterLimit;
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length against 600. For example, typing 12 characters shows
            // "12/600". Only the counter is updated here.
            tvDetailCommentCharacterLimit.setText(String.valueOf(s.length()) + "/600");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private DetailEntity detailEntity;
    private CommentOrder commentOrder;
    /**
     * Shared by every comment row built in addComments. Its parent id sets the reply target used
     * by clickReply.
     */
    ReplyListener replyListener;
    @BindView(R.id.include_reply) RelativeLayout include_reply;

    public AllCommentsFragment() {
        // Required empty public constructor
    }

    /**
     * Both values must be Serializable so they can go into the Bundle and survive the fragment
     * being recreated.
     */
    public static AllCommentsFragment newInstance(CommentOrder commentOrder, DetailEntity detailEntity) {
        AllCommentsFragment fragment = new AllCommentsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, commentOrder);
        args.putSerializable(ARG_PARAM2, detailEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, both fields stay null. addComments then returns at once, because its
        // guard checks detailEntity.
        if (getArguments() != null) {
            commentOrder = (CommentOrder) getArguments().getSerializable(ARG_PARAM1);
            detailEntity = (DetailEntity) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.fragment_comment, container, false );
        this.unbinder = ButterKnife.bind( this, view );

        // The title view is in the activity's layout, so it is found through getActivity rather
        // than the fragment's view.
        tvAllCommentsTitle = (MyTextView) getActivity().findViewById(R.id.tv_all_comments_title);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager( mContext );
        linearLayoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        recyclerView.setLayoutManager( linearLayoutManager );
        recyclerView.setHasFixedSize( true );
        // Each later page number reaches addComments as a string and is sent as config[page].
        recyclerView.addOnScrollListener( new EndlessRecyclerOnScrollListener( linearLayoutManager ) {
            @Override
            public void onLoadMore( int current_page ) {
                addComments(""+current_page);
            }
        } );

        adapter = new ModulesRVA();
        recyclerView.setAdapter( adapter );

        if (detailEntity != null && detailEntity.detail != null && detailEntity.detail.content != null) {
            // A null position leaves config[page] unset, so the server picks the first page.
            addComments(null);
        }

        // Converts 120 dp to pixels, so the input grows with its text only up to that height.
        etDetailCommentMessage.setMaxHeight((int) DeviceUtils.dpToPx(120));
        etDetailCommentMessage.addTextChangedListener(mTextEditorWatcher);

        // The Runnable lets a reply row send the user to login. The EditText is passed so the
        // listener can work on the input field.
        replyListener = new ReplyListenerImpl(mContext, neDusunuyorsun, detailEntity, new Runnable() {
            @Override
            public void run() {
                openLoginActivity();
            }
        }, etDetailCommentMessage);

        Context context = getContext();
        boolean isDarkModeEnabled = CommonUtilities.isDarkModeEnabled(context);
        // In light mode the layout's own colours are kept, and only dark mode overrides them.
        if(isDarkModeEnabled) {
            final int darkBackgroundColor = AppUIHelper.getCollectionViewDefaultBackgroundColor(context);
            final int titleColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
            final int subtitleColor = AppUIHelper.getDefaultFeedSubtitleColor(context);
            etDetailCommentMessage.setBackgroundColor(darkBackgroundColor);
            etDetailCommentMessage.setTextColor(titleColor);
            etDetailCommentMessage.setHintTextColor(subtitleColor);
            btnSend.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
            btnSend.setTextColor(titleColor);
            btnSend.setBackgroundResource(R.drawable.comment_reply_button_background_dark);
            include_reply.setBackgroundResource(R.drawable.comment_background_dark_mode);
            tvDetailCommentCharacterLimit.setBackgroundColor(darkBackgroundColor);
            tvDetailCommentCharacterLimit.setTextColor(subtitleColor);
        }

        return view;
    }

    /**
     * Fetches one page of comments in the chosen order and appends its rows. Nothing is requested
     * when comments are hidden or no comment info exists.
     */
    public void addComments(String position) {
        if (detailEntity == null || detailEntity.detail == null || !detailEntity.detail.show_comments
                || detailEntity.detail.comment_infos == null || detailEntity.detail.comment_infos.size() == 0)
            return;
        DataAPI api = RetrofitManager.getInstance().getAPI( DataAPI.class );

        Map<String, String> queryMap = detailEntity.detail.getCommentInfos();

        if (position != null) {
            queryMap.put("config[page]", position);
        }

		// Orders are matched by name: top comments by c.total, liked by clikeTotal, newest and
		// oldest by c.created desc and asc. Any other order falls back to mycom, descending.
		if (this.commentOrder.getName().equals(CommentOrder.ONE_CIKAN.getName())) {
			queryMap.put("data[orderBy]", "c.total");
			queryMap.put("data[ordering]", "desc");
		} else if (this.commentOrder.getName().equals(CommentOrder.BEGENILEN.getName())) {
			queryMap.put("data[orderBy]", "clikeTotal");
			queryMap.put("data[ordering]", "desc");
		} else if (this.commentOrder.getName().equals(CommentOrder.YENILER.getName())) {
			queryMap.put("data[orderBy]", "c.created");
			queryMap.put("data[ordering]", "desc");
		} else if (this.commentOrder.getName().equals(CommentOrder.ESKILER.getName())) {
			queryMap.put("data[orderBy]", "c.created");
			queryMap.put("data[ordering]", "asc");
		} else {
			queryMap.put("data[orderBy]", "mycom");
			queryMap.put("data[ordering]", "desc");
		}

        queryMap.put("orderChanged", "1");
        queryMap.put("data[apimode]", "1");
        queryMap.put("data[androidapi]", "1");
        // Whole two-minute periods since the epoch (120000 ms each), sent as a double's text.
        // Requests within the same period send the same t.
        queryMap.put("t", ""+Math.floor((new Date().getTime())/(2000*60)));


        // Both the list URL and the post URL come from the stored remote config, not from this
        // fragment.
        Call<CommentEntity> call = api.getComments(ConfigStorage.getInstance().getConfigEntity().config.comment_urls.list_url, queryMap);
        call.enqueue( new Callback<CommentEntity>() {
            @Override
            public void onResponse( Call<CommentEntity> call, Response<CommentEntity> response ) {
                // Non-successful responses are ignored, so the progress bar stays visible and the
                // list stays hidden.
                if ( response.isSuccessful() ) {
                    try {
                        comments = response.body();
                        if ( comments != null && comments.data != null ) {
                            // Flattens the tree in order: each top comment is followed at once by
                            // its children. For example, A with children a1 and a2, then B, gives
                            // A, a1, a2, B.
                            final ArrayList<BaseModel> arrayList = new ArrayList<>();
                            // The title shows the server's total, not the count loaded so far.
                            tvAllCommentsTitle.setText("Tüm Yorumlar (" + comments.data.total + ")");
                            for (CommentEntity.DataEntity.CommentItemsEntity comment : comments.data.items) {
                                CommentModel mainComment = new CommentModel( comment,detailEntity );
                                mainComment.setReplyListener( replyListener );
                                mainComment.setChild( false );
                                arrayList.add( mainComment );
                                if ( comment.children != null && comment.children.items != null && comment.children.items.size() > 0 ) {
                                    for ( CommentEntity.DataEntity.CommentItemEntity child : comment.children.items ) {
                                        CommentModel childComment = new CommentModel( child,detailEntity );
                                        childComment.setReplyListener( replyListener );
                                        childComment.setChild( true );
                                        arrayList.add( childComment );
                                    }
                                }
                            }
                            // Passes the page's rows to the adapter and refreshes the whole list.
                            // The list and progress bar switch only after a page with data.
                            adapter.addList( arrayList );
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility( View.VISIBLE );
                            contentLoadingProgressBar.setVisibility( View.GONE );
                        }
                    }catch ( Exception e ) {
                        Utils.catchExceptions( e );
                    }
                }
            }
            @Override
            public void onFailure( Call<CommentEntity> call, Throwable t ) {
                Utils.catchExceptions( t );
                try{
                    // A failed paged request is requested again while that page exists. A
                    // failed first load (null position) is not retried. With no earlier success,
                    // comments is null, and the catch swallows the throw.
                    if(position != null && !position.isEmpty()){
						int pp = Integer.parseInt(position);
                        if(comments.data.totalPage >= pp){
                            addComments(position);
                        }
                    }
                }catch (Exception e) {
                    Utils.catchExceptions(e);
                }
            }
        } );
    }

    /**
     * An empty field only shows a toast; text made only of spaces still counts as a message.
     * Logged-in users post to the listener's current parent id, and other users are sent to log
     * in.
     */
    public void clickReply(){
        String comment = etDetailCommentMessage.getText().toString();
        if (comment.isEmpty() ) {
            Toast.makeText( mContext, "Lütfen bir mesaj yazınız.", Toast.LENGTH_SHORT).show();
            return;
        }
        if(LoginDataStorage.isLoggedIn()){
            sendReply( replyListener.getParentId(), comment, LoginDataStorage.getInstance().getCookie() );
        }else{
            openLoginActivity();
        }
    }

    /**
     * Posts a comment, or a reply when reply_id is non-empty. Returns without a request when
     * detailEntity or its detail is missing.
     */
    public void sendReply( String reply_id, final String message, String cookieValue ) {
        if (detailEntity == null || detailEntity.detail == null) {
            return;
        }
        Map<String, String> queryMap = detailEntity.detail.getCommentInfos();
        queryMap.put("data[is_base64]", "0");
        queryMap.put("data[comment]", message);
        queryMap.put("data[can_reply]", "1");
        // After resetReply the id is "0", which is not empty, so parent_id is sent as "0".
        if ( reply_id != null && !reply_id.isEmpty() ) {
            queryMap.put("data[parent_id]", reply_id);
        }
        queryMap.put("data[box_id]", "");
        queryMap.put("data[fb]", "0");
        queryMap.put("data[tw]", "0");
        queryMap.put("data[orderBy]", "");
        queryMap.put("data[ordering]", "");
        queryMap.put("data[orderChanged]", "1");
        queryMap.put("data[json]", "1");
        queryMap.put("data[apimode]", "1");

        DataAPI api = RetrofitManager.getInstance().getAPI( DataAPI.class );
        // Wraps the stored login value in a loginstate cookie with domain, path and HttpOnly
        // attributes.
        String cookie = "loginstate=" + cookieValue + ";Domain=.newsportal.example;Path=/;HttpOnly";

        api.postComment(ConfigStorage.getInstance().getConfigEntity().config.comment_urls.post_url, queryMap, cookie).enqueue( new Callback<CommentEntity>() {
            @Override
            public void onResponse( Call<CommentEntity> call, Response<CommentEntity> response ) {
                // No success check is done. A response with no body or no data only hides the
                // keyboard, and the typed text stays.
                final CommentEntity replyResponse = response.body();
                if ( replyResponse != null && replyResponse.data != null ) {
                    etDetailCommentMessage.setText( "" );
                    try {
                        // Bottom Sheet Dialog
                        LayoutInflater li = ((AppCompatActivity)mContext).getLayoutInflater();
                        View sheetView = li.inflate( R.layout.dialog_comment_feedback, null );
                        LinearLayout llnDialogBg = sheetView.findViewById(R.id.ll_dialog_bg);
                        ImageView imgDialog = sheetView.findViewById(R.id.img_dialog_success);
                        TextView txtTitle = sheetView.findViewById(R.id.txt_dialog_title);
                        TextView tvDetailCommentUsername = sheetView.findViewById(R.id.tv_detail_comment_username);
                        TextView tvDetailCommentDate = sheetView.findViewById(R.id.tv_detail_comment_date);
                        TextView tvDetailCommentText = sheetView.findViewById(R.id.tv_detail_comment_text);

                        tvDetailCommentUsername.setText(replyResponse.data.mynetUsername);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy | HH:mm", new Locale("tr", "TR"));
                        // The date shown is the device's current time, not a time from the server.
                        tvDetailCommentDate.setText(sdf.format(Calendar.getInstance().getTime()));
                        tvDetailCommentText.setText(message);

                        boolean isDarkModeEnabled = CommonUtilities.isDarkModeEnabled(MynetHaberApp.getMynetApp());
                        if(isDarkModeEnabled) {
                            llnDialogBg.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(MynetHaberApp.getMynetApp()));
                            imgDialog.setImageResource(R.drawable.ic_tick_grey);
                            txtTitle.setTextColor(Color.parseColor("#b1b1b1"));
                            tvDetailCommentUsername.setTextColor(Color.parseColor("#b1b1b1"));
                            tvDetailCommentDate.setTextColor(Color.parseColor("#b1b1b1"));
                            int lightGrayTextColor = getResources().getColor(R.color.lightGrayTextColor);
                            tvDetailCommentText.setTextColor(lightGrayTextColor);
                        }

                        BottomSheetDialog modalBottomSheetDialog = new BottomSheetDialog(mContext);
                        modalBottomSheetDialog.setContentView(sheetView);
                        modalBottomSheetDialog.show();
                        // Sent only after the sheet is shown, so a failure in building the dialog
                        // also skips the event.
                        TrackingHelper.getInstance().sendFirebaseCommentInteractionEvent(detailEntity,"content_comment");
                    }catch (Exception e){
                        Toast toast = Toast.makeText(MynetHaberApp.getMynetApp(), replyResponse.data.message, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
                // The keyboard is hidden on both response and failure, whether or not the post
                // succeeded.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etDetailCommentMessage.getWindowToken(), 0);
            }
            @Override
            public void onFailure( Call<CommentEntity> call, Throwable t ) {
                Utils.catchExceptions( t );
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etDetailCommentMessage.getWindowToken(), 0);
            }
        } );
    }

    public void openLoginActivity(){
        // The extra "sender" = "comment" tells the login screen where it was opened from.
        startActivity(new Intent(mContext, LoginRegisterActivity.class).putExtra("sender", "comment"));
    }

    public @OnClick(R.id.btn_detail_comment_send) void clickButton( View v ){
        clickReply();
    }

    /**
     * Returning false leaves the touch unconsumed, so the field still takes focus and places the
     * cursor. The login screen opens as well when login is required.
     */
    @OnTouch(R.id.et_detail_comment_message) boolean onTouch(){
        if(LoginDataStorage.isLoginRequired()){
            openLoginActivity();
        }
        return false;
    }

    /**
     * Clears the reply target back to "0" and restores the default hint. The keyboard is hidden
     * only when the activity has a focused view.
     */
    public void resetReply(){
        replyListener.setParentId("0");
        etDetailCommentMessage.setHint(neDusunuyorsun);
        etDetailCommentMessage.clearFocus();
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }
}
