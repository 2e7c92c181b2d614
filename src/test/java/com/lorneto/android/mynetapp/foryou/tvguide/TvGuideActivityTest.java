package com.lorneto.android.mynetapp.foryou.tvguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.TvGuideItemModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class TvGuideActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static List<String> channels(TvGuideActivity activity) {
        List<String> names = new ArrayList<>();
        for (BaseModel model : ((ModulesRVA) activity.recyclerView.getAdapter()).getList()) {
            if (model instanceof TvGuideItemModel) names.add(((TvGuideItemModel) model).getChannelName());
        }
        return names;
    }

    @Test
    public void channelsLoadAFavouriteMovesUpAndSearchFilters() throws Exception {
        TvGuideActivity activity = Robolectric.buildActivity(TvGuideActivity.class).setup().get();
        waitFor(() -> channels(activity).size() == 2);
        assertEquals("Örnek TV", channels(activity).get(0));

        // The second channel's row opens its detail; marking it favourite puts it first once the detail closes.
        RecyclerView list = activity.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        int row = ((ModulesRVA) list.getAdapter()).getList().indexOf(
                ((ModulesRVA) list.getAdapter()).getList().stream().filter(m -> m instanceof TvGuideItemModel
                        && "Spor Kanalı".equals(((TvGuideItemModel) m).getChannelName())).findFirst().get());
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Spor Kanalı", ((TextView) activity.findViewById(R.id.txt_channel_name)).getText().toString());
        Button favourite = activity.findViewById(R.id.button_favorite_channel);
        favourite.performClick();
        assertEquals("Favoriden Çıkart", favourite.getText().toString());

        activity.onBackPressed();
        waitFor(() -> "Spor Kanalı".equals(channels(activity).get(0)));

        activity.searchEditText.setText("örn");
        assertEquals(List.of("Örnek TV"), channels(activity));
    }
}
