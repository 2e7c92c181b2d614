// Stand-in for the content widget SDK's page (com.cyratra.android.TBLClassicPage): holds the units of one page.
package com.cyratra.android;

import com.cyratra.android.listeners.TBLClassicListener;

import java.util.ArrayList;
import java.util.List;

public class TBLClassicPage {

    private final String pageUrl;
    private final String pageType;
    private final List<TBLClassicUnit> units = new ArrayList<>();

    TBLClassicPage(String pageUrl, String pageType) {
        this.pageUrl = pageUrl;
        this.pageType = pageType;
    }

    public TBLClassicUnit addUnitToPage(TBLClassicUnit unit, String placement, String mode, int placementType,
                                        TBLClassicListener listener) {
        unit.setPlacement(placement);
        unit.setMode(mode);
        unit.listener = listener;
        units.add(unit);
        return unit;
    }
}
