/*
 * Manages local backups of the app database for the account stored under the DbName preference.
 * The list of backup entries is kept as a JSON string, serialized as a Java String, in a file on
 * the SD card path, and is loaded into datalist when the screen starts. Tapping an entry opens a
 * dialog whose buttons back the database up into that entry's file or restore from it;
 * long-pressing opens a delete dialog. The click handlers store the touched entry in itemtitle and
 * shanchudto, and the dialog handlers in onClick read those fields, so a dialog action applies to
 * the item touched most recently.
 */
package com.pelmebex.yumitoushou.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.yumitoushou.adpter.BeiFenAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.BeiFenDTO;
import com.pelmebex.yumitoushou.entity.BeiFenListDTO;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.GsonUtils;
import com.pelmebex.yumitoushou.utils.JFileKit;
import com.pelmebex.yumitoushou.utils.RestorDataUtil;
import com.pelmebex.yumitoushou.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class New_ShuJuBeiFen extends Activity implements View.OnClickListener {
	private TextView tv_miaosu, title, btn1, btn2, btn3, close, close1, btn_all;
	private LinearLayout ll_back, ll_xinjian, ll_neirong;
	private ListView listView;
	private BeiFenAdapter adapter;
	/**
	 * itemtitle holds the file name of the entry last clicked or long-pressed; it is the last path
	 * segment for backup, restore and delete.
	 */
	private String time, itemtitle;
	/**
	 * After loading, datalist can be the same object as listdto's list; createDB puts it back into
	 * listdto before saving.
	 */
	private List<BeiFenDTO> datalist = new ArrayList<BeiFenDTO>();
	private BeiFenListDTO listdto = new BeiFenListDTO();
	/**
	 * File holding the serialized backup-entry list, written by write and read back by Reader.
	 */
	private String benfenpath = JFileKit.getSDCardPath() + "/ymts/"
			+ "bendibeifen";
	/**
	 * Only the newest dialog is kept, and each dialog button handler dismisses it through this
	 * field.
	 */
	private Dialog dialog;
	/**
	 * shanchuid is the long-pressed position and shanchudto the entry at that position; ShanChu
	 * removes that entry from datalist.
	 */
	private int shanchuid;
	private BeiFenDTO shanchudto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shujubeifen);
		// This must run before initViews, because the adapter is built around whatever list
		// datalist points to at that moment.
		getBeiFenDtoList();
		initViews();
		xianshiDB();
	}
	
			//获取备份内容
        private void getBeiFenDtoList() {
        	// The default here is "" while the path-building code uses "db", so the two defaults
        	// differ when DbName is unset.
        	String biaoshiid = YuMiTouShouApplication.getInstance().sharereferences.getString("DbName", "");
			// Reader returns null for a missing or unreadable file, and the isEmpty check below
			// treats that like having no backups.
			String beifenlist = (String) Reader(benfenpath);
			if (!TextUtils.isEmpty(beifenlist)) {
				listdto = GsonUtils.string2Obj(beifenlist, BeiFenListDTO.class);
				// Entries saved under a different DbName are ignored and datalist stays empty, so
				// each account sees only its own backups.
				if (listdto.getId().equals(biaoshiid)) {
					datalist = listdto.getList();
				}
			}
		}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initViews() {
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		ll_xinjian = (LinearLayout) findViewById(R.id.ll_xinjian);
		ll_xinjian.setOnClickListener(this);
		tv_miaosu = (TextView) findViewById(R.id.tv_miaosu);
		ll_neirong = (LinearLayout) findViewById(R.id.ll_neirong);
		ll_neirong.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.list);
		adapter = new BeiFenAdapter(datalist, New_ShuJuBeiFen.this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				itemtitle = adapter.getItem(position).getName();
				ShowDialog(itemtitle);
			}
		});

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				shanchuid = position;
				itemtitle = adapter.getItem(shanchuid).getName();
				shanchudto = adapter.getItem(shanchuid);
				ShowDialogShanChu();
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.ll_xinjian:
			// createDB only adds and saves a list entry; the database file is written later, when
			// btn2 is chosen for that entry.
			createDB();
			break;
		case R.id.btn1:
			ShuJuHuanYuan();
			break;
		case R.id.btn2:
			// Backs the current database up into the entry's file, then dismisses the dialog and
			// refreshes the list.
			copyDBToSDcrad(2);
			if (dialog != null) {
				dialog.dismiss();
			}
			xianshiDB();
			break;
		case R.id.btn3:
			if (dialog != null) {
				dialog.dismiss();
			}
			ShanChu();
			break;
		case R.id.close:
			if (dialog != null) {
				dialog.dismiss();
			}
			break;
		case R.id.close1:
			if (dialog != null) {
				dialog.dismiss();
			}
			break;
		default:
			break;
		}
	}

	private void ShuJuHuanYuan() {
		// This is the same path copyDBToSDcrad writes backups to, so restore is refused for an
		// entry created without a later btn2 backup.
		File file = new File(JFileKit.getSDCardPath()+"/ymts/"+YuMiTouShouApplication.getInstance().sharereferences.getString("DbName", "db")+"/"+itemtitle);
		if (!file.exists()) {
			    ToastUtil.showMessage(getBaseContext(), "请先备份数据到SD卡上!", true);
				if (dialog != null) {
					dialog.dismiss();
				}
			return;
		}else {
			copyDBToSDcrad(1);
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	}

	private void createDB() {
		time = getNowTime();
		// The entry name is also the backup file name: "数据库备份 " plus the time in the format
		// "yyyy年MM月dd日 HH:mm:ss", plus ".db".
		String beifenziduan = "数据库备份 " + time + ".db";
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("DbBeiFenName", beifenziduan).commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("DbBeiFenNameCreateTime", time).commit();
		if (ll_neirong.getVisibility() == View.GONE) {
			ll_neirong.setVisibility(View.VISIBLE);
		}
		tv_miaosu.setVisibility(View.GONE);
		BeiFenDTO dto = new BeiFenDTO();
		dto.setTitle(time);
		dto.setName(beifenziduan);
		datalist.add(dto);
		adapter.refreshDatas(datalist);
		listdto.setList(datalist);
		// The list is tagged with the current DbName so that getBeiFenDtoList accepts it on the
		// next start.
		listdto.setId(YuMiTouShouApplication.getInstance().sharereferences.getString("DbName", ""));
		String saveStr = GsonUtils.object2String(listdto,BeiFenListDTO.class);
		// The JSON is saved as a serialized String, the one class Reader accepts, and the same
		// text goes to the BeiFenList preference.
		write(saveStr, benfenpath);
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("BeiFenList", saveStr).commit();
	}

	private void xianshiDB() {
		if (datalist.size() > 0) {
			tv_miaosu.setVisibility(View.GONE);
			if (ll_neirong.getVisibility() == View.GONE) {
				ll_neirong.setVisibility(View.VISIBLE);
			}
			String DbName = YuMiTouShouApplication.getInstance().sharereferences.getString("DbName", "");
			
			// The adapter is refreshed only when the loaded list belongs to the current DbName.
			if(DbName.equals(listdto.getId())){
				adapter.refreshDatas(datalist);
			}
		}
	}

	// 数据还原按钮
	public void ShowDialog(String titleStr) {
		dialog = new Dialog(New_ShuJuBeiFen.this, R.style.MyDialog1);
		dialog.setContentView(R.layout.layout_shujuduihuakuang);
		dialog.setCancelable(false);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// The dialog is three quarters of the screen width; for example, a screenW of 1080 gives
		// 810 pixels.
		lp.width = YuMiTouShouApplication.getInstance().screenW * 6 / 8; // 宽度
		dialog.getWindow().setAttributes(lp);
		title = (TextView) dialog.findViewById(R.id.title);
		title.setText(titleStr);
		btn1 = (TextView) dialog.findViewById(R.id.btn1);
		btn1.setOnClickListener(this);
		btn2 = (TextView) dialog.findViewById(R.id.btn2);
		btn2.setOnClickListener(this);
		close = (TextView) dialog.findViewById(R.id.close);

		btn_all = (TextView) dialog.findViewById(R.id.btn_all);
		btn_all.setOnClickListener(this);
		
		close.setOnClickListener(this);
		dialog.show();
	}

	private void copyDBToSDcrad(int type) {
		String DATABASE_NAME = "Meilin.db";
		// This is the live database file in the app's database directory.
		String oldPath = getDatabasePath(DATABASE_NAME).getPath();
		String newPath = JFileKit.getSDCardPath()
				+ "/ymts/"
				+ YuMiTouShouApplication.getInstance().sharereferences
						.getString("DbName", "db") + "/" + itemtitle;
		File file = new File(JFileKit.getSDCardPath()
				+ "/ymts/"
				+ YuMiTouShouApplication.getInstance().sharereferences
						.getString("DbName", "db") + "/");
		if (!file.exists()) {
			file.mkdir();
		}
		// Type 1 restores by copying the backup file onto the database, and type 2 backs up by
		// copying the database onto the backup file; any other value does nothing.
		switch (type) {
		case 1:
			 copyFile(newPath, oldPath, 1);
			break;
		case 2:
			 copyFile(oldPath, newPath, 2);
			break;
		default:
			break;
		}
	}

	// Type 1为还原成功回调 2为备份成功回调
	public void copyFile(String oldPath, String newPath, final int type) {
		try {
			int bytesum = 0;
			int byteread = 0;
			File oldfile = new File(oldPath);
			File newfile = new File(newPath);
			// The destination is created before the source is checked, so a missing source leaves
			// an empty destination file.
			if (!newfile.exists()) {
				newfile.createNewFile();
			}
			// When the source is missing nothing is copied, but the toasts and callbacks below
			// still run.
			if (oldfile.exists()) { // 文件存在时
				InputStream inStream = new FileInputStream(oldPath); // 读入原文件
				FileOutputStream fs = new FileOutputStream(newPath);
				// Copies in 1444-byte chunks; the last read can fill only part of the buffer, so
				// only byteread bytes are written.
				byte[] buffer = new byte[1444];
				while ((byteread = inStream.read(buffer)) != -1) {
					bytesum += byteread; // 字节数 文件大小
					fs.write(buffer, 0, byteread);
				}
				inStream.close();
				fs.close();
			}

			if (type == 1) {
				ToastUtil.showMessage(getBaseContext(), "数据还原成功!", true);
				// After a restore, restorAll runs; when it reports success, upLoadFileMethod is
				// called, and when that succeeds, deleteAllTable is called with this activity.
				new RestorDataUtil().restorAll(getBaseContext(),
						new RestorDataUtil.restorListener() {

							@Override
							public void restoreSuc() {
								AHttpClient.upLoadFileMethod(New_ShuJuBeiFen.this, false, 1, new ResponseHandler(New_ShuJuBeiFen.this, false) {

									@Override
									public void onSuccess(String response) {
										super.onSuccess(response);
										QueryBySqlUtil.deleteAllTable(New_ShuJuBeiFen.this);
									}

									
								});
								
							}
						});
			} else if (type == 2) {
				ToastUtil.showMessage(getBaseContext(), "数据已保存到SD卡!", true);
			}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();
			// Any exception from creating, reading or writing the files ends here with a generic
			// failure toast.
			ToastUtil.showMessage(getBaseContext(), "数据操作失败!", true);
		}
	}

	// 获取本机当前时间
	@SuppressLint("SimpleDateFormat")
	public String getNowTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		return formatter.format(curDate);
	}

	// 删除按钮
	public void ShowDialogShanChu() {
		dialog = new Dialog(New_ShuJuBeiFen.this, R.style.MyDialog1);
		dialog.setContentView(R.layout.layout_shujuduihuakuang1);
		dialog.setCancelable(false);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = YuMiTouShouApplication.getInstance().screenW * 6 / 8; // 宽度
		dialog.getWindow().setAttributes(lp);
		title = (TextView) dialog.findViewById(R.id.title);
		title.setText("确定删除该条数据？");
		btn3 = (TextView) dialog.findViewById(R.id.btn3);
		btn3.setText("删除");
		btn3.setOnClickListener(this);
		close1 = (TextView) dialog.findViewById(R.id.close1);
		close1.setOnClickListener(this);
		dialog.show();
	}

	public void ShanChu() {
		String filepath = JFileKit.getSDCardPath()
				+ "/ymts/"
				+ YuMiTouShouApplication.getInstance().sharereferences
						.getString("DbName", "db") + "/" + itemtitle;
		delete(new File(filepath));
		// Removal uses the long-pressed entry object, not its position or name.
		datalist.remove(shanchudto);
		adapter.refreshDatas(datalist);
		String saveStr = GsonUtils.object2String(listdto,BeiFenListDTO.class);
		// The list file written here is what getBeiFenDtoList reads on the next start.
		write(saveStr, benfenpath);
		// An empty list hides the content area and shows the description text in its place.
		if (datalist.size() <= 0) {
			ll_neirong.setVisibility(View.GONE);
			tv_miaosu.setVisibility(View.VISIBLE);
		} else {
			tv_miaosu.setVisibility(View.GONE);
			if (ll_neirong.getVisibility() == View.GONE) {
				ll_neirong.setVisibility(View.VISIBLE);
			}
		}
	}

	// 递归删除指定文件夹下的所有子文件夹及其文件
	public void delete(java.io.File file) {
		// Directories are emptied recursively before their own delete, because a non-empty
		// directory cannot be deleted; a path that does not exist is neither a file nor a
		// directory and is left alone.
		if (file.isFile()) {
			file.delete();
		} else if (file.isDirectory()) {
			java.io.File files[] = file.listFiles();
			if (files != null&&files.length!=0) {
				for (int i = 0; i < files.length; i++) {
					delete(files[i]);
				}
				file.delete();
			} else {
				file.delete();
			}
		}
	}

	public static java.lang.Object Reader(String file) {
		java.lang.Object obj = null;
		try {
			// Reads one object; resolveClass refuses any class descriptor other than String,
			// resolveProxyClass refuses every proxy, and any exception, including a missing file,
			// makes the result null.
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(
					file)) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc)
						throws IOException, ClassNotFoundException {
					if (!String.class.getName().equals(desc.getName())) {
						throw new InvalidClassException(desc.getName(),
								"unexpected class");
					}
					return super.resolveClass(desc);
				}

				@Override
				protected Class<?> resolveProxyClass(String[] interfaces)
						throws IOException, ClassNotFoundException {
					throw new InvalidClassException("unexpected proxy class");
				}
			};
			obj = in.readObject();
			in.close();
		} catch (Exception ex) {
			obj = null;
		}
		return obj;
	}

	public static void write(java.lang.Object obj, String file) {
		try {
			// Missing parent directories are created first, for example the ymts folder on the
			// first save; any failure is printed and swallowed, so callers cannot tell whether the
			// write happened.
			File parent = new File(file).getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			ObjectOutputStream writer = new ObjectOutputStream(
					new FileOutputStream(file));
			writer.writeObject(obj);
			writer.flush();
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
