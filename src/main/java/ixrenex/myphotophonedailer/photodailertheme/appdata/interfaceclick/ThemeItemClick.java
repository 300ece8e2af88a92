/*
 * Declares a no-argument callback for handling a theme item click.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick;

public interface ThemeItemClick {
    void onThemeItemClick();
}
