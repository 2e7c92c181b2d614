/*
 * Callback whose one method receives an HTML5ViewEvent together with an HTML5WebView, for handling
 * full-screen mode.
 */
package com.lorneto.android.mynetapp.interfce;

import com.lorneto.android.mynetapp.HTML5WebView;
import com.lorneto.android.mynetapp.event.HTML5ViewEvent;

public interface IHTML5ViewListener {

	void handleFullScreen(HTML5ViewEvent e, HTML5WebView v);
	
}
