/*
 * Declares a callback that delivers a selected contact's name and number strings.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.interfaceclick;

public interface ContactSelectedClick {
    void oncontactselected(String name,String number);
}
