// Stand-in for the colour picker library, which no registry reached here serves: only the
// members the app calls, written from its calls.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Told the picked colour, and the colours offered, when the dialog's OK is pressed. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
