/*
 * Replaces the view's typeface with fonts loaded from app assets. The constructor reads the
 * fontName attribute. initTextView then maps the current bold and italic style to a PT Sans face,
 * and if fontName names another family it calls setFont to switch to Helvetica or Roboto. PT Sans
 * faces are cached in static fields that every instance shares, while Helvetica and Roboto are
 * loaded again on each call. A failed load gives null, and the current typeface is then left
 * unchanged.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorneto.android.mynetapp.R;

/**
 * TextView that applies PT Sans, Roboto or Helvetica fonts from the assets directory.
 */
public class MyTextView extends AppCompatTextView {
    /**
     * These are filled lazily on the first successful load and live for the whole process, so
     * every MyTextView reuses the same Typeface objects.
     */
    static Typeface typefacePTSansRegular;
    static Typeface typefacePTSansBold;
    static Typeface typefacePTSansItalic;
    static Typeface typefacePTSansBoldItalic;

    /**
     * Set from the XML fontName attribute; it is null when the attribute is absent.
     */
    String fontName;

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The TypedArray is recycled in finally, so it is returned even if reading the attribute
        // throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.MyTextView, 0, 0);

        try {
            fontName = a.getString(R.styleable.MyTextView_fontName);
        } finally {
            a.recycle();
        }
        initTextView(context);
    }

    public void initTextView(Context context) {
        Typeface myTypeface = null;
        // By now the super constructor has applied any XML textStyle, so getTypeface shows the
        // bold and italic flags to keep; a null typeface skips all font changes.
        Typeface currentTypeface = this.getTypeface();
        if (currentTypeface != null) {
            if (currentTypeface.isBold()) {
                if (currentTypeface.isItalic()) {
                    myTypeface = getTypeFacePTSansBoldItalic(context);
                } else {
                    myTypeface = getTypeFacePTSansBold(context);
                }
            } else if (currentTypeface.isItalic()) {
                myTypeface = getTypeFacePTSansItalic(context);
            } else {
                myTypeface = getTypeFacePTSansRegular(context);
            }
            if (myTypeface != null) {
                this.setTypeface(myTypeface);
            }
            // Example: fontName "Roboto" is lowercased to "roboto" and calls setFont(ROBOTO) on
            // top of the PT Sans face just set; an unknown name keeps PT Sans.
            if (!TextUtils.isEmpty(fontName)) {
                switch (fontName.toLowerCase()) {
                    case "helvetica":
                        setFont(MyTextView.Type.HELVETICA);
                        break;
                    case "ptsans":
                        setFont(MyTextView.Type.PT_SANS);
                        break;
                    case "roboto":
                        setFont(MyTextView.Type.ROBOTO);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void setFont(MyTextView.Type type) {
        Context context = getContext();
        Typeface myTypeface = null;
        Typeface currentTypeface = this.getTypeface();
        if (currentTypeface != null) {
            // Helvetica and Roboto have only regular and bold files: bold (with or without italic)
            // picks bold, and italic alone gives null, so the current face stays.
            if (type.equals(MyTextView.Type.HELVETICA)) {
                if (currentTypeface.isBold()) {
                    myTypeface = getTypeFaceHelveticaBold(context);
                } else if (!currentTypeface.isItalic()) {
                    myTypeface = getTypeFaceHelveticaRegular(context);
                }
            } else if (type.equals(MyTextView.Type.ROBOTO)) {
                if (currentTypeface.isBold()) {
                    myTypeface = getTypeFaceRobotoBold(context);
                } else if (!currentTypeface.isItalic()) {
                    myTypeface = getTypeFaceRobotoRegular(context);
                }
            } else if (type.equals(MyTextView.Type.PT_SANS)) {
                if (currentTypeface.isBold()) {
                    myTypeface = currentTypeface.isItalic() ? getTypeFacePTSansBoldItalic(context) : getTypeFacePTSansBold(context);
                } else if (currentTypeface.isItalic()) {
                    myTypeface = getTypeFacePTSansItalic(context);
                } else {
                    myTypeface = getTypeFacePTSansRegular(context);
                }
            }


            if (myTypeface != null) {
                this.setTypeface(myTypeface);
            }
        }
    }

    /**
     * Creates a new Typeface on every call with no caching; any exception, such as a missing
     * asset, is swallowed and null is returned.
     */
    private static Typeface getTypeFaceHelveticaRegular(Context context) {
        Typeface tempFont = null;
        try {
            tempFont = Typeface.createFromAsset(context.getAssets(), "Helvetica.ttf");

        } catch (Exception e) {

        }
        return tempFont;
    }

    private static Typeface getTypeFaceHelveticaBold(Context context) {
        Typeface tempFont = null;
        try {
            tempFont = Typeface.createFromAsset(context.getAssets(), "Helvetica_Bold.ttf");

        } catch (Exception e) {

        }
        return tempFont;
    }

    private static Typeface getTypeFaceRobotoRegular(Context context) {
        Typeface tempFont = null;
        try {
            tempFont = Typeface.createFromAsset(context.getAssets(), "RobotoRegular.ttf");
        } catch (Exception e) {

        }
        return tempFont;

    }

    private static Typeface getTypeFaceRobotoBold(Context context) {
        Typeface tempFont = null;
        try {
            tempFont = Typeface.createFromAsset(context.getAssets(), "RobotoBold.ttf");

        } catch (Exception e) {

        }
        return tempFont;
    }

    private static Typeface getTypeFacePTSansRegular(Context context) {
        try {
            if (typefacePTSansRegular == null) {
                typefacePTSansRegular = Typeface.createFromAsset(context.getAssets(), "pt_sans_regular.ttf");
            }
            // If the cached field is still null after the load attempt, a second load is returned
            // without being stored; an exception from either load makes the method return null.
            return (typefacePTSansRegular != null) ? typefacePTSansRegular : Typeface.createFromAsset(context.getAssets(), "pt_sans_regular.ttf");
        } catch (Exception e) {
            return null;
        }
    }

    public static Typeface getTypeFacePTSansBold(Context context) {
        try {
            if (typefacePTSansBold == null) {
                typefacePTSansBold = Typeface.createFromAsset(context.getAssets(), "pt_sans_bold.ttf");
            }

            return (typefacePTSansBold != null) ? typefacePTSansBold : Typeface.createFromAsset(context.getAssets(), "pt_sans_bold.ttf");
        } catch (Exception ignored) {
            return null;
        }
    }

    private static Typeface getTypeFacePTSansItalic(Context context) {
        try {
            if (typefacePTSansItalic == null) {
                typefacePTSansItalic = Typeface.createFromAsset(context.getAssets(), "pt_sans_italic.ttf");
            }

            return (typefacePTSansItalic != null) ? typefacePTSansItalic : Typeface.createFromAsset(context.getAssets(), "pt_sans_italic.ttf");
        } catch (Exception ignored) {
            return null;
        }
    }

    private static Typeface getTypeFacePTSansBoldItalic(Context context) {
        try {
            if (typefacePTSansBoldItalic == null) {
                typefacePTSansBoldItalic = Typeface.createFromAsset(context.getAssets(), "pt_sans_bold_italic.ttf");
            }

            return (typefacePTSansBoldItalic != null) ? typefacePTSansBoldItalic : Typeface.createFromAsset(context.getAssets(), "pt_sans_bold_italic.ttf");
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * The font families setFont accepts; initTextView picks one from the lowercased fontName.
     */
    public enum Type {
        ROBOTO,
        HELVETICA,
        PT_SANS;
    }
}
