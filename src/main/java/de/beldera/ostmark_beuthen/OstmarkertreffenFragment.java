/*
 * Inflates the ostmarkertreffen layout and fills its image and six text views with fixed content:
 * a title, two day headings with their schedules, and an address block. Nothing comes from
 * OstEvent; besides the layout, the fragment uses one drawable and several string literals. No
 * listeners are attached, so the screen only displays content.
 */
package de.beldera.ostmark_beuthen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class OstmarkertreffenFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.ostmarkertreffen, container, false);

        ImageView ostmarkertreffenImageView = rootView.findViewById(R.id.ostmarkertreffen_image_view);
        ostmarkertreffenImageView.setImageResource(R.drawable.sgh_ost2);

        TextView ostmarkertreffenTextView = rootView.findViewById(R.id.ostmarkertreffen_titel_text_view);
        // The "\n" splits the title across two lines in a single TextView.
        ostmarkertreffenTextView.setText("Ostmärkertreffen \n20. und 21. November in Paderborn");

        TextView ostmarkertreffenTextViewDayOneHead = rootView.findViewById(R.id.ostmarkertreffen_text_view_day_one_head);
        ostmarkertreffenTextViewDayOneHead.setText("Samstag, 20. November");

        TextView ostmarkertreffenTextViewDayOne = rootView.findViewById(R.id.ostmarkertreffen_text_view_day_one);
        // Each schedule entry is one line, separated by "\n", inside a single TextView.
        ostmarkertreffenTextViewDayOne.setText("12 Uhr: Fuxenralley mit Start am Ostmarkhaus\n18 Uhr: gemeinsames Abendessen\n20 Uhr: Fuxenkneipe");

        TextView ostmarkertreffenTextViewDayTwoHead = rootView.findViewById(R.id.ostmarkertreffen_text_view_day_two_head);
        ostmarkertreffenTextViewDayTwoHead.setText("Sonntag, 21. November");

        TextView ostmarkertreffenTextViewDayTwo = rootView.findViewById(R.id.ostmarkertreffen_text_view_day_two);
        ostmarkertreffenTextViewDayTwo.setText("10 Uhr: gemeinsames Frühstück");

        TextView ostmarkertreffenTextViewAdress = rootView.findViewById(R.id.ostmarkertreffen_text_view_adress);
        // The address lines are separated by newlines in one view rather than placed in separate
        // views.
        ostmarkertreffenTextViewAdress.setText("Musterverein e. V.\nMusterweg 1\n12345 Musterstadt");

        return rootView;
    }
}
