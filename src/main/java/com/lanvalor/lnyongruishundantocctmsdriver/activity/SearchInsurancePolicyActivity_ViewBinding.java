/*
 * Attaches the activity's views by id to its annotated fields and routes clicks on the two time
 * labels and the save button to its onClick through debouncing listeners; unbind undoes both. It
 * must run after the content view is set, because each lookup requires the id to be present in the
 * view tree.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class SearchInsurancePolicyActivity_ViewBinding implements Unbinder{
	private SearchInsurancePolicyActivity target;

	/**
	 * The three clickable views are kept so unbind can detach their listeners after the target's
	 * fields are nulled.
	 */
	private View view2131297346;
	private View view2131297307;
	private View view2131296375;

	@UiThread
	public SearchInsurancePolicyActivity_ViewBinding(SearchInsurancePolicyActivity target){
		// Uses the window's decor view as the root for every id lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SearchInsurancePolicyActivity_ViewBinding(SearchInsurancePolicyActivity target, View source){
		this.target = target;

		View view;
		// findRequiredView fails when the id is absent, and the description string names the field
		// and method in that error.
		view = Utils.findRequiredView(source, R.id.txt_start_time, "field 'txtStartTime' and method 'onClick'");
		target.txtStartTime = Utils.castView(view, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
		view2131297346 = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap on save does not
		// deliver onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View p0){
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_end_time, "field 'txtEndTime' and method 'onClick'");
		target.txtEndTime = Utils.castView(view, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
		view2131297307 = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View p0){
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
		target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
		view2131296375 = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View p0){
				target.onClick(p0);
			}
		});
		// The edit texts are looked up and cast in one step and get no click handler.
		target.edtMainOrderNumber = Utils.findRequiredViewAsType(source, R.id.edt_mainOrderNumber, "field 'edtMainOrderNumber'", EditText.class);
		target.edtOrderDetailNumber = Utils.findRequiredViewAsType(source, R.id.edt_orderDetailNumber, "field 'edtOrderDetailNumber'", EditText.class);
		target.edtApplyPolicyNo = Utils.findRequiredViewAsType(source, R.id.edt_applyPolicyNo, "field 'edtApplyPolicyNo'", EditText.class);
		target.edtShipmentInfo = Utils.findRequiredViewAsType(source, R.id.edt_shipmentInfo, "field 'edtShipmentInfo'", EditText.class);
		target.edtDriverInfo = Utils.findRequiredViewAsType(source, R.id.edt_driverInfo, "field 'edtDriverInfo'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind(){
		SearchInsurancePolicyActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if(target == null){throw new IllegalStateException("Bindings already cleared.");}
		// Cleared before the fields so that a repeated call hits the guard above.
		this.target = null;

		target.txtStartTime = null;
		target.txtEndTime = null;
		target.btnSave = null;
		target.edtMainOrderNumber = null;
		target.edtOrderDetailNumber = null;
		target.edtApplyPolicyNo = null;
		target.edtShipmentInfo = null;
		target.edtDriverInfo = null;

		// Removing the listeners drops the anonymous listeners' hold on the target activity.
		view2131297346.setOnClickListener(null);
		view2131297346 = null;
		view2131297307.setOnClickListener(null);
		view2131297307 = null;
		view2131296375.setOnClickListener(null);
		view2131296375 = null;
	}
}
