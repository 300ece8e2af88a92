/*
 * Declares a no-argument click callback for implementers to handle.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick;

public interface AnimationItemClick {
    void onAnimationItemClick();
}
