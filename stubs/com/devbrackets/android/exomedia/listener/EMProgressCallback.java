// Stand-in for ExoMedia 2.x (not served in that version): EMProgressCallback.
package com.devbrackets.android.exomedia.listener;

import com.devbrackets.android.exomedia.event.EMMediaProgressEvent;

public interface EMProgressCallback {
    boolean onProgressUpdated(EMMediaProgressEvent event);
}
