package de.beldera.ostmark_beuthen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Shows the six tabs of {@link CategoryAdapter}; the options menu opens the other pages in place
 * of the tabs, and Back returns to them.
 */
public class MainActivity extends AppCompatActivity {

    // Menu titles; an item's id is its position here.
    private static final int[] MENU_TITLES = {R.string.kontakt, R.string.ostmarkertreffen,
            R.string.januar, R.string.februar, R.string.maerz, R.string.august,
            R.string.september, R.string.oktober, R.string.november, R.string.dezember};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new CategoryAdapter(this, getSupportFragmentManager()));

        // The tabs hide while a menu page is on the back stack, also when one is restored with it.
        FragmentManager.OnBackStackChangedListener tabsVisibility = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                boolean pageShown = getSupportFragmentManager().getBackStackEntryCount() > 0;
                viewPager.setVisibility(pageShown ? View.GONE : View.VISIBLE);
            }
        };
        getSupportFragmentManager().addOnBackStackChangedListener(tabsVisibility);
        tabsVisibility.onBackStackChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int position = 0; position < MENU_TITLES.length; position++) {
            menu.add(Menu.NONE, position, position, MENU_TITLES[position]);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int position = item.getItemId();
        Fragment page;
        if (position == 0) {
            page = new KontaktFragment();
        } else if (position == 1) {
            page = new OstmarkertreffenFragment();
        } else if (position == 2) {
            page = new JanuarFragment();
        } else if (position == 3) {
            page = new FebruarFragment();
        } else if (position == 4) {
            page = new MaerzFragment();
        } else if (position == 5) {
            page = new AugustFragment();
        } else if (position == 6) {
            page = new SeptemberFragment();
        } else if (position == 7) {
            page = new OktoberFragment();
        } else if (position == 8) {
            page = new NovemberFragment();
        } else if (position == 9) {
            page = new DezemberFragment();
        } else {
            return super.onOptionsItemSelected(item);
        }

        // One page at a time: a page chosen over another replaces it, so Back always returns to
        // the tabs.
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.page, page)
                .addToBackStack(null)
                .commit();
        return true;
    }
}
