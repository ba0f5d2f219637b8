/*
 * Exercises the draw tab and DrawActivity on a fixed w360dp-h640dp-xxhdpi screen, so the pixel
 * margins asserted for the drawing area do not change from one run to the next. Each test starts
 * HomeActivity, switches to the draw tab and reaches DrawActivity either through a template's use
 * button or through the add-draw dialog; open() builds DrawActivity from the intent the home
 * activity recorded. Drawing is simulated with raw touch events on drawView. drawn() replays the
 * view onto a fresh canvas, whose ShadowCanvas history gives the count, paints and text of what is
 * currently drawn. The last test saves a drawing, follows the return to HomeActivity and deletes
 * the work from the my-works list.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static flc.ast.MainLooperWait.latestToastText;
import static flc.ast.MainLooperWait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;


import flc.ast.activity.DrawActivity;
import zenvetia.xinxi.yuyiwg.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DrawBoardTest {

    @Test
    public void templateUseOpensDrawOverTemplate() {
        HomeActivity home = drawTab();
        RecyclerView rv = home.findViewById(R.id.rvTemplate);
        // Five templates are listed; the use button of row 1 is expected to select
        // R.drawable.mb2a.
        assertEquals(5, rv.getAdapter().getItemCount());
        item(rv, 1, R.id.ivTemplateItemUse).performClick();
        DrawActivity d = open(home);
        // selImg is static on DrawActivity, so the test reads the choice straight after launch
        // without looking into the activity.
        assertEquals(R.drawable.mb2a, DrawActivity.selImg);
        // The template image is set asynchronously, so the test waits until ivDrawImg has a
        // drawable before checking the layout.
        waitFor(() -> ((android.widget.ImageView) d.findViewById(R.id.ivDrawImg)).getDrawable() != null);
        // In template mode the drawing area has no side or top margin and 200 px at the bottom on
        // this screen.
        assertMargins(d, 0, 0, 200);
    }

    @Test
    public void addDrawDialogHighlightsRowAndOpensCanvas() {
        HomeActivity home = drawTab();
        home.findViewById(R.id.ivAddDraw).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ivDialogAddDrawCancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling must close the dialog without starting any activity.
        assertNull(shadowOf(home).peekNextStartedActivity());

        home.findViewById(R.id.ivAddDraw).performClick();
        // The rows are read from the dialog captured before the cancel, so this relies on the
        // second tap re-showing that same dialog object.
        RecyclerView rows = dialog.findViewById(R.id.rvAddDrawList);
        assertEquals("3:4", ((TextView) item(rows, 2, R.id.tvAddDrawItemName)).getText().toString());
        // An id of 0 makes item() return the whole row, which is the view that carries the click.
        item(rows, 2, 0).performClick();
        // Idling lets the adapter rebind the rows so that their selection markers reflect the
        // click.
        idle();
        assertEquals(View.VISIBLE, item(rows, 2, R.id.ivAddDrawItemSel).getVisibility());
        assertEquals(View.INVISIBLE, item(rows, 0, R.id.ivAddDrawItemSel).getVisibility());
        dialog.findViewById(R.id.tvDialogAddDrawConfirm).performClick();
        assertFalse(dialog.isShowing());
        DrawActivity d = open(home);
        // Row 2 sets kind to 2 and bili to 3, both static fields of DrawActivity.
        assertEquals(2, DrawActivity.kind);
        assertEquals(3, DrawActivity.bili);
        // This choice gives 100 px at the sides and top and 300 px at the bottom.
        assertMargins(d, 100, 100, 300);
    }

    @Test
    public void toolsDrawAndUndoRedoClearStepThroughThem() {
        // Seven strokes are drawn in the order 10, 200 (after eraser size), 100 (eraser), 150,
        // 250, 300 and 400, with one confirmed text between 150 and 250; the expectations below
        // follow that order.
        DrawActivity d = newCanvas();
        View s = d.findViewById(R.id.drawView);
        pickColor(d, R.id.rvDrawColor, 3);
        size(d, R.id.sbDrawBrush, 20);
        stroke(s, 10);
        pickColor(d, R.id.rvDrawColor, 8);
        size(d, R.id.sbDrawBrush, 10);
        stroke(s, 200);
        size(d, R.id.sbDrawEraser, 15);
        stroke(s, 100);
        // the colour tab puts the pen back after the eraser, and after the text tab (no text box)
        pickColor(d, R.id.rvDrawColor, 3);
        stroke(s, 150);
        pickColor(d, R.id.rvDrawText, 6);
        typeText(s, "你好", true);
        pickColor(d, R.id.rvDrawColor, 8);
        stroke(s, 250);
        // The 250 stroke drew rather than opening a text prompt, so the latest alert dialog is
        // still the closed text dialog.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Reopening the brush tab keeps colour 8 and the brush size, so the 300 stroke matches the
        // 250 stroke.
        d.findViewById(R.id.llDrawBrush).performClick();
        stroke(s, 300);
        pickColor(d, R.id.rvDrawBg, 2);
        // A background palette entry recolours the drawing area itself, not the strokes.
        assertEquals(Color.parseColor("#FFCDD2"), ((ColorDrawable) d.findViewById(R.id.rlDrawArea).getBackground()).getColor());
        pickColor(d, R.id.rvDrawColor, 0);
        // Palette entry 0 opens the AmbilWarna colour picker as an AlertDialog.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View hue = picker.findViewById(R.id.ambilwarna_viewHue), sat = picker.findViewById(R.id.ambilwarna_viewSatBri);
        // Touches on the hue bar and on the saturation/brightness square pick a custom colour, and
        // the new-colour swatch is read before confirming.
        touch(hue, MotionEvent.ACTION_DOWN, 5, hue.getHeight() / 2f);
        touch(sat, MotionEvent.ACTION_DOWN, sat.getWidth() * .9f, sat.getHeight() * .1f);
        int custom = ((ColorDrawable) picker.findViewById(R.id.ambilwarna_newColor).getBackground()).getColor();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // After confirming, entry 0 of the colour palette shows as selected.
        assertEquals(View.VISIBLE, item(d.findViewById(R.id.rvDrawColor), 0, R.id.vColorItemSel).getVisibility());
        d.findViewById(R.id.llDrawBrush).performClick();
        stroke(s, 400);

        ShadowCanvas c = drawn(s);
        // Seven path entries are expected, one per stroke; the text entry is counted separately.
        assertEquals(7, c.getPathPaintHistoryCount());
        // Each row holds the colour and stroke width of one stroke, in drawing order; the custom
        // colour is compared with its alpha forced to opaque.
        int[][] want = {{0xFFF44236, 45}, {0xFF54B7F8, 25}, {0, 35}, {0xFFF44236, 25}, {0xFF54B7F8, 25}, {0xFF54B7F8, 25}, {custom | 0xFF000000, 25}};
        for (int i = 0; i < 7; i++) {
            assertEquals(want[i][1], c.getDrawnPathPaint(i).getStrokeWidth(), 0);
            // Only the eraser stroke at index 2 has an Xfermode, and its colour is not checked.
            assertEquals(i == 2, c.getDrawnPathPaint(i).getXfermode() != null);
            if (i != 2) assertEquals(want[i][0], c.getDrawnPathPaint(i).getColor());
        }
        assertEquals("你好", c.getDrawnTextEvent(0).text);
        assertEquals(0xFF6ED400, c.getDrawnTextEvent(0).paint.getColor());

        d.findViewById(R.id.ivDrawLast).performClick();
        d.findViewById(R.id.ivDrawLast).performClick();
        d.findViewById(R.id.ivDrawLast).performClick();
        d.findViewById(R.id.ivDrawLast).performClick();
        // Undo steps through history including the text: starting from seven strokes and one text,
        // four undos remove the 400, 300 and 250 strokes and then the text, leaving 4 paths and 0
        // texts.
        assertCounts(s, 4, 0);
        d.findViewById(R.id.ivDrawNext).performClick();
        // One redo restores the text, not a stroke, because the text was the last step undone.
        assertCounts(s, 4, 1);
        d.findViewById(R.id.ivDrawClear).performClick();
        // The clear dialog's right button confirms the clear.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogClearRight).performClick();
        assertCounts(s, 0, 0);
        d.findViewById(R.id.ivDrawLast).performClick();
        // Undo after a clear brings back the cleared content, 4 paths and 1 text.
        assertCounts(s, 4, 1);
    }

    @Test
    public void cancelsAndEmptyHistoryLeaveDrawingAlone() {
        DrawActivity d = newCanvas();
        View s = d.findViewById(R.id.drawView);
        // Undo and redo on an empty drawing must leave it empty.
        d.findViewById(R.id.ivDrawLast).performClick();
        d.findViewById(R.id.ivDrawNext).performClick();
        assertCounts(s, 0, 0);
        stroke(s, 10);
        // Redo with nothing undone must not change the single stroke.
        d.findViewById(R.id.ivDrawNext).performClick();
        // A cancelled text prompt adds no text, and cancelling the clear dialog keeps the stroke,
        // leaving 1 path and 0 texts.
        typeText(s, "取消", false);
        d.findViewById(R.id.ivDrawClear).performClick();
        Dialog clear = ShadowDialog.getLatestDialog();
        clear.findViewById(R.id.tvDialogClearCancel).performClick();
        assertFalse(clear.isShowing());
        assertCounts(s, 1, 0);
    }

    @Test
    public void saveListsWorkInMyWorksAndDeleteAsksFirst() {
        DrawActivity d = newCanvas();
        stroke(d.findViewById(R.id.drawView), 10);
        // blankj's view2Bitmap copies the drawing cache, which Robolectric's legacy Bitmap.createBitmap
        // returns uncopied, and then recycles the cache unless the view kept its cache on
        d.findViewById(R.id.rlDrawArea).setDrawingCacheEnabled(true);
        d.findViewById(R.id.tvDrawSave).performClick();
        // The looper is moved 500 ms ahead so that delayed save work runs before the waits below.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertEquals("保存成功", latestToastText());
        // One insert statement shows the drawing was also registered through the content resolver
        // once.
        assertEquals(1, shadowOf(d.getContentResolver()).getInsertStatements().size());
        // The PNG is written under the app's files directory in myDraw, and exactly one non-empty
        // file is expected.
        java.io.File[] saved = new java.io.File(d.getFilesDir(), "myDraw").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);

        Intent back = shadowOf(d).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // The intent that DrawActivity started is used to build a fresh HomeActivity, since this
        // test never built one itself.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
        home.findViewById(R.id.tvHomeDraw).performClick();
        home.findViewById(R.id.tvMyWork).performClick();
        RecyclerView rv = home.findViewById(R.id.rvRecord);
        assertEquals(View.VISIBLE, rv.getVisibility());
        // The my-works list's first item is the saved file's path string.
        assertEquals(saved[0].getPath(), ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0));

        item(rv, 0, R.id.ivRecordItemDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogClearCancel).performClick();
        // Cancelling the delete dialog must keep the file.
        assertTrue(saved[0].exists());
        item(rv, 0, R.id.ivRecordItemDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogClearRight).performClick();
        // Deletion completes asynchronously, so the looper is advanced and the test waits for the
        // list to empty before checking the file.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertFalse(saved[0].exists());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    private static HomeActivity drawTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeDraw).performClick();
        idle();
        return home;
    }

    private static DrawActivity newCanvas() {
        HomeActivity home = drawTab();
        home.findViewById(R.id.ivAddDraw).performClick();
        // Confirming without tapping a row accepts the dialog's initial selection.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogAddDrawConfirm).performClick();
        return open(home);
    }

    private static DrawActivity open(Activity from) {
        // getNextStartedActivity consumes the recorded intent, so each call of open() follows a
        // different start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), intent.getComponent().getClassName());
        DrawActivity d = Robolectric.buildActivity(DrawActivity.class, intent).setup().get();
        idle();
        return d;
    }

    private static void assertMargins(Activity d, int side, int top, int bottom) {
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) d.findViewById(R.id.rlDrawArea).getLayoutParams();
        // The order is left, top, right, bottom, and side is used for both horizontal margins.
        assertArrayEquals(new int[]{side, top, side, bottom}, new int[]{p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin});
    }

    /** Opens the tool tab that shows the palette, then taps its entry. */
    private static void pickColor(Activity d, int palette, int pos) {
        // Only the colour and text palettes are named here; any other palette id falls through to
        // the background tab.
        int tab = palette == R.id.rvDrawColor ? R.id.llDrawColor : palette == R.id.rvDrawText ? R.id.llDrawText : R.id.llDrawBg;
        d.findViewById(tab).performClick();
        idle();
        // An id of 0 clicks the whole row.
        item(d.findViewById(palette), pos, 0).performClick();
        idle();
    }

    private static void size(Activity d, int slider, int progress) {
        // The matching tool tab is opened before the slider is moved, and setProgress sets the
        // value directly without a touch.
        d.findViewById(slider == R.id.sbDrawBrush ? R.id.llDrawBrush : R.id.llDrawEraser).performClick();
        ((SeekBar) d.findViewById(slider)).setProgress(progress);
    }

    private static void typeText(View s, String text, boolean ok) {
        ((Activity) s.getContext()).findViewById(R.id.llDrawText).performClick();
        // A tap at (300, 400) with the text tool is expected to open an AlertDialog whose view is
        // an EditText.
        touch(s, MotionEvent.ACTION_DOWN, 300, 400);
        touch(s, MotionEvent.ACTION_UP, 300, 400);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        // ok picks the positive button, which confirms the text, and otherwise the negative
        // button, which cancels it.
        dialog.getButton(ok ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    private static void stroke(View s, float x) {
        // Each call is one down-move-up gesture spanning 100 px right and 200 px down, so it adds
        // one path.
        touch(s, MotionEvent.ACTION_DOWN, x, 100);
        touch(s, MotionEvent.ACTION_MOVE, x + 50, 200);
        touch(s, MotionEvent.ACTION_UP, x + 100, 300);
    }

    private static void touch(View v, int action, float x, float y) {
        // Down and event times are both 0, and the obtained event is not recycled.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static ShadowCanvas drawn(View s) {
        // The bitmap matches the view's size, and a fresh canvas is used on each call, so its
        // history holds only what the view draws now.
        Canvas canvas = new Canvas(Bitmap.createBitmap(s.getWidth(), s.getHeight(), Bitmap.Config.ARGB_8888));
        s.draw(canvas);
        return shadowOf(canvas);
    }

    private static void assertCounts(View s, int paths, int texts) {
        ShadowCanvas c = drawn(s);
        assertEquals(paths, c.getPathPaintHistoryCount());
        assertEquals(texts, c.getTextHistoryCount());
    }

    private static View item(RecyclerView rv, int pos, int id) {
        idle();
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        // An id of 0 returns the row itself instead of one of its child views.
        return id == 0 ? row : row.findViewById(id);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
