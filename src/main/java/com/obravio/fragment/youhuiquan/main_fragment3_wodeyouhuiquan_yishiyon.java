/*
 * Inflates main3_youhuiquan_yishiyon with no parent, so the container is not used here and the
 * fragment manager attaches the returned view.
 */
package com.obravio.fragment.youhuiquan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obravio.express.R;

/**
 * Coupon page: shows the main3_youhuiquan_yishiyon layout.
 */
public class main_fragment3_wodeyouhuiquan_yishiyon extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main3_youhuiquan_yishiyon, null);
	}
}
