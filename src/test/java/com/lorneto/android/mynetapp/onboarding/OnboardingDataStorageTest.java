/*
 * Checks the stored onboarding flags. Each overlay's flag starts false, and setting one leaves the
 * others false. The consent answer survives the version reset check while the installed version is
 * unchanged, but is cleared once the package's version code grows by one.
 */
package com.lorneto.android.mynetapp.onboarding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * A plain Application replaces the app's own application class, so the app's startup code does not
 * run in these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnboardingDataStorageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachOverlayIsShownUntilItsOwnFlagIsStored() {
        assertFalse(OnboardingDataStorage.getAnasayfa(context));
        assertFalse(OnboardingDataStorage.getDarkModeTutorial(context));

        OnboardingDataStorage.setAnasayfa(context, true);

        assertTrue(OnboardingDataStorage.getAnasayfa(context));
        assertFalse(OnboardingDataStorage.getDetay(context));
        assertFalse(OnboardingDataStorage.getDarkModeTutorial(context));
    }

    @Test
    public void consentAnswerHoldsWithinAVersionAndIsClearedAfterAnUpdate() throws Exception {
        // Stores a yes and runs the reset check at once; with no version change the answer must
        // still be there.
        OnboardingDataStorage.setGroupMApiPermissionDialog(context, true);
        OnboardingDataStorage.checkAndResetGroupMApiPermissionDialogShowing(context);
        assertTrue(OnboardingDataStorage.getGroupMApiPermissionDialog(context));

        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // Raising the version code by one and reinstalling the package through the shadow package
        // manager makes the next check see an update.
        info.setLongVersionCode(info.getLongVersionCode() + 1);
        shadowOf(context.getPackageManager()).installPackage(info);

        // After the update, the same check clears the stored answer back to false.
        OnboardingDataStorage.checkAndResetGroupMApiPermissionDialogShowing(context);
        assertFalse(OnboardingDataStorage.getGroupMApiPermissionDialog(context));
    }
}
