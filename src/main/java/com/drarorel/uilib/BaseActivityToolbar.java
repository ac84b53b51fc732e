/*
 * AppCompat activity whose only override, the persistable-state onCreate, just forwards to the
 * superclass.
 */
package com.drarorel.uilib;

import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivityToolbar extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }
}
