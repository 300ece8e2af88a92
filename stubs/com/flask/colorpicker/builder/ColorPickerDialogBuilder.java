// Stand-in for the colour picker library, which no registry reached here serves: only the
// members the app calls, written from its calls. The dialog offers `density` colours around the
// hue circle after the initial colour, as a grid of swatches; the picked one is framed.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Builds an AlertDialog that shows a grid of colour swatches in place of the library's colour
 * wheel; tapping a swatch records it, reframes every swatch and tells any listener, and OK passes
 * that colour on.
 */
public class ColorPickerDialogBuilder {

    private final AlertDialog.Builder builder;
    private final Context context;
    private int initialColor = Color.WHITE;
    private int density = 8;
    private int selectedColor;
    private OnColorSelectedListener selectedListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    /**
     * The wheel type is ignored in this stub, unlike the library, where it chooses how the colour
     * wheel is drawn.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, selectedColor, offeredColors());
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        selectedColor = initialColor;
        final Integer[] colors = offeredColors();
        final GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (final Integer color : colors) {
            View swatch = new View(context);
            swatch.setBackground(swatch(color, color == selectedColor));
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedColor = color;
                    for (int i = 0; i < grid.getChildCount(); i++) {
                        grid.getChildAt(i).setBackground(swatch(colors[i], grid.getChildAt(i) == v));
                    }
                    if (selectedListener != null) {
                        selectedListener.onColorSelected(color);
                    }
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            grid.addView(swatch, params);
        }
        builder.setView(grid);
        return builder.create();
    }

    /** The initial colour first, then `density` fully saturated hues. */
    private Integer[] offeredColors() {
        Integer[] colors = new Integer[density + 1];
        colors[0] = initialColor;
        for (int i = 0; i < density; i++) {
            colors[i + 1] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }
        return colors;
    }

    private static GradientDrawable swatch(int color, boolean picked) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(picked ? 6 : 1, picked ? Color.BLACK : Color.GRAY);
        return drawable;
    }
}
