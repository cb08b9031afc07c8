/*
 * Tests MainActivity's bottom tabs. Each click must colour its tab #007AFF and leave the matching
 * fragment as the resumed one. Home is visited last, so a home page whose view comes back must
 * load its list again. One auction is created first so the home list has at least one row to wait
 * for.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;

import org.junit.Test;

/** Each bottom tab shows its page and colours itself; a page whose view comes back loads again. */
public class MainActivityTest extends AppTestCase {

    @Test
    public void eachTabShowsItsPageAndHomeLoadsAgain() {
        call("/api/auction/edit", "{\"name\":\"主页\"}", register(newPhone()));
        MainActivity main = launch(new Intent(app(), MainActivity.class));
        int[] tabs = {R.id.main_tab_service, R.id.main_tab_collection, R.id.main_tab_mine, R.id.main_tab_home};
        Class<?>[] pages = {ServiceFragment.class, CollectionFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = main.findViewById(tabs[i]);
            tab.performClick();
            // Lets the fragment transaction run before the resumed fragment is looked up.
            idle();
            assertEquals(Color.parseColor("#007AFF"), tab.getCurrentTextColor());
            // findFirst takes the first resumed fragment in the manager's list, which must be the
            // tab's page.
            assertEquals(pages[i], main.getSupportFragmentManager().getFragments().stream()
                    .filter(Fragment::isResumed).findFirst().get().getClass());
        }
        // Found beside the home banner because other tabs also hold item_list views.
        RecyclerView list = ((View) main.findViewById(R.id.home_banner).getParent()).findViewById(R.id.item_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }
}
