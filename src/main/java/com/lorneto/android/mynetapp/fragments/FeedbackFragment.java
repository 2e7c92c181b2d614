/*
 * Runs a feedback form screen as an activity: it collects a name, an e-mail address, an optional
 * phone number and a message, lets the user attach one image from the system photo picker, and
 * posts everything as a multipart request. onCreate binds the views, recolours them when dark mode
 * is on, starts a background public-IP lookup and wires the send, pick-image and remove-image
 * buttons. A send must first pass validateFields and then a five-minute throttle kept in the
 * static lastSubmittedDateTime. It then re-encodes the chosen image as a cached JPEG and posts it
 * with the JSON built by getFeedbackDataJsonString. screenshotFileUri and ipAddress carry state
 * from the picker and IP callbacks into that send path.
 */
package com.lorneto.android.mynetapp.fragments;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.datastorage.SettingsDataStorage;
import com.lorneto.android.mynetapp.helpers.PhoneNumberFormatter;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.FeedbackEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.IPEntity;
import com.lorneto.android.mynetapp.libraries.videocache.ProxyCacheUtils;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Utils;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This is an activity, so each finish() call in the dialogs below closes the whole feedback
 * screen.
 */
public class FeedbackFragment extends AppCompatActivity {

    ImageView screenShotPreview;
    ImageView deleteScreenShot;

    TextInputEditText nameSurnameEditText;
    TextInputEditText emailEditText;
    TextInputEditText messageEditText;
    TextInputEditText phoneNumberEditText;

    LinearLayout container;
    RelativeLayout tabContainer;

    TextView titleText;
    TextView descText;
    TextView infoText;

    Button sendButton;
    TextView uploadScreenShotText;

    /**
     * Content URI of the picked image, or null when no image is attached. The picker callback sets
     * it and the delete button clears it, and the send path reads it to decide whether to add an
     * image part.
     */
    Uri screenshotFileUri;

    /**
     * Public IP returned by the lookup started in onCreate. It stays null until that call answers
     * with a body, and stays null for good if the call fails.
     */
    String ipAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.fragment_feedback);

        screenShotPreview = findViewById(R.id.img_screenshot);
        deleteScreenShot = findViewById(R.id.img_delete_screenshot);

        nameSurnameEditText = findViewById(R.id.txt_input_mail);
        emailEditText = findViewById(R.id.txt_input_email);
        messageEditText = findViewById(R.id.txt_input_message);
        phoneNumberEditText = findViewById(R.id.txt_phone_number);

        container = findViewById(R.id.ll_container);
        tabContainer = findViewById(R.id.rl_tab_container);

        titleText = findViewById(R.id.txt_title);
        descText = findViewById(R.id.txt_description);
        infoText = findViewById(R.id.txt_info);

        sendButton = findViewById(R.id.btn_send);
        uploadScreenShotText = findViewById(R.id.txt_upload_screen_shot);

        // Dark colours are applied in code over the layout's defaults, so only this branch changes
        // them. In light mode the XML values stay as they are.
        if (CommonUtilities.isDarkModeEnabled(this)) {
            container.setBackgroundColor(Color.parseColor("#424242"));
            tabContainer.setBackgroundColor(Color.parseColor("#212121"));
            titleText.setTextColor(Color.WHITE);
            descText.setTextColor(Color.WHITE);
            infoText.setTextColor(Color.parseColor("#969696"));
            sendButton.setBackgroundColor(Color.WHITE);
            sendButton.setTextColor(Color.BLACK);
            uploadScreenShotText.setBackgroundResource(R.drawable.bg_feedback_upload_image_dark);
            uploadScreenShotText.setTextColor(Color.parseColor("#969696"));

            ((TextInputLayout) nameSurnameEditText.getParent().getParent())
                    .setBoxStrokeColorStateList(getResources().getColorStateList(R.color.bg_text_input_layout));
            ((TextInputLayout) emailEditText.getParent().getParent())
                    .setBoxStrokeColorStateList(getResources().getColorStateList(R.color.bg_text_input_layout));
            ((TextInputLayout) phoneNumberEditText.getParent().getParent())
                    .setBoxStrokeColorStateList(getResources().getColorStateList(R.color.bg_text_input_layout));
            ((TextInputLayout) messageEditText.getParent().getParent())
                    .setBoxStrokeColorStateList(getResources().getColorStateList(R.color.bg_text_input_layout));

            nameSurnameEditText.setHintTextColor(Color.parseColor("#969696"));
            emailEditText.setHintTextColor(Color.parseColor("#969696"));
            phoneNumberEditText.setHintTextColor(Color.parseColor("#969696"));
            messageEditText.setHintTextColor(Color.parseColor("#969696"));

            nameSurnameEditText.setTextColor(Color.WHITE);
            emailEditText.setTextColor(Color.WHITE);
            phoneNumberEditText.setTextColor(Color.WHITE);
            messageEditText.setTextColor(Color.WHITE);
        }

        // The HUD is built once and captured by the send listener and both request callbacks.
        // Because it cannot be cancelled, it stays up until onResponse or onFailure dismisses it.
        KProgressHUD kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Yükleniyor...")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.1f);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs before the throttle check, so field errors still show while the
                // user is inside the waiting window.
                if (validateFields()) {

                    // lastSubmittedDateTime starts at 0, so the first send in a process always
                    // passes. Later sends within 300000 ms of the previous one get the warning
                    // dialog instead of a request.
                    if ((System.currentTimeMillis() - lastSubmittedDateTime) < TimeUnit.MINUTES.toMillis(5)) {
                        // The minute count is truncated and then subtracted from 5, so the shown
                        // wait is rounded up. For example, 150000 ms elapsed gives toMinutes = 2
                        // and leftTime = 3, and 299000 ms elapsed gives 4, so leftTime = 1.
                        int leftTime = (int) (5 - TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - lastSubmittedDateTime));
                        AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackFragment.this);
                        builder.setTitle("Uyarı");
                        builder.setCancelable(false);
                        builder.setMessage("Bu kadar sık form gönderimi yapamazsınız. Lütfen " + leftTime + " dakika sonra tekrar deneyiniz.");
                        builder.setNegativeButton("Gazetta'ya Dön", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {

                        // The HUD is shown before the image work because the compression below
                        // runs on the UI thread inside this click.
                        kProgressHUD.show();

                        MultipartBody.Part imageFilePart = null;
                        if (screenshotFileUri != null) {
                            // The cache file has a fixed name, so each send reuses it.
                            // FileOutputStream truncates it on open, so it does not matter whether
                            // createNewFile finds an existing file.
                            File compressedFeedbackImageFile = new File(v.getContext().getCacheDir(), "feedback_screenshot.jpeg");
                            boolean compressed = false;
                            try {
                                compressedFeedbackImageFile.createNewFile();
                                // A failure here is only logged, and the form is then sent
                                // without an image part.
                                Bitmap bitmap;
                                // The whole image is decoded into memory. If decodeStream returns
                                // null, bitmap.compress in the next block throws and the catch
                                // leaves compressed false.
                                try (InputStream in = getContentResolver().openInputStream(screenshotFileUri)) {
                                    bitmap = BitmapFactory.decodeStream(in);
                                }
                                try (FileOutputStream out = new FileOutputStream(compressedFeedbackImageFile)) {
                                    // The picked image is re-encoded as JPEG at quality 50
                                    // whatever its original format. compressed records the return
                                    // value of compress.
                                    compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                                }
                            } catch (Throwable t) {
                                Log.e("ERROR", "Error compressing file." + t);
                                t.printStackTrace();
                            }
                            // An image part is built only when compress reported success, so a
                            // failed decode or write simply sends the form without a picture.
                            if (compressed) {
                                RequestBody imageMultipartFile = RequestBody.create(MediaType.parse("image/jpeg"), compressedFeedbackImageFile);
                                // The multipart field is named "file", and the upload file name
                                // comes from the current time in milliseconds rather than from the
                                // picked file.
                                imageFilePart = MultipartBody.Part.createFormData(
                                        "file", System.currentTimeMillis() + ".jpg", imageMultipartFile);
                            }
                        }

                        // The JSON is built at tap time, so it includes the IP only if the lookup
                        // has already finished.
                        RequestBody jsonBody =
                                RequestBody.create(MediaType.parse("application/json"), getFeedbackDataJsonString());

                        // The timestamp is stored before the request is sent, so the five-minute
                        // window starts even if the request then fails.
                        lastSubmittedDateTime = System.currentTimeMillis();

                        // The built-in URL is used unless the stored config, its inner config and
                        // contact_form_post_url are all present. In that case the configured URL
                        // replaces it.
                        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
                        String uploadUrl = "https://www.gazetta.example/api/app-comment";
                        if (configEntity != null &&
                                configEntity.config != null &&
                                !TextUtils.isEmpty(configEntity.config.contact_form_post_url)) {
                            uploadUrl = configEntity.config.contact_form_post_url;
                        }

                        // enqueue runs the request asynchronously, and Retrofit on Android
                        // delivers the callbacks on the main thread, which lets them touch the HUD
                        // and dialogs directly.
                        RetrofitManager.getInstance().getAPI(DataAPI.class)
                                .sendFeedbackForm(uploadUrl, imageFilePart, jsonBody)
                                .enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        // The thank-you dialog appears for every response that
                                        // reaches onResponse, because the HTTP status is not
                                        // checked. This dialog is cancelable, so Back closes only
                                        // the dialog and leaves the form open.
                                        kProgressHUD.dismiss();
                                        AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackFragment.this);
                                        builder.setTitle("Görüşlerinizi Önemsiyoruz");
                                        builder.setCancelable(true);
                                        builder.setMessage("Paylaştığınız için teşekkür ederiz. Size en kısa sürede geri dönüş sağlayacağız");
                                        builder.setNegativeButton("Gazetta'ya Dön", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                finish();
                                            }
                                        });
                                        AlertDialog dialog = builder.create();
                                        dialog.show();
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        // Only the spinner is dismissed here. The fields keep
                                        // their text, and because the throttle was already
                                        // stamped, a retry within five minutes shows the warning
                                        // dialog.
                                        kProgressHUD.dismiss();
                                    }
                                });
                    }
                }
            }
        });

        // Registers a photo picker activity launcher in single-select mode.
        ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
                registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                    // Callback is invoked after the user selects a media item or closes the
                    // photo picker.
                    if (uri != null) {

                        screenshotFileUri = uri; // save the selected file URI.

                        try {
                            // Glide loads the image asynchronously into the preview. The try only
                            // covers setting up the load, and the preview and delete icon become
                            // visible right away.
                            Glide.with(screenShotPreview.getContext()).load(uri).into(screenShotPreview);
                            screenShotPreview.setVisibility(View.VISIBLE);
                            deleteScreenShot.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.d("PhotoPicker", "Selected URI: " + uri);
                    } else {
                        Log.d("PhotoPicker", "No media selected");
                    }
                });

        // registerForActivityResult must be called before the activity starts, which is why the
        // launcher above is created in onCreate. This listener only launches it, limited to
        // images.
        findViewById(R.id.txt_upload_screen_shot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickMedia.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
            }
        });

        deleteScreenShot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the URI is enough to drop the image from the next send. The cached JPEG
                // file is left as is and is overwritten on the next send that has an image.
                screenShotPreview.setVisibility(View.GONE);
                deleteScreenShot.setVisibility(View.GONE);
                screenshotFileUri = null;
            }
        });

        // The IP lookup is fire-and-forget. Its failure is ignored, and the form then goes out
        // without the "ip" entry.
        RetrofitManager.getInstance().getAPI(DataAPI.class)
                .getIP("https://ons.gazetta.example/getipaddress.php")
                .enqueue(new Callback<IPEntity>() {
                    @Override
                    public void onResponse(Call<IPEntity> call, Response<IPEntity> response) {
                        if (response.body() != null) {
                            ipAddress = response.body().ip;
                        }
                    }

                    @Override
                    public void onFailure(Call<IPEntity> call, Throwable t) {

                    }
                });

        // The formatter gets the field through a WeakReference rather than a direct reference to
        // the view.
        phoneNumberEditText.addTextChangedListener(new PhoneNumberFormatter(new WeakReference<>(phoneNumberEditText)));
    }

    /**
     * Builds an ordered list of entries, each given a key, a display label and a value, and
     * serialises it to a JSON array in insertion order. Name, e-mail and message are always
     * present, while phone, IP and user id appear only when their conditions hold.
     */
    private String getFeedbackDataJsonString() {
        List<FeedbackEntity> feedbackEntityList = new ArrayList<>();
        feedbackEntityList.add(new FeedbackEntity("name", "İsim Soyisim", nameSurnameEditText.getText().toString()));
        feedbackEntityList.add(new FeedbackEntity("email", "E-Posta", emailEditText.getText().toString()));
        // The phone entry is added only when the field has text. Every character except digits and
        // dots is then stripped, so "(555) 010-20" becomes "55501020".
        if (!TextUtils.isEmpty(phoneNumberEditText.getText())) {
            feedbackEntityList.add(new FeedbackEntity("phone", "Telefon", phoneNumberEditText.getText().toString().replaceAll("[^\\d.]", "")));
        }
        feedbackEntityList.add(new FeedbackEntity("message", "Mesaj", messageEditText.getText().toString()));
        feedbackEntityList.add(new FeedbackEntity("version", "Versiyon", "4.188 (686)"));
        // When no one is logged in, a fixed placeholder text is sent as the value instead of a
        // username.
        feedbackEntityList.add(new FeedbackEntity("mynet-username", "Gazetta Kullanıcı Adı", LoginDataStorage.isLoggedIn() ? LoginDataStorage.getInstance().getUsername() : "Giriş yapılmamış"));
        feedbackEntityList.add(new FeedbackEntity("operating-system", "İşletim Sistemi", "Android (API Level: " + Build.VERSION.SDK_INT + ")"));
        feedbackEntityList.add(new FeedbackEntity("deviceString", "Cihaz", Utils.getDeviceName()));
        // The date and time are formatted in the device's default time zone and locale, to the
        // minute.
        feedbackEntityList.add(new FeedbackEntity("date", "Tarih", new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date())));
        if (!TextUtils.isEmpty(ipAddress)) {
            feedbackEntityList.add(new FeedbackEntity("ip", "Public IP", ipAddress));
        }

        // The push token is read from the app's shared preferences. A missing or empty value is
        // replaced by the literal "no-fcm-token", so the entry is always present.
        String fcmToken = CommonUtilities.getStringFromSharedPrefs(this, "MynetHaberAndroidDefaultPrefFileName", "push_token");
        if (TextUtils.isEmpty(fcmToken)) {
            fcmToken = "no-fcm-token";
        }
        feedbackEntityList.add(new FeedbackEntity("fcm-token", "FCM Token", fcmToken));
        // The two push flags come from different sources: the system-level notification permission
        // for the app, and the app's own notification setting. Each is sent as "1" or "0".
        feedbackEntityList.add(new FeedbackEntity("push-device-enabled", "Push Device Enabled", NotificationManagerCompat.from(this).areNotificationsEnabled() ? "1" : "0"));
        feedbackEntityList.add(new FeedbackEntity("push-app-enabled", "Push App Enabled", !SettingsDataStorage.getInstance().isNotificationEnabled() ? "0" : "1"));
        feedbackEntityList.add(new FeedbackEntity("pseudo-id", "Pseudo Id", MynetHaberApp.firebaseUserPseudoId));
        feedbackEntityList.add(new FeedbackEntity("device-id", "Device Id", DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp())));

        if (LoginDataStorage.isLoggedIn()) {
            // While logged in, an MD5 hash of the login response username is added as the user id.
            feedbackEntityList.add(new FeedbackEntity("user-id", "User Id", ProxyCacheUtils.computeMD5(LoginDataStorage.getInstance().getLoginResponseUsername())));
        }
        // The anonymous TypeToken subclass captures the generic List<FeedbackEntity> type, and
        // Gson uses it to serialise the list.
        return new Gson().toJson(feedbackEntityList, new TypeToken<List<FeedbackEntity>>() {
        }.getType());
    }

    /**
     * Clears the old errors first, so fields the user has since fixed lose their message. All
     * three checks then run without stopping early, so every invalid field is flagged at once.
     * Each cast assumes the edit text sits two levels below its TextInputLayout, and changing that
     * nesting in the XML would throw ClassCastException. The e-mail must be non-empty, and it is
     * matched against Patterns.EMAIL_ADDRESS after trimming, so surrounding spaces still pass. The
     * phone number is optional and not checked.
     */
    private boolean validateFields() {
        boolean returnValue = true;
        ((TextInputLayout) nameSurnameEditText.getParent().getParent()).setError(null);
        ((TextInputLayout) emailEditText.getParent().getParent()).setError(null);
        ((TextInputLayout) messageEditText.getParent().getParent()).setError(null);
        // Check for name
        if (TextUtils.isEmpty(nameSurnameEditText.getText())) {
            ((TextInputLayout) nameSurnameEditText.getParent().getParent()).setError("Lütfen geçerli bir ad soyad bilgisi giriniz");
            returnValue = false;
        }

        // Check for a valid eMail address.
        if (TextUtils.isEmpty(emailEditText.getText()) ||
                !Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString().trim()).matches()) {
            ((TextInputLayout) emailEditText.getParent().getParent()).setError("Lütfen geçerli bir mail adresi giriniz");
            returnValue = false;
        }

        if (TextUtils.isEmpty(messageEditText.getText())) {
            ((TextInputLayout) messageEditText.getParent().getParent()).setError("Lütfen göndermek istediğiniz mesaj bilgisini giriniz");
            returnValue = false;
        }
        // A true result means name, e-mail and message all passed. Only then does the send
        // listener move on to the throttle check.
        return returnValue;
    }

    /**
     * Static, so the throttle is shared by every instance of this screen for the life of the
     * process, and resets only when the process restarts.
     */
    static long lastSubmittedDateTime;
}
