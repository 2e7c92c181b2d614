// Stand-in for ExoMedia 2.x (com.devbrackets, only 5.0.0 is served, with no EMVideoView): EMMediaProgressEvent.
package com.devbrackets.android.exomedia.event;

public class EMMediaProgressEvent {
    private final long position;
    private final int bufferPercent;
    private final long duration;

    public EMMediaProgressEvent(long position, int bufferPercent, long duration) {
        this.position = position;
        this.bufferPercent = bufferPercent;
        this.duration = duration;
    }

    public long getPosition() { return position; }

    public int getBufferPercent() { return bufferPercent; }

    public long getDuration() { return duration; }
}
