// Stand-in for the colour picker library, which no registry reached here serves: only the
// members the app calls, written from its calls.
package com.flask.colorpicker;

public class ColorPickerView {

    /** How the library lays out its colour wheel; this stand-in offers the same swatches for each. */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
