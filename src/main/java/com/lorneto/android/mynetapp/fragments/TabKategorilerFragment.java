/*
 * Shows the saved configuration's category list in a list view and turns the header actions into
 * navigation. The view, ButterKnife bindings, drawer and adapter are set up in onCreateView;
 * onResume re-reads the configuration and refreshes the same adapter. Tapping the menu icon
 * toggles the host activity's start drawer, and tapping the edit label opens CategoryEditActivity.
 * Tapping a row posts its position on the app's event bus.
 */
package com.lorneto.android.mynetapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorneto.android.mynetapp.CategoryEditActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.TabKategorilerLVA;
import com.lorneto.android.mynetapp.customviews.MyToolbar;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.OpenCategory;

public class TabKategorilerFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.iv_kategoriler_menu)
    ImageView ivKategorilerMenu;

    private DrawerLayout drawerLayout;

    /**
     * The inflated root is kept so that onResume can bind the views again after the bindings have
     * been cleared.
     */
    private View myView = null;
    private TabKategorilerLVA adapter;
    private ConfigEntity userConfigEntity;

    @BindView(R.id.tv_kategoriler_edit)
    TextView tvEditCategories;

    @BindView(R.id.toolbar_kategoriler)
    MyToolbar toolbarKategoriler;

    @BindView(R.id.rv_kategoriler)
    ListView listView;

    public TabKategorilerFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fragment_tab_kategoriler, container, false);
        // The returned unbinder is kept in a field; unbinding it sets every bound view field,
        // listView included, back to null.
        unbinder = ButterKnife.bind(this, myView);

        // The drawer belongs to the host activity's layout, not this fragment's, so it is null
        // when that layout has no drawer_layout; onClick() then does nothing.
        drawerLayout = getActivity().findViewById(R.id.drawer_layout);

        tvEditCategories.setOnClickListener(this);

        userConfigEntity = ConfigStorage.getInstance().getConfigEntity();

        // With no stored configuration, the list has no adapter or item listener here; onResume
        // creates both once a configuration exists.
        if (userConfigEntity != null) {
            adapter = new TabKategorilerLVA(mContext);
            adapter.setList(userConfigEntity.categories);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }

        return myView;
    }

    @Override
    public void onResume() {
        ConfigEntity config = ConfigStorage.getInstance().getConfigEntity();
        if (config != null) {
            // A null listView means the bindings were cleared, so they are rebuilt from myView
            // before listView is used below.
            if(listView == null){
               unbinder = ButterKnife.bind(this, myView);
            }
            // Reuses the adapter from onCreateView, or sets one up if none was set there, and swaps
            // in the latest category list, so edits made elsewhere show up on return.
            TabKategorilerLVA la = (TabKategorilerLVA) listView.getAdapter();
            if (la == null) {
                la = new TabKategorilerLVA(mContext);
                adapter = la;
                listView.setAdapter(la);
                listView.setOnItemClickListener(this);
            }
            la.setList(config.categories);
            la.notifyDataSetChanged();
        }
        super.onResume();
    }

    /**
     * The no-argument overload is called only by the generated binding for the menu icon, which
     * keeps it apart from the View overload used by the edit label.
     */
    @OnClick(R.id.iv_kategoriler_menu)
    public void onClick() {
        if (drawerLayout == null)
            return;

        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * Only tvEditCategories registers this fragment as its click listener, so every call opens the
     * category editor.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, CategoryEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The static flag on TabAnasayfaFragment is set before the event is posted, so any
        // subscriber that reads it sees true; the event carries only the row position, not the
        // category itself.
        TabAnasayfaFragment.isSelected = true;
        BusProvider.getInstance().post(new OpenCategory(position));
    }

    public void onStart() {
        super.onStart();
        sendScreenTracking("Tab: Kategoriler");
    }
}
