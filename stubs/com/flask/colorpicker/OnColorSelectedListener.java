// Stand-in for the colour picker library, which no registry reached here serves: only the
// members the app calls, written from its calls.
package com.flask.colorpicker;

/** Told each time a colour is picked in the dialog, before it is confirmed. */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
