// Stand-in for the Teads SDK (not served): InReadAdPlacement, only held as a type by the app.
package tv.teads.sdk;

public interface InReadAdPlacement {
}
