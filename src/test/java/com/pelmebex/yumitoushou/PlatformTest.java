/*
 * Exercises the platform picker reached from the record screen: the often-used list, adding a
 * platform with name and fee checks, editing and deleting through a long-press menu, searching the
 * full list, and refreshing the catalogue from the server. toPlatforms logs in and opens the
 * picker, waiting until its often-used list has rows. row waits for the full list to reach an
 * expected size before searching it by name, so each row call also waits for an add or delete to
 * show. fee and choose act on that same full list, choose through its long-click listener and the
 * menu dialog.
 */
package com.pelmebex.yumitoushou;

import static com.pelmebex.yumitoushou.AppDriver.prefs;
import static com.pelmebex.yumitoushou.AppDriver.toast;
import static com.pelmebex.yumitoushou.AppDriver.rows;
import static com.pelmebex.yumitoushou.AppDriver.tap;
import static com.pelmebex.yumitoushou.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.AddPlaceActivity;
import com.pelmebex.yumitoushou.activity.BroPlaceSelectActivity;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.activity.SaveOneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The platform screens opened from 记一笔: pick, add, edit, delete, refresh from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlatformTest {

	@Test
	public void addEditDeleteAndPickAPlatform() {
		AppDriver d = toPlatforms();
		// A new account starts with three often-used platforms, and tapping text2 turns its text
		// orange.
		assertEquals(3, ((ListView) d.view(R.id.ofen_list_view)).getAdapter().getCount());
		d.click(R.id.text2);
		assertEquals(d.current().getResources().getColor(R.color.orange), ((TextView) d.view(R.id.text2)).getCurrentTextColor());

		d.click(R.id.add_place_lin).waitFor(AddPlaceActivity.class);
		// An existing name is refused after a check whose toast is awaited. A fee of only "." is
		// refused at once, without waiting.
		d.type(R.id.add_place_name_input, "甲贷").type(R.id.add_manage_pay_input, "1.5").click(R.id.add_save_button);
		d.waitUntil("the name check", () -> "已经有这个平台了!".equals(toast()));
		d.type(R.id.add_manage_pay_input, ".").click(R.id.add_save_button);
		assertEquals("平台管理费格式不正确", toast());
		d.type(R.id.add_manage_pay_input, "1.5");
		// With a valid fee and a new name, saving returns straight to the record screen with the
		// new platform and its fee filled in.
		d.type(R.id.add_place_name_input, "测试贷").click(R.id.add_save_button);
		d.waitFor(SaveOneActivity.class);
		assertEquals("添加成功", toast());
		assertEquals("测试贷", text(d, R.id.place_value));
		assertEquals("1.5", text(d, R.id.manage_pay_input));

		tap(d, R.id.bro_place_re);
		d.waitFor(BroPlaceSelectActivity.class);
		// Reopened, the full list now holds 8 platforms, and the new row shows its fee as a
		// percentage.
		assertEquals("利息 1.5%", fee(d, row(d, "测试贷", 8)));
		// Action 0 opens the add screen prefilled for editing. Saving fee 2 returns to the picker
		// with the row updated.
		choose(d, row(d, "测试贷", 8), 0);
		d.waitFor(AddPlaceActivity.class);
		assertEquals("1.5", text(d, R.id.add_manage_pay_input));
		d.type(R.id.add_manage_pay_input, "2").click(R.id.add_save_button);
		d.waitFor(BroPlaceSelectActivity.class);
		assertEquals("修改成功", toast());
		assertEquals("利息 2%", fee(d, row(d, "测试贷", 8)));

		// Action 1 deletes: the list shrinks to 7 and the local placedto table loses the row.
		choose(d, row(d, "测试贷", 8), 1);
		d.waitUntil("the delete", () -> "删除成功！".equals(toast()));
		assertEquals(-1, row(d, "测试贷", 7));
		assertEquals(0, rows("SELECT id FROM placedto WHERE place_name='测试贷'").size());

		EditText search = (EditText) d.view(R.id.filter_edit);
		search.requestFocus();
		shadowOf(d.current()).setCurrentFocus(search); // Robolectric keeps the activity's focus apart from the view's
		// Typing one character narrows the full list to a single match. Clicking it picks the
		// platform and returns to the record screen.
		search.setText("丁");
		((ListView) d.view(R.id.place_pinnedheader_lv)).performItemClick(null, row(d, "丁贷", 1), 0);
		d.waitFor(SaveOneActivity.class);
		assertEquals("丁贷", text(d, R.id.place_value));
	}

	@Test
	public void refreshingTheCatalogueUpdatesByNameWithoutDuplicates() {
		AppDriver d = toPlatforms();
		// Deleting 其他 leaves 6 rows. With p_version reset to 0, the refresh downloads the
		// catalogue and sets p_version to 1.
		choose(d, row(d, "其他", 7), 1);
		assertEquals(-1, row(d, "其他", 6));
		prefs().edit().putInt("p_version", 0).commit(); // the app holds an older catalogue than the server's
		d.click(R.id.refreshPlace);
		d.waitUntil("the refresh", () -> prefs().getInt("p_version", 0) == 1);
		// The deleted platform is back, and there are 7 rows with 7 distinct names. The refresh
		// therefore matched rows by name instead of appending copies.
		assertEquals(true, row(d, "其他", 7) >= 0);
		assertEquals(7, rows("SELECT id FROM placedto").size());
		assertEquals(7, rows("SELECT DISTINCT place_name FROM placedto").size());
	}

	private static AppDriver toPlatforms() {
		// Logs in, opens the record screen from the third tab, and taps the platform row. It then
		// waits until the picker's often-used list has at least one row.
		AppDriver d = AppDriver.loggedIn();
		d.click(R.id.ll_third).waitFor(SaveOneActivity.class);
		tap(d, R.id.bro_place_re);
		d.waitFor(BroPlaceSelectActivity.class);
		d.waitUntil("often-used platforms", () -> ((ListView) d.view(R.id.ofen_list_view)).getAdapter().getCount() > 0);
		return d;
	}

	/** Position of name on the full list once it holds count platforms, or -1. */
	private static int row(AppDriver d, String name, int count) {
		ListView all = (ListView) d.view(R.id.place_pinnedheader_lv);
		// The loop runs only once the adapter holds exactly count rows, so count has to match the
		// list's current size.
		d.waitUntil(count + " platforms", () -> all.getAdapter() != null && all.getAdapter().getCount() == count);
		for (int i = 0; i < count; i++) {
			// Each row view is built afresh through getView and matched on its content text.
			TextView t = (TextView) all.getAdapter().getView(i, null, all).findViewById(R.id.place_list_item_content_text);
			if (name.equals(t.getText().toString())) {
				return i;
			}
		}
		return -1;
	}

	private static String fee(AppDriver d, int position) {
		ListView all = (ListView) d.view(R.id.place_pinnedheader_lv);
		// Builds the row view at position and returns the text of its fee label.
		return ((TextView) all.getAdapter().getView(position, null, all).findViewById(R.id.more_place_manage_rate_tv))
				.getText().toString();
	}

	/** Long-presses a row of the full list and picks an action (0 编辑, 1 删除). */
	private static void choose(AppDriver d, int position, int action) {
		ListView all = (ListView) d.view(R.id.place_pinnedheader_lv);
		// The listener is invoked directly, with the position also passed as the id. The menu
		// dialog's item is then clicked through its shadow.
		all.getOnItemLongClickListener().onItemLongClick(all, null, position, position);
		d.settle();
		shadowOf((AlertDialog) AppDriver.dialog()).clickOnItem(action);
		d.settle();
	}
}
