/*
 * Drives the reply and report actions of a comment screen. Replying sets the input's hint and
 * parent id, and notifies the Context when it implements ReplyClickDelegate. Reporting picks one
 * of three paths: send at once with the stored cookie, log in with remembered credentials and then
 * send with the new cookie, or ask the user to log in. Results of the report request and of the
 * login come back through callbacks, which show toasts on mContext. If the login fails, the
 * supplied runnable is also run.
 */
package com.lorneto.android.mynetapp.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ReportEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UserLoginEntity;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyListenerImpl implements ReplyListener {

    Context mContext;
    EditText editText;
    /**
     * Id of the comment being replied to. resetReply sets it to "0".
     */
    private String parentId;
    String genericText;
    Runnable runnableOpenLoginActivity;
    /**
     * Source of the comment metadata that is sent with a report. It may be null, in which case an
     * empty map is used instead.
     */
    private DetailEntity detailEntity = null;

    public EditText getEditText() {
        return editText;
    }

    @Override
    public String getParentId() {
        return parentId;
    }

    public ReplyListenerImpl(Context mContext, String genericText, DetailEntity entity, Runnable runnable, EditText editText) {
        this.mContext = mContext;
        this.genericText = genericText;
        detailEntity = entity;
        runnableOpenLoginActivity = runnable;
        this.editText = editText;
    }

    @Override
    public void onReplyClick(String comment_text, String reply_id) {
        // Points the input's hint at the chosen comment before the parent id is stored and the
        // delegate is told.
        editText.setHint("Cevap : @" + comment_text);
        setParentId(reply_id);
        // The delegate is only notified when the Context itself implements ReplyClickDelegate.
        // Otherwise only the hint and the parent id change.
        if (mContext instanceof ReplyClickDelegate) {
            ((ReplyClickDelegate) mContext).onReplyClick(this);
        }
    }

    @Override
    public void onReportClick(String reply_ID) {
        Map<String, String> extras;
        // sendReport writes its fields into this map, so a fresh mutable map stands in when there
        // is no detail to read from.
        if (detailEntity != null && detailEntity.detail != null) {
            extras = detailEntity.detail.getCommentInfos();
        } else {
            extras = new HashMap<>();
        }
        if (LoginDataStorage.isLoggedIn()) {
            sendReport(reply_ID, LoginDataStorage.getInstance().getCookie(), extras);
        } else {
            String username = LoginDataStorage.getInstance().getUsername();
            String password = LoginDataStorage.getInstance().getPassword();
            // An automatic login is only attempted when remember-me is on and both the stored
            // username and the stored password are non-empty. Otherwise the user gets a prompt to
            // log in.
            if (LoginDataStorage.getInstance().isRememberMe() && username != null && !username.isEmpty() && password != null && !password.isEmpty()) {
                loginUserForReport(username, password, reply_ID, extras);
            } else {
                Toast.makeText(mContext, "Lütfen üye girişi yapınız.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResetReply() {
        resetReply();
    }

    public void resetReply() {
        // Clears the reply target, restores the default hint and drops the focus, so the next
        // comment is a top-level one.
        setParentId("0");
        editText.setHint(genericText);
        editText.clearFocus();
        // Casts mContext to Activity, so a non-Activity Context throws a ClassCastException here.
        // The keyboard is hidden only when some view still holds the focus.
        View view = ((Activity) mContext).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void setParentId(String parent_id) {
        parentId = parent_id;
    }

    @Override
    public void sendReport(String report_id, String cookie , Map<String, String> commentInfos) {
        // Adds the report's fields into the caller's map in place. A null map or a read-only map
        // throws before any request is made.
        commentInfos.put("data[comment_id]", report_id);
        commentInfos.put("data[orderBy]", "c.total");
        commentInfos.put("data[ordering]", "desc");
        commentInfos.put("orderChanged", "1");
        commentInfos.put("data[apimode]", "1");
        // The session is sent as a loginstate cookie header built from the cookie argument.
        RetrofitManager.getInstance().getAPI(DataAPI.class).postReport("https://yorum.portal.example/index/notice", commentInfos,
                "loginstate=" + cookie + ";Domain=.portal.example;Path=/;HttpOnly").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The response is JSON wrapped in a "mynetComment.cfNotice(...);" call.
                ResponseBody body = response.body();
                if (body != null) {
                    try {
                        String data = body.string();
                        if (data != null && !data.isEmpty()) {
                            // Strips the wrapper prefix, then every ");" in the text, so the rest
                            // can be parsed as JSON.
                            data = data.replace("mynetComment.cfNotice(", "");
                            data = data.replace(");", "");
                            ReportEntity responseEntity = new Gson().fromJson(data, ReportEntity.class);
                            // A toast is shown only when the parsed response has a message. A body
                            // that parses but has no message gives no feedback.
                            if (responseEntity != null && responseEntity.data != null && responseEntity.data.message != null) {
                                Toast.makeText(mContext, responseEntity.data.message, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showErrorToast();
                        }
                    } catch (Exception e) {
                        // Read and parse errors are logged only, with no error toast.
                        Utils.catchExceptions(e);
                    }
                } else {
                    showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are logged, and an error toast is shown.
                Utils.catchExceptions(t);
                showErrorToast();
            }

            private void showErrorToast() {
                Toast.makeText(mContext, "İhbarınız gönderilemedi!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void loginUserForReport(String username, String password, String report_id, Map<String, String> extra) {
        // On a valid login the new session is saved first, and the report is then sent with that
        // fresh cookie instead of the stored one. An invalid entity, a response of the wrong type
        // and a request failure all lead to onLoginFailure.
        RetrofitManager.getInstance().login(username, password, new RetrofitManager.DataLoadInterface() {
            @Override
            public void onSuccess(Object response) {
                if (response != null && response instanceof UserLoginEntity) {
                    UserLoginEntity entity = (UserLoginEntity) response;
                    if (entity.isValid()) {
                        LoginDataStorage.getInstance().updateAndSave(entity, mContext);
                        sendReport(report_id, entity.getCookie(), extra);
                    } else {
                        onLoginFailure();
                    }
                } else {
                    onLoginFailure();
                }
            }

            @Override
            public void onFailure() {
                onLoginFailure();
            }
        });
    }

    /**
     * Shows a login-failed toast, then runs the optional runnable passed in at construction.
     */
    private void onLoginFailure() {
        Toast.makeText(mContext, "Üye girişi başarısız. Lütfen tekrar üye girişi yapınız.", Toast.LENGTH_SHORT).show();
        if (runnableOpenLoginActivity != null) {
            runnableOpenLoginActivity.run();
        }
    }
}
