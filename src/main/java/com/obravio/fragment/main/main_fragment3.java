/*
 * Builds the third main screen from the main3 layout and gives each of its four panels a click
 * handler that opens one screen with no extras. Nothing is loaded or checked first, and no state
 * is shared beyond the views looked up in onCreateView.
 */
package com.obravio.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obravio.express.MainActivity1_wodedizhibo;
import com.obravio.express.MainActivity3_shezhi;
import com.obravio.express.MainActivity3_wodeguanzhudian;
import com.obravio.express.MainActivity3_ziliao;
import com.obravio.express.R;

public class main_fragment3 extends Fragment{
	
	private LinearLayout main3_wodedizhi;
	private LinearLayout main3_fuwudian;
	private LinearLayout main3_shezhi;
	private LinearLayout main3_ziliao;
	private View view;
	/**
	 * Assigned when the fragment object is constructed; the click handlers call getActivity() each
	 * time instead of reading this field.
	 */
	private Context context = getActivity();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout_ attributes are not applied; the
		// returned view is attached by the fragment manager.
		view = inflater.inflate(R.layout.main3,null);
		
		main3_wodedizhi = (LinearLayout) view.findViewById(R.id.main3_wodedizhi);
		main3_fuwudian = (LinearLayout) view.findViewById(R.id.main3_fuwudian);
		main3_shezhi = (LinearLayout) view.findViewById(R.id.main3_shezhi);
		main3_ziliao = (LinearLayout) view.findViewById(R.id.main3_ziliao);
		// Handlers run after this method returns and call getActivity() at click time, so each
		// opens its screen from whichever activity hosts the fragment then.
		main3_ziliao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MainActivity3_ziliao.class);
				startActivity(intent);
			}
		});
		main3_wodedizhi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MainActivity1_wodedizhibo.class);
				startActivity(intent);
			}
		});
		main3_fuwudian.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MainActivity3_wodeguanzhudian.class);
				startActivity(intent);
			}
		});
		main3_shezhi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MainActivity3_shezhi.class);
				startActivity(intent);
			}
		});
		return view;
	}
}
