// Stand-in for the google_iab billing helper (games.moisoni, not served): ProductInfo.
package games.moisoni.google_iab.models;

public class ProductInfo {
    private final String product;

    public ProductInfo(String product) {
        this.product = product;
    }

    public String getProduct() { return product; }
}
