/*
 * Collects the insurance-policy search filters from five text fields and two date-time labels,
 * prefilled from the launching Intent's extras, and hands them back to the caller as result extras
 * under the same keys. One time picker serves both labels. onClick seeds it with the stored start
 * or end Date and shows it for the tapped label, and the select callback uses that label's id to
 * decide which field to update. The shared isclean flag is reset on each open and set by the
 * custom clean button, and it makes the callback blank the label instead of writing the picked
 * time.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SearchInsurancePolicyActivity extends BaseActivity {
	@BindView(R.id.txt_start_time)
	TextView txtStartTime;
	@BindView(R.id.txt_end_time)
	TextView txtEndTime;
	@BindView(R.id.btn_save)
	Button btnSave;
	@BindView(R.id.edt_mainOrderNumber)
	EditText edtMainOrderNumber;
	@BindView(R.id.edt_orderDetailNumber)
	EditText edtOrderDetailNumber;
	@BindView(R.id.edt_applyPolicyNo)
	EditText edtApplyPolicyNo;
	@BindView(R.id.edt_shipmentInfo)
	EditText edtShipmentInfo;
	@BindView(R.id.edt_driverInfo)
	EditText edtDriverInfo;

	TimePickerView pvTime;
	/**
	 * Both dates start at the current time and are not parsed from the starttime/endtime extras,
	 * so a prefilled label still opens the picker at now.
	 */
	private Date startTime = new Date();
	private Date endTime = new Date();
	/**
	 * Read by onTimeSelect: true means the user pressed clean, so the label is emptied rather than
	 * filled.
	 */
	private boolean isclean = false;

	/**
	 * Raw extras from the launching Intent, only used in onCreate to prefill the views.
	 */
	private String mainOrderNumber,orderDetailNumber, applyPolicyNo ,shipmentInfo,driverInfo,starttime,endtime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insurance_policy_search);
		ButterKnife.bind(this);
		setTitle("保单搜索");
		// pvTime must exist before any label is tapped; onClick skips the picker while it is null.
		initTimePicker();

		Intent intent = getIntent();
		mainOrderNumber = intent.getStringExtra("mainOrderNumber");
		orderDetailNumber = intent.getStringExtra("orderDetailNumber");
		applyPolicyNo = intent.getStringExtra("applyPolicyNo");
		shipmentInfo = intent.getStringExtra("shipmentInfo");
		driverInfo = intent.getStringExtra("driverInfo");
		starttime = intent.getStringExtra("starttime");
		endtime = intent.getStringExtra("endtime");
		// A null or empty extra leaves the view with its layout's default text.
		if(!TextUtils.isEmpty(mainOrderNumber)){
			edtMainOrderNumber.setText(mainOrderNumber);
		}
		if(!TextUtils.isEmpty(orderDetailNumber)){
			edtOrderDetailNumber.setText(orderDetailNumber);
		}
		if(!TextUtils.isEmpty(applyPolicyNo)){
			edtApplyPolicyNo.setText(applyPolicyNo);
		}
		if(!TextUtils.isEmpty(shipmentInfo)){
			edtShipmentInfo.setText(shipmentInfo);
		}
		if(!TextUtils.isEmpty(driverInfo)){
			edtDriverInfo.setText(driverInfo);
		}
		if(!TextUtils.isEmpty(starttime)){
			txtStartTime.setText(starttime);
		}
		if(!TextUtils.isEmpty(endtime)){
			txtEndTime.setText(endtime);
		}
	}

	@OnClick({R.id.txt_start_time, R.id.txt_end_time, R.id.btn_save})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.txt_start_time:
				if (pvTime != null) {
					// Cleared on every open so a clean from an earlier session does not make a
					// later submit blank the label.
					isclean = false;
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(startTime);
					pvTime.setDate(calendar);
					// Passing the tapped label to show makes it the View given to onTimeSelect,
					// which is how the callback tells start from end.
					pvTime.show(view);
				}
				break;
			case R.id.txt_end_time:
				if (pvTime != null) {
					isclean = false;
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(endTime);
					pvTime.setDate(calendar);
					pvTime.show(view);
				}
				break;
			// Returns whatever text the views hold, empty strings included, with result code 4321;
			// the times go back as label text, not as Date values.
			case R.id.btn_save:
				Intent intent = new Intent();
				intent.putExtra("mainOrderNumber",edtMainOrderNumber.getText().toString());
				intent.putExtra("orderDetailNumber",edtOrderDetailNumber.getText().toString());
				intent.putExtra("applyPolicyNo",edtApplyPolicyNo.getText().toString());
				intent.putExtra("shipmentInfo",edtShipmentInfo.getText().toString());
				intent.putExtra("driverInfo",edtDriverInfo.getText().toString());
				intent.putExtra("starttime",txtStartTime.getText().toString());
				intent.putExtra("endtime",txtEndTime.getText().toString());
				setResult(4321,intent);
				finish();
				break;
		}
	}

	//时间选择器
	private void initTimePicker() {
		// setType shows year, month, day, hour and minute and hides seconds, matching the pattern
		// in getTime.
		pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				// Any view other than the start label is treated as the end label.
				if (v.getId() == R.id.txt_start_time) {
					if (isclean) {
						// Resetting the stored date to now means the next open of this label
						// starts at the current time.
						startTime = new Date();
						txtStartTime.setText("");
					} else {
						startTime = date;
						txtStartTime.setText(getTime(date));
					}
				} else {
					if (isclean) {
						endTime = new Date();
						txtEndTime.setText("");
					} else {
						endTime = date;
						txtEndTime.setText(getTime(date));
					}
				}
			}
		}).setType(new boolean[]{true, true, true, true, true, false})
				.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
					@Override
					public void customLayout(View v) {
						// The custom layout must contain these three ids, or the listener calls
						// below fail on null.
						TextView tvSubmit = (TextView) v.findViewById(R.id.txt_submit);
						TextView tvClean = (TextView) v.findViewById(R.id.txt_clean);
						TextView tvCancel = (TextView) v.findViewById(R.id.txt_cancel);

						tvSubmit.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// returnData fires onTimeSelect with the wheels' current date, and
								// the label is updated before the picker closes.
								pvTime.returnData();
								pvTime.dismiss();
							}
						});
						tvCancel.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// Cancel closes without the callback, so the label and stored date
								// stay unchanged.
								pvTime.dismiss();
							}
						});
						tvClean.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// Set before returnData so the callback it triggers sees the clean
								// request.
								isclean = true;
								pvTime.returnData();
								pvTime.dismiss();
							}
						});
					}
				})
				.build();

	}

	private String getTime(Date date) {
		// Builds a formatter on each call in the default locale and time zone, giving 24-hour time
		// with no seconds.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(date);
	}
}
