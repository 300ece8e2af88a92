/*
 * Declares a click callback receiving an int array of sounds and a position.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick;

public interface SoundItemClick {
    void onSoundItemClick(int[] sounds,int pos);
}
