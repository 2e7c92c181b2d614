/*
 * Chains two Retrofit calls from onViewCreated, enqueuing the orders call only inside the
 * handshake's response callback. The orders response is stored on the activity-scoped
 * AvatorViewModel before navigation. Handshake replies that lead nowhere, such as a null body, an
 * unreadable status or a status other than "success", are only printed or logged, so the splash
 * screen stays up.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.AvatorGetOrdersResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Entry screen. It runs a handshake first; on "success" it fetches orders and routes to welcome
 * (no orders) or main. A network failure of either request routes to main.
 */
public class AvatorSplashFragment extends BaseFragment {

    /**
     * The same activity-scoped instance that other fragments of this activity get; the orders
     * response is left here for them.
     */
    AvatorViewModel viewModel;

    public AvatorSplashFragment() {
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

        viewModel = new ViewModelProvider(getActivity()).get(AvatorViewModel.class);

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_avator_splash, container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
        Call<ResponseBody> call = dataAPI.avatorHandshake("https://app-backend.example/avator/api/app/handshake");
        // Retrofit on Android delivers enqueue callbacks on the main thread, so navigation can run
        // directly inside them.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    ResponseBody body = response.body();
                    // A null body, which Retrofit gives for a non-2xx reply, ends the callback
                    // with no navigation and no log line.
                    if (body == null) {
                        return;
                    }
                    // string() consumes the body, so it can be read only once. Read and
                    // parse errors are caught below.
                    String handshakeResponseString = new Gson().fromJson(body.string(), JsonObject.class).get("status").getAsString();
                    if (response.isSuccessful()) {

                        // Only "success" has a case; any other status, or a missing "status" field
                        // whose null get result throws a NullPointerException caught below, goes
                        // no further than the log line.
                        switch (handshakeResponseString) {
                            case "success":
                                DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
                                Call<AvatorGetOrdersResponse> ordersCall = dataAPI.avatorGetOrders("https://app-backend.example/avator/api/app/orders");
                                // This callback runs after the outer onResponse has returned, so
                                // the outer try/catch does not cover it, and it has its own.
                                ordersCall.enqueue(new Callback<AvatorGetOrdersResponse>() {
                                    @Override
                                    public void onResponse(Call<AvatorGetOrdersResponse> call, Response<AvatorGetOrdersResponse> response) {
                                        try {
                                            // Stored before the empty check; a null body or null
                                            // data list throws here, and so does navigation once
                                            // the fragment has left its NavController. Each case
                                            // is recorded to Crashlytics and leaves the splash
                                            // shown.
                                            viewModel.myAvatorOrdersResponse = response.body();

                                            if (viewModel.myAvatorOrdersResponse.data.isEmpty()) {
                                                NavHostFragment.findNavController(AvatorSplashFragment.this)
                                                        .navigate(R.id.action_navigation_avator_fragment_splash_to_navigation_avator_fragment_welcome);
                                            } else {
                                                NavHostFragment.findNavController(AvatorSplashFragment.this)
                                                        .navigate(R.id.action_navigation_avator_fragment_splash_to_navigation_avator_fragment_main);
                                            }
                                        } catch (Exception exception) {
                                            FirebaseCrashlytics.getInstance().recordException(exception);
                                            exception.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<AvatorGetOrdersResponse> call, Throwable t) {

                                        openMainAfterNetworkFailure(t);
                                    }
                                });
                                break;
                        }
                    }
                    // Reached only when parsing succeeded, whether or not an orders request was
                    // started.
                    Log.d("Avator", "Handshake Response: " + handshakeResponseString);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                openMainAfterNetworkFailure(t);
            }
        });
    }

    /** A network failure of either request leads to main, which loads the orders itself and can refresh them. */
    private void openMainAfterNetworkFailure(Throwable t) {
        // Prints the network error, then navigates; if the fragment is detached by the time the
        // callback runs, findNavController or navigate can throw, and that exception is recorded
        // to Crashlytics instead of crashing the app.
        t.printStackTrace();
        try {
            NavHostFragment.findNavController(AvatorSplashFragment.this)
                    .navigate(R.id.action_navigation_avator_fragment_splash_to_navigation_avator_fragment_main);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }
}
