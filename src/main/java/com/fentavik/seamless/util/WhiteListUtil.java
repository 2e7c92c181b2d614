package com.fentavik.seamless.util;

import java.util.List;

/**
 * The domains that the last ad response allowed (null when it named none).
 */
public class WhiteListUtil {

    private static final WhiteListUtil instance = new WhiteListUtil();
    private List<String> whiteList;

    public static WhiteListUtil sharedInstance() {
        return instance;
    }

    public synchronized List<String> getWhiteList() {
        return whiteList;
    }

    public synchronized void setWhiteList(List<String> whiteList) {
        this.whiteList = whiteList;
    }
}
