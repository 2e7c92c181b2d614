/*
 * Shows the user's avator orders in a list inside a bottom sheet, split into an in-progress group
 * and a finished group, and leads on to photo selection. onCreateView fetches the orders once
 * behind a blocking progress HUD, stores the response body in the activity-scoped AvatorViewModel
 * and rebuilds the list through initRecyclerViewData. The swipe-refresh listener repeats the same
 * request without the HUD. After the first load, a pending deep-link order id held in the view
 * model opens that order's detail screen. The bottom sheet's state decides when pull-to-refresh
 * and sheet dragging are allowed, and a one-shot pre-draw listener sizes the sheet's peek height
 * from the header.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.AvatorGetOrdersResponse;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AvatorMyAlbumModel;
import com.lorneto.android.mynetapp.modules.models.ModuleTitleModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvatorMainFragment extends BaseFragment {

    /**
     * Obtained with the activity as owner, so it outlives this fragment's view; the upload screen
     * gets it the same way and so works on the same instance.
     */
    AvatorViewModel viewModel;

    public AvatorMainFragment() {
        // Required empty public constructor
    }

    ModulesRVA adapter;

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ConstraintLayout createAvatorButton;
    ConstraintLayout headerContainer;


    /**
     * Behavior of the sheet that holds the list; its state decides whether pull-to-refresh and
     * sheet dragging are on.
     */
    BottomSheetBehavior bottomSheetBehavior;


    public static AvatorMainFragment newInstance() {
        return new AvatorMainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_avator_main, container, false);

        headerContainer = view.findViewById(R.id.header_container);
        recyclerView = view.findViewById(R.id.rcy_avators);
        createAvatorButton = view.findViewById(R.id.btn_create_avator);
        swipeRefreshLayout = view.findViewById(R.id.avator_main_swipe_refresh);

        // myAvatorOrdersResponse on this instance is overwritten by every successful fetch, from
        // both the first load and pull-to-refresh.
        viewModel = new ViewModelProvider(getActivity()).get(AvatorViewModel.class);

        // The adapter starts empty and is filled only by initRecyclerViewData once a response
        // arrives.
        adapter = new ModulesRVA();
        recyclerView.setAdapter(adapter);

        // In dark mode the header card, the sheet card and the container background are recoloured
        // in code, replacing the colours the layout sets.
        if (CommonUtilities.isDarkModeEnabled(view.getContext())) {
            CardView headerCard = view.findViewById(R.id.cv_avator_main_header_card);
            headerCard.setCardBackgroundColor(Color.parseColor("#000000"));

            CardView bottomSheetCard = view.findViewById(R.id.layoutBottomSheet);
            bottomSheetCard.setCardBackgroundColor(Color.parseColor("#000000"));

            view.findViewById(R.id.cl_container).setBackgroundColor(Color.parseColor("#1E1E1C"));
        }

        // Pull-to-refresh repeats the first-load request; the spinner is switched off in both the
        // response and the failure callback.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        DataAPI mApi = RetrofitManager.getInstance().getAPI(DataAPI.class);
                        String endpoint = "https://media.example/avator/api/app/orders";
                        Call<AvatorGetOrdersResponse> call = mApi.avatorGetOrders(endpoint);
                        call.enqueue(new Callback<AvatorGetOrdersResponse>() {
                            @Override
                            public void onResponse(Call<AvatorGetOrdersResponse> call, Response<AvatorGetOrdersResponse> response) {
                                // The response handling sits in a try block so that any exception
                                // is only printed and the app does not crash.
                                try {
                                    viewModel.myAvatorOrdersResponse = response.body();
                                    initRecyclerViewData();
                                    swipeRefreshLayout.setRefreshing(false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<AvatorGetOrdersResponse> call, Throwable t) {
                                try {
                                    swipeRefreshLayout.setRefreshing(false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
        );

        createAvatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackingHelper.getInstance().logFirebaseEvent("so_avator_olustur", "source", "avatorlarim");
                NavHostFragment.findNavController(AvatorMainFragment.this).navigate(R.id.action_navigation_avator_fragment_main_to_navigation_fragment_select_photos);
            }
        });


        // The first load blocks input with a HUD that cannot be cancelled; both callbacks dismiss
        // it.
        KProgressHUD kProgressHUD = KProgressHUD.create(view.getContext()).setCancellable(false);
        kProgressHUD.show();
        DataAPI mApi = RetrofitManager.getInstance().getAPI(DataAPI.class);
        String endpoint = "https://media.example/avator/api/app/orders";
        Call<AvatorGetOrdersResponse> call = mApi.avatorGetOrders(endpoint);
        call.enqueue(new Callback<AvatorGetOrdersResponse>() {
            @Override
            public void onResponse(Call<AvatorGetOrdersResponse> call, Response<AvatorGetOrdersResponse> response) {
                try {
                    viewModel.myAvatorOrdersResponse = response.body();
                    initRecyclerViewData();
                    kProgressHUD.dismiss();

                    // Looks through the new orders for the one whose oid equals the pending
                    // deep-link id. It opens that order's detail screen, passing the order as a
                    // Serializable under "order", and then sets the id to an empty string so a
                    // later load does not navigate again. If no order matches, the id stays set
                    // and is checked again on the next first load.
                    if (!TextUtils.isEmpty(viewModel.deepLinkOrderId)) { // deeplink linken gelmiş olabilir.
                        Bundle bundle = new Bundle();
                        for (AvatorGetOrdersResponse.Order myAlbum : viewModel.myAvatorOrdersResponse.data) {
                            if (TextUtils.equals(myAlbum.oid, viewModel.deepLinkOrderId)) {
                                bundle.putSerializable("order", myAlbum);
                                Navigation.findNavController(view).navigate(R.id.action_navigation_avator_fragment_main_to_navigation_avator_fragment_album_detail, bundle);
                                viewModel.deepLinkOrderId = "";
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AvatorGetOrdersResponse> call, Throwable t) {
                try {
                    kProgressHUD.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



        View layoutBottomSheet = view.findViewById(R.id.layoutBottomSheet);
        // The sheet's behavior is taken from the same view that is recoloured in dark mode above.
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);

        // This code never sets a layout manager, so the cast relies on the one the layout gives
        // the list; the scroll listener below uses it to find the first fully visible row.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();


        // Pull-to-refresh is allowed only while the sheet is collapsed; in any other state a
        // downward pull moves the list or the sheet instead of starting a refresh.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // The callback runs only on later state changes, so the current state is applied once here
        // as well.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            swipeRefreshLayout.setEnabled(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }



        // While the sheet is expanded, it can be dragged only when row 0 is fully visible, that
        // is, when the list is at its top. For example, an expanded sheet whose first fully
        // visible row is 3 gets setDraggable(false), so the swipe scrolls the list.
        // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, which
        // also blocks dragging. In every other state the sheet can be dragged.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setDraggable(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                } else {
                    bottomSheetBehavior.setDraggable(true);
                }
            }
        });


        // Runs before the first draw, when the header already has its measured height. It removes
        // itself afterwards, so later draws do not set the peek height again or force the sheet
        // back to collapsed.
        headerContainer.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    // Called before the layout is drawn
                    @Override
                    public boolean onPreDraw() {

                        // Peek height is the view height minus the header container and 16dp.

                        View layoutBottomSheet = view.findViewById(R.id.layoutBottomSheet);
                        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
                        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                            @Override
                            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                            }

                            @Override
                            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                            }
                        });

                        // For example, a 2000px root view, a 600px header and 16dp at a density of
                        // 3 (48px) give a peek height of 2000 - (600 + 48) = 1352px.
                        int headerHeight = view.findViewById(R.id.header_container).getHeight();
                        int actualHeight = view.getHeight();
                        int peakHeight = (int) (actualHeight - (headerHeight + DeviceUtils.dpToPx(16.0F)));
                        bottomSheetBehavior.setPeekHeight(peakHeight);
                        // Putting the sheet in the collapsed state makes it show at the peek
                        // height just computed.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                        // Remove this listener
                        headerContainer.getViewTreeObserver()
                                .removeOnPreDrawListener(this);

                        // Returning true lets this frame be drawn as normal.
                        return true;
                    }
                });


        return view;
    }

    /**
     * Rebuilds the whole adapter list. The in-progress group comes first as a title row followed
     * by one album row per order, and the finished group follows in the same way. A group with no
     * orders gets no title row. For example, 2 ongoing orders and 0 finished ones give 3 rows: one
     * title and two albums.
     */
    private void initRecyclerViewData() {
        ArrayList<BaseModel> list = new ArrayList<>();

        ArrayList<AvatorGetOrdersResponse.Order> ongoingAvators = viewModel.getOngoingAvators();
        if (!ongoingAvators.isEmpty()) {
            // Both group titles use the same style: purple, bold, 16dp text with 20dp left
            // padding, on a fully transparent background ("#00000000" in ARGB).
            ModuleTitleModel section_title_1 = new ModuleTitleModel("İşlemdeki Avatorlarım");
            section_title_1.textColor = "#7725FC";
            section_title_1.isBold = true;
            section_title_1.backgroundColor = "#00000000";
            section_title_1.textSizeDp = 16;
            section_title_1.paddingLeftDp = 20;
            list.add(section_title_1);

            for (AvatorGetOrdersResponse.Order ongoingAvator : ongoingAvators) {
                list.add(new AvatorMyAlbumModel(ongoingAvator));
            }
        }

        ArrayList<AvatorGetOrdersResponse.Order> finishedAvators = viewModel.getFinishedAvators();
        if (!finishedAvators.isEmpty()) {
            ModuleTitleModel section_title_2 = new ModuleTitleModel("Mevcut Avatorlarım");
            section_title_2.textColor = "#7725FC";
            section_title_2.isBold = true;
            section_title_2.backgroundColor = "#00000000";
            section_title_2.textSizeDp = 16;
            section_title_2.paddingLeftDp = 20;
            list.add(section_title_2);

            for (AvatorGetOrdersResponse.Order finishedAvator : finishedAvators) {
                list.add(new AvatorMyAlbumModel(finishedAvator));
            }
        }

        // The list replaces the adapter's contents as a whole, so rows from an earlier load do not
        // remain.
        adapter.setList(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time this list comes back to the foreground, the ongoing order id held in the
        // shared view model is cleared.
        if (viewModel != null) {
            viewModel.onGoingOrderId = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
