package com.IxdaRo.OnTablet;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import java.io.File;

public class PrefsFragment extends PreferenceFragmentCompat {


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        addPreferencesFromResource(R.xml.preferences);

        // Entries in this category are defined in the XML but removed from the displayed screen.
        PreferenceCategory customPref = findPreference("Hidden_Preferences");
        getPreferenceScreen().removePreference(customPref);

        Preference App_Version = findPreference("App_Version");
        App_Version.setSummary("Application Version is: " + BuildConfig.VERSION_NAME);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Stored licence values are shown read-only as summaries; "NA" appears for a key that was
        // never written.
        String Licence_Code = sharedPref.getString("Licence_Code", "NA");
        String Licence_Status = sharedPref.getString("Licence_Status", "NA");
        String Licence_Message = sharedPref.getString("Licence_Message", "NA");
        String Licence_LastCheck = sharedPref.getString("Legal_Status_LastChecked", "NA");

        Preference licence_Code = findPreference("Licence_Code");
        Preference licence_Status = findPreference("Licence_Status");
        Preference licence_Message = findPreference("Licence_Message");
        Preference licence_LastCheck = findPreference("Legal_Status_LastChecked");

        licence_Code.setSummary(Licence_Code);
        licence_Status.setSummary(Licence_Status);
        licence_Message.setSummary(Licence_Message);
        licence_LastCheck.setSummary(Licence_LastCheck);

        updateFilesCount();

    }


    /**
     * Counts .jpg, .png and .mp4 files in the app files directory, ignoring case: a.JPG, b.png and
     * c.txt give 2.
     */
    private void updateFilesCount() {
        String path = getActivity().getFilesDir().toString() + "/";
        File folder = new File(path);
        File[] files = folder.listFiles();

        int FilesCount = 0;

        for (int i = 0; i < files.length; i++) {
            if (files[i].getName().toLowerCase().endsWith(".jpg") || files[i].getName().toLowerCase().endsWith(".png")
                    || files[i].getName().toLowerCase().endsWith(".mp4")) {
                FilesCount++;
            }
        }

        Preference Images_Count = findPreference("Images_Count");
        Images_Count.getExtras().getString("Legal_Status_LastChecked");

        Images_Count.setSummary("Media Files Count: " + FilesCount);
    }


}
