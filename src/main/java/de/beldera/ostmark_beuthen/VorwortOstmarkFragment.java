/*
 * Inflates the intro screen and fills its image, two-line title, foreword and sign-up hint with
 * fixed German text. The hint tells users to tap an event and mail the board, which is the flow
 * the event list fragments provide. Nothing here is interactive, and the returned view holds no
 * state.
 */
package de.beldera.ostmark_beuthen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class VorwortOstmarkFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as the fragment returns the view for its container.
        View rootView = inflater.inflate(R.layout.activity_ostmark, container, false);

        // Find the Vorstand Image
        ImageView vorstandImage = rootView.findViewById(R.id.vorstand_image_view);
        // Set the ImageView to display the image from the drawable resource folder.
        vorstandImage.setImageResource(R.drawable.ost_app_design_2019);
        // Find the Titel Text
        TextView titelText = rootView.findViewById(R.id.titel_text_view);

        // The "\n" puts the semester name on a second line.
        titelText.setText("Semesterprogramm \nSommersemester 2023");

        // Find the Vorwort Text
        TextView vorstandText = rootView.findViewById(R.id.ostmark_text_view);
        // The text is set from string literals, so wording changes are made here rather than in
        // string resources.
        vorstandText.setText("" +
                "Liebe Freunde des K. St. V. Musterbund, viel Spaß mit dem digitalen " +
                "Semesterprogramm für das Sommersemester 2023. Dieses Semester wird das " +
                "Aktivenleben mit einer Vielzahl an Veranstaltungen ausgeschmückt. Dazu zählen " +
                "gemeinsames Grillen und Ausflüge. Aber auch traditionelle Veranstaltungen, wie " +
                "das Stiftungsfest oder die Maiwanderung, sind fester Bestandteil des " +
                "Sommersemesters.");

        // Find the Anmeldung Text
        TextView anmeldungHinweisText = rootView.findViewById(R.id.anmeldung_hinweis);
        anmeldungHinweisText.setText("" +
                "Willst Du Dich zu einer Veranstaltung anmelden, einfach auf einen Termin tippen " +
                "und eine kurze Mail an den Vorstand schreiben.");

        // The caller attaches this view to the container.
        return rootView;
    }

}
