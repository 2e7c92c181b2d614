/*
 * Shows one live match passed in the intent as a serialized CanliMac. The team names and the
 * score, as "x - y", go straight into the header. A GetGameDetailTask started in onCreate loads
 * the match details into the list. The screen listens through handleTaskEvent and detaches from
 * the task when the post event arrives or in onDestroy, whichever comes first.
 */
package com.lorneto.android.mynetapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorneto.android.mynetapp.adapters.SkorDetailListAdapter;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.CanliMac;
import com.lorneto.android.mynetapp.tasks.GetGameDetailTask;

/**
 * One live match ("canlimac" extra): the teams and score, then its events loaded by
 * GetGameDetailTask.
 */
public class LiveScoreDetailActivity extends Activity implements ITaskEventListener {
	private ListView lvSkorDetail;
	private GetGameDetailTask gameDetailTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.livescore_detail);

		CanliMac canliMac = (CanliMac) getIntent().getSerializableExtra("canlimac");
		lvSkorDetail = (ListView) findViewById(R.id.lvSkorDetail);
		findViewById(R.id.btnHeaderBack).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// Without the extra only the back button works; no task is started, so gameDetailTask
		// stays null.
		if (canliMac == null) {
			return;
		}
		((TextView) findViewById(R.id.tvSkorDetailTeam1)).setText(canliMac.getTAKIM1());
		((TextView) findViewById(R.id.tvSkorDetailTeam2)).setText(canliMac.getTAKIM2());
		((TextView) findViewById(R.id.tvSkorDetailResult)).setText(canliMac.getSONUC1() + " - " + canliMac.getSONUC2());

		GetGameDetailTask task = new GetGameDetailTask();
		task.addEventListener(this);
		gameDetailTask = task;
		task.execute(canliMac);
	}

	public void handleTaskEvent(TaskEvent te) {
		if (te.getEventName().equals(GetGameDetailTask.postEventIdentifier)) {
			GetGameDetailTask task = (GetGameDetailTask) te.getSource();
			// The task has finished, so the listener is dropped now; onDestroy covers a task that
			// is still running when the screen closes.
			task.removeEventListener(this);
			lvSkorDetail.setAdapter(new SkorDetailListAdapter(this, task.getSkorDetayList()));
		}
	}

	@Override
	protected void onDestroy() {
		if (gameDetailTask != null) {
			gameDetailTask.removeEventListener(this);
			gameDetailTask = null;
		}
		super.onDestroy();
	}
}
