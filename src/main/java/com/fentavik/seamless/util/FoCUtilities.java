package com.fentavik.seamless.util;

import java.net.URI;
import java.net.URISyntaxException;

public class FoCUtilities {

    private static FoCUtilities sharedInstance = null;

    private FoCUtilities() {
    }

    /**
     * Creates the instance on first call and returns that same object afterwards.
     */
    public static FoCUtilities sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FoCUtilities();
        }
        return sharedInstance;
    }

    public boolean isInWhiteList(String url){
        if(WhiteListUtil.sharedInstance().getWhiteList()!=null){
            boolean isInWhiteList = false;
            for(String aWhiteList : WhiteListUtil.sharedInstance().getWhiteList()){
                try {
                    // The URL is re-parsed for each entry; a parse failure returns false on the
                    // first entry without checking the rest.
                    String domanNameOfGivenURL = getDomainName(url);
                    isInWhiteList = domanNameOfGivenURL.equals(aWhiteList);
                    if(isInWhiteList){
                        return isInWhiteList;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    return false ;
                }
            }
            // Reached with false when no entry matched, including when the list is empty.
            return isInWhiteList;
        }else{
            // A null list means no restriction, so every URL is accepted.
            return true ;
        }
    }

    private static String getDomainName(String url) throws URISyntaxException {
        URI uri = new URI(url);
        String domain = uri.getHost();
        if (domain == null) {
            throw new URISyntaxException(url, "URL has no host");
        }
        return domain.startsWith("www.") ? domain.substring(4) : domain;
    }


}
