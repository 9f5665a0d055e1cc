/*
 * Inflates the activity_kontakt layout and returns it unchanged; no data or listeners are set
 * here, so all content comes from that layout.
 */
package de.beldera.ostmark_beuthen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class KontaktFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.activity_kontakt, container, false);

        return rootView;
    }
}
