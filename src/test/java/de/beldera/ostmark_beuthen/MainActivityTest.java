/*
 * Drives MainActivity under Robolectric and checks what a user sees: the tabs, their list rows,
 * the menu pages, the row dialogs and the mail intent they start. Every test starts from a fresh,
 * fully set-up activity held in controller, activity and pager. The helpers act the way a user
 * would, by switching tabs, clicking menu items, tapping rows and pressing buttons, and then read
 * the result back from views, dialogs or started intents. The looper is paused, so each action
 * must be followed by idle() before its effects can be seen. Mail is resolved only after
 * installMailApp() registers a fake handler for mailto.
 */
package de.beldera.ostmark_beuthen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expected titles in adapter order; a title's index is the position passed to tab().
     */
    private static final String[] TAB_TITLES = {"Info", "April", "Mai", "Juni", "Juli", "Stiftungsfest"};
    /**
     * Expected menu titles in menu order; an index is also the item id that choose() clicks.
     */
    private static final String[] MENU_TITLES = {"Kontakt", "Ostmärkertreffen", "Januar", "Februar",
            "März", "August", "September", "Oktober", "November", "Dezember"};
    /**
     * Parallel to MENU_TITLES: the fragment class that each menu position must put in R.id.page.
     */
    private static final Class<?>[] MENU_PAGES = {KontaktFragment.class, OstmarkertreffenFragment.class,
            JanuarFragment.class, FebruarFragment.class, MaerzFragment.class, AugustFragment.class,
            SeptemberFragment.class, OktoberFragment.class, NovemberFragment.class, DezemberFragment.class};

    /**
     * Kept so that a test can call recreate() and have the activity rebuilt from its saved state.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void startAsAndroidDoes() {
        // setup() takes the activity through create, start, resume and visible, so the menu exists
        // and the views are laid out.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.viewpager);
    }

    /**
     * Robolectric's main looper is paused here, so posted work such as fragment transactions and
     * dialog dismissals only runs when the looper is idled.
     */
    private void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private View tab(int position) {
        // Passing false skips the scroll animation, so the page changes at once and idle() can
        // attach its fragment.
        pager.setCurrentItem(position, false);
        idle();
        // Uses the tag form that FragmentPagerAdapter gives its fragments; if no fragment carries
        // that tag, getView() throws NullPointerException.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    private Fragment choose(int menuPosition) {
        // clickMenuItem passes the id to onOptionsItemSelected and returns its result, so ids 0 to
        // 9 give true and any other id fails here.
        assertTrue(shadowOf(activity).clickMenuItem(menuPosition));
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.page);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static View row(View page, int position) {
        ListView list = page.findViewById(R.id.list);
        // Builds a fresh row from the adapter with no view to reuse, so it does not depend on
        // which rows the ListView has laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static AlertDialog tapRow(View page, int position) {
        ListView list = page.findViewById(R.id.list);
        // The position doubles as the row id. getLatestDialog may return a dialog left from an
        // earlier tap in the same test, or null if none has been shown yet.
        list.performItemClick(row(page, position), position, position);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(AlertDialog dialog) {
        // The appcompat title id is used because the dialog is the support-library AlertDialog.
        return text(dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle));
    }

    /** Presses "E-Mail senden" and returns what it started, or null. */
    private Intent sendMail(AlertDialog dialog) {
        assertEquals("E-Mail senden", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        // The neutral button must both dismiss the dialog and try to start mail, whether or not a
        // mail app exists.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity consumes the intent, so a second call would return null even if
        // something had been started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void installMailApp() throws Exception {
        ComponentName mailApp = new ComponentName("example.mail", "example.mail.Compose");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(mailApp);
        // Implicit intents resolve only against filters that carry CATEGORY_DEFAULT, so the
        // category is needed for the SENDTO mailto intent to match.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        packageManager.addIntentFilterForActivity(mailApp, filter);
    }

    private static void assertMail(Intent mail, String address, String subject) {
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The whole data string is checked, so nothing such as a query may follow the address.
        assertEquals("mailto:" + address, mail.getDataString());
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void startShowsSixTitledTabsAndChangesPage() {
        // Checks that the manifest makes MainActivity the launcher entry.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("Semesterprogramm", activity.getSupportActionBar().getTitle().toString());
        assertEquals(6, pager.getAdapter().getCount());
        for (int position = 0; position < TAB_TITLES.length; position++) {
            assertEquals(TAB_TITLES[position], pager.getAdapter().getPageTitle(position).toString());
        }
        // The title strip is the pager's first child, and its middle text view, child 1, shows the
        // current page's title.
        PagerTitleStrip strip = (PagerTitleStrip) pager.getChildAt(0);
        for (int position = TAB_TITLES.length - 1; position >= 0; position--) {
            assertNotNull(tab(position));
            assertEquals(TAB_TITLES[position], text(strip.getChildAt(1)));
        }
    }

    @Test
    public void infoPageShowsPictureTitleForewordAndHint() {
        View info = tab(0);
        assertNotNull(((ImageView) info.findViewById(R.id.vorstand_image_view)).getDrawable());
        assertEquals("Semesterprogramm \nSommersemester 2023", text(info, R.id.titel_text_view));
        assertTrue(text(info, R.id.ostmark_text_view).startsWith("Liebe Freunde"));
        assertTrue(text(info, R.id.anmeldung_hinweis).contains("auf einen Termin tippen"));
    }

    @Test
    public void monthRowsShowDayDateTimeStatusDescriptionAndLogo() {
        View april = tab(1);
        assertEquals(5, ((ListView) april.findViewById(R.id.list)).getCount());
        View first = row(april, 0);
        assertEquals("Mi", text(first, R.id.day_text_view));
        assertEquals("5. April,", text(first, R.id.date_text_view));
        assertEquals("19 s.t.", text(first, R.id.time_text_view));
        assertEquals("o", text(first, R.id.status_text_view));
        assertEquals("Convente (AC/BC)", text(first, R.id.description_text_view));
        assertNotNull(((ImageView) first.findViewById(R.id.logo_image_view)).getDrawable());
        // The third April row uses a different time form from the first.
        assertEquals("10 c.t.", text(row(april, 2), R.id.time_text_view));
    }

    @Test
    public void tappingARowAsksByMailWithOrWithoutAMailApp() throws Exception {
        View april = tab(1);
        AlertDialog dialog = tapRow(april, 4);
        assertTrue(dialog.isShowing());
        assertEquals("Maikneipe", title(dialog));
        assertEquals("Du möchtest dich anmelden, oder hast Rückfragen?",
                text(dialog.findViewById(android.R.id.message)));
        // Before any mail app is installed, nothing resolves mailto, so the button only dismisses
        // the dialog and starts nothing.
        assertNull(sendMail(dialog));

        installMailApp();
        // A second tap builds a new dialog; this time the intent does resolve and is recorded.
        assertMail(sendMail(tapRow(april, 4)), "vorstand@verbindung.example", "Maikneipe am 30. April,");
    }

    @Test
    public void stiftungsfestTabListsItsEventsWithTheSameDialog() throws Exception {
        View stiftungsfest = tab(5);
        assertEquals(4, ((ListView) stiftungsfest.findViewById(R.id.list)).getCount());
        assertEquals("Antrunk", text(row(stiftungsfest, 0), R.id.description_text_view));
        assertEquals("Frühstück", text(row(stiftungsfest, 3), R.id.description_text_view));

        installMailApp();
        AlertDialog dialog = tapRow(stiftungsfest, 2);
        assertEquals("Kommers", title(dialog));
        assertMail(sendMail(dialog), "vorstand@studentenverbindung.example", "Kommers am 24. Juni,");
    }

    @Test
    public void menuListsTheOtherPagesAndEachReplacesTheTabsUntilBack() {
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals(MENU_TITLES.length, menu.size());
        for (int position = 0; position < MENU_TITLES.length; position++) {
            assertEquals(MENU_TITLES[position], menu.getItem(position).getTitle().toString());
        }

        // Tab 2 is chosen first so that the end of the test can show the pager kept its page under
        // the menu pages.
        tab(2);
        for (int position = 0; position < MENU_PAGES.length; position++) {
            // Each choice pops the previous page before adding its own, so after all ten there is
            // still only one back-stack entry.
            Fragment page = choose(position);
            assertEquals(MENU_PAGES[position], page.getClass());
            assertTrue(page.getView().isShown());
            assertEquals(View.GONE, pager.getVisibility());
            // Only positions 2 and up are month lists. MaerzFragment is skipped because a short
            // tap there shows no dialog.
            if (position >= 2 && page.getClass() != MaerzFragment.class) {
                String description = text(row(page.getView(), 0), R.id.description_text_view);
                assertEquals(description, title(tapRow(page.getView(), 0)));
            }
        }
        // One Back is enough because choosing a page replaced the earlier entry.
        activity.onBackPressed();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.page));
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void aChosenPageStaysInPlaceOfTheTabsWhenRecreated() {
        choose(0);
        // The fragment manager restores the back stack, and the visibility check run in onCreate
        // hides the pager again.
        activity = controller.recreate().get();
        idle();
        assertEquals(KontaktFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.page).getClass());
        assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());
    }

    @Test
    public void kontaktPageShowsTheContactDetails() {
        View kontakt = choose(0).getView();
        for (String detail : new String[]{"Musterweg 1", "12345 Musterstadt", "vorstand@verbindung.example"}) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches substrings and ignores case; exactly one view must match
            // each detail.
            kontakt.findViewsWithText(found, detail, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(detail, 1, found.size());
        }
    }

    @Test
    public void ostmarkertreffenPageShowsPictureTitleDaysAndAddress() {
        View treffen = choose(1).getView();
        assertNotNull(((ImageView) treffen.findViewById(R.id.ostmarkertreffen_image_view)).getDrawable());
        assertEquals("Ostmärkertreffen \n20. und 21. November in Paderborn",
                text(treffen, R.id.ostmarkertreffen_titel_text_view));
        assertEquals("Samstag, 20. November", text(treffen, R.id.ostmarkertreffen_text_view_day_one_head));
        assertTrue(text(treffen, R.id.ostmarkertreffen_text_view_day_one).startsWith("12 Uhr: Fuxenralley"));
        assertEquals("Sonntag, 21. November", text(treffen, R.id.ostmarkertreffen_text_view_day_two_head));
        assertEquals("10 Uhr: gemeinsames Frühstück", text(treffen, R.id.ostmarkertreffen_text_view_day_two));
        assertEquals("Musterverein e. V.\nMusterweg 1\n12345 Musterstadt",
                text(treffen, R.id.ostmarkertreffen_text_view_adress));
    }

    @Test
    public void maerzAsksByMailOnALongPressOnly() throws Exception {
        View maerz = choose(4).getView();
        ListView list = maerz.findViewById(R.id.list);
        // A short tap shows nothing, and since no dialog has been shown in this test yet,
        // getLatestDialog is still null.
        assertNull(tapRow(maerz, 0));

        installMailApp();
        // The long-click listener is called directly with row 0 and id 0.
        list.getOnItemLongClickListener().onItemLongClick(list, row(maerz, 0), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(title(dialog).startsWith("Besichtigung bei Arvato Systems"));
        // The subject is the dialog title followed by " am " and the row's date text.
        assertMail(sendMail(dialog), "vorstand@verein.example", title(dialog) + " am 01.03.");
    }
}
