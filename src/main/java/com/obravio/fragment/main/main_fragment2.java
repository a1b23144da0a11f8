/*
 * Inflates main2 with no parent and leaves the container unused; the fragment manager attaches the
 * returned view itself.
 */
package com.obravio.fragment.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obravio.express.R;

/**
 * Notices tab: shows the main2 layout.
 */
public class main_fragment2 extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main2, null);
	}
}
