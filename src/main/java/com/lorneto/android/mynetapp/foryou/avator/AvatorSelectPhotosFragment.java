/*
 * Lets the user build a set of 20 photos, showing sample good and bad photos from the stored
 * config, a grid of chosen photos, a counter and a button whose label and action follow the count.
 * The chosen photos live in a list on the activity-scoped AvatorViewModel. Entry 0 of that list is
 * the add-photo tile, so real photos start at index 1 and the list is full at 21 entries. Pressing
 * the button below that size posts an AvatorAddPhotoEvent, and its handler shows an instructions
 * sheet the first time and the photo picker after that. Picked image URIs come back in
 * onActivityResult, are appended to the list and passed back to the view model, whose observer
 * refreshes the counter, label and grid.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.EqualSpacingItemDecoration;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.otto.AvatorAddPhotoEvent;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AvatorSelectPhotosFragment extends BaseFragment {

    /**
     * Comes from the activity's ViewModelProvider, so fragments of the same activity that ask for
     * AvatorViewModel get this same instance and its photo list.
     */
    AvatorViewModel viewModel;
    RecyclerView correctPhotosRecyclerView;
    RecyclerView wrongPhotosRecyclerView;
    Button btnContinueSelectPhotos;
    RecyclerView selectedPhotosRecyclerView;
    TextView selectedPhotosCounterTextView;

    AvatorThumbnailPhotoAdapter selectedPhotosAdapter;

    /**
     * Set once the instructions sheet has been shown; it belongs to this fragment instance, so a
     * new instance shows the sheet again.
     */
    boolean isInfoShown = false;

    public AvatorSelectPhotosFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_avator_select_photos, container,
                false);

        viewModel= new ViewModelProvider(getActivity()).get(AvatorViewModel.class);

        correctPhotosRecyclerView = view.findViewById(R.id.rcy_avator_correct_photos);
        wrongPhotosRecyclerView = view.findViewById(R.id.rcy_avator_wrong_photos);
        btnContinueSelectPhotos = view.findViewById(R.id.btn_continue_select_photos);
        selectedPhotosRecyclerView = view.findViewById(R.id.rcy_selected_photos);
        selectedPhotosCounterTextView = view.findViewById(R.id.txt_selected_photos_counter);



        // Only dark mode recolors the root, the button bar and the bottom-sheet card; light mode
        // keeps the layout's own colors.
        if (CommonUtilities.isDarkModeEnabled(view.getContext())) {
            view.findViewById(R.id.select_photos_root_container).setBackgroundColor(Color.parseColor("#1E1E1C"));
            view.findViewById(R.id.rl_button_container).setBackgroundColor(Color.parseColor("#2C2C2E"));
            CardView cardView = view.findViewById(R.id.layoutBottomSheet);
            cardView.setCardBackgroundColor(Color.parseColor("#2C2C2E"));
        }

        // BottomSheetBehavior'un view'ı hazır olmadan ölçüm yapılamaz.
        wrongPhotosRecyclerView.getViewTreeObserver().addOnPreDrawListener(() -> {

            // Peek height is the root's height minus the header's height and 16dp, so the sheet
            // starts just below the header; at a density where 16dp is 48px, a 2000px root and a
            // 400px header give 1552. The listener is never removed, so this runs again before
            // each draw, and returning true lets the draw go on.
            BottomSheetBehavior.from(view.findViewById(R.id.layoutBottomSheet)).setPeekHeight((int) (view.getHeight() - (view.findViewById(R.id.select_photos_header_container).getHeight() + DeviceUtils.dpToPx(16.0F))));
            return true;
        });


        correctPhotosRecyclerView.setAdapter(new AvatorThumbnailPhotoAdapter(ConfigStorage.getInstance().getConfigEntity().config.avator.samples.corrects, 2));
        correctPhotosRecyclerView.setHasFixedSize(true);
        correctPhotosRecyclerView.addItemDecoration(new EqualSpacingItemDecoration( 0, 10, 10, 0, 0));

        wrongPhotosRecyclerView.setAdapter(new AvatorThumbnailPhotoAdapter(ConfigStorage.getInstance().getConfigEntity().config.avator.samples.wrongs, 2));
        wrongPhotosRecyclerView.setHasFixedSize(true);
        wrongPhotosRecyclerView.addItemDecoration(new EqualSpacingItemDecoration( 0, 10, 10, 0, 0));

        // The observer registered below calls notifyDataSetChanged on this adapter after each
        // change to the list.
        selectedPhotosAdapter = new AvatorThumbnailPhotoAdapter(viewModel.selectedPhotosLiveData.getValue(), 4);

        selectedPhotosRecyclerView.setAdapter(selectedPhotosAdapter);
        selectedPhotosRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        selectedPhotosRecyclerView.setHasFixedSize(true);
        selectedPhotosRecyclerView.addItemDecoration(new EqualSpacingItemDecoration( 10, 10, 10, 10, 2));


        // Bound to the view's lifecycle, so it stops when the view is destroyed and a recreated
        // view registers a new observer.
        viewModel.selectedPhotosLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> arrayList) {
                // Entry 0 is the add tile, so the count is size - 1 out of 20; for example, 6
                // entries show 5/20.
                selectedPhotosCounterTextView.setText((arrayList.size() - 1) + "/20");
                // Needs the list to hold at least the tile entry, because set(0) replaces an entry
                // rather than adding one; the tile shows the active icon while more photos can be
                // added.
                viewModel.selectedPhotosLiveData.getValue().set(0,
                        "android.resource://com.lorneto.android.mynetapp/drawable/ic_add_photo_active");

                // Label by size: 1 entry asks for 20 photos, 2 to 20 entries ask for 21 - size
                // more (6 entries ask for 15), and 21 or more show the continue label and switch
                // the tile to the passive icon.
                if (arrayList.size() == 1) {
                    btnContinueSelectPhotos.setText("20 Fotoğraf Seç");
                } else if (arrayList.size() < 21) {
                    btnContinueSelectPhotos.setText((21 - arrayList.size()) + " Fotoğraf Daha Seç");
                } else {
                    btnContinueSelectPhotos.setText("Devam et");
                    viewModel.selectedPhotosLiveData.getValue().set(0,
                            "android.resource://com.lorneto.android.mynetapp/drawable/ic_add_photo_passive");
                }
                selectedPhotosAdapter.notifyDataSetChanged();
            }
        });

        btnContinueSelectPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Below 21 entries the button starts the add flow through the event bus; at 21 it
                // moves to the album-info screen and logs the continue event.
                if (viewModel.selectedPhotosLiveData.getValue().size() < 21) {
                    BusProvider.getInstance().post(new AvatorAddPhotoEvent());
                } else {
                    Navigation.findNavController(view).navigate(R.id.action_navigation_avator_fragment_select_photos_to_navigation_avator_fragment_album_info);
                    TrackingHelper.getInstance().logFirebaseEvent("so_avator_foto_ekle_devamet", null);
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The first event builds and shows the instructions sheet and sets isInfoShown; every later
     * event on this instance goes straight to the picker.
     */
    @Subscribe
    public void onMessageReceived(AvatorAddPhotoEvent accountDismissEvent) {

        if (isInfoShown) {
            showImagePicker();
        } else {

            final BottomSheetDialog sheet = new BottomSheetDialog(getContext(), R.style.SheetDialog);
            sheet.setContentView(R.layout.layout_avator_instructions_bottom_sheet);
            sheet.setDismissWithAnimation(true);
            sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

            if (CommonUtilities.isDarkModeEnabled(getContext())) {
                ((CardView)sheet.findViewById(R.id.root_card))
                        .setCardBackgroundColor(Color.parseColor("#2E2E2C"));
            }

            Button btnAvatorPhotoInstructions = sheet.findViewById(R.id.btn_avator_photo_instructions);

            RecyclerView correctPhotosRecyclerView = sheet.findViewById(R.id.rcy_avator_correct_photos);
            RecyclerView wrongPhotosRecyclerView = sheet.findViewById(R.id.rcy_avator_wrong_photos);

            // The sheet builds its own adapters for the same sample lists; these local
            // RecyclerViews shadow the screen's fields of the same name.
            correctPhotosRecyclerView.setAdapter(new AvatorThumbnailPhotoAdapter(ConfigStorage.getInstance().getConfigEntity().config.avator.samples.corrects, 5));
            correctPhotosRecyclerView.setHasFixedSize(true);
            correctPhotosRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(0, 10, 10, 0, 0));

            wrongPhotosRecyclerView.setAdapter(new AvatorThumbnailPhotoAdapter(ConfigStorage.getInstance().getConfigEntity().config.avator.samples.wrongs, 5));
            wrongPhotosRecyclerView.setHasFixedSize(true);
            wrongPhotosRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(0, 10, 10, 0, 0));

            btnAvatorPhotoInstructions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While the sheet is open, its button closes it and then opens the picker; if
                    // the sheet is no longer showing, the button shows it again.
                    if (sheet.isShowing()) {
                        sheet.dismiss();
                        showImagePicker();

                    } else {
                        sheet.show();
                    }
                }
            });
            sheet.show();
            isInfoShown = true;
        }
    }

    public void showImagePicker() {

        // Logged on every attempt, before any permission is checked or granted.
        TrackingHelper.getInstance().logFirebaseEvent("so_avator_foto_ekle", null);

        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // The device's photo picker, as the feedback form opens it, here for several photos.
                startActivityForResult(new ActivityResultContracts.PickMultipleVisualMedia().createIntent(requireContext(),
                        new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build()), 0);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
            }
        };

        // From API 33 on, the picker starts with no runtime check; below that, TedPermission asks
        // for both storage permissions with the denied message set for that case, and the empty
        // onPermissionDenied adds nothing more.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionListener.onPermissionGranted();
            return;
        }

        TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage("Kayıt yeri erişim izni verilmez ise bu özellik kullanılamaz.\n\n" +
                        "Lütfen telefonunuzun [Ayarlar] > [İzinler] bölümünden Lumo uygulaması için kayıt yeri iznini açınız.")
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .check();
    }

    @Override
    public void onResume() {

        sendScreenTracking("Sana Özel : Avator Fotoğraf Seç");
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Every result is parsed as a photo pick; a cancelled picker parses to an empty list, so
        // nothing is added.
        super.onActivityResult(requestCode, resultCode, data);

        // The picked photos join the selection after the add-photo tile, up to 20 of them.
        ArrayList<String> photos = viewModel.selectedPhotosLiveData.getValue();
        for (Uri uri : new ActivityResultContracts.PickMultipleVisualMedia().parseResult(resultCode, data)) {
            // Extra picks are dropped without notice: with 18 entries and 5 picked photos, only
            // the first 3 are added, which brings the list to 21.
            if (photos.size() < 21) {
                photos.add(uri.toString());
            }
        }
        viewModel.setSelectedPhotos(photos);
    }
}
