/*
 * Shows a bottom sheet that explains the wind for one daily forecast. It names the local wind for
 * the day's compass code, describes it, and rotates an arrow image to that bearing. Callers build
 * it through newInstance, which puts the Daily entity in the fragment arguments. onCreateDialog
 * reads the entity back, fills the views through the static lookup
 * getWindDetailsFromWindDirection, applies dark-mode colors and, when ads are on, loads a banner.
 * It also stores the sheet's BottomSheetBehavior so that onStart, which runs after it, can open
 * the sheet fully expanded.
 */
package com.lorneto.android.mynetapp.foryou.weather;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyAdView;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.WeatherDetailEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;

import kotlin.Triple;

/**
 * Builds its whole content inside onCreateDialog and sets it on the BottomSheetDialog, so the
 * layout sits inside the dialog's own sheet container.
 */
public class WeatherWindDirectionDetailBottomSheet extends BottomSheetDialogFragment {

    /**
     * Behavior of the sheet container, captured at the end of onCreateDialog and used by onStart
     * to expand the sheet; it stays null until onCreateDialog has run.
     */
    private BottomSheetBehavior mBehavior;
    /**
     * Banner looked up from the inflated layout; it is configured and loaded only when ads are
     * active, and otherwise keeps whatever the layout defines.
     */
    private MyAdView adView;

    /**
     * The entity goes into the arguments Bundle under "weather_entity", the same key
     * onCreateDialog reads. Arguments survive when the system recreates the fragment through its
     * no-argument constructor, and putSerializable requires Daily to be Serializable.
     */
    public static WeatherWindDirectionDetailBottomSheet newInstance(WeatherDetailEntity.Daily weatherEntity) {
        Bundle args = new Bundle();
        args.putSerializable("weather_entity", weatherEntity);
        WeatherWindDirectionDetailBottomSheet fragment = new WeatherWindDirectionDetailBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The superclass creates the dialog, and for BottomSheetDialogFragment that dialog is a
        // BottomSheetDialog, so the cast holds.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated with no parent because the view is attached later through
        // dialog.setContentView.
        final View view = View.inflate(getContext(), R.layout.layout_weather_wind_direction_bottom_sheet, null);
        TextView txtWindDirectionTitle = (TextView) view.findViewById(R.id.txt_wind_direction_title);
        TextView txtWindDirectionDescription = (TextView) view.findViewById(R.id.txt_wind_direction_description);
        ImageView imgWindDirectionArrow = (ImageView) view.findViewById(R.id.img_weather_wind_direction_arrow);
        adView = (MyAdView) view.findViewById(R.id.ad_view_weather_bottom_sheet);

        // Dark mode replaces the layout's light styling: the background, the close button, both
        // text colors, and the compass base and arrow drawables. The arrow lookup inside this
        // block returns the same view as imgWindDirectionArrow, so the rotation set further down
        // still applies to the dark image.
        if(CommonUtilities.isDarkModeEnabled(view.getContext())) {
            view.findViewById(R.id.root).setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(view.getContext()));
            view.findViewById(R.id.btnClose).setBackgroundResource(R.drawable.bg_spinner_rounded_corner_white);
            ((Button) view.findViewById(R.id.btnClose)).setTextColor(getResources().getColor(R.color.black));
            txtWindDirectionDescription.setTextColor(getResources().getColor(R.color.grayTextColor));
            txtWindDirectionTitle.setTextColor(getResources().getColor(R.color.white));
            ((ImageView) view.findViewById(R.id.img_weather_wind_direction_base)).setImageResource(R.drawable.ic_weather_wind_direction_base_dark);
            ((ImageView) view.findViewById(R.id.img_weather_wind_direction_arrow)).setImageResource(R.drawable.ic_weather_wind_direction_arrow_dark);
        }

        // Reads back the entity stored by newInstance, so the fragment has to be created through
        // newInstance for getArguments() to hold a bundle. When the bundle has no entity, the
        // title, description and arrow keep their layout defaults.
        WeatherDetailEntity.Daily dailyEntity = (WeatherDetailEntity.Daily) getArguments().getSerializable("weather_entity");
        if(dailyEntity != null) {
            // The triple carries the wind name, the description and the angle. For code "KB" the
            // title becomes "Karayel (KB)" and the arrow turns 315 degrees.
            Triple<String, String, Double> detailsTriple = getWindDetailsFromWindDirection(dailyEntity.wind_direction);
            txtWindDirectionTitle.setText(detailsTriple.getFirst() + " (" + dailyEntity.wind_direction + ")");
            txtWindDirectionDescription.setText(detailsTriple.getSecond());
            // The Double angle reaches a float through its string form, so 337.5 becomes "337.5"
            // and then 337.5f. View.setRotation turns the arrow clockwise by that many degrees
            // around its pivot.
            imgWindDirectionArrow.setRotation(Float.parseFloat(detailsTriple.getThird().toString()));
        }

        // The ad unit id and the banner size are both set before loadAd is called, because the
        // request needs both.
        if(Consts.isAdActive) {
            adView.setAdUnitId(ConfigStorage.getInstance().getAdsConfigEntity().other_ads.android.widget_footer.code);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdLinesEnabled(View.VISIBLE);
            adView.setAdLinesColor(Color.WHITE);
            // The literal 0 is the value of View.VISIBLE, the same flag passed two lines above.
            adView.setAdLinesVisibility(0);
            adView.loadAd();
        }

        // The close button only dismisses the dialog and hands no result back to the caller.
        view.findViewById(R.id.btnClose).setOnClickListener(v -> dismiss());

        // This must run before BottomSheetBehavior.from. setContentView places the view inside the
        // dialog's sheet container, and only after that does view.getParent() return the container
        // whose layout params carry the BottomSheetBehavior.
        dialog.setContentView(view);

        // The container found here is the one onStart expands.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forces the sheet fully open once the dialog starts, instead of stopping at the peek
        // height. onCreateDialog has already run by this point, so mBehavior is set.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    //Ekran yüksekliği (piksel).
    public static int getScreenHeight() {
        // Reads the system-wide display metrics, so the method needs no Context or fragment
        // instance and can stay static.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Maps a Turkish compass abbreviation to the local wind's name, a description, and an angle in
     * degrees clockwise from north, covering all 16 compass points in 22.5-degree steps. Codes for
     * a single wind get one description. In-between codes join the two neighbouring names with a
     * space and their descriptions with a blank line. Matching is exact and case sensitive. An
     * unknown code leaves the name and description empty with an angle of 22.5, and a null code
     * makes the switch throw NullPointerException.
     */
    public static Triple<String, String, Double> getWindDetailsFromWindDirection(String windDirectionCode) {

        String windDirectionName   = "";
        String windDirectionDetail = "";
        // This starting value survives only when no case matches, since every case assigns its own
        // angle; it equals the angle given to KKD.
        double windDirectionAngle  = 22.5;

        switch (windDirectionCode) {
            case "K" :
                // Kuzey
                windDirectionName   = "Yıldız";
                windDirectionDetail = "Kuzeyden esen, ismi kutup yıldızına istinaden yerel balıkçılar tarafından verilen soğuk rüzgârdır." +
                        " Genellikle Karadeniz ve Marmara denizi üzerinden bir soğuk cephenin geçişinden sonra eser." +
                        " Yazın serin, kışın ise soğuk hava taşır.";
                // North is the zero point and angles grow clockwise, so east is 90, south 180 and
                // west 270.
                windDirectionAngle  = 0;
                break;
            case "KB":
                // Kuzeybatı
                windDirectionName   = "Karayel";
                windDirectionDetail = "Yağmurlu bir dönemi izleyen 2-3 gün boyunca devamlı olarak kuzeybatıdan esen rüzgârdır." +
                        " Balkanlar'ın kuzeyinde, Rusya stepleri içerisinde oluşan alçak basınç merkezi ve buna bağlı cephe sistemlerinin geçişi sırasında gözlenen rüzgâr cinsidir.\n" +
                        "\n" +
                        "Esme yönündeki yüksek dağların kuytu taraflarında yamaç aşağı alçalan rüzgâr ısınarak fön tipi rüzgâr etkisi " +
                        "ve özellikleri taşır. Bu yerlerde sıcak, kuru ve hoş bir hava yaratırlar.";
                windDirectionAngle  = 315;
                break;
            case "KKB":
                // Kuzey kuzeybatı
                windDirectionName   = "Yıldız Karayel";
                // Combined descriptions repeat the single-wind texts in full instead of reusing
                // them. Changing one wind's wording therefore means changing every case that
                // contains it, here the Yıldız text from K and the Karayel text from KB.
                windDirectionDetail = "Yıldız, kuzeyden esen, ismi kutup yıldızına istinaden yerel balıkçılar tarafından verilen soğuk rüzgârdır." +
                        " Genellikle Karadeniz ve Marmara denizi üzerinden bir soğuk cephenin geçişinden sonra eser." +
                        " Yazın serin, kışın ise soğuk hava taşır.\n" +
                        "\n" +
                        "Karayel, yağmurlu bir dönemi izleyen 2-3 gün boyunca devamlı olarak kuzeybatıdan esen rüzgârdır." +
                        " Balkanlar'ın kuzeyinde, Rusya stepleri içerisinde oluşan alçak basınç merkezi ve buna bağlı cephe sistemlerinin" +
                        " geçişi sırasında gözlenen rüzgâr cinsidir.\n" +
                        "\n" +
                        "Esme yönündeki yüksek dağların kuytu taraflarında yamaç aşağı alçalan rüzgâr ısınarak fön tipi rüzgâr etkisi" +
                        " ve özellikleri taşır. Bu yerlerde sıcak, kuru ve hoş bir hava yaratırlar.";
                // Halfway between north, counted as 360, and northwest at 315: (360 + 315) / 2 =
                // 337.5.
                windDirectionAngle  = 337.5;
                break;
            case "KD":
                // Kuzeydoğu
                windDirectionName   = "Poyraz";
                windDirectionDetail = "Kuzeydoğudan esen bir rüzgâr çeşididir. Kışın kar ve soğuk getirir." +
                        " Deniz hafif çalkantılı ve dalga üstünde beyaz köpükler olur.";
                windDirectionAngle  = 45;
                break;
            case "KKD":
                // Kuzey kuzeydoğu
                windDirectionName   = "Yıldız Poyraz";
                windDirectionDetail = "Yıldız, kuzeyden esen, ismi kutup yıldızına istinaden yerel balıkçılar tarafından verilen soğuk rüzgârdır." +
                        " Genellikle Karadeniz ve Marmara denizi üzerinden bir soğuk cephenin geçişinden sonra eser. Yazın serin, kışın ise soğuk hava taşır.\n" +
                        "\n" +
                        "Poyraz, kuzeydoğudan esen bir rüzgâr çeşididir. Kışın kar ve soğuk getirir." +
                        " Deniz hafif çalkantılı ve dalga üstünde beyaz köpükler olur.";
                // Halfway between north at 0 and northeast at 45: (0 + 45) / 2 = 22.5. This also
                // matches the starting value used for unknown codes.
                windDirectionAngle  = 22.5;
                break;
            case "D":
                // Doğu
                windDirectionName   = "Gündoğusu";
                windDirectionDetail = "Doğudan esen soğuk ve kuru rüzgârdır. Güney Rusya ile Kafkaslar'da yüksek basıncın görülmesi " +
                        "durumunda bu rüzgâr tipi daha çok gözlemlenir. Gündoğusu genellikle yağışın kesilmesine sebep olur.";
                windDirectionAngle  = 90;
                break;
            case "DKD":
                // Doğu kuzeydoğu
                windDirectionName   = "Gündoğusu Poyraz";
                windDirectionDetail = "Gündoğusu, doğudan esen soğuk ve kuru rüzgârdır. Güney Rusya ile Kafkaslar'da yüksek basıncın görülmesi" +
                        " durumunda bu rüzgâr tipi daha çok gözlemlenir. Gündoğusu genellikle yağışın kesilmesine sebep olur." +
                        "\n" +
                        "\n" +
                        "Poyraz, kuzeydoğudan esen bir rüzgâr çeşididir. Kışın kar ve soğuk getirir." +
                        " Deniz hafif çalkantılı ve dalga üstünde beyaz köpükler olur.";
                // Halfway between northeast at 45 and east at 90: (45 + 90) / 2 = 67.5.
                windDirectionAngle  = 67.5;
                break;
            case "DGD":
                // Doğu güneydoğu
                windDirectionName   = "Gündoğusu Keşişleme";
                windDirectionDetail = "Gündoğusu, doğudan esen soğuk ve kuru rüzgârdır." +
                        " Güney Rusya ile Kafkaslar'da yüksek basıncın görülmesi durumunda bu " +
                        "rüzgâr tipi daha çok gözlemlenir. Gündoğusu genellikle yağışın kesilmesine sebep olur.\n" +
                        "\n" +
                        "Keşişleme, İstanbul yöresinde güneydoğudan esen rüzgâra denizcilerin verdiği addır." +
                        " Uludağ'ın eski adı olan Keşiş dağının yönüne göre adlandırılmıştır. Bir diğer adı da Akyeldir. Samyeli de denir.";
                // Halfway between east at 90 and southeast at 135: (90 + 135) / 2 = 112.5.
                windDirectionAngle  = 112.5;
                break;
            case "GD":
                // Güneydoğu
                windDirectionName   = "Keşişleme";
                windDirectionDetail = "İstanbul yöresinde güneydoğudan esen rüzgâra denizcilerin verdiği addır." +
                        " Uludağ'ın eski adı olan Keşiş dağının yönüne göre adlandırılmıştır. Gündoğusu ve Kıble arasında 135 dereceden esmektedir." +
                        " Bir diğer adı da Akyeldir. Samyeli de denir.";
                windDirectionAngle  = 135;
                break;
            case "GGD":
                // Güney güneydoğu
                windDirectionName   = "Kıble Keşişleme";
                windDirectionDetail = "Kıble, güneyden esen, güney yönünü simgeleyen kıbleden ismini alan, oldukça sıcak ve nemli rüzgâr." +
                        " Orta Akdeniz'de oluşan alçak basınç merkezi Türkiye'de bu tür rüzgârın gözlenmesini sağlayan etkenlerdendir.\n" +
                        "\n" +
                        "Keşişleme, İstanbul yöresinde güneydoğudan esen rüzgâra denizcilerin verdiği addır." +
                        " Uludağ'ın eski adı olan Keşiş dağının yönüne göre adlandırılmıştır. Bir diğer adı da Akyeldir. Samyeli de denir.";
                // Halfway between southeast at 135 and south at 180: (135 + 180) / 2 = 157.5.
                windDirectionAngle  = 157.5;
                break;
            case "G":
                // Güney
                windDirectionName   = "Kıble";
                windDirectionDetail = "Güneyden esen, güney yönünü simgeleyen kıbleden ismini alan, oldukça sıcak ve nemli rüzgâr." +
                        " Orta Akdeniz'de oluşan alçak basınç merkezi Türkiye'de bu tür rüzgârın gözlenmesini sağlayan etkenlerdendir.";
                windDirectionAngle  = 180;
                break;
            case "GGB":
                // Güney güneybatı
                windDirectionName   = "Kıble Lodos";
                windDirectionDetail = "Kıble, güneyden esen, güney yönünü simgeleyen kıbleden ismini alan, oldukça sıcak ve nemli rüzgâr." +
                        " Orta Akdeniz'de oluşan alçak basınç merkezi Türkiye'de bu tür rüzgârın gözlenmesini sağlayan etkenlerdendir.\n" +
                        "\n" +
                        "Lodos, Türkiye'nin batı kesimlerinde, güneybatı yönlerinden esen sıcak rüzgârdır." +
                        " Bazen hızı ve hamlesi 60 ile 130 km/s'ye kadar ulaşarak etkili olur. Denizciler için oldukça önemli ve tehlikeli varsayılan rüzgâr tipidir." +
                        " Bilhassa Marmara Bölgesi'nde deniz ulaşımını çok etkiler. Görüş mesafesini, içerdiği nem nedeniyle yüzde 10 kadar düşürebilir. Bazen yağmurun peşinden sıcak bir havaya neden olur." +
                        " Yağmur öncesinde ise ılık ve nemli bir ortama neden olabilir. Kıyı erozyonuna neden olan rüzgâr tiplerindendir.\n" +
                        "\n" +
                        "Özellikle kış mevsiminde, sıcak esme özelliği nedeniyle karların erimesine neden olarak zaman zaman taşkın," +
                        " sel ve su baskınları yaratır. Aynı zamanda, estiği sürece sıcaklıkların da normalin üstünde artmasına neden olan bir rüzgârdır." +
                        " Zaman zaman Ege, Marmara ve Batı Akdeniz'de deniz ulaşımını etkilediği gibi kara ve denizde can ve mal güvenliğini tehlikeye sokacak olaylara neden olarak yaşamı etkiler." +
                        " Kabayel ve kumkarası olarak da bilinir. Baş ağrısı yaptığı söylenmekte, ancak bunun bilimsel bir kaynağı bulunmamaktadır.";
                // Halfway between south at 180 and southwest at 225: (180 + 225) / 2 = 202.5.
                windDirectionAngle  = 202.5;
                break;
            case "GB" :
                // Güneybatı
                windDirectionName   = "Lodos";
                windDirectionDetail = "Türkiye'nin batı kesimlerinde, güneybatı yönlerinden esen sıcak rüzgârdır. Bazen hızı ve hamlesi" +
                        " 60 ile 130 km/s'ye kadar ulaşarak etkili olur. Denizciler için oldukça önemli ve tehlikeli varsayılan rüzgâr tipidir." +
                        " Bilhassa Marmara Bölgesi'nde deniz ulaşımını çok etkiler. Görüş mesafesini, içerdiği nem nedeniyle yüzde 10 kadar düşürebilir. Bazen yağmurun peşinden sıcak bir havaya neden olur." +
                        " Yağmur öncesinde ise ılık ve nemli bir ortama neden olabilir. Kıyı erozyonuna neden olan rüzgâr tiplerindendir.\n" +
                        "\n" +
                        "Özellikle kış mevsiminde, sıcak esme özelliği nedeniyle karların erimesine neden olarak zaman zaman taşkın, sel ve su baskınları yaratır." +
                        " Aynı zamanda, estiği sürece sıcaklıkların da normalin üstünde artmasına neden olan bir rüzgârdır." +
                        " Zaman zaman Ege, Marmara ve Batı Akdeniz'de deniz ulaşımını etkilediği gibi kara ve denizde can ve mal güvenliğini" +
                        " tehlikeye sokacak olaylara neden olarak yaşamı etkiler. Kabayel ve kumkarası olarak da bilinir. Baş ağrısı yaptığı" +
                        " söylenmekte, ancak bunun bilimsel bir kaynağı bulunmamaktadır.";
                windDirectionAngle  = 225;
                break;
            case "BGB":
                // Batı güneybatı
                windDirectionName   = "Günbatısı Lodos";
                // The Lodos text appears in full here, in GGB and in GB, so edits to it must be
                // made in all three copies.
                windDirectionDetail = "Lodos, Türkiye'nin batı kesimlerinde, güneybatı yönlerinden esen sıcak rüzgârdır." +
                        " Bazen hızı ve hamlesi 60 ile 130 km/s'ye kadar ulaşarak etkili olur. Denizciler için oldukça önemli ve tehlikeli varsayılan rüzgâr tipidir." +
                        " Bilhassa Marmara Bölgesi'nde deniz ulaşımını çok etkiler. Görüş mesafesini, içerdiği nem nedeniyle yüzde 10 kadar düşürebilir." +
                        " Bazen yağmurun peşinden sıcak bir havaya neden olur. Yağmur öncesinde ise ılık ve nemli bir ortama neden olabilir. Kıyı erozyonuna neden olan rüzgâr tiplerindendir.\n" +
                        "\n" +
                        "Özellikle kış mevsiminde, sıcak esme özelliği nedeniyle karların erimesine neden olarak zaman zaman taşkın, sel ve su baskınları yaratır." +
                        " Aynı zamanda, estiği sürece sıcaklıkların da normalin üstünde artmasına neden olan bir rüzgârdır. Zaman zaman Ege, Marmara ve Batı Akdeniz'de" +
                        " deniz ulaşımını etkilediği gibi kara ve denizde can ve mal güvenliğini tehlikeye sokacak olaylara neden olarak yaşamı etkiler." +
                        " Kabayel ve kumkarası olarak da bilinir. Baş ağrısı yaptığı söylenmekte, ancak bunun bilimsel bir kaynağı bulunmamaktadır.\n" +
                        "\n" +
                        "Günbatısı, batıdan esen sıcak ve nemli rüzgârdır. Özellikle Türkiye'nin batı kesimlerinde yağışlara neden olur." +
                        " Marmara ve Karadeniz üzerinden alçak basınç ve cephe sistemlerinin her geçişinde gözlenir ve zaman zaman denizde ve karada yaşamı etkiler.";
                // Halfway between southwest at 225 and west at 270: (225 + 270) / 2 = 247.5.
                windDirectionAngle  = 247.5;
                break;
            case "B":
                // Batı
                windDirectionName   = "Günbatısı";
                windDirectionDetail = "Batıdan esen sıcak ve nemli rüzgârdır. Özellikle Türkiye'nin batı kesimlerinde yağışlara neden olur." +
                        " Marmara ve Karadeniz üzerinden alçak basınç ve cephe sistemlerinin her geçişinde gözlenir ve zaman zaman denizde ve karada yaşamı etkiler.";
                windDirectionAngle  = 270;
                break;
            case "BKB":
                // Batı kuzeybatı
                windDirectionName   = "Günbatısı Karayel";
                windDirectionDetail = "Günbatısı, batıdan esen sıcak ve nemli rüzgârdır. Özellikle Türkiye'nin batı kesimlerinde yağışlara neden olur." +
                        " Marmara ve Karadeniz üzerinden alçak basınç ve cephe sistemlerinin her geçişinde gözlenir ve zaman zaman denizde ve karada yaşamı etkiler." +
                        "\n" +
                        "\n" +
                        "Karayel, yağmurlu bir dönemi izleyen 2-3 gün boyunca devamlı olarak kuzeybatıdan esen rüzgârdır." +
                        " Balkanlar'ın kuzeyinde, Rusya stepleri içerisinde oluşan alçak basınç merkezi ve buna bağlı cephe sistemlerinin geçişi" +
                        " sırasında gözlenen rüzgâr cinsidir.Esme yönündeki yüksek dağların kuytu taraflarında yamaç aşağı alçalan rüzgâr ısınarak fön tipi rüzgâr" +
                        " etkisi ve özellikleri taşır. Bu yerlerde sıcak, kuru ve hoş bir hava yaratırlar.";
                // Halfway between west at 270 and northwest at 315: (270 + 315) / 2 = 292.5, which
                // completes the 16 points.
                windDirectionAngle  = 292.5;
                break;
        }

        // Kotlin's Triple holds the three values. The double angle is boxed to Double here, and
        // onCreateDialog turns it back into a float through its string form.
        return new Triple<>(windDirectionName, windDirectionDetail, windDirectionAngle);
    }

}
