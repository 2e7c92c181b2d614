/*
 * Tests of an article page opened in DetailActivity from the "gundem" feed, using
 * DetailActivityTest's helpers to prepare the backend, open the screen and close it after each
 * test. One test turns ads on and checks that the page's rows carry no outside ad feed models
 * while related stories show; the other checks that a tap and pull keep the article open and start
 * a refresh.
 */
package com.lorneto.android.mynetapp.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.holders.CardStoryHolder;
import com.lorneto.android.mynetapp.modules.models.IdealMedyaModel;
import com.lorneto.android.mynetapp.modules.models.TaboolaAdModel;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.tools.Consts;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class DetailStoryFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        DetailActivityTest.prepare(backend);
    }

    @After
    public void tearDown() {
        DetailActivityTest.close();
    }

    @Test
    public void withAdsOnTheRemoteConfigDefaultsKeepTheOutsideFeedsOffAndTheRelatedStoriesShow() throws Exception {
        // Consts.isAdActive is a static flag, so its value is saved here and restored in finally,
        // leaving later tests unaffected whether or not this one passes.
        boolean adActive = Consts.isAdActive;
        Consts.isAdActive = true;
        try {
            ArrayList<ItemsEntity> items = DetailActivityTest.feed("gundem");
            DetailActivity activity = DetailActivityTest.open(items, items.get(0));
            // The lookup of a CardStoryHolder row covers the related-stories part of the test's
            // name.
            DetailActivityTest.row(activity, CardStoryHolder.class);
            DetailStoryFragment page = (DetailStoryFragment) activity.vpAdapter.getCurrentFragment();
            // Every row of the current page's adapter must be neither of the two outside feed
            // model types.
            for (BaseModel row : ((ModulesRVA) page.recyclerView.getAdapter()).getList()) {
                assertFalse(row instanceof TaboolaAdModel || row instanceof IdealMedyaModel);
            }
        } finally {
            Consts.isAdActive = adActive;
        }
    }

    @Test
    public void aTapAndAPullInTheMiddleOfAnArticleKeepItOpenAndThePullStartsARefresh() throws Exception {
        OnboardingDataStorage.setDetay(RuntimeEnvironment.getApplication(), true); // a returning reader
        ArrayList<ItemsEntity> items = DetailActivityTest.feed("gundem");
        DetailActivity activity = DetailActivityTest.open(items, items.get(0));
        DetailActivityTest.tapAndPullInTheMiddle(activity);
        // The pull must leave the page's refresh layout refreshing, while the tap must not finish
        // the activity.
        assertTrue(((DetailStoryFragment) activity.vpAdapter.getCurrentFragment()).swipeRefreshLayout.isRefreshing());
        assertFalse(activity.isFinishing());
    }
}
