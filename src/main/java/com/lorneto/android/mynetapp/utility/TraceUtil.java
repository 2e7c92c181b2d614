package com.lorneto.android.mynetapp.utility;

import java.io.PrintWriter;
import java.io.StringWriter;

public class TraceUtil {

	/**
	 * The stack trace of the throwable as text, for the log.
	 */
	public static String getStackTrace(Throwable t) {
		if (t == null) {
			return "";
		}
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

}
