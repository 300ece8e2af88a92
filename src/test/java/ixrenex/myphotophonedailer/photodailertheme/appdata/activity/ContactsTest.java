/*
 * Each test either fills PhoneContacts through startWithContacts or passes extras directly, then
 * starts a real activity with native graphics. It checks views, drawn pixels or the intent the
 * activity started. startWithContacts adds 26 contacts and grants both permissions before the
 * activity starts, so Dexter's checks succeed and the contact read and the dial both run. touch
 * sends events one pixel inside the view's right edge, so they land on the fast scroller's handle
 * and not on its bubble.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixrenex.myphotophonedailer.photodailertheme.AppTestSupport;
import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.TextImageView.ColorGenerator;
import ixrenex.myphotophonedailer.photodailertheme.appdata.TextImageView.RecyclerViewFastScroller;
import ixrenex.myphotophonedailer.photodailertheme.appdata.TextImageView.TextDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contacts page (list, search, fast scroller, badge, dialling) and the contact details screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsTest extends AppTestSupport {

    private ContactsActivity startWithContacts() {
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            // letter - 'A' is an int from 0 to 25, so C gives "Cname" with "555-012", and Z gives
            // "Zname" with "555-0125".
            PhoneContacts.rows.add(new String[]{letter + "name", "555-01" + (letter - 'A')});
        }
        // Granting both permissions before the start lets the contact read and the dial run
        // without any dialog.
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        ContactsActivity page = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        // Lets posted layout and list work finish before the test reads views.
        idle(100);
        return page;
    }

    private static void touch(View view, int action, float y) {
        // x is width - 1, which is right of handle.getLeft(), so the scroller claims the
        // ACTION_DOWN.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, view.getWidth() - 1, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void contactsPageListsSearchesAndDials() {
        ContactsActivity page = startWithContacts();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // One row per contact added by startWithContacts.
        assertEquals(26, list.getAdapter().getItemCount());

        ((EditText) page.findViewById(R.id.edtsearch)).setText("cNAME");
        // The query "cNAME" differs in case from "Cname", and exactly one row is expected to
        // match.
        assertEquals(1, list.getAdapter().getItemCount());
        idle(100);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Cname", ((TextView) row.findViewById(R.id.tvname)).getText().toString());
        // A click on the row root reports C's contact, so ACTION_DIAL for 555-012 follows.
        row.findViewById(R.id.lytroot).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-012", dial.getDataString());
    }

    @Test
    public void rowsShowARoundBadgeInTheColourOfTheirPosition() {
        ContactsActivity page = startWithContacts();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        ImageView badge = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgText);
        TextDrawable drawable = (TextDrawable) badge.getDrawable();
        // Row 1 is Bname. Its colour is looked up with the Integer key 1, whose hashCode is 1, so
        // it is the palette entry at index 1.
        assertEquals(ColorGenerator.MATERIAL.getColor(1), drawable.getPaint().getColor());

        int size = badge.getWidth();
        Bitmap picture = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        badge.draw(new Canvas(picture));
        // A corner pixel lies outside the oval, so it stays transparent.
        assertEquals(Color.TRANSPARENT, picture.getPixel(1, 1));
        // A point 3px below the top centre lies inside the oval fill.
        assertEquals(ColorGenerator.MATERIAL.getColor(1), picture.getPixel(size / 2, 3));
        int white = 0;
        // Counts pure white pixels in the middle half of each axis; more than 10 means the letter
        // was drawn over the fill.
        for (int x = size / 4; x < size * 3 / 4; x++) {
            for (int y = size / 4; y < size * 3 / 4; y++) {
                white += picture.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        assertTrue("the letter is drawn in white", white > 10);
    }

    @Test
    public void fastScrollerScrollsTheListAndShowsTheLetterWhileHeld() {
        ContactsActivity page = startWithContacts();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        RecyclerViewFastScroller scroller = page.findViewById(R.id.fastscroller);
        TextView bubble = (TextView) scroller.getChildAt(0);
        assertEquals(View.INVISIBLE, bubble.getVisibility());

        // A press on the bottom pixel gives a proportion just under 1, and 26 items map that to
        // position 25, the last one; hence "Z".
        touch(scroller, MotionEvent.ACTION_DOWN, scroller.getHeight() - 1);
        idle(100);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("Z", bubble.getText().toString());
        assertEquals(25, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());

        // Dragging to y 0 gives a proportion of 0, which is position 0 and "A".
        touch(scroller, MotionEvent.ACTION_MOVE, 0);
        idle(100);
        assertEquals("A", bubble.getText().toString());
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // UP hides the bubble through setVisibility at once, so no idle is needed before the
        // check.
        touch(scroller, MotionEvent.ACTION_UP, 0);
        assertEquals(View.INVISIBLE, bubble.getVisibility());
    }

    @Test
    public void detailsShowTheNameAndNumberAndDialIt() {
        // Builds the extras directly, so this test needs no contacts or permissions.
        Intent extras = new Intent(app, ContactDetailsActivity.class).putExtra("name", "Alice").putExtra("number", "555-0100");
        ContactDetailsActivity details = Robolectric.buildActivity(ContactDetailsActivity.class, extras).setup().get();
        assertEquals("Alice", ((TextView) details.findViewById(R.id.tvname)).getText().toString());
        assertEquals("555-0100", ((TextView) details.findViewById(R.id.tvnumber)).getText().toString());
        details.findViewById(R.id.btncall).performClick();
        // shadowOf(details) reads the intents started by the details activity itself.
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());
    }
}
