/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.lorneto.android.videoplayer.events;

public final class ResumeContentVideoEvent {

}
