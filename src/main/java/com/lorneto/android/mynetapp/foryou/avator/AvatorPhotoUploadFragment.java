/*
 * Compresses the selected photos into the app cache on one worker thread. It then sends them in a
 * single multipart POST, together with the album name and gender from the shared AvatorViewModel,
 * to the order given by the "order_id" argument. onViewCreated starts the compression and queues a
 * UI-thread step that checks the result and calls initUpload. The upload observer updates the
 * status text. On success it empties the inputs and the cache through clearResources and moves on.
 * isUploadFinished lets onResume complete that move when the upload ended while the screen was not
 * being observed.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.ImageUtils;
import com.lorneto.android.mynetapp.tools.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.gotev.uploadservice.UploadServiceConfig;
import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.data.UploadNotificationConfig;
import net.gotev.uploadservice.data.UploadNotificationStatusConfig;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

/**
 * Compresses the selected photos on a background thread, then uploads them to the current order in
 * one multipart request. When the upload succeeds, it moves to the preparing screen; when it
 * fails, it says so and keeps the inputs.
 */
public class AvatorPhotoUploadFragment extends BaseFragment {

    AvatorViewModel viewModel;
    TextView photoUploadStatusTextView;
    boolean isUploadFinished;
    /**
     * The worker thread writes this flag and the posted UI-thread step reads it, so it is
     * volatile.
     */
    volatile boolean isCompressionFailed;

    /**
     * One worker thread, used for a single task and then shut down. onViewCreated replaces it with
     * a new one when it has already been shut down.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(1);
    /**
     * Paths of the compressed files, in the order they were produced; the worker thread fills this
     * list, and initUpload reads it only after the worker task has ended.
     */
    ArrayList<String> compressedImageFiles = new ArrayList<>();
    /**
     * Taken from the "order_id" argument, or an empty string if that argument is absent, and
     * appended to the upload URL.
     */
    String orderId;

    public AvatorPhotoUploadFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(getActivity()).get(AvatorViewModel.class);
        // The fragment must be created with arguments; if getArguments() returns null, this line
        // throws.
        orderId = getArguments().getString("order_id", "");
        View view = inflater.inflate(R.layout.fragment_avator_photo_upload, container, false);
        photoUploadStatusTextView = view.findViewById(R.id.txt_avator_photo_upload_status);
        // The screen stays on while this view is shown, so the device does not sleep during
        // compression and upload.
        photoUploadStatusTextView.setKeepScreenOn(true);

        if (CommonUtilities.isDarkModeEnabled(view.getContext())) {
            View root = view.findViewById(R.id.cl_avator_photo_upload_container);
            root.setBackgroundColor(Color.parseColor("#212121"));
            ImageView imageView = view.findViewById(R.id.img_avator_logo);
            imageView.setImageResource(R.drawable.ic_avator_logo_text_dark);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Compress taken photos!
        File cachePath = new File(view.getContext().getCacheDir(), "images");

        long start = System.currentTimeMillis();
        if (executorService.isShutdown()) {
            executorService = Executors.newFixedThreadPool(1);
        }
        // Reset before each run so that paths and a failure flag from an earlier run do not carry
        // over.
        compressedImageFiles.clear();
        isCompressionFailed = false;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 1; i < viewModel.selectedPhotosLiveData.getValue().size(); i++) {
                    try {
                        final int finalI = i;
                        // The text view may only be changed on the UI thread, so the progress text
                        // is posted through the activity.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                photoUploadStatusTextView.setText("Fotoğraflar hazırlanıyor...\n" + finalI + "/" + "20");
                            }
                        });

                        File originalFile = new File(viewModel.selectedPhotosLiveData.getValue().get(i));
                        File newFile = new File(cachePath.getPath(), "compressed_image" + i + ".jpeg");
                        // Passes 1000, 1000, JPEG and quality 75 to ImageUtils.compressImage and
                        // writes the result to compressed_image plus the index plus ".jpeg" in the
                        // cache images directory. If one photo throws, the run is marked as
                        // failed, but the loop goes on with the other photos.
                        File f = ImageUtils.compressImage(view.getContext(), viewModel.selectedPhotosLiveData.getValue().get(i), 1000, 1000, Bitmap.CompressFormat.JPEG, 75, newFile.getPath());
                        // File sizes are in KiB and are used only for the log: for example,
                        // 2,560,000 bytes / 1024 = 2500.
                        int original_file_size = Integer.parseInt(String.valueOf(originalFile.length() / 1024));
                        int compresed_dile_size = Integer.parseInt(String.valueOf(f.length() / 1024));
                        Log.d("Avator", "Compression -> original_file_size: " + original_file_size + " compressed_dile_size: " + compresed_dile_size);

                        compressedImageFiles.add(f.getPath());
                    } catch (Exception e) {
                        isCompressionFailed = true;
                        e.printStackTrace();
                    }
                }

                // view.post moves the next step to the UI thread. There, awaitTermination waits up
                // to 5 minutes for this worker task to end completely. If that wait times out, no
                // upload starts and the status text stays as it is.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Upload once the compression task has finished
                            if (executorService.awaitTermination(5, TimeUnit.MINUTES)) {
                                // A single failed photo stops the whole upload: the status shows
                                // the failure and no request is sent.
                                if (isCompressionFailed) {
                                    photoUploadStatusTextView.setText("Fotoğraflar hazırlanamadı.");
                                    return;
                                }
                                Log.d("Avator", "compression time: " + (System.currentTimeMillis() - start) / 1000 + " seconds. Starting upload process...");
                                initUpload(view.getContext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            photoUploadStatusTextView.setText("Yükleme başlatılamadı.");
                        }
                    }
                });

            }
        });

        // shutdown lets the queued task finish but accepts no new ones; this is what lets
        // awaitTermination in the posted step return true.
        executorService.shutdown();

    }

    /**
     * Builds one POST with headers for device id, platform and push token, plus name and gender
     * form fields. The upload service sends it and shows a notification, with titles and texts for
     * progress, success, error and cancellation.
     */
    private void initUpload(Context context) {
        MultipartUploadRequest uploadRequest =
                new MultipartUploadRequest(context, "https://media.example/avator/api/app/file/upload/" + orderId)
                        .setMethod("POST")
                        .addHeader("User-Agent", "app_android_4.188")
                        .addHeader("X-Device-Id", DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp()))
                        .addHeader("X-Platform", "android")
                        .addHeader("X-Token", CommonUtilities.getStringFromSharedPrefs(MynetHaberApp.getMynetApp(), "MynetHaberAndroidDefaultPrefFileName", "push_token"))
                        .addParameter("name", viewModel.albumNameInput)
                        .addParameter("gender", viewModel.selectedGender)
                        .setNotificationConfig_2((context1, uploadId) -> new UploadNotificationConfig(
                                UploadServiceConfig.getDefaultNotificationChannel(),
                                false,
                                new UploadNotificationStatusConfig("Yükleniyor", "Fotoğraflar yükleniyor"),
                                new UploadNotificationStatusConfig("Tamamlandı", "Yükleme başarılı"),
                                new UploadNotificationStatusConfig("Hata", "Yükleme başarısız"),
                                new UploadNotificationStatusConfig("İptal", "Yükleme iptal edildi")
                        ));

        // Every compressed file is attached under the same repeated field name photos[], in the
        // order of compressedImageFiles.
        for (int j = 0; j < compressedImageFiles.size(); j++) {
            uploadRequest.addFileToUpload(compressedImageFiles.get(j), "photos[]");
        }


        // Bound to the view lifecycle. A success, or an end while the screen was not shown, sets
        // isUploadFinished, so onResume can continue. An error leaves it unset.
        uploadRequest.subscribe(context, getViewLifecycleOwner(), new RequestObserverDelegate() {
            @Override
            public void onProgress(@NonNull Context context, @NonNull UploadInfo uploadInfo) {
                Log.d("Avator", "Upload Status Percentage: " + uploadInfo.getProgressPercent());
                Log.d("Avator", "Upload Status Num of Files: " + uploadInfo.getSuccessfullyUploadedFiles());
                // Shows the percentage reported by the upload service; for example, 45 is shown as
                // "% 45" on a second line.
                photoUploadStatusTextView.setText("Fotoğraflar yükleniyor...\n% " + uploadInfo.getProgressPercent());
            }

            @Override
            public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                isUploadFinished = true;
                Log.d("Avator", "Upload Status Success: " + serverResponse.getBodyString());
                // The gender is logged before clearResources runs, because clearResources empties
                // selectedGender.
                TrackingHelper.getInstance().logFirebaseEvent("so_avator_basarili", "cinsiyet", viewModel.selectedGender.toLowerCase());
                clearResources(context);
                NavHostFragment.findNavController(AvatorPhotoUploadFragment.this).navigate(R.id.action_navigation_avator_fragment_photo_upload_to_navigation_avator_fragment_preparing);
            }

            @Override
            public void onError(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull Throwable throwable) {
                // The inputs are kept and this screen stays, so the user can send them again.
                Log.d("Avator", "Upload Status Error: ");
                photoUploadStatusTextView.setText("Fotoğraflar yüklenemedi.");
                throwable.printStackTrace();
            }

            @Override
            public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {
                // This follows onSuccess or onError, which have already set what it leads to.
            }

            @Override
            public void onCompletedWhileNotObserving() {
                isUploadFinished = true;
            }
        });

        // Hands the request to the upload service; progress and results come back through the
        // observer above.
        uploadRequest.startUpload();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers an upload that ended while its result was not being observed; without this check
        // the user would stay on the status screen.
        if (isUploadFinished) {
            clearResources(getContext());
            NavHostFragment.findNavController(AvatorPhotoUploadFragment.this).navigate(R.id.action_navigation_avator_fragment_photo_upload_to_navigation_avator_fragment_preparing);
        }
    }

    /**
     * Empties the album name, the gender and the photo selection in the shared view model, then
     * deletes the cache images directory that holds the compressed files, so the next creation
     * starts from nothing. Errors are reported to Crashlytics and printed, not thrown. It is
     * called both from onSuccess and from onResume.
     */
    public void clearResources(Context context) {
        try {
            viewModel.selectedGender = "";
            viewModel.albumNameInput = "";
            viewModel.setSelectedPhotos(new ArrayList<String>());
            // Delete cache!
            File cachePath = new File(context.getCacheDir(), "images");
            boolean isDeleted = Utils.deleteDir(cachePath);
            Log.d("Avator", "Cache directory deleted: " + isDeleted);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

}
