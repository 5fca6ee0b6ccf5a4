/*
 * Drives the record-investment form through AppDriver as a logged-in user and checks what it
 * writes to the app's SQLite tables: one saveonedto record per save, its period rows in
 * calaccuraldto, and the rows in saveonecongdto and calaccuralcongdto. Each test opens the form
 * with ll_third, fills fields and dialogs, saves, and reads rows back with AppDriver.rows. The
 * default time zone is set to Asia/Shanghai before each test and put back after it. The private
 * helpers hold the shared steps: saving and reading the toast, waiting for a finished save,
 * picking a platform and picking a back type.
 */
package com.pelmebex.yumitoushou;

import static com.pelmebex.yumitoushou.AppDriver.pickDate;
import static com.pelmebex.yumitoushou.AppDriver.rows;
import static com.pelmebex.yumitoushou.AppDriver.tap;
import static com.pelmebex.yumitoushou.AppDriver.text;
import static com.pelmebex.yumitoushou.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.BroPlaceSelectActivity;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.activity.SaveOneActivity;
import com.pelmebex.yumitoushou.activity.TouBiaoXiangXiActivity;

import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** 记一笔: record each repayment type, the field checks, edit, templates. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RecordInvestmentTest {
	private final TimeZone zone = TimeZone.getDefault();

	@Before
	public void chinaTime() {
		// Fixes the zone for the dates picked and compared as text below, whatever zone the build
		// machine runs in.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
	}

	@After
	public void restoreTime() {
		TimeZone.setDefault(zone);
	}

	/**
	 * Code, back-type list position, day term, term, daily rate, rate %, fee %, 360-day year, then the schedule
	 * worked out by hand for 12000 from 2026-01-15: "due date|principal|interest|net interest|periods" per row.
	 */
	private static final Object[][] CASES = {
			{ 100, 0, true, "90", false, "10", "10", true, // 12000*10%*90/360 = 300, less 10% fee
					new String[] { "2026-04-15|12000|300|270|1" } },
			{ 101, 1, false, "3", false, "12", "10", false, // 120 a month, 108 net
					new String[] { "2026-02-15|0|120|108|3", "2026-03-15|0|120|108|3", "2026-04-15|12000|120|108|3" } },
			{ 102, 2, false, "3", false, "12", "0", false, // A = 12000*0.01*1.01^3/(1.01^3-1) = 4080.2653
					new String[] { "2026-02-15|3960.2653|120|120|3", "2026-03-15|3999.8680|80.3973|80.3973|3",
							"2026-04-15|4039.8667|40.3987|40.3987|3" } },
			{ 103, 1, true, "90", false, "12", "0", false, // 12000*12%/365 a day for 31, 28, 31 days
					new String[] { "2026-02-15|0|122.3014|122.3014|3", "2026-03-15|0|110.4658|110.4658|3",
							"2026-04-15|12000|122.3014|122.3014|3" } },
			{ 104, 2, true, "60", true, "0.05", "0", false, // 12000*0.05%*60 = 360 up front
					new String[] { "2026-01-15|0|360|360|2", "2026-03-16|12000|0|0|2" } },
			{ 105, 5, false, "6", false, "12", "0", false, // 6000 back every third month; 120 on 12000, 60 on 6000
					new String[] { "2026-02-15|0|120|120|6", "2026-03-15|0|120|120|6", "2026-04-15|6000|120|120|6",
							"2026-05-15|0|60|60|6", "2026-06-15|0|60|60|6", "2026-07-15|6000|60|60|6" } },
			{ 106, 6, false, "6", false, "12", "0", false, // 12000*12%/4 = 360 a quarter, two quarters
					new String[] { "2026-04-15|0|360|360|2", "2026-07-15|12000|360|360|2" } },
			{ 107, 7, false, "3", false, "12", "0", false, // 4000 a month, interest on 12000, 8000, 4000
					new String[] { "2026-02-15|4000|120|120|3", "2026-03-15|4000|80|80|3", "2026-04-15|4000|40|40|3" } } };

	@Test
	public void recordsOneInvestmentOfEachRepaymentTypeWithItsSchedule() {
		AppDriver d = AppDriver.loggedIn();
		d.click(R.id.ll_third).waitFor(SaveOneActivity.class);
		// Picked once for all eight cases, because every expected schedule starts from 2026-01-15
		// (month 0 is January). The start date must therefore survive each save, while the
		// platform, which a save clears, is picked again per case.
		pickDate(d, R.id.re_qixiriqi, 2026, 0, 15);
		for (Object[] c : CASES) {
			String place = pickPlace(d);
			// Comparing with == works because the boolean literals in CASES autobox to the shared
			// Boolean.TRUE and Boolean.FALSE instances.
			d.view(c[2] == Boolean.TRUE ? R.id.radioDay : R.id.radioMonth).performClick();
			d.view(c[4] == Boolean.TRUE ? R.id.radioDayRate : R.id.radioYearRate).performClick();
			d.type(R.id.dead_line_input, (String) c[3]).type(R.id.year_lilv_input, (String) c[5])
					.type(R.id.out_value_input, "12000").type(R.id.manage_pay_input, (String) c[6]);
			if (c[7] == Boolean.TRUE) {
				// Only case 100 asks for this; its interest, 12000*10%*90/360 = 300, depends on
				// the 360-day year.
				d.view(R.id.issmallYear).performClick();
			}
			chooseBackType(d, (Integer) c[1]);
			saveAndWait(d, R.id.save_re_button);
			String[] plan = (String[]) c[8];
			// Each back_type code is used by exactly one case, so a single row shows that this
			// save made one record; its id keys the period rows.
			List<String[]> one = rows("SELECT id, place, invest_value, real_year_rate FROM saveonedto WHERE back_type=?", c[0]);
			assertEquals(1, one.size());
			assertEquals(place, one.get(0)[1]);
			List<String[]> got = rows("SELECT back_date, princpal, accural, real_get, all_count FROM calaccuraldto"
					+ " WHERE save_dto_id=? ORDER BY period", one.get(0)[0]);
			assertEquals("periods of " + c[0], plan.length, got.size());
			for (int i = 0; i < plan.length; i++) {
				String[] want = plan[i].split("\\|");
				String[] row = got.get(i);
				assertEquals(c[0] + " period " + (i + 1), want[0], row[0]);
				// Principal, interest and net interest are compared as numbers within 0.001. In
				// case 102, for example, the first period's interest is 12000*1% = 120, so its
				// principal is 4080.2653 - 120 = 3960.2653.
				for (int k = 1; k < 4; k++) {
					assertEquals(c[0] + " period " + (i + 1) + " col " + k, Double.parseDouble(want[k]), Double.parseDouble(row[k]), 0.001);
				}
				assertEquals(want[4], row[4]);
			}
			assertEquals(plan.length, rows("SELECT id FROM calaccuralcongdto WHERE save_dto_id=?", one.get(0)[0]).size());
			// The rate is stored as a fraction: 0.0005 a day * 365 = 0.1825.
			if ((Integer) c[0] == 104) { // a daily rate with no fee or reward: 0.05% * 365
				assertEquals(0.1825, Double.parseDouble(one.get(0)[3]), 1e-9);
			}
		}
		// One saveonecongdto row per saved record, eight cases in all.
		assertEquals(8, rows("SELECT id FROM saveonecongdto").size());
	}

	@Test
	public void aMissingOrBadFieldShowsItsMessageAndStoresNothing() {
		AppDriver d = AppDriver.loggedIn();
		d.click(R.id.ll_third).waitFor(SaveOneActivity.class);
		pickDate(d, R.id.re_qixiriqi, 2026, 0, 15);
		// Each save is tried with one more field fixed, so the steps follow the order in which the
		// form reports problems; moving a step would bring up a different message first.
		saveSays(d, "利率不能为空");
		d.type(R.id.year_lilv_input, "12");
		saveSays(d, "期限不能为空");
		d.type(R.id.dead_line_input, "5");
		saveSays(d, "投资金额不能为空");
		d.type(R.id.out_value_input, "12000");
		saveSays(d, "投资平台不能为空");
		pickPlace(d);
		saveSays(d, "还款方式不能为空");
		chooseBackType(d, 5);
		// Position 5 returns principal every third month (as in case 105), and a term of 5 does
		// not fit that.
		saveSays(d, "此种还款方式期限必须是3的倍数");
		// A rate with a leading zero is refused as badly formatted, while 12 passes.
		d.type(R.id.dead_line_input, "6").type(R.id.year_lilv_input, "012");
		saveSays(d, "利率格式不正确");
		d.type(R.id.year_lilv_input, "12").type(R.id.manage_pay_input, "25");
		saveSays(d, "平台管理费率不能大于20%");
		d.type(R.id.manage_pay_input, "").type(R.id.out_value_input, "20000000");
		saveSays(d, "投资金额不能大于10000000");
		d.type(R.id.out_value_input, "12000");
		// Month 5 is June, so the investment date 2026-06-01 falls after the start date
		// 2026-01-15.
		pickDate(d, R.id.touzisj_re, 2026, 5, 1);
		saveSays(d, "投资时间不能大于起息时间");
		assertTrue(rows("SELECT id FROM saveonedto").isEmpty());
		assertTrue(rows("SELECT id FROM calaccuraldto").isEmpty());
	}

	@Test
	public void editingFromTheDetailRebuildsTheSchedule() {
		AppDriver d = AppDriver.loggedIn();
		d.click(R.id.ll_third).waitFor(SaveOneActivity.class);
		pickDate(d, R.id.re_qixiriqi, 2026, 0, 15);
		pickPlace(d);
		d.type(R.id.dead_line_input, "3").type(R.id.year_lilv_input, "12").type(R.id.out_value_input, "12000");
		chooseBackType(d, 1);
		saveAndWait(d, R.id.save_button);
		// The id and guid are kept to prove that the edit later updates this record instead of
		// adding one.
		String[] before = rows("SELECT id, guid FROM saveonedto").get(0);
		((AlertDialog) AppDriver.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		d.settle().waitFor(TouBiaoXiangXiActivity.class);
		d.click(R.id.ll_bianji).waitFor(SaveOneActivity.class);
		// The form is filled from the stored record after the screen opens, so the test waits for
		// the amount before typing over it.
		d.waitUntil("the record in the form", () -> "12000".equals(text(d, R.id.out_value_input)));
		assertEquals("编辑", text(d, R.id.title));
		d.type(R.id.out_value_input, "24000").type(R.id.dead_line_input, "6");
		// Saving the edit opens another dialog, whose positive button returns to the detail
		// screen.
		tap(d, R.id.save_button);
		((AlertDialog) AppDriver.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		d.waitFor(TouBiaoXiangXiActivity.class);
		// A 6-month term gives 6 period rows, so waiting for that count marks the rebuilt schedule
		// as written.
		d.waitUntil("the edit saved", () -> rows("SELECT id FROM calaccuraldto").size() == 6);
		List<String[]> one = rows("SELECT id, guid, invest_value, \"limit\" FROM saveonedto");
		assertEquals(1, one.size());
		assertEquals(before[0], one.get(0)[0]);
		assertEquals(before[1], one.get(0)[1]);
		assertEquals(24000, Double.parseDouble(one.get(0)[2]), 0);
		assertEquals("6", one.get(0)[3]);
		List<String[]> plan = rows("SELECT back_date, princpal, accural FROM calaccuraldto ORDER BY period");
		// Six monthly periods from 2026-01-15 end on 2026-07-15, where back type 1 returns the
		// whole 24000 principal.
		assertEquals("2026-07-15", plan.get(5)[0]);
		assertEquals(24000, Double.parseDouble(plan.get(5)[1]), 0.001);
		// Monthly interest on the new amount: 24000*12%/12 = 240.
		assertEquals(240, Double.parseDouble(plan.get(0)[2]), 0.001);
		assertEquals(6, rows("SELECT id FROM calaccuralcongdto").size());
	}

	@Test
	public void aTemplateSavedWithARecordFillsTheFormAndCanBeDeleted() {
		AppDriver d = AppDriver.loggedIn();
		d.click(R.id.ll_third).waitFor(SaveOneActivity.class);
		String place = pickPlace(d);
		d.type(R.id.dead_line_input, "3").type(R.id.year_lilv_input, "12").type(R.id.out_value_input, "12000");
		chooseBackType(d, 7);
		d.view(R.id.isModelCheck).performClick();
		saveAndWait(d, R.id.save_re_button);
		ListView models = (ListView) d.view(R.id.modelListView);
		tap(d, R.id.modelShow);
		d.waitUntil("the template list", () -> models.getAdapter().getCount() == 1);
		// getView with no recycled view builds the first row so its text views can be read.
		View row = models.getAdapter().getView(0, null, models);
		assertEquals(place, ((TextView) row.findViewById(R.id.placeTv)).getText().toString());
		assertEquals("3个月", ((TextView) row.findViewById(R.id.limitTv)).getText().toString());
		// Back-type position 7 shows as 等额本金, the 4000-a-month principal plan of case 107.
		assertEquals("等额本金", ((TextView) row.findViewById(R.id.backType)).getText().toString());
		models.performItemClick(row, 0, 0);
		d.settle();
		assertEquals(place, text(d, R.id.place_value));
		assertEquals("3", text(d, R.id.dead_line_input));
		assertEquals("等额本金", text(d, R.id.back_select));
		d.type(R.id.out_value_input, "5000");
		// Asking for the same template again is refused with a toast, but the record is still
		// saved, giving two records and one template.
		d.view(R.id.isModelCheck).performClick();
		saveAndWait(d, R.id.save_re_button);
		assertTrue(ShadowToast.showedToast("已存在相同的模板了~"));
		assertEquals(2, rows("SELECT id FROM saveonedto WHERE back_type=107 AND \"limit\"=3 AND new_rate=12").size());
		assertEquals(1, rows("SELECT id FROM modeldto").size());

		tap(d, R.id.modelShow);
		d.waitUntil("the template list", () -> models.getAdapter().getCount() == 1);
		// The long-click listener is called directly with the first row to open the delete dialog.
		models.getOnItemLongClickListener().onItemLongClick(models, row, 0, 0);
		d.settle();
		((AlertDialog) AppDriver.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		d.waitUntil("the template deleted", () -> models.getAdapter().getCount() == 0);
		assertEquals("删除成功!", toast());
		assertEquals(View.VISIBLE, d.view(R.id.nodata_lin).getVisibility());
		assertTrue(rows("SELECT id FROM modeldto").isEmpty());
	}

	private static void saveSays(AppDriver d, String message) {
		tap(d, R.id.save_button);
		assertEquals(message, toast());
	}

	/** Saves and waits until the app has written the plan and cleared the form. */
	private static void saveAndWait(AppDriver d, int button) {
		tap(d, button);
		// A cleared platform field is the sign that the save has finished.
		d.waitUntil("the save", () -> text(d, R.id.place_value).isEmpty());
		assertEquals("保存成功", toast());
	}

	/** Picks the first often-used platform through the platform screen; returns its name as the form shows it. */
	static String pickPlace(AppDriver d) {
		tap(d, R.id.bro_place_re);
		BroPlaceSelectActivity b = d.waitFor(BroPlaceSelectActivity.class);
		ListView ofen = (ListView) d.view(R.id.ofen_list_view);
		d.waitUntil("often-used platforms", () -> ofen.getAdapter().getCount() > 0);
		ofen.performItemClick(null, 0, 0);
		d.waitFor(SaveOneActivity.class);
		String place = text(d, R.id.place_value);
		assertFalse(place.isEmpty());
		return place;
	}

	private static void chooseBackType(AppDriver d, int position) {
		tap(d, R.id.huikuanfangshi_re);
		// The back-type choices are a list in an AlertDialog; the shadow clicks an item by its
		// position, the same positions CASES uses.
		shadowOf((AlertDialog) AppDriver.dialog()).clickOnItem(position);
		d.settle();
	}

}
