/*
 * Checks adapter behaviour with no hosting screen. It covers the contact filter that
 * DialpadContactAdapter and ContactAdapter must both follow, the animation checkmark bound to the
 * stored choice, and EffectAdapter's row titles. Adapters are built on the application context
 * with null as the third argument. Item counts are read immediately after filter(), relying on the
 * host completing the filter before returning.
 */
package ixrenex.myphotophonedailer.photodailertheme.appdata.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;

import ixrenex.myphotophonedailer.photodailertheme.AppTestSupport;
import ixrenex.myphotophonedailer.photodailertheme.R;
import ixrenex.myphotophonedailer.photodailertheme.appdata.model.ContactItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** The contact filters of both lists and the names and checkmarks of the animation rows. */
public class AdapterRulesTest extends AppTestSupport {

    /**
     * Fills only name and number, which is all the filters look at.
     */
    private static ContactItem contact(String name, String number) {
        ContactItem item = new ContactItem();
        item.setName(name);
        item.setNumber(number);
        return item;
    }

    /**
     * Filters, then asserts the number of shown items. The check only holds because the filter has
     * finished before getItemCount runs.
     */
    private static void filter(RecyclerView.Adapter<?> adapter, String query, int expected) {
        ((Filterable) adapter).getFilter().filter(query);
        assertEquals(expected, adapter.getItemCount());
    }

    @Test
    public void filtersMatchNamesIgnoringCaseAndNumbersAsSubstrings() {
        ArrayList<ContactItem> contacts = new ArrayList<>();
        contacts.add(contact("Alice", "555-0100"));
        contacts.add(contact("Bob", "555-0199"));
        contacts.add(contact("Carol", "777-1234"));
        // Both adapters must give the same counts for the same queries.
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[]{
                new DialpadContactAdapter(app, contacts, null), new ContactAdapter(app, contacts, null)}) {
            // "ALI" matches Alice regardless of case (1). "55" is a substring of both 555 numbers
            // (2). "5550" matches nothing because the numbers keep their dash, as in "555-0100".
            // "0199" matches Bob (1). An empty query restores all 3.
            filter(adapter, "ALI", 1);
            filter(adapter, "55", 2);
            filter(adapter, "5550", 0);
            filter(adapter, "0199", 1);
            filter(adapter, "", 3);

            // On a phone this half runs on a worker thread; the host runs filters at once.
            ReflectionHelpers.callInstanceMethod(((Filterable) adapter).getFilter(), "performFiltering",
                    ReflectionHelpers.ClassParameter.from(CharSequence.class, "Carol"));
            // The count stays at 3 from the empty query above, even though "Carol" would match one
            // row.
            assertEquals("the shown list changes only when the result is published", 3, adapter.getItemCount());
        }
    }

    @Test
    public void animationCheckmarkFollowsTheStoredChoice() {
        // Choice 1 is stored before binding. new int[4] yields four rows, and the list must be
        // attached to an activity and idled so that holders exist.
        settings.setAnimNo(1);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(new MyAnimationAdapter(app, new int[4], null));
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        idle(100);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkanim_img).getVisibility());

        // Clicking row 3 stores 3 and moves the check. Row 1 becomes INVISIBLE, not GONE, so row
        // height is kept.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.anim_img).performClick();
        idle(100);
        assertEquals(3, settings.getAnimNo());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.checkanim_img).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkanim_img).getVisibility());
    }

    @Test
    public void effectRowsAreNamedAfterTheirTechnique() {
        // There is one row per Techniques constant, titled with its name() at its ordinal
        // position.
        EffectAdapter adapter = new EffectAdapter(app, null);
        ListView parent = new ListView(app);
        assertEquals(Techniques.values().length, adapter.getCount());
        for (int position = 0; position < adapter.getCount(); position++) {
            TextView title = adapter.getView(position, null, parent).findViewById(R.id.list_item_text);
            assertEquals(Techniques.values()[position].name(), title.getText().toString());
        }
    }
}
