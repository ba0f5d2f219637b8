/*
 * Runs a drawing screen where the user draws with a pen, erases, places text and recolours the
 * background, then saves the result as a PNG. initData places the optional starting image and
 * margins, sets up the shared pen brush and fills three colour palettes; it relies on the adapters
 * and text brush that initView creates. Tab taps in onClickCallback swap the visible option panel
 * and the brush the drawing view uses. Palette taps in onItemClickCallback either apply a preset
 * colour or open the colour picker, whose result is routed by the style field. The undo and redo
 * icons are refreshed after each stroke, undo, redo and clear.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.colorpicker.lib.ColorPicker;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.brush.text.TextBrush;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityDrawBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class DrawActivity extends BaseAc<ActivityDrawBinding> {

    /**
     * Static inputs read only by setDrawImg: kind picks the start mode (1 loads the drawable
     * resource id selImg, 2 applies a bili margin preset with no image, 3 loads the path imgPath),
     * and bili selects one of five margin presets. Nothing in this class assigns them beyond
     * imgPath's empty default.
     */
    public static int kind, selImg, bili;
    public static String imgPath = "";
    private ColorPicker mColorPicker;
    /**
     * Last width chosen on each seek bar; the tab handlers reapply the matching one when switching
     * between pen and eraser, because both modes share penBrush. The value 15 matches the initial
     * seek bar progress of 5, since 5 × 2 + 5 = 15.
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;
    /**
     * One PenBrush serves both drawing and erasing; setIsEraser toggles the mode.
     */
    private PenBrush penBrush;
    private Dialog myClearDialog;
    private TextBrush mTextBrush;
    /**
     * Three palettes of the same adapter type; onItemClickCallback tells them apart by reference.
     */
    private ColorAdapter brushAdapter;
    private ColorAdapter bgAdapter;
    private ColorAdapter textAdapter;
    /**
     * Index of the currently selected swatch in each palette. They start at 1 because initData
     * marks index 1 as selected and reserves index 0 for the custom picker colour.
     */
    private int oldBrushPos = 1, oldBgPos = 1, oldTextPos = 1;
    /**
     * Which palette opened the colour picker: 1 pen, 2 text, 3 background. It stays 0 until the
     * first tap on a palette's index 0, and applyPickedColor ignores any other value.
     */
    private int style = 0;

    /**
     * Builds the clear-canvas confirmation dialog once; onClickCallback shows and dismisses it. It
     * is not cancelable, so only its two buttons close it, and both buttons send their clicks to
     * this activity.
     */
    private void clearDialog() {
        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        View viewClear = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear, null);
        myClearDialog.setContentView(viewClear);
        myClearDialog.setCancelable(false);
        Window dialogWindow = myClearDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog is 60% of the screen width; for example, a screen 1080 px wide gives 648 px.
        p.width = (int) (d.widthPixels * 0.6);
        dialogWindow.setAttributes(p);
        TextView tvClearCancel = viewClear.findViewById(R.id.tvDialogClearCancel);
        TextView tvClearRight = viewClear.findViewById(R.id.tvDialogClearRight);
        TextView tvTitle = viewClear.findViewById(R.id.tvDialogClearTitle);
        TextView tvClearText = viewClear.findViewById(R.id.tvDialogClearText);
        tvTitle.setText(R.string.clear_draw);
        tvClearText.setText(R.string.clear_draw_text);
        tvClearCancel.setOnClickListener(this);
        tvClearRight.setOnClickListener(this);
    }

    /**
     * Resets the bottom toolbar: all five tab labels turn grey, their underline markers become
     * invisible but keep their space, and all option panels leave the layout. Each tab case in
     * onClickCallback calls this first and then re-enables only its own pieces.
     */
    private void clearView() {
        mDataBinding.tvDrawBrush.setTextColor(Color.parseColor("#A6A6A6"));
        mDataBinding.tvDrawColor.setTextColor(Color.parseColor("#A6A6A6"));
        mDataBinding.tvDrawEraser.setTextColor(Color.parseColor("#A6A6A6"));
        mDataBinding.tvDrawText.setTextColor(Color.parseColor("#A6A6A6"));
        mDataBinding.tvDrawBg.setTextColor(Color.parseColor("#A6A6A6"));

        mDataBinding.vDrawBrushSel.setVisibility(View.INVISIBLE);
        mDataBinding.vDrawColorSel.setVisibility(View.INVISIBLE);
        mDataBinding.vDrawEraserSel.setVisibility(View.INVISIBLE);
        mDataBinding.vDrawTextSel.setVisibility(View.INVISIBLE);
        mDataBinding.vDrawBgSel.setVisibility(View.INVISIBLE);

        mDataBinding.llBrushSize.setVisibility(View.GONE);
        mDataBinding.rvDrawColor.setVisibility(View.GONE);
        mDataBinding.llEraserSize.setVisibility(View.GONE);
        mDataBinding.llTextColor.setVisibility(View.GONE);
        mDataBinding.rvDrawBg.setVisibility(View.GONE);
    }

    /**
     * Sets up the pen and both seek bars. The bars range over 0 to 50 and map progress p to the
     * width p × 2 + 5, so widths run from 5 to 105; progress 10, for example, gives 25.
     */
    private void initPen() {
        penBrush = PenBrush.defaultBrush();
        penBrush.setColor(Color.parseColor("#333333"));
        penBrush.setSize(15f);
        mDataBinding.drawView.setBrush(penBrush);

        // setProgress runs before the listener is attached, so the starting value does not pass
        // through onProgressChanged.
        mDataBinding.sbDrawBrush.setMax(50);
        mDataBinding.sbDrawBrush.setProgress(5);
        mDataBinding.sbDrawBrush.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                paintWidth = progress * 2 + 5;
                penBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.sbDrawEraser.setMax(50);
        mDataBinding.sbDrawEraser.setProgress(5);
        mDataBinding.sbDrawEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both bars write to the same penBrush because the eraser is that brush in eraser
                // mode; eraserWidth is kept so the eraser tab can restore it.
                eraserWidth = progress * 2 + 5;
                penBrush.setSize(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Swaps the undo and redo icons between their active and off images according to the drawing
     * view's history.
     */
    private void isReDoUndo() {
        mDataBinding.ivDrawLast.setImageResource(mDataBinding.drawView.canUndo() ? R.drawable.icon_syb : R.drawable.icon_syb_off);

        mDataBinding.ivDrawNext.setImageResource(mDataBinding.drawView.canRedo() ? R.drawable.icon_xyb : R.drawable.icon_xyb_off);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_draw;
    }

    /**
     * Handles taps in all three palettes. Index 0 records in style which palette wants a custom
     * colour and falls through to show the picker. Any other index moves the selection flag from
     * the old swatch to the tapped one, refreshes both rows, applies the swatch's hex string
     * directly and returns before the picker. Taps from any other adapter are ignored.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        if (adapter == brushAdapter) {
            if (pos == 0) {
                style = 1;
            } else {
                brushAdapter.getItem(oldBrushPos).setSelect(false);
                brushAdapter.notifyItemChanged(oldBrushPos);
                oldBrushPos = pos;
                brushAdapter.getItem(pos).setSelect(true);
                brushAdapter.notifyItemChanged(pos);
                // The preset hex string, for example "#F44236", is parsed into a colour int for
                // the pen.
                penBrush.setColor(Color.parseColor(brushAdapter.getItem(pos).getColor()));
                return;
            }
        } else if (adapter == textAdapter) {
            if (pos == 0) {
                style = 2;
            } else {
                textAdapter.getItem(oldTextPos).setSelect(false);
                textAdapter.notifyItemChanged(oldTextPos);
                oldTextPos = pos;
                textAdapter.getItem(pos).setSelect(true);
                textAdapter.notifyItemChanged(pos);
                // Text swatches recolour mTextBrush, which the drawing view uses once the text tab
                // is chosen.
                mTextBrush.setColor(Color.parseColor(textAdapter.getItem(pos).getColor()));
                return;
            }
        } else if (adapter == bgAdapter) {
            if (pos == 0) {
                style = 3;
            } else {
                bgAdapter.getItem(oldBgPos).setSelect(false);
                bgAdapter.notifyItemChanged(oldBgPos);
                oldBgPos = pos;
                bgAdapter.getItem(pos).setSelect(true);
                bgAdapter.notifyItemChanged(pos);
                // The background palette colours rlDrawArea, the same container that saveImg turns
                // into the saved bitmap.
                mDataBinding.rlDrawArea.setBackgroundColor(Color.parseColor(bgAdapter.getItem(pos).getColor()));
                return;
            }
        } else {
            return;
        }
        mColorPicker.show();
    }

    /**
     * Delegates to the standard back handling.
     */
    private void backPressed(View view) {
        onBackPressed();
    }

    /**
     * Wires the toolbar and tab clicks to onClickCallback, creates the three palette adapters in
     * six-column grids, and builds the text brush, the clear dialog and the colour picker.
     */
    @Override
    public void initView() {
        mDataBinding.tvDrawBack.setOnClickListener(v -> {
            backPressed(v);
        });

        mDataBinding.tvDrawSave.setOnClickListener(this);
        mDataBinding.ivDrawLast.setOnClickListener(this);
        mDataBinding.ivDrawNext.setOnClickListener(this);
        mDataBinding.ivDrawClear.setOnClickListener(this);
        mDataBinding.llDrawBrush.setOnClickListener(this);
        mDataBinding.llDrawColor.setOnClickListener(this);

        mDataBinding.llDrawEraser.setOnClickListener(this);
        mDataBinding.llDrawText.setOnClickListener(this);
        mDataBinding.llDrawBg.setOnClickListener(this);

        mDataBinding.rvDrawColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        brushAdapter = new ColorAdapter();
        mDataBinding.rvDrawColor.setAdapter(brushAdapter);
        brushAdapter.setOnItemClickListener(this);

        mDataBinding.rvDrawText.setLayoutManager(new GridLayoutManager(mContext, 6));
        textAdapter = new ColorAdapter();
        mDataBinding.rvDrawText.setAdapter(textAdapter);
        textAdapter.setOnItemClickListener(this);

        mDataBinding.rvDrawBg.setLayoutManager(new GridLayoutManager(mContext, 6));
        bgAdapter = new ColorAdapter();
        mDataBinding.rvDrawBg.setAdapter(bgAdapter);
        bgAdapter.setOnItemClickListener(this);

        // Text is drawn at size 25 with a normal typeface; initData sets its colour to match the
        // palette's first selection.
        mTextBrush = TextBrush.defaultBrush()
                .setTypefaceStyle(Typeface.NORMAL);
        mTextBrush.setSize(25f);

        clearDialog();
        showColorPicker();
    }

    /**
     * Chooses the starting image and the drawing area's margins from kind and bili, then applies
     * the margins in every case.
     */
    private void setDrawImg() {
        RequestBuilder<Drawable> b = null;
        int topValue = 0;
        int sideValue = 0;
        if (kind == 1) {
            b = Glide.with(mContext).load(selImg);
        } else if (kind == 2) {
            topValue = 150;
            // Example: bili 2 gives sideValue 150 and topValue 50, so setBili applies 150 on the
            // left and right, 50 on top and 250 at the bottom.
            switch (bili) {
                case 1:
                    sideValue = 200;
                    topValue = 0;
                    break;
                case 2:
                    sideValue = 150;
                    topValue = 50;
                    break;
                case 3:
                    sideValue = 100;
                    topValue = 100;
                    break;
                case 4:
                    sideValue = 0;
                    topValue = 150;
                    break;
                case 5:
                    sideValue = 50;
                    topValue = 150;
                    break;
                default:
                    topValue = 0;
                    break;
            }
        } else if (kind == 3) {
            b = Glide.with(mContext).load(imgPath);
        }
        // Only picture and imported-image modes load a background image
        if (b != null) {
            b.into(mDataBinding.ivDrawImg);
        }
        // Kinds 1 and 3, and any other kind, reach here with both values at 0, which leaves only
        // the 200 px bottom margin.
        setBili(sideValue, topValue);
    }

    /**
     * Replaces rlDrawArea's layout params with wrap-content params. The margins are sideValue on
     * the left and right, topValue on top and topValue + 200 at the bottom, passed to setMargins
     * as plain pixel counts.
     */
    private void setBili(int sideValue, int topValue) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(sideValue, topValue, sideValue, topValue + 200);
        mDataBinding.rlDrawArea.setLayoutParams(layoutParams);
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    /**
     * Undoes only when the history allows it, then refreshes the icons either way; redo below
     * works the same way.
     */
    private void undo() {
        if (mDataBinding.drawView.canUndo()) {
            mDataBinding.drawView.undo();
        }
        isReDoUndo();
    }

    @Override
    public void onClickCallback(View view) {
        // Routes every click registered with this activity: the toolbar actions, the five tool
        // tabs and the two clear-dialog buttons.
        switch (view.getId()) {
            case R.id.ivDrawClear:
                myClearDialog.show();
                break;
            case R.id.ivDrawLast:
                undo();
                break;
            case R.id.ivDrawNext:
                redo();
                break;
            case R.id.tvDrawSave:
                saveImg();
                break;
            // The brush tab shows the size panel and puts the pen back in drawing mode with its
            // own width, clearing any eraser mode left on the shared brush.
            case R.id.llDrawBrush:
                clearView();
                mDataBinding.tvDrawBrush.setTextColor(Color.parseColor("#161515"));
                mDataBinding.vDrawBrushSel.setVisibility(View.VISIBLE);
                mDataBinding.llBrushSize.setVisibility(View.VISIBLE);
                mDataBinding.drawView.setBrush(penBrush);
                penBrush.setIsEraser(false);
                penBrush.setSize(paintWidth);
                break;
            // The eraser tab uses the same brush object, switched to eraser mode and given
            // eraserWidth.
            case R.id.llDrawEraser:
                clearView();
                mDataBinding.tvDrawEraser.setTextColor(Color.parseColor("#161515"));
                mDataBinding.vDrawEraserSel.setVisibility(View.VISIBLE);
                mDataBinding.llEraserSize.setVisibility(View.VISIBLE);
                mDataBinding.drawView.setBrush(penBrush);
                penBrush.setIsEraser(true);
                penBrush.setSize(eraserWidth);
                break;
            case R.id.llDrawText:
                clearView();
                // The text tab puts the text brush on the drawing view; the brush, eraser and colour
                // tabs put the pen brush back.
                mDataBinding.drawView.setBrush(mTextBrush);
                mDataBinding.tvDrawText.setTextColor(Color.parseColor("#161515"));
                mDataBinding.vDrawTextSel.setVisibility(View.VISIBLE);
                mDataBinding.llTextColor.setVisibility(View.VISIBLE);
                break;
            case R.id.llDrawColor:
                clearView();
                mDataBinding.tvDrawColor.setTextColor(Color.parseColor("#161515"));
                mDataBinding.vDrawColorSel.setVisibility(View.VISIBLE);
                mDataBinding.rvDrawColor.setVisibility(View.VISIBLE);
                // The palette colours the pen, so the pen goes back on the drawing view as a brush.
                mDataBinding.drawView.setBrush(penBrush);
                penBrush.setIsEraser(false);
                penBrush.setSize(paintWidth);
                break;
            // The background tab only shows its palette; the drawing view keeps whatever brush was
            // active.
            case R.id.llDrawBg:
                clearView();
                mDataBinding.tvDrawBg.setTextColor(Color.parseColor("#161515"));
                mDataBinding.vDrawBgSel.setVisibility(View.VISIBLE);
                mDataBinding.rvDrawBg.setVisibility(View.VISIBLE);
                break;

            case R.id.tvDialogClearCancel:
                myClearDialog.dismiss();
                break;

            // Confirming clears the drawing view, then refreshes the icons from the view's new
            // history state.
            case R.id.tvDialogClearRight:
                myClearDialog.dismiss();
                mDataBinding.drawView.clear();
                isReDoUndo();
                break;
        }
    }

    private void redo() {
        if (mDataBinding.drawView.canRedo()) {
            mDataBinding.drawView.redo();
        }
        isReDoUndo();
    }

    /**
     * Saves the drawing: it shows a progress dialog, hides ivDrawImg and, after a 500 ms delay,
     * captures rlDrawArea as a bitmap. It writes that bitmap to a PNG file and also inserts it
     * into the media store. The emitted bitmap reaches accept, which closes the dialog, shows a
     * toast and opens HomeActivity; ivDrawImg is not made visible again here.
     */
    private void saveImg() {
        showDialog(getString(R.string.saving));
        mDataBinding.ivDrawImg.setVisibility(View.GONE);

        // The delay gives the visibility change a chance to take effect before rlDrawArea is
        // captured.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                RxUtil.create(new RxUtil.Callback<Bitmap>() {
                    @Override
                    public void doBackground(ObservableEmitter<Bitmap> emitter) {
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.rlDrawArea);
                        String savePath = FileUtil.generateFilePath("/myDraw", ".png");
                        // Quality 100 with recycling off: the same bitmap is still needed for the
                        // media store insert that follows, so it must not be recycled here.
                        ImageUtils.save(bitmap, FileUtils.getFileByPath(savePath), Bitmap.CompressFormat.PNG, 100, false);
                        // blankj's save2Album inserts MIME "image/*", which MediaStore refuses
                        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "IMG_" + System.currentTimeMillis(), null);
                        // This is reached only after both writes have returned.
                        emitter.onNext(bitmap);
                    }

                    @Override
                    public void accept(Bitmap bitmap) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 500);
    }

    /**
     * Creates the single colour picker used by all three palettes; its listener forwards the
     * chosen colour to applyPickedColor.
     */
    private void showColorPicker() {
        mColorPicker = new ColorPicker(this);
        mColorPicker.setListener(color -> applyPickedColor(color));
    }

    // Position 0 of each palette is the custom colour chosen with the picker
    private void applyPickedColor(int color) {
        // Each case moves the selection flag to index 0 of the palette named by style and applies
        // the colour there. Converting through ColorUtils.int2RgbString keeps only the RGB part,
        // so the applied colour is opaque even if the picker returns an alpha value.
        switch (style) {
            case 1:
                brushAdapter.getItem(oldBrushPos).setSelect(false);
                brushAdapter.notifyItemChanged(oldBrushPos);
                oldBrushPos = 0;
                brushAdapter.getItem(oldBrushPos).setSelect(true);
                brushAdapter.notifyItemChanged(oldBrushPos);
                penBrush.setColor(Color.parseColor(ColorUtils.int2RgbString(color)));
                break;
            case 2:
                textAdapter.getItem(oldTextPos).setSelect(false);
                textAdapter.notifyItemChanged(oldTextPos);
                oldTextPos = 0;
                textAdapter.getItem(oldTextPos).setSelect(true);
                textAdapter.notifyItemChanged(oldTextPos);
                mTextBrush.setColor(Color.parseColor(ColorUtils.int2RgbString(color)));
                break;
            case 3:
                bgAdapter.getItem(oldBgPos).setSelect(false);
                bgAdapter.notifyItemChanged(oldBgPos);
                oldBgPos = 0;
                bgAdapter.getItem(oldBgPos).setSelect(true);
                bgAdapter.notifyItemChanged(oldBgPos);
                mDataBinding.rlDrawArea.setBackgroundColor(Color.parseColor(ColorUtils.int2RgbString(color)));
                break;
        }
    }

    /**
     * Places the start image and sets up the pen, then fills the palettes. Each list has an
     * empty-colour entry at index 0 for the picker and marks index 1 as selected, matching
     * oldBrushPos, oldTextPos and oldBgPos. The pen and text lists hold 15 entries each, and the
     * background list holds 14.
     */
    @Override
    public void initData() {
        setDrawImg();

        initPen();

        List<MyColorBean> brushList = new ArrayList<>();
        brushList.add(new MyColorBean("", false));
        brushList.add(new MyColorBean("#333333", true));
        brushList.add(new MyColorBean("#FFFFFF", false));
        brushList.add(new MyColorBean("#F44236", false));
        brushList.add(new MyColorBean("#FB6400", false));
        brushList.add(new MyColorBean("#F7B501", false));
        brushList.add(new MyColorBean("#6ED400", false));
        brushList.add(new MyColorBean("#44D7B5", false));
        brushList.add(new MyColorBean("#54B7F8", false));
        brushList.add(new MyColorBean("#4DD0E2", false));
        brushList.add(new MyColorBean("#4CB6AC", false));
        brushList.add(new MyColorBean("#80C783", false));
        brushList.add(new MyColorBean("#AED582", false));
        brushList.add(new MyColorBean("#DDE775", false));
        brushList.add(new MyColorBean("#FFF176", false));
        brushAdapter.setList(brushList);

        List<MyColorBean> textList = new ArrayList<>();
        textList.add(new MyColorBean("", false));
        textList.add(new MyColorBean("#333333", true));
        textList.add(new MyColorBean("#FFFFFF", false));
        textList.add(new MyColorBean("#F44236", false));
        textList.add(new MyColorBean("#FB6400", false));
        textList.add(new MyColorBean("#F7B501", false));
        textList.add(new MyColorBean("#6ED400", false));
        textList.add(new MyColorBean("#44D7B5", false));
        textList.add(new MyColorBean("#54B7F8", false));
        textList.add(new MyColorBean("#4DD0E2", false));
        textList.add(new MyColorBean("#4CB6AC", false));
        textList.add(new MyColorBean("#80C783", false));
        textList.add(new MyColorBean("#AED582", false));
        textList.add(new MyColorBean("#DDE775", false));
        textList.add(new MyColorBean("#FFF176", false));
        textAdapter.setList(textList);

        List<MyColorBean> colorList = new ArrayList<>();
        // White, at index 1, is the preselected background entry.
        colorList.add(new MyColorBean("", false));
        colorList.add(new MyColorBean("#FFFFFF", true));
        colorList.add(new MyColorBean("#FFCDD2", false));
        colorList.add(new MyColorBean("#E1BEE8", false));
        colorList.add(new MyColorBean("#C4C9E9", false));
        colorList.add(new MyColorBean("#B9DAF9", false));
        colorList.add(new MyColorBean("#B3E5FC", false));
        colorList.add(new MyColorBean("#B2EBF2", false));
        colorList.add(new MyColorBean("#B2DFDC", false));
        colorList.add(new MyColorBean("#C8E6CA", false));
        colorList.add(new MyColorBean("#DDEDC8", false));
        colorList.add(new MyColorBean("#FCEFBA", false));
        colorList.add(new MyColorBean("#FFE0B2", false));
        colorList.add(new MyColorBean("#E0E0E0", false));
        bgAdapter.setList(colorList);

        // Text colour starts as #333333, the entry preselected at index 1 of textList.
        mTextBrush.setColor(Color.parseColor("#333333"));

        mDataBinding.drawView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The undo and redo icons are refreshed after each finished stroke.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isReDoUndo();
                }
                // Returning false leaves the event to the drawing view's own touch handling, so
                // drawing keeps working alongside this listener.
                return false;
            }
        });
    }
}
