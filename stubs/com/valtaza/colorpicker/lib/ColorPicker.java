/*
 * Stand-in for another version's colour picker (com.valtaza.colorpicker.lib, not published): a dialog
 * that hands the picked colour to its listener. It hands on to the served ambilwarna dialog.
 */
package com.valtaza.colorpicker.lib;

import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorPicker {

    public interface OnColorPickListener {
        void onColorPicked(int color);
    }

    private final Context context;
    private OnColorPickListener listener;
    private int color = 0xFF333333;

    public ColorPicker(Context context) {
        this.context = context;
    }

    public void setListener(OnColorPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AmbilWarnaDialog(context, color, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int picked) {
                color = picked;
                if (listener != null) listener.onColorPicked(picked);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show();
    }
}
