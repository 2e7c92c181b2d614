package com.lorneto.android.mynetapp;

/**
 * The mail screen that the legacy section screens open from their header: the same web mail as
 * UserMailActivity.
 */
public class MailActivity extends UserMailActivity {
}
