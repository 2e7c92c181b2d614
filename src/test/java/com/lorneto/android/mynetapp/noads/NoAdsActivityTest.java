/*
 * Drives the ads-free purchase screen under Robolectric, backed by the test backend rule. With no
 * store offerings, the screen shows no package list and restoring finds no subscription. The back
 * arrow and a close-all bus event each finish the screen. Buying a package first asks for the
 * agreement checkbox, then goes to the store, which cancels, so the app stays unpaid. The ad flag
 * in Consts is set before each test and the manager's free-trial day count is zeroed after it,
 * because both are static state shared by every test in the JVM.
 */
package com.lorneto.android.mynetapp.noads;

import static com.lorneto.android.mynetapp.DetailActivityTest.assertApart;
import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.noads.adapter.NoAdsPackagesRecyclerViewAdapter;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.lorneto.android.mynetapp.tools.Consts;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.models.GoogleStoreProduct;
import com.revenuecat.purchases.models.Period;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.SubscriptionOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class NoAdsActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void freshStart() {
        // A fresh process starts with ads on (other screens of the same test JVM may have changed the flag).
        Consts.isAdActive = true;
    }

    /**
     * The last test sets seven trial days on the manager singleton; zeroing the count after each
     * test keeps that value from reaching later tests, including those in other classes.
     */
    @After
    public void noTrial() {
        AdsFreeRevenueCatManager.getInstance().freeTrialDays = 0;
    }

    /**
     * Finds the most recently shown dialog and reads its standard message view. Callers idle the
     * main looper first so the dialog the action posts has been shown; with no dialog at all this
     * throws a NullPointerException.
     */
    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * A purchase that did not go through leaves ads flagged on in Consts and in the subscription
     * manager, and starts no activity on the application.
     */
    private static void assertStillUnpaid() {
        assertTrue(Consts.isAdActive);
        assertTrue(SubsManager.getInstance().isAdsEnabled());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noPackagesAreOfferedAndRestoreFindsNoSubscription() {
        // setup() runs create, start and resume, and idling the main looper then runs any work the
        // screen posted before the list is checked.
        NoAdsActivity activity = Robolectric.buildActivity(NoAdsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The store has no offerings: no package card.
        assertNull(activity.rcyItems.getAdapter());

        // The restore link is a ClickableSpan inside the text, so the test calls onClick on the
        // first span directly rather than touching its position.
        Spanned restore = (Spanned) activity.txtRestorePurchases.getText();
        restore.getSpans(0, restore.length(), ClickableSpan.class)[0].onClick(activity.txtRestorePurchases);
        shadowOf(Looper.getMainLooper()).idle();

        // The restore result arrives as a dialog, not a toast, saying the Play account holds no
        // active subscription for this app.
        assertEquals("Google Play hesabınızda bu uygulamaya ait aktif bir abonelik bulunmamaktadır.", latestDialogMessage());
        assertStillUnpaid();
    }

    /** A finger on the bar's back arrow, over the page's texts, leaves the page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theBackArrowLeavesThePage() {
        // The Config qualifiers give the screen a fixed 360x640dp xhdpi size, so the layout has
        // definite bounds when the arrow is tapped.
        NoAdsActivity activity = Robolectric.buildActivity(NoAdsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity.findViewById(R.id.iv_no_ads_back));
        // isFinishing turns true as soon as finish() is called, so no destroy step is needed
        // before the check.
        assertTrue(activity.isFinishing());
    }

    /** The toolbar logo of another screen closes all pages, this one too. */
    @Test
    public void closingAllPagesClosesThePage() {
        // The static flag is read before the page opens so it can be put back afterwards, keeping
        // later tests in the same JVM on the same starting value.
        boolean wasSelected = TabAnasayfaFragment.isSelected;
        ActivityController<NoAdsActivity> controller = Robolectric.buildActivity(NoAdsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // No looper idle follows the post: the test expects the event to have finished the screen
        // by the time post returns.
        BusProvider.getInstance().post(new CloseAllPages(true));
        assertTrue(controller.get().isFinishing());
        // Destroying the controller ends the activity's lifecycle before the next test builds a
        // new one.
        controller.destroy();
        TabAnasayfaFragment.isSelected = wasSelected;
    }

    /** A Play product as the store would describe it; only the store can sell it. */
    private static Package monthly() {
        // Only the members the screen reads are overridden: the Play details' name and product id,
        // the id, the price and the period. Subscription options are null.
        GoogleStoreProduct product = new GoogleStoreProduct() {
            @Override public ProductDetails getProductDetails() {
                return new ProductDetails() {
                    @Override public String getName() { return "Aylık"; }
                    @Override public String getProductId() { return "reklamsiz_aylik"; }
                };
            }
            @Override public String getId() { return "reklamsiz_aylik"; }
            // The amount is in micros, so 29,990,000 micros is 29.99 TRY, the same as the
            // formatted "₺29,99".
            @Override public Price getPrice() { return new Price("₺29,99", 29990000L, "TRY"); }
            @Override public Period getPeriod() { return new Period(1, Period.Unit.MONTH); }
            @Override public SubscriptionOptions getSubscriptionOptions() { return null; }
        };
        // "$rc_monthly" is RevenueCat's identifier for a monthly package.
        return new Package("$rc_monthly", product);
    }

    @Test
    public void aPurchaseNeedsTheAgreementAndTheStoreLeavesItUnpaid() {
        NoAdsActivity activity = Robolectric.buildActivity(NoAdsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // As the screen lists packages without a free trial: side by side.
        activity.rcyItems.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // The adapter is never set on the list: the holder is created and bound by hand against
        // rcyItems as parent, so only the card's click handling is exercised, without a layout
        // pass.
        NoAdsPackagesRecyclerViewAdapter adapter = new NoAdsPackagesRecyclerViewAdapter(Collections.singletonList(monthly()), 1);
        RecyclerView.ViewHolder card = adapter.createViewHolder(activity.rcyItems, 0);
        adapter.bindViewHolder(card, 0);

        // The agreement box is still unticked, so the first click must stop at the dialog that
        // asks for it.
        card.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ön Bilgilendirme Formunu ve Mesafeli Abonelik Sözleşmesini kabul etmelisiniz.", latestDialogMessage());

        ((CheckBox) activity.findViewById(R.id.checkbox_agreement)).setChecked(true);
        // With the box ticked, the second click goes on to the store. The cancellation shows as a
        // toast, so the toast is checked here, not a dialog.
        card.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Satın alma işlemi iptal edilmiştir.", ShadowToast.getTextOfLatestToast());
        assertStillUnpaid();
    }

    /** With a free trial the packages are listed one under another, the price beside the buy button and the trial card last; a finger on a package's button needs the agreement, then goes to the store, which leaves it unpaid. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void withAFreeTrialAFingerOnAPackageNeedsTheAgreement() {
        // as the store's offering with a 7-day free phase sets it
        AdsFreeRevenueCatManager.getInstance().freeTrialDays = 7;
        // The trial days are set before the screen is built, so everything the screen creates from
        // then on sees seven days.
        NoAdsActivity activity = Robolectric.buildActivity(NoAdsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // As the screen lists the store's packages with a free trial: one under another, the trial card (null) last.
        activity.rcyItems.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The null entry at position 1 is the trial card. The package and the null are copied into
        // a new ArrayList before the adapter receives them.
        activity.rcyItems.setAdapter(new NoAdsPackagesRecyclerViewAdapter(new ArrayList<>(Arrays.asList(monthly(), null)),
                NoAdsPackagesRecyclerViewAdapter.ITEM_VIEW_TYPE_HORIZONTAL));
        // Fifty milliseconds of looper time let the list run its layout pass; until then
        // findViewHolderForAdapterPosition returns null for both positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View pack = activity.rcyItems.findViewHolderForAdapterPosition(0).itemView;
        View trial = activity.rcyItems.findViewHolderForAdapterPosition(1).itemView;
        // The title joins the formatted price and the product name: "₺29,99" + " / " + "Aylık".
        assertEquals("₺29,99 / Aylık", ((TextView) pack.findViewById(R.id.txt_title)).getText().toString());
        // The 7 in the trial title comes from freeTrialDays set at the start of the test.
        assertEquals("7 Gün Ücretsiz Dene", ((TextView) trial.findViewById(R.id.txt_ads_free_trial_title)).getText().toString());
        assertApart(pack.findViewById(R.id.txt_title), pack.findViewById(R.id.btn_buy), trial.findViewById(R.id.txt_ads_free_trial_title));

        tap(pack.findViewById(R.id.btn_buy));
        assertEquals("Ön Bilgilendirme Formunu ve Mesafeli Abonelik Sözleşmesini kabul etmelisiniz.", latestDialogMessage());
        // The agreement dialog is closed before the screen is tapped again.
        ShadowDialog.getLatestDialog().dismiss();

        // Here the checkbox is ticked by a tap on the view, as a user would do it, unlike the
        // setChecked call in the previous test.
        tap(activity.findViewById(R.id.checkbox_agreement));
        tap(pack.findViewById(R.id.btn_buy));
        assertEquals("Satın alma işlemi iptal edilmiştir.", ShadowToast.getTextOfLatestToast());
        assertStillUnpaid();
    }
}
