// Stand-in for the google_iab billing helper (games.moisoni, not served): PurchaseInfo.
package games.moisoni.google_iab.models;

public class PurchaseInfo {
    private final String product;
    private final String purchaseToken;

    public PurchaseInfo(String product, String purchaseToken) {
        this.product = product;
        this.purchaseToken = purchaseToken;
    }

    public String getProduct() { return product; }

    public String getPurchaseToken() { return purchaseToken; }
}
