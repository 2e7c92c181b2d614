// Stand-in for the google_iab billing helper (games.moisoni, not served): ProductType.
package games.moisoni.google_iab.enums;

public enum ProductType { INAPP, SUBS, COMBINED }
