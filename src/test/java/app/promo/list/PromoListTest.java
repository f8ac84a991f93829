/*
 * Robolectric tests of the promo lists. The three response listeners turn a more_app.json response
 * into a grid, a list or a looping pager, and AdsHelper builds fixed slider pages. The served
 * more_app.json has three ad1 entries. Tests pass edited copies of it straight to onResponse, then
 * check which adapter gets set, how positions wrap past the end, and what each tap opens.
 */
package app.promo.list;

import static dorbera.eightballpool04.AppTestSupport.applyConfig;
import static dorbera.eightballpool04.AppTestSupport.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.material.AdsHelper;

import com.android.volley.Response;
import com.asksira.loopingviewpager.LoopingViewPager;

import configserver.ConfigServer;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoListTest {
    private static final String PROMO = "https://promo.example/";
    private static final String QUREKA = "https://quiz.example/";
    /**
     * Names and links of the three ad1 entries in file order; every position checked below indexes
     * them modulo 3.
     */
    private static final List<String> NAMES = Arrays.asList("Snooker Trainer", "Cue Master Tips", "Table Angles");
    private static final List<String> LINKS = Arrays.asList("market://details?id=com.example.snooker",
            "market://details?id=com.example.cue", "market://details?id=com.example.angles");

    private AppCompatActivity activity;
    private String moreApps;

    @Before
    public void setUp() throws Exception {
        applyConfig();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Read from the same file ConfigServer serves, so the edits made by withoutKey start from
        // the real response.
        moreApps = new String(Files.readAllBytes(new File(ConfigServer.DIR, "more_app.json").toPath()));
    }

    /**
     * Drops one field from the third ad1 entry only, which checks that a single incomplete entry
     * rejects the whole response.
     */
    private String withoutKey(String key) throws Exception {
        JSONObject json = new JSONObject(moreApps);
        json.getJSONArray("ad1").getJSONObject(2).remove(key);
        return json.toString();
    }

    /**
     * Feeds responses in order. A response without ad1 sets nothing and keeps the spinner visible.
     * An empty ad1 hides the spinner but still sets no adapter. The full file sets an adapter.
     * Responses missing any one of the four fields, and an empty object, all leave that same
     * adapter in place.
     */
    private void assertOnlyCompleteResponseFills(Response.Listener<String> listener, Supplier<Object> adapter,
            ProgressBar progress) throws Exception {
        listener.onResponse("{\"ad2\": []}");
        assertNull(adapter.get());
        assertEquals(View.VISIBLE, progress.getVisibility());
        listener.onResponse("{\"ad1\": []}");
        assertNull(adapter.get());
        assertEquals(View.GONE, progress.getVisibility());
        listener.onResponse(moreApps);
        Object filled = adapter.get();
        assertNotNull(filled);
        assertEquals(View.GONE, progress.getVisibility());
        for (String key : new String[] {"image_path", "ads_name", "ads_Link", "banner"}) {
            listener.onResponse(withoutKey(key));
            // Uses the removed key as the message, so a failure names the field whose absence
            // still replaced the adapter.
            assertSame(key, filled, adapter.get());
        }
        listener.onResponse("{}");
        assertSame(filled, adapter.get());
    }

    private void assertOpens(View view, String url, boolean customTab) {
        view.performClick();
        assertOpened(activity, url, customTab);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Checks 2n+1 positions, so pages must wrap. With four images that is 9 pages, and position 5
     * shows images[1]. Every page must open url in a custom tab.
     */
    private void assertPages(PagerAdapter adapter, int[] images, List<String> names, String url) {
        for (int position = 0; position < 2 * images.length + 1; position++) {
            // Each page is instantiated into a fresh pager, and only the returned page is
            // inspected.
            View page = (View) adapter.instantiateItem(new LoopingViewPager(activity, null), position);
            ImageView image = page.findViewById(R.id.ivBannner);
            assertEquals("page " + position, images[position % images.length],
                    shadowOf(image.getDrawable()).getCreatedFromResId());
            if (names != null) {
                assertEquals(names.get(position % images.length), text(page, R.id.name));
            }
            assertOpens(image, url, true);
        }
    }
    @Test
    public void ad1ResponsesFillTheirViewOnlyWhenEveryEntryIsComplete() throws Exception {
        ProgressBar progress = new ProgressBar(activity);
        RecyclerView grid = new RecyclerView(activity);
        assertOnlyCompleteResponseFills(new GridAdsResponseListener(activity, progress, grid),
                grid::getAdapter, progress);
        // The grid uses LinkRowAdapter in three columns. The list below uses MoreRowAdapter in a
        // one-column GridLayoutManager and holds exactly the three entries.
        assertTrue(grid.getAdapter() instanceof LinkRowAdapter);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        progress = new ProgressBar(activity);
        RecyclerView list = new RecyclerView(activity);
        assertOnlyCompleteResponseFills(new ListAdsResponseListener(activity, progress, list),
                list::getAdapter, progress);
        assertTrue(list.getAdapter() instanceof MoreRowAdapter);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        progress = new ProgressBar(activity);
        LoopingViewPager pager = new LoopingViewPager(activity, null);
        assertOnlyCompleteResponseFills(new PagerAdsResponseListener(activity, progress, pager),
                pager::getAdapter, progress);
        assertTrue(pager.getAdapter() instanceof LinkSliderAdapter);
    }

    @Test
    public void rowsRepeatTheListFiveTimesAndEachShowsAndOpensItsWrappedItem() throws Exception {
        RecyclerView grid = new RecyclerView(activity);
        new GridAdsResponseListener(activity, new ProgressBar(activity), grid).onResponse(moreApps);
        RecyclerView list = new RecyclerView(activity);
        new ListAdsResponseListener(activity, new ProgressBar(activity), list).onResponse(moreApps);

        List<RecyclerView.Adapter> adapters = Arrays.asList(grid.getAdapter(), list.getAdapter());
        for (RecyclerView.Adapter<RecyclerView.ViewHolder> adapter : adapters) {
            // LinkRowAdapter repeats the three entries five times for 15 rows, while
            // MoreRowAdapter has 3. Row 14 binds entry 14 % 3 = 2, "Table Angles".
            int rows = adapter instanceof LinkRowAdapter ? 15 : 3;
            assertEquals(rows, adapter.getItemCount());
            for (int position = 0; position < rows; position++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
                adapter.bindViewHolder(holder, position);
                assertEquals(NAMES.get(position % 3), text(holder.itemView, R.id.name));
                // Row taps open the entry's market link without a custom tab, unlike AdsHelper's
                // sliders.
                assertOpens(holder.itemView.findViewById(R.id.background), LINKS.get(position % 3), false);
            }
        }
    }

    @Test
    public void slidersWrapPastTheirListAndEachPageOpensItsLink() throws Exception {
        LoopingViewPager pager = new LoopingViewPager(activity, null);
        // Each AdsHelper setup replaces the pager's adapter with four mgbanner, five pread or five
        // qureka pages. Only the quiz pages carry names, and each opens PROMO or QUREKA in a
        // custom tab.
        AdsHelper.setupMgBanners(activity, pager);
        assertPages(pager.getAdapter(), new int[] {R.drawable.mgbanner1, R.drawable.mgbanner2, R.drawable.mgbanner3,
                R.drawable.mgbanner4}, null, PROMO);
        AdsHelper.setupPreviewBanners(activity, pager);
        assertPages(pager.getAdapter(), new int[] {R.drawable.pread1, R.drawable.pread2, R.drawable.pread3,
                R.drawable.pread4, R.drawable.pread5}, null, PROMO);
        AdsHelper.setupQuizBanners(activity, pager);
        assertPages(pager.getAdapter(), new int[] {R.drawable.qureka1, R.drawable.qureka2, R.drawable.qureka3,
                R.drawable.qureka4, R.drawable.qureka5}, Arrays.asList("Play Quiz & Win Upto 50,000 Coins",
                "250+ Trending Quiz", "Play Quiz Earn Coins", "Trending Quiz", "Play Quiz Earn Coins"), QUREKA);

        // Pages built from the response wrap the three entries over 7 positions, so position 6
        // shows "Snooker Trainer". They open market links outside a custom tab.
        new PagerAdsResponseListener(activity, new ProgressBar(activity), pager).onResponse(moreApps);
        for (int position = 0; position < 7; position++) {
            View page = (View) pager.getAdapter().instantiateItem(pager, position);
            assertEquals(NAMES.get(position % 3), text(page, R.id.name));
            assertOpens(page.findViewById(R.id.ivBannner), LINKS.get(position % 3), false);
        }
    }
}
