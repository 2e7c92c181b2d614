/*
 * Binds the feedback form layout, rooted in a ScrollView, to its send button, screenshot preview
 * and delete images, containers, header and info texts, and four text-input fields. Callers
 * inflate through either overload or call bind on an existing root. bind resolves all fourteen
 * children one after another and builds the holder only if none is missing. A missing child stops
 * the chain at that point, and the thrown NullPointerException carries that child's resource name.
 * Every view reference is a final field, set once in the private constructor.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.lorneto.android.mynetapp.R;

public final class FragmentFeedbackBinding implements ViewBinding {
    public final Button btnSend;
    public final ImageView imgDeleteScreenshot;
    public final ImageView imgScreenshot;
    public final LinearLayout llContainer;
    public final RelativeLayout rlTabContainer;
    /**
     * Private root handed out by getRoot as a ScrollView; the layout root must be a ScrollView, or
     * the cast in bind throws ClassCastException.
     */
    private final ScrollView rootView;
    public final TextView tvCountryNewsHeader;
    public final TextView txtDescription;
    public final TextView txtInfo;
    /**
     * txtInputEmail and txtInputMail come from separate ids, txt_input_email and txt_input_mail,
     * and bind requires both to be present.
     */
    public final TextInputEditText txtInputEmail;
    public final TextInputEditText txtInputMail;
    public final TextInputEditText txtInputMessage;
    public final TextInputEditText txtPhoneNumber;
    public final TextView txtTitle;
    public final TextView txtUploadScreenShot;

    /**
     * Parameter order must match the argument order in bind, because several neighbours share a
     * type (four TextInputEditText in a row, several TextView), so a swap would still compile but
     * bind the wrong view.
     */
    private FragmentFeedbackBinding(ScrollView rootView, Button btnSend, ImageView imgDeleteScreenshot, ImageView imgScreenshot, LinearLayout llContainer, RelativeLayout rlTabContainer, TextView tvCountryNewsHeader, TextView txtDescription, TextView txtInfo, TextInputEditText txtInputEmail, TextInputEditText txtInputMail, TextInputEditText txtInputMessage, TextInputEditText txtPhoneNumber, TextView txtTitle, TextView txtUploadScreenShot) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.imgDeleteScreenshot = imgDeleteScreenshot;
        this.imgScreenshot = imgScreenshot;
        this.llContainer = llContainer;
        this.rlTabContainer = rlTabContainer;
        this.tvCountryNewsHeader = tvCountryNewsHeader;
        this.txtDescription = txtDescription;
        this.txtInfo = txtInfo;
        this.txtInputEmail = txtInputEmail;
        this.txtInputMail = txtInputMail;
        this.txtInputMessage = txtInputMessage;
        this.txtPhoneNumber = txtPhoneNumber;
        this.txtTitle = txtTitle;
        this.txtUploadScreenShot = txtUploadScreenShot;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * A null parent means no parent layout params and no attaching; the caller places getRoot in a
     * container itself.
     */
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater; when attachToParent is true the root
     * is added afterwards with addView, which needs a non-null parent.
     */
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, and the first null ends the chain. Example: if
     * txt_input_email is found but txt_input_mail is not, id stays at R.id.txt_input_mail, the
     * message names it, and txt_input_message onward are never searched.
     */
    public static FragmentFeedbackBinding bind(View rootView) {
        int id = R.id.btn_send;
        // Each result is cast to its declared type, so a view of another type under this id throws
        // ClassCastException rather than the missing-view exception.
        Button btn_send = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_send);
        if (btn_send != null) {
            id = R.id.img_delete_screenshot;
            ImageView img_delete_screenshot = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_delete_screenshot);
            if (img_delete_screenshot != null) {
                id = R.id.img_screenshot;
                ImageView img_screenshot = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_screenshot);
                if (img_screenshot != null) {
                    id = R.id.ll_container;
                    LinearLayout ll_container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_container);
                    if (ll_container != null) {
                        id = R.id.rl_tab_container;
                        RelativeLayout rl_tab_container = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_tab_container);
                        if (rl_tab_container != null) {
                            id = R.id.tv_country_news_header;
                            TextView tv_country_news_header = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_country_news_header);
                            if (tv_country_news_header != null) {
                                id = R.id.txt_description;
                                TextView txt_description = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_description);
                                if (txt_description != null) {
                                    id = R.id.txt_info;
                                    TextView txt_info = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_info);
                                    if (txt_info != null) {
                                        id = R.id.txt_input_email;
                                        TextInputEditText txt_input_email = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.txt_input_email);
                                        if (txt_input_email != null) {
                                            id = R.id.txt_input_mail;
                                            TextInputEditText txt_input_mail = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.txt_input_mail);
                                            if (txt_input_mail != null) {
                                                id = R.id.txt_input_message;
                                                TextInputEditText txt_input_message = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.txt_input_message);
                                                if (txt_input_message != null) {
                                                    id = R.id.txt_phone_number;
                                                    TextInputEditText txt_phone_number = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.txt_phone_number);
                                                    if (txt_phone_number != null) {
                                                        id = R.id.txt_title;
                                                        TextView txt_title = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
                                                        if (txt_title != null) {
                                                            id = R.id.txt_upload_screen_shot;
                                                            TextView txt_upload_screen_shot = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_upload_screen_shot);
                                                            if (txt_upload_screen_shot != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null views; the ScrollView cast of the root
                                                                // happens here, after every search.
                                                                return new FragmentFeedbackBinding((ScrollView) rootView, btn_send, img_delete_screenshot, img_screenshot, ll_container, rl_tab_container, tv_country_news_header, txt_description, txt_info, txt_input_email, txt_input_mail, txt_input_message, txt_phone_number, txt_title, txt_upload_screen_shot);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the id recorded for the failed lookup into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
