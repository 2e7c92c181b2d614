/*
 * Lists the magazine-category news in the shared all_news layout, with the sliding side menu from
 * MenuUtil behind it and header buttons for the menu, mail and home. A GetMagazinHaberleriTask
 * started at the end of onCreate reports twice through handleTaskEvent: its pre event opens a
 * progress dialog, and its post event closes the dialog and fills the list. progressDialog and
 * magazinTask are shared with onDestroy, which detaches from the task and closes the dialog if the
 * screen goes away mid-load.
 */
package com.lorneto.android.mynetapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lorneto.android.mynetapp.adapters.HaberListViewAdapter;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.listener.HaberListViewItemClickListener;
import com.lorneto.android.mynetapp.tasks.GetMagazinHaberleriTask;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

/**
 * The "MAGAZİN" category list with the sliding side menu, filled by GetMagazinHaberleriTask.
 */
public class MagazinActivity extends SlidingActivity implements ITaskEventListener {
	private ListView lvMagazinHaberleri;
	private SlidingMenu slidingMenu;
	private ProgressDialog progressDialog;
	private GetMagazinHaberleriTask magazinTask;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_news);

		MainActivity.willOpenAndroidCategory("MAGAZİN");

		lvMagazinHaberleri = (ListView) findViewById(R.id.lvAllItems);
		((TextView) findViewById(R.id.tvAllItemsTitle)).setText("MAGAZİN");
		lvMagazinHaberleri.setOnItemClickListener(new HaberListViewItemClickListener(this));

		setBehindContentView(R.layout.activity_menu);
		slidingMenu = getSlidingMenu();
		new MenuUtil(this, slidingMenu, (ListView) findViewById(R.id.lvMenuList)).prepareMenu();

		((Button) findViewById(R.id.btnHeaderMenu)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				slidingMenu.toggle();
			}
		});
		((Button) findViewById(R.id.btnHeaderMail)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), MailActivity.class));
			}
		});
		((Button) findViewById(R.id.btnHeaderLogo)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
				// CLEAR_TOP closes every screen above a MainActivity that is already in the task,
				// rather than piling another one on top.
				mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mainActivity);
			}
		});

		// The listener is added before execute so that no event the task sends is missed.
		GetMagazinHaberleriTask task = new GetMagazinHaberleriTask();
		task.addEventListener(this);
		magazinTask = task;
		task.execute();
	}

	public void handleTaskEvent(TaskEvent te) {
		if (te.getEventName().equals(GetMagazinHaberleriTask.preEventIdentifier)) {
			progressDialog = ProgressDialog.show(this, "", "Yükleniyor...");
		} else if (te.getEventName().equals(GetMagazinHaberleriTask.postEventIdentifier)) {
			// The dialog may already be gone, or may never have been shown if no pre event came,
			// so both cases are checked before dismissing it.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
			GetMagazinHaberleriTask task = (GetMagazinHaberleriTask) te.getSource();
			task.removeEventListener(this);
			lvMagazinHaberleri.setAdapter(new HaberListViewAdapter(this, task.getMagazinHaberleri()));
		}
	}

	@Override
	protected void onDestroy() {
		if (magazinTask != null) {
			magazinTask.removeEventListener(this);
			magazinTask = null;
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
		super.onDestroy();
	}
}
