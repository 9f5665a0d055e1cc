/*
 * Builds a fixed list of seven November events, binds it to the ost_event_list ListView through
 * OstEventAdapter, and opens a dialog when a row is tapped. The tapped event supplies the dialog
 * title, and its description and date form the subject of a mailto intent started from the
 * dialog's neutral button. The list is created inside onCreateView and captured by the listener,
 * so the adapter and the listener always see the same entries in the same order.
 */
package de.beldera.ostmark_beuthen;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class NovemberFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.ost_event_list, container, false);

        // Final so the anonymous click listener can read it; the adapter is given this same
        // instance.
        final ArrayList<OstEvent> novemberEvents = new ArrayList<OstEvent>();

        // Dates here use the "dd.mm." form with no trailing comma, so the subject for this row
        // reads "Convente (AC/WC/BC) am 02.11.".
        novemberEvents.add(new OstEvent("Mi", "02.11.", "19 " + getString(R.string.ct), "o", "Convente (AC/WC/BC)", R.drawable.convent, 1506589200));
        // Several entries share identical description and drawable, differing only in day and
        // date; list positions, not contents, tell them apart.
        novemberEvents.add(new OstEvent("Do", "03.11.", "19 " + getString(R.string.ct), "o", "Gemeinsames Abendessen mit anschließendem Ostmarkabend", R.drawable.oma, 1506589200));
        novemberEvents.add(new OstEvent("Do", "10.11.", "19 " + getString(R.string.ct), "o", "Gemeinsames Abendessen mit anschließendem Fuxenvortrag von Bb Max Muster", R.drawable.vortrag, 1506589200));
        novemberEvents.add(new OstEvent("Do", "17.11.", "19 " + getString(R.string.ct), "o", "Gemeinsames Abendessen mit anschließendem Ostmarkabend", R.drawable.oma, 1506589200));
        // A time of one space and status "io" are passed through verbatim to the row's text views.
        novemberEvents.add(new OstEvent("Fr-So", "18.-20.11.", " ", "io", "Aktivenfahrt zum Schlosskommers in Heidelberg", R.drawable.zirkel, 1506589200));
        novemberEvents.add(new OstEvent("Do", "24.11.", "19 " + getString(R.string.ct), "o", "Gemeinsames Abendessen mit anschließendem Ostmarkabend", R.drawable.oma, 1506589200));
        novemberEvents.add(new OstEvent("Sa", "26.11.", "10 " + getString(R.string.ct), "o", "Haus- und Gartentag", R.drawable.haus_und_gartentag, 1506589200));

        OstEventAdapter adapter = new OstEventAdapter(getActivity(), novemberEvents);

        final ListView listView = rootView.findViewById(R.id.list);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Position maps directly to the list index because the ListView's adapter wraps
                // novemberEvents.
                final OstEvent ostEvent = novemberEvents.get(position);
                // The dialog is created first and configured afterwards with setter calls; show()
                // at the end displays it.
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("Du möchtest dich anmelden, oder hast Rückfragen?");
                alertDialog.setTitle(ostEvent.getDescription());

                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "E-Mail senden", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:" + "vorstand@verein.example"));
                        // Example: tapping the last row gives "Haus- und Gartentag am 26.11.".
                        intent.putExtra(Intent.EXTRA_SUBJECT, ostEvent.getDescription() + " am " + ostEvent.getDate() );
                        // resolveActivity returns null when no activity can take the mailto
                        // intent; the check avoids an ActivityNotFoundException from
                        // startActivity.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        // Dismissal follows the intent attempt, so the dialog closes whether or
                        // not a mail app opened.
                        dialog.dismiss();
                    }

                });
                alertDialog.show();
            }
        });
        return rootView;
    }
}
