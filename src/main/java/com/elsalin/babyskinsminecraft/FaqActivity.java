/*
 * Builds the FAQ screen from one layout resource when the activity is created, and keeps no
 * fields, listeners or state of its own.
 */
package com.elsalin.babyskinsminecraft;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * This screen shows the FAQ text. SkinActivity opens it and stays underneath, so Back returns to
 * the same skin.
 */
public class FaqActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The text is all in the layout, so nothing else is set up here.
		setContentView(R.layout.activity_faq);
	}
}
