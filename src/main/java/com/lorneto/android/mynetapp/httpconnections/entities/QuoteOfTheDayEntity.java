package com.lorneto.android.mynetapp.httpconnections.entities;

/**
 * The quote of the day. The background images are numbered from 1 to the total; the link base
 * holds one %s for the number.
 */
public class QuoteOfTheDayEntity {
    String quote;
    String author;
    String date;

    private transient String imageLinkBase = "https://img7.gazetem.example/app/gununsozu/%s.jpg";
    private transient int totalNumberOfImage;

    public String getQuote() {
        return quote;
    }

    public String getAuthor() {
        return author;
    }

    public String getDate() {
        return date;
    }

    public void setImageLinkBase(String imageLinkBase) {
        this.imageLinkBase = imageLinkBase;
    }

    public void setTotalNumberOfImage(int totalNumberOfImage) {
        this.totalNumberOfImage = totalNumberOfImage;
    }

    /**
     * The link of image number n; past the total it starts again from 1.
     */
    public String getImageLink(int n) {
        int number = totalNumberOfImage > 0 ? ((n - 1) % totalNumberOfImage + totalNumberOfImage) % totalNumberOfImage + 1 : n;
        return String.format(imageLinkBase, String.valueOf(number));
    }
}
