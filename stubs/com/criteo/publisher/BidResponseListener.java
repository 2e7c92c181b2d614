// Stand-in for the Criteo publisher SDK (not served): BidResponseListener.
package com.criteo.publisher;

public interface BidResponseListener {
    void onResponse(Bid bid);
}
