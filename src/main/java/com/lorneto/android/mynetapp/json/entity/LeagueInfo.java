package com.lorneto.android.mynetapp.json.entity;

/**
 * A league of the live scores list.
 */
public class LeagueInfo implements Comparable<LeagueInfo> {

	long leagueId;
	String leagueName;

	public LeagueInfo(long leagueId, String leagueName) {
		this.leagueId = leagueId;
		this.leagueName = leagueName;
	}

	public long getLeagueId() {
		return leagueId;
	}

	public String getLeagueName() {
		return leagueName;
	}

	/**
	 * Leagues sort by id, so the preset league 1 comes first.
	 */
	@Override
	public int compareTo(LeagueInfo other) {
		return Long.compare(leagueId, other.leagueId);
	}
}
