/*
 * Builds a fixed list of eight October events, binds it to the ost_event_list ListView through
 * OstEventAdapter, and reacts to row taps with a dialog. The tapped event's description titles the
 * dialog, and its neutral button builds a mailto intent whose subject is the description, " am ",
 * and the date. The intent is started only if the package manager resolves an activity for it, and
 * the dialog is dismissed either way. The list is local to onCreateView and shared by the adapter
 * and the click listener.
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

public class OktoberFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.ost_event_list, container, false);

        // Final because the anonymous listener below captures it to look up the tapped event.
        final ArrayList<OstEvent> oktoberEvents = new ArrayList<OstEvent>();

        // Time strings are a bare hour followed by a space and a string resource; both st and ct
        // resources occur in this month, and the adapter shows the joined text as is.
        oktoberEvents.add(new OstEvent("Sa", "01.10.", "10 " + getString(R.string.st), "o", "Haus- und Gartentag", R.drawable.haus_und_gartentag, 1506589200));
        oktoberEvents.add(new OstEvent("Sa", "08.10.", "20 " + getString(R.string.ct), "o", "Semesterantrittskneipe", R.drawable.kneipe, 1506589200));
        oktoberEvents.add(new OstEvent("Mi", "12.10.", "19 " + getString(R.string.ct), "o", "Convente AC/BC", R.drawable.convent, 1506589200));
        oktoberEvents.add(new OstEvent("Do", "20.10.", "19 " + getString(R.string.st), "o", "Gemeinsames Abendessen mit anschließendem Ostmarkabend", R.drawable.oma, 1506589200));
        // The escaped quotes make the quote characters part of the description, so they also
        // appear in the row, the dialog title and the mail subject.
        oktoberEvents.add(new OstEvent("Fr", "21.10.", "20 " + getString(R.string.ct), "o", "\"Hauskneipentour\"", R.drawable.kneipe, 1506589200));
        // Status strings such as "io" and "o" are not interpreted here; the adapter copies them
        // into the status text view.
        oktoberEvents.add(new OstEvent("Do", "27.10.", "19 " + getString(R.string.ct), "io", "Lasertag (um Anmeldung wird gebeten)", R.drawable.lasertag, 1506589200));
        oktoberEvents.add(new OstEvent("Sa", "29.10.", "10 " + getString(R.string.ct), "io", "Fuxenralley", R.drawable.wandern, 1506589200));
        oktoberEvents.add(new OstEvent("Mo", "31.10.", "20 " + getString(R.string.ct), "io", "Halloween-Kneipe (um Anmeldung wird gebeten)", R.drawable.kneipe, 1506589200));

        OstEventAdapter adapter = new OstEventAdapter(getActivity(), oktoberEvents);

        final ListView listView = rootView.findViewById(R.id.list);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // The ListView's adapter wraps oktoberEvents, so the position it reports is a
                // valid index into this list.
                final OstEvent ostEvent = oktoberEvents.get(position);
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("Du möchtest dich anmelden, oder hast Rückfragen?");
                alertDialog.setTitle(ostEvent.getDescription());

                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "E-Mail senden", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:" + "vorstand@verein.example"));
                        // Example: tapping the Fuxenralley row gives the subject "Fuxenralley am
                        // 29.10.".
                        intent.putExtra(Intent.EXTRA_SUBJECT, ostEvent.getDescription() + " am " + ostEvent.getDate() );
                        // Without this check, startActivity would throw ActivityNotFoundException
                        // on a device with no app for mailto links.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        // Closes the dialog after the intent attempt, whether or not a mail app
                        // was found.
                        dialog.dismiss();
                    }

                });
                alertDialog.show();
            }
        });
        return rootView;
    }
}
