/*
 * Checks the two backup paths of the 更多 tab: cloud backups held by the server, and local copies of
 * the database file on external storage. recordOne puts one investment into saveonedto through the
 * 记一笔 form, so there is data to back up. sql runs raw statements on the app's database to wipe
 * tables before a restore, and list casts a view to a ListView. The cloud test also points the
 * yumitoushou.server property at a dead port to reach the error path. The local test compares the
 * backup's bytes with Meilin.db.
 */
package com.pelmebex.yumitoushou;

import static com.pelmebex.yumitoushou.AppDriver.app;
import static com.pelmebex.yumitoushou.AppDriver.prefs;
import static com.pelmebex.yumitoushou.MoreTabTest.confirm;
import static com.pelmebex.yumitoushou.AppDriver.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.New_QuanJuBenFiActivity;
import com.pelmebex.yumitoushou.activity.New_ShuJuBeiFen;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.activity.SaveOneActivity;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Local (SD card) and cloud backup and restore. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackupTest {

	/** Records one investment through the app's form and returns to the main screen. */
	static void recordOne(AppDriver d) {
		AppDriver.tap(d, R.id.ll_third);
		d.waitFor(SaveOneActivity.class);
		RecordInvestmentTest.pickPlace(d);
		d.type(R.id.dead_line_input, "3").type(R.id.year_lilv_input, "12").type(R.id.out_value_input, "12000");
		AppDriver.tap(d, R.id.huikuanfangshi_re);
		shadowOf((AlertDialog) AppDriver.dialog()).clickOnItem(1);
		d.settle();
		AppDriver.tap(d, R.id.save_re_button);
		// The form clears the platform field once the save completes.
		d.waitUntil("the save", () -> AppDriver.text(d, R.id.place_value).isEmpty());
		// Finishing 记一笔 returns to the main screen, whose tab bar the tests use next.
		d.current().finish();
		d.settle();
		assertEquals(1, rows("SELECT id FROM saveonedto").size());
	}

	static void sql(String sql) {
		SqliteOpretionTool.getHelper(app()).getWritableDatabase().execSQL(sql);
	}

	static ListView list(AppDriver d, int id) {
		return (ListView) d.view(id);
	}

	@Test
	public void cloudBackupIsListedRestoredAndDeleted() throws Exception {
		AppDriver d = AppDriver.loggedIn();
		recordOne(d);
		AppDriver.tap(d, R.id.ll_fivth);
		d.click(R.id.re_yunbeifen).waitFor(New_QuanJuBenFiActivity.class);
		// Gives the backup list time to load from the server before checking that it is empty.
		d.idleFor(200);
		assertEquals(0, list(d, R.id.listview).getAdapter().getCount());
		d.click(R.id.ll_xinjian);
		// The new backup appears only after a network round trip, so the list is polled.
		d.waitUntil("the new backup", () -> list(d, R.id.listview).getAdapter().getCount() == 1);
		ListView l = list(d, R.id.listview);
		View row = l.getAdapter().getView(0, null, l);
		assertEquals("共1笔投资", ((TextView) row.findViewById(R.id.tv_biaoti)).getText().toString());

		// Deleting the rows first shows that the restore is what brings the investment back.
		sql("DELETE FROM saveonedto");
		l.performItemClick(row, 0, 0);
		confirm(d);
		d.waitUntil("the restore", () -> ShadowToast.showedToast("数据恢复成功"));
		assertEquals(1, rows("SELECT id FROM saveonedto").size());

		// A long press on the row asks to delete that backup.
		l.getOnItemLongClickListener().onItemLongClick(l, row, 0, 0);
		confirm(d);
		d.waitUntil("the deletion", () -> ShadowToast.showedToast("数据删除成功"));
		d.waitUntil("the emptied list", () -> list(d, R.id.listview).getAdapter().getCount() == 0);
		// Asks the server directly, with the saved Authorization token, and expects an empty
		// backup list.
		assertEquals("[]", AppDriver.http("/v2/Sync/backuplist", prefs().getString("Authorization", "")));

		String base = System.getProperty("yumitoushou.server");
		// Nothing listens on port 1 of localhost, so creating a backup fails. The finally block
		// restores the original server for the rest of the run.
		System.setProperty("yumitoushou.server", "http://127.0.0.1:1");
		try {
			d.click(R.id.ll_xinjian);
			d.waitUntil("the failure", () -> ShadowToast.showedToast("抱歉出错了，请检查网络稍后重试~"));
		} finally {
			System.setProperty("yumitoushou.server", base);
		}
		// A failed backup adds nothing to the list.
		assertEquals(0, list(d, R.id.listview).getAdapter().getCount());
	}

	@Test
	public void localBackupCopiesTheDatabase_restoreBringsItBack_deletedEntriesStayDeleted() throws Exception {
		AppDriver d = MoreTabTest.tab(R.id.ll_fivth);
		// The app makes <sdcard>/ymts once per process (a static path); each Robolectric test has its own storage.
		new File(Environment.getExternalStorageDirectory(), "ymts").mkdirs();
		d.click(R.id.re_beifenhuifu).waitFor(New_ShuJuBeiFen.class);
		assertEquals(View.VISIBLE, d.view(R.id.tv_miaosu).getVisibility());
		d.click(R.id.ll_xinjian);
		ListView l = list(d, R.id.list);
		assertEquals(1, l.getAdapter().getCount());
		// The row's text is the backup's file name, which is used below to find the file on disk.
		String name = ((TextView) l.getAdapter().getView(0, null, l).findViewById(R.id.tv_neirong)).getText().toString();
		assertTrue(name, name.startsWith("数据库备份 "));

		l.performItemClick(null, 0, 0);
		AppDriver.dialog().findViewById(R.id.btn2).performClick();
		d.settle();
		// The file lives under ymts/<DbName>/ on external storage.
		File backup = new File(Environment.getExternalStorageDirectory(), "ymts/" + prefs().getString("DbName", "") + "/" + name);
		File db = app().getDatabasePath("Meilin.db");
		// After btn2 of the row's dialog, the file must equal the live database byte for byte.
		assertArrayEquals(Files.readAllBytes(db.toPath()), Files.readAllBytes(backup.toPath()));

		sql("DELETE FROM placedto");
		l.performItemClick(null, 0, 0);
		// btn1 restores the backup over the database, bringing back the deleted placedto rows.
		AppDriver.dialog().findViewById(R.id.btn1).performClick();
		d.settle();
		assertTrue(ShadowToast.showedToast("数据还原成功!"));
		assertFalse(rows("SELECT id FROM placedto").isEmpty());

		l.getOnItemLongClickListener().onItemLongClick(l, null, 0, 0);
		// btn3 of the long-press dialog deletes the file. Reopening the screen confirms the entry
		// stays gone.
		AppDriver.dialog().findViewById(R.id.btn3).performClick();
		d.settle();
		assertFalse(backup.exists());
		assertEquals(View.VISIBLE, d.view(R.id.tv_miaosu).getVisibility());
		d.click(R.id.ll_back);
		d.click(R.id.re_beifenhuifu).waitFor(New_ShuJuBeiFen.class);
		assertEquals(0, list(d, R.id.list).getAdapter().getCount());
	}
}
