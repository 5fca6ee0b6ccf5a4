/*
 * Provides a form to add or edit an investment platform from a name and a management-fee
 * percentage. It is in edit mode when started with a "place" extra, which brings the name,
 * "managePay" and "placeId". Saving runs checkInput and then insertService. insertService looks up
 * rows with the same name and then inserts a new PlaceDTO when placeId is 0, or updates that row
 * by id otherwise. The saveOrReSave field tells the success callbacks whether to close the screen
 * (1) or keep the form open for another entry (2). Back navigation reopens BroPlaceSelectActivity.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.locationopration.DataOprCallback;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 添加平台
 * */ 
public class AddPlaceActivity extends Activity implements View.OnClickListener {
	ImageButton backButton;
	RelativeLayout backButtonRe;
	EditText placeName;
	EditText manageRate;
	TextView saveButton;
	TextView reSaveButton;
	/**
	 * 0 means a new platform; a positive value is the id of the platform being edited, taken from
	 * the "placeId" extra.
	 */
	int placeId;
	/**
	 * Assigned by the button handler before insertService and read later inside the database
	 * callbacks, so it must be set first.
	 */
	int saveOrReSave;
	/**
	 * The platform's original name in edit mode, which lets the duplicate check accept a save that
	 * keeps the same name.
	 */
	String editPlaceName="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_place);
		backButton = (ImageButton) findViewById(R.id.add_back_button);
		backButtonRe=(RelativeLayout) findViewById(R.id.add_back_button_re);
      placeName=(EditText) findViewById(R.id.add_place_name_input);
      manageRate=(EditText) findViewById(R.id.add_manage_pay_input);
      
      saveButton=(TextView) findViewById(R.id.add_save_button);
      reSaveButton=(TextView) findViewById(R.id.add_save_re_button);
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		reSaveButton.setOnClickListener(this);
		backButtonRe.setOnClickListener(this);
		//修改投资平台
		if (this.getIntent().getStringExtra("place") != null) {
			String placeNameStr = this.getIntent().getStringExtra("place");
			double managePay = this.getIntent().getDoubleExtra("managePay", 0);
			placeId=this.getIntent().getIntExtra("placeId", 0);
			this.placeName.setText(placeNameStr);
			this.editPlaceName=placeNameStr;
			// The double is shown through string concatenation, so a whole fee of 3 shows as
			// "3.0".
			this.manageRate.setText(managePay+"");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//回退按钮
		case R.id.add_back_button_re:
		case R.id.add_back_button:
			Intent intent=new Intent(AddPlaceActivity.this,BroPlaceSelectActivity.class);
			startActivity(intent);
			finish();
			break;
		//保存按钮
		case R.id.add_save_button:
			//1为直接返回
			saveOrReSave = 1;
			if (checkInput()) {
				insertService();
			}
			break;
			//刷新的保存
		case R.id.add_save_re_button:
			//设置为2，保存后刷新本界面
			saveOrReSave = 2;
			//保存了一条后，再点击保存按钮，就会作为新增一条保存
			placeId=0;
			if (checkInput()) {
				insertService();
				// Clears text and hints, so getPlaceName and getManagePay return "" and checkInput
				// rejects the next save until the user types again.
				clearContent();
			}
			break;

		default:
			break;
		}
	}
	 @Override
 	public void onBackPressed() {
		// super.onBackPressed already finishes this activity; the explicit start is what brings
		// the selection screen back.
		super.onBackPressed();
		Intent intent=new Intent(AddPlaceActivity.this,BroPlaceSelectActivity.class);
		startActivity(intent);
		finish();
 	}
	//清除数据
	private void clearContent() {
		placeName.setText("");
		manageRate.setText("");
		placeName.setHint("");
		manageRate.setHint("");
	}

	/**
	 * 插入到数据库前，首先判断是否存在本条投资平台 不存在则插入数据库
	 */
	private void insertService() {
		String name=getPlaceName();
		String rate=getManagePay();
		//去除空格
		final String placeNameStr = Tools.trimInnerSpaceStr(name);
		Log.e("", "平台->"+placeNameStr);
		// Spaces are removed before parsing; the text has already passed isNumber in checkInput.
		final String managePay = rate.replaceAll(" ", "");
		final double manageRate = Double.parseDouble(managePay);
		// 查询是否存在这个平台
		SqliteOpretionTool.queryByWhere(getApplicationContext(), "place_name",
				placeNameStr, PlaceDTO.class, new DataOprCallback(
						getApplicationContext()) {

					@Override
					public void searchSuccess(List cur) {
						// 已存在这个平台
						if ((cur.size() > 0 && placeId==0) || (cur.size() > 0 && placeId>0 && !editPlaceName.equals(placeName.getEditableText().toString()))) {
							ToastUtil.showMessage(getApplicationContext(),
									"已经有这个平台了!", false);
						} else {
							
							PlaceDTO dto = new PlaceDTO(placeNameStr, manageRate);
							dto.image_path = "tabbar3";
							// Built from the raw fee text, so an input of "2.5" gives the text 利息
							// 2.5%.
							dto.discrible = "利息 " + managePay + "%";
							dto.ofen_used = true;
							dto.isAdd = true;
							if (placeId==0) {
								SqliteOpretionTool.inserData(
										getApplicationContext(), dto,
										PlaceDTO.class, new DataOprCallback(
										getApplicationContext()) {

									@Override
									public void insertSuccess(String result) {
										ToastUtil.showMessage(
												getApplicationContext(), "添加成功",
												false);
										if (saveOrReSave ==1 ) {
											// 结束该界面 并返回到选择界面
											finishActivity();
										}
									}
								});
							}else {
								// Setting the id makes the update write the row being edited.
								dto.id=placeId;
								SqliteOpretionTool.updatePlaceDTOById(
										getApplicationContext(), placeId+"", dto, new DataOprCallback(
												getApplicationContext()) {

											@Override
											public void finish() {
												ToastUtil.showMessage(
														getApplicationContext(), "修改成功",
														false);
												if (saveOrReSave ==1 ) {
													// 结束该界面 并返回到选择界面
													finishActivity();
												}
											}
										});
								
							}

						}

					}
				});
	}

	private void finishActivity() {
		Intent intent = new Intent();
		// A new platform publishes its trimmed name in application-wide static fields, clears the
		// selected name, and only finishes. An edit explicitly opens the selection screen before
		// finishing.
		if (placeId==0) {
			YuMiTouShouApplication.nowNewPlaceName=Tools.trimInnerSpaceStr(placeName.getText().toString());
			YuMiTouShouApplication.selectPlaceName="";
		}else {
			intent.setClass(AddPlaceActivity.this,BroPlaceSelectActivity.class);
			startActivity(intent);
		}
		finish();
	}

	/**
	 * 判断输入是否有效 true为输入有效，false为输入无效
	 */
	private boolean checkInput() {
		// Checks run in this order: empty name, empty fee, fee not numeric, fee above 20. The
		// first failure shows a toast and returns false. For example, "25" fails the last check,
		// while "20" and negative values pass.
		boolean flag = false;
		String placeNameStr = getPlaceName();
		String managePay = getManagePay();

		// 判断是否为空
		if (TextUtils.isEmpty(placeNameStr)) {
			ToastUtil.showMessage(this, "投资平台不能为空", false);
			// 判断是否为空
		} else if (TextUtils.isEmpty(managePay)) {
			ToastUtil.showMessage(this, "平台管理费不能为空", false);
			// 判断是否大于20%
		} else if (!isNumber(managePay)) {
			ToastUtil.showMessage(this, "平台管理费格式不正确", false);
		} else if (Double.parseDouble(managePay) > 20) {
			ToastUtil.showMessage(this, "平台管理费不能大于20%", false);

		} else {
			flag = true;
		}
		return flag;

	}
	/**
	 * Accepts whatever Double.parseDouble accepts, including exponent forms such as "1e1".
	 */
	private boolean isNumber(String str) {
		try {
			Double.parseDouble(str);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	//获取输入内容，输入为空时取提示文字
	private String getPlaceName(){
		// Starts from the hint and then lets typed text override it, so the hint is used only when
		// the field is empty.
		String placeNameStr="";
		if(!TextUtils.isEmpty(this.placeName.getHint())){
			placeNameStr=(String) this.placeName.getHint().toString();
		}
		if (!TextUtils.isEmpty(this.placeName.getEditableText())) {
			placeNameStr=this.placeName.getEditableText().toString();
		}
		return placeNameStr;
	}
	private String getManagePay(){
		// Same fallback as getPlaceName: typed text first, then the hint, then "".
		String manageStr="";
		if(!TextUtils.isEmpty(this.manageRate.getHint())){
			manageStr=(String) this.manageRate.getHint().toString();
		}
		if (!TextUtils.isEmpty(this.manageRate.getEditableText())) {
			manageStr=this.manageRate.getEditableText().toString();
		}
		return manageStr;
	}
	protected void onResume() {
		super.onResume();
		 MobclickAgent.onResume(this);
	}
	
		protected void onPause() {
			super.onPause();
			 MobclickAgent.onPause(this);
		}
}
