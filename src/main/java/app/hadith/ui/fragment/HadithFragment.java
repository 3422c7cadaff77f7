/*
 * Shows one hadith's text, taken from the HADITH_TEXT argument, in a TextView.
 */
package app.hadith.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannovio.muslimpro.R;

public class HadithFragment extends Fragment {

    public TextView hadithText;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, the text view keeps whatever text the layout gives it.
        if (bundle != null) {
            // A missing key yields null, which setText shows as empty text.
            String hadith = bundle.getString("HADITH_TEXT");
            hadithText.setText(hadith);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_hadith, container, false);

        // Kept in a field because onViewCreated, which runs after this method returns the view,
        // fills it in.
        hadithText = view.findViewById(R.id.text_hadith);

        return view;
    }

}
