/*
 * Runs the wallpaper screens against a local HTTP resource server. setUp writes JSON lists of 25
 * items per tag into a temporary folder, each item pointing at a copied PNG, starts ResServer on a
 * free port and publishes its address through the stk.res.host system property; tearDown stops the
 * server. fromHome taps an entry on a fresh HomeActivity, follow builds the activity that was last
 * started, choice waits for a type's first page and detail opens that page's first item. Tests
 * rewrite or delete the JSON files during a run to change what the server answers next.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static flc.ast.MainLooperWait.latestToastText;
import static flc.ast.MainLooperWait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringJoiner;

import flc.ast.activity.ChoiceActivity;
import flc.ast.activity.LikeActivity;
import flc.ast.activity.RecommendActivity;
import flc.ast.activity.WallpaperDetailActivity;
import flc.ast.activity.WallpaperPreviewActivity;
import resserver.ResServer;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;
import zenvetia.xinxi.yuyiwg.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * The order matches the entries in choice() and the titles in choiceListsEachTypeAndPages, so
     * that a type index selects all three.
     */
    private static final String[] TAGS = {"wallpaperType1", "wallpaperType2", "wallpaperType3", "wallpaperAll"};
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    private String host;

    @Before
    public void setUp() throws Exception {
        // The path is relative to the working directory of the test run.
        Files.copy(Paths.get("stubs/resserver/data/blue.png"), tmp.getRoot().toPath().resolve("a.png"));
        for (String tag : TAGS) writeTag(tag, 25);
        // The Like and Recommend screens read these two extra tags, as their tests' expected names
        // show.
        writeTag("7IfIQujJJp3", 25);
        writeTag("U40K9qyP0n1", 25);
        // Port 0 lets the system choose a free port, which is read back on the next line.
        server = ResServer.start(tmp.getRoot(), 0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        // The property is set before any activity is built, so every request in the test goes to
        // this server.
        System.setProperty("stk.res.host", host);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void writeTag(String tag, int count) throws Exception {
        writeTag(tag, count, "a.png");
    }

    private void writeTag(String tag, int count, String url) throws Exception {
        StringJoiner json = new StringJoiner(",", "[", "]");
        for (int i = 0; i < count; i++) {
            // Items are named tag-index, for example "wallpaperAll-3", which is how the tests
            // identify positions after paging.
            json.add("{\"name\":\"" + tag + "-" + i + "\",\"desc\":\"desc" + i + "\",\"url\":\"" + url + "\",\"thumbUrl\":\"a.png\"}");
        }
        // Writing replaces any earlier file for the tag, so a later request sees the new list.
        Files.write(tmp.getRoot().toPath().resolve(tag + ".json"), json.toString().getBytes());
    }

    /** The activity that `from` started last, created and shown. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the recorded intent, and the assertion fails if a
        // different screen was started.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen that an entry of the wallpaper tab opens, tapped on the start screen. */
    private static <T extends Activity> T fromHome(int entry, Class<T> cls) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(entry).performClick();
        return follow(home, cls);
    }

    /** The Choice screen of a type (0..3) with its first page listed. */
    private static ChoiceActivity choice(int type) throws InterruptedException {
        int[] entries = {R.id.tvHomeType1, R.id.tvHomeType2, R.id.tvHomeType3, R.id.tvHomeAll};
        ChoiceActivity choice = fromHome(entries[type], ChoiceActivity.class);
        RecyclerView rv = choice.findViewById(R.id.rvChoice);
        // The wait also needs row 0 to be bound, because detail() clicks its view holder right
        // after.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null));
        return choice;
    }

    /** The detail screen of the first item of a type, as a tap opens it. */
    private static WallpaperDetailActivity detail(int type) throws InterruptedException {
        ChoiceActivity choice = choice(type);
        ((RecyclerView) choice.findViewById(R.id.rvChoice)).findViewHolderForAdapterPosition(0).itemView.performClick();
        return follow(choice, WallpaperDetailActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Pull-up (more) or pull-down on the refresh layout, once it is idle. */
    private static void pull(SmartRefreshLayout refresh, boolean up) throws InterruptedException {
        // The layout must be idle before pulling, and the assertion requires autoLoadMore or
        // autoRefresh to report that it started.
        assertTrue(waitFor(() -> refresh.getState() == RefreshState.None));
        assertTrue(up ? refresh.autoLoadMore() : refresh.autoRefresh());
    }

    private static String name(RecyclerView rv, int position) {
        return ((StkResBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(position)).getName();
    }

    @Test
    public void choiceListsEachTypeAndPages() throws Exception {
        int[] titles = {R.string.wallpaper_type1, R.string.wallpaper_type2, R.string.wallpaper_type3, R.string.all};
        ChoiceActivity choice = null;
        for (int type = 0; type < 4; type++) {
            choice = choice(type);
            RecyclerView rv = choice.findViewById(R.id.rvChoice);
            // A first page holds 10 of the 25 items.
            assertEquals(10, rv.getAdapter().getItemCount());
            assertEquals(choice.getString(titles[type]), text(choice, R.id.tvChoiceTitle));
            assertEquals(TAGS[type] + "-0", name(rv, 0));
        }
        RecyclerView rv = choice.findViewById(R.id.rvChoice);
        SmartRefreshLayout refresh = choice.findViewById(R.id.srlChoice);
        pull(refresh, true);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 20));
        // The second page continues where the first stopped, so position 10 holds item 10.
        assertEquals("wallpaperAll-10", name(rv, 10));
        // a failed answer leaves the list; pull-down replaces it; an empty page leaves it
        new File(tmp.getRoot(), "wallpaperAll.json").delete();
        pull(refresh, false);
        assertFalse(waitFor(15, () -> rv.getAdapter().getItemCount() != 20));
        writeTag("wallpaperAll", 10);
        pull(refresh, false);
        // Pull-down replaces the 20 rows with the 10 in the rewritten file.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 10));
        pull(refresh, true);
        // A further page is empty because only 10 items exist, and the list keeps its 10 rows.
        assertFalse(waitFor(15, () -> rv.getAdapter().getItemCount() != 10));

        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        follow(choice, WallpaperDetailActivity.class);
        // wallpaperBean is static on WallpaperDetailActivity and holds the item that was tapped.
        assertEquals("wallpaperAll-3", WallpaperDetailActivity.wallpaperBean.getName());
    }

    @Test
    public void likeShowsRowsPagesAndOpensThePage() throws Exception {
        LikeActivity like = fromHome(R.id.tvHomeLike, LikeActivity.class);
        RecyclerView rv = like.findViewById(R.id.rvLike);
        // The Like list shows 12 rows per page.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 12 && rv.findViewHolderForAdapterPosition(0) != null));
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("7IfIQujJJp3-0", ((TextView) row.findViewById(R.id.tvLikeItemName)).getText());
        assertEquals("desc0", ((TextView) row.findViewById(R.id.tvLikeItemDesc)).getText());
        // The read count is expected to look like "1.5w阅读": a 1, one decimal digit and that
        // suffix.
        assertTrue(((TextView) row.findViewById(R.id.tvLikeItemNum)).getText().toString().matches("1\\.\\dw阅读"));
        pull(like.findViewById(R.id.srlLike), true);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 24));
        assertEquals("7IfIQujJJp3-12", name(rv, 12));
        // This row view was captured before the load-more and still holds item 0.
        row.performClick();
        BaseWebviewActivity web = follow(like, BaseWebviewActivity.class);
        // The web page's layout is expected to hold a title TextView followed by a WebView.
        ViewGroup page = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("7IfIQujJJp3-0", ((TextView) page.getChildAt(0)).getText());
        // The item's relative url "a.png" is loaded resolved against the server's host.
        assertEquals(host + "/a.png", shadowOf((WebView) page.getChildAt(1)).getLastLoadedUrl());
    }

    @Test
    public void recommendShowsBannerAndOpensDetail() throws Exception {
        RecommendActivity recommend = fromHome(R.id.tvHomeRecommend, RecommendActivity.class);
        Banner<?, ?> banner = recommend.findViewById(R.id.bannerRecommend);
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        assertTrue(waitFor(() -> {
            RecyclerView.ViewHolder shown = pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem());
            return shown != null && ((ImageView) shown.itemView).getDrawable() != null;
        }));
        // The banner holds 20 real items, fewer than the 25 in its tag file.
        assertEquals(20, banner.getRealCount());
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        follow(recommend, WallpaperDetailActivity.class);
        assertEquals("U40K9qyP0n1-0", WallpaperDetailActivity.wallpaperBean.getName());
    }

    @Test
    public void detailShowsPreviewsDownloadsAndApplies() throws Exception {
        WallpaperDetailActivity detail = detail(0);
        assertTrue(waitFor(() -> ((ImageView) detail.findViewById(R.id.ivWallpaperImg)).getDrawable() != null));
        detail.findViewById(R.id.tvWallpaperPreview).performClick();
        WallpaperPreviewActivity preview = follow(detail, WallpaperPreviewActivity.class);
        assertTrue(waitFor(() -> ((ImageView) preview.findViewById(R.id.ivPreviewImg)).getDrawable() != null));
        // The preview date is compared with today's date in the same pattern and the default
        // locale.
        assertEquals(new SimpleDateFormat("MM月dd日 EE").format(new Date()), text(preview, R.id.tvPreviewDate));
        assertTrue(text(preview, R.id.tvPreviewTime).matches("\\d\\d:\\d\\d"));

        detail.findViewById(R.id.tvWallpaperDownload).performClick();
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(detail.getString(R.string.download_suc), latestToastText());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // The downloaded file has to match the served PNG byte for byte.
        assertArrayEquals(Files.readAllBytes(tmp.getRoot().toPath().resolve("a.png")), Files.readAllBytes(saved[0].toPath()));

        detail.findViewById(R.id.tvWallpaperApply).performClick();
        ShadowWallpaperManager wallpaper = shadowOf(WallpaperManager.getInstance(detail));
        assertTrue(waitFor(() -> wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM) != null));
        // The applied bitmap is expected to have a width of 9.
        assertEquals(9, wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        // The progress dialog shown while applying has to close once the wallpaper is set.
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void detailFailuresToast() throws Exception {
        // Type 1 now lists three items whose url names a file the server does not have, so both
        // download and apply fail.
        writeTag(TAGS[1], 3, "missing.png");
        WallpaperDetailActivity detail = detail(1);
        detail.findViewById(R.id.tvWallpaperDownload).performClick();
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(detail.getString(R.string.download_failure), latestToastText());
        // Resetting toasts ensures the next wait sees a new toast rather than the download
        // failure.
        ShadowToast.reset();
        detail.findViewById(R.id.tvWallpaperApply).performClick();
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(detail.getString(R.string.setting_failure), latestToastText());

        // the wallpaper may not be set: the dialog closes and says so
        ShadowToast.reset();
        WallpaperDetailActivity other = detail(0);
        // With setting disallowed on the shadow manager, applying a valid image is still expected
        // to fail with a toast.
        shadowOf(WallpaperManager.getInstance(other)).setIsSetWallpaperAllowed(false);
        other.findViewById(R.id.tvWallpaperApply).performClick();
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(other.getString(R.string.setting_failure), latestToastText());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
