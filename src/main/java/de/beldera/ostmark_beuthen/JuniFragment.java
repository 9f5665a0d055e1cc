/*
 * Builds a fixed list of June events, shows it through OstEventAdapter in the ost_event_list
 * layout, and opens a dialog when a row is tapped. The list is built anew on every onCreateView
 * call, and the click listener reads from that same list, so a row's position is also its index in
 * the list. The dialog's only button builds a mailto intent whose subject joins the event's
 * description and date, and starts it only if some activity can handle it.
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

public class JuniFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.ost_event_list, container, false);

        // Declared final so the anonymous click listener can capture it; the adapter and the
        // listener share this one list instance.
        final ArrayList<OstEvent> juniEvents = new ArrayList<OstEvent>();

        juniEvents.add(new OstEvent("Do", "1. Juni,", "12 " + getString(R.string.st), "io",
                "Antrunk zum Asta-Festival", R.drawable.kneipe, 1506589200));

        juniEvents.add(new OstEvent("Mi", "7. Juni,", "19 " + getString(R.string.ct), "o", "Convente (AC/BC)", R.drawable.convent, 1506589200));
        juniEvents.add(new OstEvent("Do", "8. Juni,", "11 " + getString(R.string.ct), "o", "Fronleichnamsprozession", R.drawable.cross, 1506589200));
        // The two literals join to "2. Haus– und Gartentag", which is used as both the row text
        // and the dialog title.
        juniEvents.add(new OstEvent("Sa", "10. Juni,", "10 " + getString(R.string.ct), "io", "2. Haus–"+ " und Gartentag", R.drawable.haus_und_gartentag, 1506589200));
        // An empty time and status show as blank fields in the row; the mail subject uses only
        // description and date, so it is unaffected.
        juniEvents.add(new OstEvent("Fr-So", "23.-25. Juni", "", "", "93. Stiftungsfest", R.drawable.zirkel, 1506589200));

        OstEventAdapter adapter = new OstEventAdapter(getActivity(), juniEvents);

        final ListView listView = rootView.findViewById(R.id.list);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // The ListView's adapter wraps juniEvents, so get(position) returns the tapped
                // event as long as both keep the same order.
                final OstEvent ostEvent = juniEvents.get(position);
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("Du möchtest dich anmelden, oder hast Rückfragen?");
                alertDialog.setTitle(ostEvent.getDescription());

                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "E-Mail senden", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:" + "vorstand@verein.example"));
                        // Example: tapping the Fronleichnamsprozession row gives the subject
                        // "Fronleichnamsprozession am 8. Juni,", including the trailing comma
                        // stored in the date string.
                        intent.putExtra(Intent.EXTRA_SUBJECT, ostEvent.getDescription() + " am " + ostEvent.getDate() );
                        // resolveActivity returns null when no app handles ACTION_SENDTO; skipping
                        // startActivity in that case avoids an ActivityNotFoundException, and the
                        // dialog is still dismissed.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }

                });
                alertDialog.show();
            }
        });
        return rootView;
    }
}
