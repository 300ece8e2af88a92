/*
 * Pairs two int resource ids: a small preview (thum) and the full image (frame).
 * AppConst.getImgesList fills a list of these, one per selectable background.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.model;

public class BackgroundItem {
    int thum, frame;

    public BackgroundItem(int thum, int frame) {
        this.thum = thum;
        this.frame = frame;
    }

    public int getThum() {
        return thum;
    }

    public void setThum(int thum) {
        this.thum = thum;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }
}
