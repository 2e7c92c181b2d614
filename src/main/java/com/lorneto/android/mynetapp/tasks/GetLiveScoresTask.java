/*
 * Loads live match scores. It uses DataBank's cached list unless that list is null or the task is
 * flagged as a refresh; then it fetches through AppDataManager from the link given as the first
 * execute argument. Fresh results are filtered to matches with a betting id, grouped by league id,
 * and paired with a sorted league list. The filtered matches, groups and league list are then
 * written to DataBank. Pre and post events mark the start and end of the work, and listeners read
 * getMatchScores from the post event.
 */
package com.lorneto.android.mynetapp.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.lorneto.android.mynetapp.datamanage.AppDataManager;
import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.CanliMac;
import com.lorneto.android.mynetapp.json.entity.LeagueInfo;
import com.lorneto.android.mynetapp.utility.TraceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GetLiveScoresTask extends AsyncTask<String, Void, Void> {
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();

	private List<CanliMac> matchScores;
	/**
	 * Replaced only when arrangeLeagues keeps at least one match; otherwise it keeps its earlier
	 * value.
	 */
	private HashMap<String, ArrayList<CanliMac>> gruplar = new HashMap<String, ArrayList<CanliMac>>();
	private ArrayList<LeagueInfo> leagueInfo = new ArrayList<LeagueInfo>();

	/**
	 * Must be set before execute(), because both doInBackground and getLiveScores read it.
	 */
	private boolean _isRefreshTask = false;

	public static final String preEventIdentifier = "LIVE_SCORES_TASK_PREVENT";
	public static final String postEventIdentifier = "LIVE_SCORES_TASK_POSTVENT";

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}

	@Override
	protected Void doInBackground(String... params) {
		this.matchScores = DataBank.getInstance().getLiveScores();
		// params[0] is read here, outside getLiveScores's try block, so the link must be passed
		// whenever the cache is null or a refresh is requested.
		if (this.matchScores == null || _isRefreshTask)
			this.matchScores = getLiveScores(params[0]);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		fireEvent(postEventIdentifier);
	}

	private List<CanliMac> getLiveScores(String liveScoreLink) {
		try {
			// Checks the same condition as the caller, so with a cached list and no refresh the
			// field is returned unchanged.
			if (this.matchScores == null || _isRefreshTask) {
				this.matchScores = AppDataManager.getInstance().getLiveScores(
						liveScoreLink);
				// An empty fetch is neither arranged nor cached, and the field keeps the empty
				// list.
				if (this.matchScores.size() > 0) {
					matchScores = arrangeLeagues(matchScores);
					DataBank.getInstance().setLiveScores(this.matchScores);
				}
			}
		} catch (Exception e) {
			// If arrangeLeagues throws, for example on a league id that is not numeric,
			// matchScores still holds the raw fetched list and DataBank is not updated.
			Log.e("NewsPortalApp", TraceUtil.getStackTrace(e));
		}

		return matchScores;
	}

	/**
	 * Returns only the kept matches, in input order. Groups are keyed by the league id string.
	 * League 1 is seeded under the key "1" with an empty list, so its matches join that list
	 * without a second LeagueInfo entry.
	 */
	private ArrayList<CanliMac> arrangeLeagues(List<CanliMac> scores)
			throws Exception {
		ArrayList<CanliMac> newScores = new ArrayList<CanliMac>();
		HashMap<String, ArrayList<CanliMac>> gruplarNew = new HashMap<String, ArrayList<CanliMac>>();
		ArrayList<LeagueInfo> leagueInfoNew = new ArrayList<LeagueInfo>();

		// League 1 is always present, even without matches
		leagueInfoNew.add(new LeagueInfo(1l, "Türkiye Spor Toto Süper Lig"));

		ArrayList<CanliMac> macList = new ArrayList<CanliMac>();
		gruplarNew.put("1", macList);

		boolean fill = false;

		for (CanliMac mac : scores) {
			// A finished status is shortened to "MS" before filtering, so even matches that are
			// dropped later get rewritten.
			if (mac.getDK_DURUM().equalsIgnoreCase("Maç Sonu")) {
				mac.setDK_DURUM("MS");
			}

			// Only matches with a betting id are kept
			if (mac.getMAC_IDDAAID() == null || mac.getMAC_IDDAAID().equals("")
					|| mac.getMAC_IDDAAID().equals("0"))
				continue;

			newScores.add(mac);

			// Example: kept matches with league ids "1", "5" and "5" give the groups {"1":[a],
			// "5":[b,c]} and league infos for 1 and 5, with 5 added only once.
			if (gruplarNew.containsKey(mac.getLIG_ID())) {
				ArrayList<CanliMac> maclar = gruplarNew.get(mac.getLIG_ID());
				maclar.add(mac);
			} else {
				ArrayList<CanliMac> maclar = new ArrayList<CanliMac>();
				maclar.add(mac);
				// Long.parseLong throws on a league id that is not numeric, which aborts the whole
				// arrangement.
				leagueInfoNew.add(new LeagueInfo(Long.parseLong(mac.getLIG_ID()), mac.getLIG_ADI()));
				gruplarNew.put(mac.getLIG_ID(), maclar);
			}
			fill = true;
		}
		// The order comes from LeagueInfo's own compareTo.
		Collections.sort(leagueInfoNew);

		// fill is true only if at least one match passed the betting-id filter. Otherwise the
		// earlier groups and leagues stay in place, while the caller still stores the empty
		// filtered list in DataBank.
		if (fill) {
			gruplar = gruplarNew;
			leagueInfo = leagueInfoNew;
			DataBank.getInstance().setGruplar(gruplar);
			DataBank.getInstance().setLeagueInfo(leagueInfo);
		}
		return newScores;
	}

	public List<CanliMac> getMatchScores() {
		return matchScores;
	}

	public boolean isRefreshTask() {
		return _isRefreshTask;
	}

	public void setRefreshTask(boolean isRefreshTask) {
		_isRefreshTask = isRefreshTask;
	}

	public synchronized void addEventListener(ITaskEventListener listener) {
		listeners.add(listener);
	}

	public synchronized void removeEventListener(ITaskEventListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Dispatch runs over a copy of the listener list. A listener exception is logged and skips the
	 * listeners after it.
	 */
	private synchronized void fireEvent(String eventIdentifier) {
		try {
			TaskEvent event = new TaskEvent(this, eventIdentifier);
			Iterator<ITaskEventListener> i = new ArrayList<ITaskEventListener>(listeners).iterator();
			while (i.hasNext()) {
				i.next().handleTaskEvent(event);
			}
		} catch (Exception e) {
			Log.e("NewsPortalApp", TraceUtil.getStackTrace(e));
		}
	}
}
