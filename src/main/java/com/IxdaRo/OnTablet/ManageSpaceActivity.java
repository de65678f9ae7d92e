package com.IxdaRo.OnTablet;

import android.app.Activity;
import android.os.Bundle;

/**
 * Finishes right after showing its layout, so it never stays open.
 */
public class ManageSpaceActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_manage_space);

        finish();
    }


}
