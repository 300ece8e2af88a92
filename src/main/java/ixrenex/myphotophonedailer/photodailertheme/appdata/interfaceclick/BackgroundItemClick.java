/*
 * Declares a click callback that passes one int, bgpos, to implementers.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick;

public interface BackgroundItemClick {
    void onBackgroundItemClick(int bgpos);
}
