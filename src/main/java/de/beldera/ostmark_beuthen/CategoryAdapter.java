/*
 * Feeds a fragment pager six pages. getItem creates the fragment and getPageTitle the tab label
 * for each position, both following one shared position order from VorwortOstmarkFragment at 0 to
 * StiftungsfestFragment at 5.
 */
package de.beldera.ostmark_beuthen;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class CategoryAdapter extends FragmentPagerAdapter {

    // Member variables
    final Context mContext;

    public CategoryAdapter(Context context, FragmentManager fm) {
        super(fm);
        // The context is kept only for resolving tab title strings.
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new VorwortOstmarkFragment();
        } else if (position == 1) {
            return new AprilFragment();
        } else if (position == 2) {
            return new MaiFragment();
        } else if (position == 3) {
            return new JuniFragment();
        } else if (position == 4) {
            return new JuliFragment();
        } else {
            // Any other position, including 5, falls through here.
            return new StiftungsfestFragment();
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return mContext.getString(R.string.info);
        } else if (position == 1) {
            return mContext.getString(R.string.april);
        } else if (position == 2) {
            return mContext.getString(R.string.mai);
        } else if (position == 3) {
            return mContext.getString(R.string.juni);
        } else if (position == 4) {
            return mContext.getString(R.string.juli);
        } else {
            return mContext.getString(R.string.stiftungsfest);
        }
    }

    @Override
    public int getCount() {
        // Positions 0 to 5 are requested. Adding a page needs a branch in both getItem and
        // getPageTitle, or the new position repeats the last page.
        return 6;
    }
}
