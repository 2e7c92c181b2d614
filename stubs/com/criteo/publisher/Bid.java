// Stand-in for the Criteo publisher SDK (not served): Bid. No bid is ever made here.
package com.criteo.publisher;

public interface Bid {
    double getPrice();
}
