/*
 * Tests the 记账 home tab under Robolectric, with the default time zone set to Asia/Shanghai before
 * each test and restored after it. Investments go in through record, which fills 记一笔 with a
 * day-term 到期还本息 investment at 12% on a 360-day year, dated relative to today. Expected figures
 * therefore follow from principal × 0.12 × days / 360, so 12000 for 30 days earns 120. Tests then
 * open rows, the plan, the calendar and fee dialogs, read views, and query SQLite through rows.
 * List taps go through item, which waits out the app's 500 ms repeat guard. Dialog buttons are
 * found by label through choose and find.
 */
package com.pelmebex.yumitoushou;

import static com.pelmebex.yumitoushou.AppDriver.tap;
import static com.pelmebex.yumitoushou.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.BroPlaceSelectActivity;
import com.pelmebex.yumitoushou.activity.DateAloneActivity;
import com.pelmebex.yumitoushou.activity.DateHuiGropActivity;
import com.pelmebex.yumitoushou.activity.HomeSettingActivity;
import com.pelmebex.yumitoushou.activity.HuiPlaceActivity;
import com.pelmebex.yumitoushou.activity.NewHuiKuanJiHuaActivity;
import com.pelmebex.yumitoushou.activity.PlaceAloneActivity;
import com.pelmebex.yumitoushou.activity.ShouYiActivity;
import com.pelmebex.yumitoushou.activity.TouBiaoXiangXiActivity;
import com.pelmebex.yumitoushou.activity.New_MainActivity;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.activity.SaveOneActivity;
import com.pelmebex.yumitoushou.adpter.FinalDaTaListAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.NewDaiHuiEntity;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.utils.Tools;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The 记账 home tab: pager, dashboard, its rows' screens, plan and calendar, fees, batch mode, upload. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabTest {
	/**
	 * Captured when the test object is built, before chinaTime runs, so it holds the process's own
	 * zone. restoreTime puts it back, and the month checks use it for SQLite's local month.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	/**
	 * Today on the Shanghai clock, used to place start and due dates.
	 */
	private final LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));

	@Before
	public void chinaTime() {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
	}

	@After
	public void restoreTime() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void tabsSwitchThePagesAndTheirControls() {
		AppDriver d = AppDriver.loggedIn();
		ViewPager pager = (ViewPager) d.view(R.id.view_pager_home);
		// The pager opens on page 1, the dashboard, where the settings icon is visible.
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, d.view(R.id.iv_setting).getVisibility());
		tap(d, R.id.tab_one);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(View.VISIBLE, d.view(R.id.tab_place_hui).getVisibility());
		assertEquals(View.GONE, d.view(R.id.iv_setting).getVisibility());
		assertEquals("平台", text(d, R.id.hui_tab_by));
		tap(d, R.id.tab_place_hui);
		assertEquals("时间", text(d, R.id.hui_tab_by));
		tap(d, R.id.tab_three);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(View.VISIBLE, d.view(R.id.tab_place).getVisibility());
		assertEquals(View.GONE, d.view(R.id.tab_place_hui).getVisibility());
		tap(d, R.id.tab_two);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.GONE, d.view(R.id.tab_place).getVisibility());
	}

	@Test
	public void dashboardShowsTheFiguresOfRecordedInvestments() {
		AppDriver d = AppDriver.loggedIn();
		threeInvestments(d);
		// The dashboard's figures fill in after a delay, hence the idle time.
		d.idleFor(1500);
		assertEquals("待收本金(元) 3期", text(d, R.id.show1_title));
		// 42,000.00 is 12000 + 6000 + 24000. The 390.00 below is 120 + 30 + 240, for example 6000
		// × 0.12 × 15 / 360 = 30.
		assertEquals("42,000.00", text(d, R.id.show1_content));
		assertEquals("待收收益(元) 3期", text(d, R.id.show2_title));
		assertEquals("390.00", text(d, R.id.show2_content));
		assertEquals("已收收益(元) 0期", text(d, R.id.show3_title));
		assertEquals("12.00", text(d, R.id.per_nianhua));
		assertTrue(text(d, R.id.goodmor_tv).endsWith("好," + AppDriver.prefs().getString("nickname", "")));
		tap(d, R.id.iv_setting);
		ListView set = (ListView) d.waitFor(HomeSettingActivity.class).findViewById(R.id.home_set_list_view);
		set.performItemClick(null, 4, 0); // 投资总额 takes the place of the oldest, 待收本金
		back(d);
		d.waitFor(New_MainActivity.class);
		d.idleFor(1500);
		assertEquals("待收收益(元) 3期", text(d, R.id.show1_title));
		assertEquals("投资总额(元) 3笔", text(d, R.id.show3_title));
		assertEquals("42,000.00", text(d, R.id.show3_content));
	}

	@Test
	public void eachRowOpensItsScreenWithTheRowsTotals() {
		AppDriver d = AppDriver.loggedIn();
		threeInvestments(d); // rows 18, 21, 22, 26
		// Row 0 (今日待收) shows A alone: 12000 principal, 120 interest, one period.
		item(d, R.id.home_list, 0);
		d.waitFor(DateHuiGropActivity.class);
		assertEquals("今日待收", text(d, R.id.dateTitle));
		assertEquals("12,000.00", text(d, R.id.fir_value));
		assertEquals("120.00", text(d, R.id.sec_value));
		assertEquals("1", text(d, R.id.thir_value));
		item(d, R.id.listview1, 0);
		// Marking that only period received empties the list.
		choose(d, "已回");
		assertEquals(View.VISIBLE, d.view(R.id.nodataLinear).getVisibility());
		back(d);
		// 本月待收 (A received, B and C pending): the row takes SQLite's local month (the process's zone), its screen the JVM's.
		Object[] pending = { today.plusDays(5), 6000, today.plusDays(20), 24000 };
		// inMonth keeps only dates in the current month, so near a month's end B or C can drop
		// out. The row is checked on zone and the screen on the Shanghai default.
		assertEquals(inMonth(zone.toZoneId(), pending), homeRow(d, 1, R.id.benjin1));
		item(d, R.id.home_list, 1);
		d.waitFor(NewHuiKuanJiHuaActivity.class);
		assertEquals(inMonth(ZoneId.systemDefault(), pending), text(d, R.id.fir_value));
		back(d);
		item(d, R.id.home_list, 2);
		d.waitFor(ShouYiActivity.class);
		assertEquals("今日收益", text(d, R.id.dateTitle));
		back(d);

		tap(d, R.id.iv_setting);
		ListView set = (ListView) d.waitFor(HomeSettingActivity.class).findViewById(R.id.home_set_list_view);
		for (int position : new int[] { 10, 13, 14, 16 }) { // drop 18, 21, 22; add 24
			set.performItemClick(null, position, 0);
		}
		tap(d, R.id.ll_back);
		d.waitFor(New_MainActivity.class);
		item(d, R.id.home_list, 0); // 24, first in the list now
		d.waitFor(ShouYiActivity.class);
		assertEquals("近30日收益", text(d, R.id.dateTitle));
		// 120.00 is A's interest, marked received earlier in this test.
		assertEquals("120.00", text(d, R.id.fir_value));
		assertEquals("1", text(d, R.id.thir_value));
		back(d);
		// 本月投资 by the day each was invested, again on SQLite's month and on the JVM's month.
		Object[] invested = { today.minusDays(40), 12000, today.minusDays(10), 6000, today.minusDays(10), 24000 };
		assertEquals(inMonth(zone.toZoneId(), invested), homeRow(d, 1, R.id.benjin1));
		item(d, R.id.home_list, 1);
		d.waitFor(DateAloneActivity.class);
		assertEquals(inMonth(ZoneId.systemDefault(), invested), text(d, R.id.fir_value));
	}

	@Test
	public void aPeriodMarkedReceivedMovesFromPendingToReceivedOnPlanAndCalendar() {
		AppDriver d = AppDriver.loggedIn();
		// A 30-day investment started 40 days ago has its single period due 10 days ago.
		LocalDate due = today.minusDays(10);
		record(d, today.minusDays(40), 30, "12000");
		tap(d, R.id.tab_one);
		ListView hui = (ListView) d.view(R.id.hui_list_view);
		// The pending list groups by month, so one investment gives one row.
		d.waitUntil("the pending month", () -> hui.getAdapter().getCount() == 1);
		item(d, R.id.hui_list_view, 0);
		d.waitFor(NewHuiKuanJiHuaActivity.class);
		assertEquals("待回款项", text(d, R.id.dateTitle));
		assertEquals("12,000.00", text(d, R.id.fir_value));
		assertEquals("1", calendarCount(d, due));
		tap(d, R.id.tab_btn_lin);
		item(d, R.id.calender_child_list_view, 0);
		choose(d, "已回");
		assertEquals(View.VISIBLE, d.view(R.id.nodataLinear).getVisibility());
		// Once the period is received, the day's count is hidden and calendarCount returns null.
		assertEquals(null, calendarCount(d, due));
		back(d);
		d.waitUntil("no pending month", () -> hui.getAdapter().getCount() == 0);
		tap(d, R.id.yihui_re);
		// yihui_re switches the list to received periods.
		d.waitUntil("the received month", () -> hui.getAdapter().getCount() == 1);
		item(d, R.id.hui_list_view, 0);
		d.waitFor(NewHuiKuanJiHuaActivity.class);
		assertEquals("已回款项", text(d, R.id.dateTitle));
		assertEquals("12,000.00", text(d, R.id.fir_value));
		assertEquals("1", calendarCount(d, due));
		// State 1 in calaccuraldto is what 已回 writes.
		assertEquals("1", rows("SELECT state FROM calaccuraldto").get(0)[0]);
		back(d);
		tap(d, R.id.tab_place_hui); // by platform
		d.waitUntil("the received platform", () -> hui.getAdapter().getCount() == 1);
		item(d, R.id.hui_list_view, 0);
		d.waitFor(HuiPlaceActivity.class);
		assertEquals("已收本金", text(d, R.id.fir_title));
		assertEquals("12,000.00", text(d, R.id.fir_value));
		assertEquals("1", text(d, R.id.thir_value));
	}

	@Test
	public void earlyRepaymentAndTransferRecordTheirFees() {
		AppDriver d = AppDriver.loggedIn();
		record(d, today.minusDays(40), 30, "12000");
		record(d, today.minusDays(10), 30, "24000");
		tap(d, R.id.tab_three);
		tap(d, R.id.tab_place);
		ListView invest = (ListView) d.view(R.id.invest_list_view);
		// Both investments use often-used platform 0, so there is one platform row with 36000 over
		// 2 investments.
		d.waitUntil("the platform row", () -> invest.getAdapter().getCount() == 1);
		item(d, R.id.invest_list_view, 0);
		d.waitFor(PlaceAloneActivity.class);
		assertEquals("36,000.00", text(d, R.id.fir_value));
		assertEquals("2", text(d, R.id.thir_value));
		fee(d, 1, "提前还款", "50"); // the older one, due 10 days ago
		fee(d, 0, "债权转让", "30"); // the newer one, due in 20 days
		// ORDER BY start_time puts the older investment first. Its damage_money holds the 提前还款
		// fee, and the newer one's transfer_pay holds the 债权转让 fee.
		List<String[]> one = rows("SELECT damage_money, transfer_pay FROM saveonedto ORDER BY start_time");
		assertEquals(50, Double.parseDouble(one.get(0)[0].trim()), 0);
		assertEquals(30, Double.parseDouble(one.get(1)[1].trim()), 0);
		// The two fee actions leave the periods in states 2 and 3, and the dashboard below counts
		// them as 2 received periods.
		assertEquals("2", rows("SELECT state FROM calaccuraldto WHERE princpal=12000").get(0)[0]);
		assertEquals("3", rows("SELECT state FROM calaccuraldto WHERE princpal=24000").get(0)[0]);
		back(d);
		tap(d, R.id.tab_two);
		d.idleFor(1500);
		assertEquals("已收收益(元) 2期", text(d, R.id.show3_title));
		assertEquals("20.00", text(d, R.id.show3_content)); // 50 fee received less 30 paid
	}

	@Test
	public void batchModeMarksEveryDuePeriodReceived() {
		AppDriver d = AppDriver.loggedIn();
		record(d, today.minusDays(40), 30, "12000");
		record(d, today.minusDays(40), 30, "6000");
		tap(d, R.id.tab_one);
		ListView hui = (ListView) d.view(R.id.hui_list_view);
		d.waitUntil("the pending month", () -> hui.getAdapter().getCount() == 1);
		item(d, R.id.hui_list_view, 0);
		d.waitFor(NewHuiKuanJiHuaActivity.class);
		assertEquals("2", text(d, R.id.thir_value));
		// ll_yuefen turns on batch mode, which shows the bottom bar holding select-all and the
		// batch menu.
		tap(d, R.id.ll_yuefen);
		assertEquals(View.VISIBLE, d.view(R.id.bottom_re).getVisibility());
		tap(d, R.id.select_all_lin);
		tap(d, R.id.pichuli_lin);
		choose(d, "一键已回");
		assertEquals(View.GONE, d.view(R.id.bottom_re).getVisibility());
		assertEquals(View.VISIBLE, d.view(R.id.nodataLinear).getVisibility());
		// Both periods end in state 1, in the table and in its change log calaccuralcongdto.
		assertEquals(2, rows("SELECT id FROM calaccuraldto WHERE state=1").size());
		assertEquals(2, rows("SELECT id FROM calaccuralcongdto WHERE state=1").size());
	}

	@Test
	public void uploadClearsTheChangeLogAndALaterFeeQueuesThatInvestment() throws Exception {
		AppDriver d = AppDriver.loggedIn();
		record(d, today.minusDays(40), 30, "12000");
		record(d, today.minusDays(10), 30, "24000");
		// The red dot marks unsent changes. After the upload it disappears and both change-log
		// tables are empty.
		assertEquals(View.VISIBLE, d.view(R.id.red_point).getVisibility());
		tap(d, R.id.send_bt);
		d.waitUntil("the upload", () -> "数据已全部上传到云端~".equals(AppDriver.toast()));
		assertEquals(View.GONE, d.view(R.id.red_point).getVisibility());
		assertTrue(rows("SELECT id FROM saveonecongdto").isEmpty());
		assertTrue(rows("SELECT id FROM calaccuralcongdto").isEmpty());
		String down = AppDriver.http("/v2/Sync/download", AppDriver.prefs().getString("Authorization", ""));
		// The regex keeps the /files/... path from the url field of the download reply, and that
		// path is fetched without a token. Every local guid must appear in the snapshot.
		String snapshot = AppDriver.http(down.replaceAll("(?s).*\"url\":\"[^\"]*(/files/[^\"]+)\".*", "$1"), null);
		for (String[] guid : rows("SELECT guid FROM saveonedto")) {
			assertTrue(snapshot.contains(guid[0]));
		}

		tap(d, R.id.tab_three);
		tap(d, R.id.tab_place);
		ListView invest = (ListView) d.view(R.id.invest_list_view);
		d.waitUntil("the platform row", () -> invest.getAdapter().getCount() == 1);
		item(d, R.id.invest_list_view, 0);
		d.waitFor(PlaceAloneActivity.class);
		fee(d, 0, "提前还款", "50"); // the newer investment, the second in the table
		List<String[]> queued = rows("SELECT guid, damage_money FROM saveonecongdto");
		assertEquals(1, queued.size());
		// Only the investment that got the fee is queued again, matched by guid.
		assertEquals(rows("SELECT guid FROM saveonedto WHERE invest_value=24000").get(0)[0], queued.get(0)[0]);
		back(d);
		assertEquals(View.VISIBLE, d.view(R.id.red_point).getVisibility());
		ConnectivityManager cm = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network is set, so returning to the home tab starts the upload without
		// a tap.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		tap(d, R.id.ll_fivth);
		tap(d, R.id.ll_first); // on Wi-Fi the home tab uploads by itself
		d.waitUntil("the silent upload", () -> rows("SELECT id FROM saveonecongdto").isEmpty());
		d.waitUntil("the dot gone", () -> d.view(R.id.red_point).getVisibility() == View.GONE);
	}

	@Test
	public void anUploadThatCannotGoThroughKeepsTheChangeLog() {
		AppDriver d = AppDriver.loggedIn();
		record(d, today.minusDays(40), 30, "12000");
		ConnectivityManager cm = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is kept so it can be put back after simulating no network.
		NetworkInfo mobile = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		tap(d, R.id.send_bt);
		assertEquals("联网后享受数据云备份~", AppDriver.toast());
		shadowOf(cm).setActiveNetworkInfo(mobile);
		String server = System.getProperty("yumitoushou.server");
		System.setProperty("yumitoushou.server", "http://127.0.0.1:1"); // nothing listens there
		try {
			tap(d, R.id.send_bt);
			d.waitUntil("the failure", () -> "当前操作人数过多，请稍后再试~".equals(AppDriver.toast()));
		} finally {
			System.setProperty("yumitoushou.server", server);
		}
		assertEquals(View.VISIBLE, d.view(R.id.red_point).getVisibility());
		// Neither failure clears the queued change or hides the dot.
		assertEquals(1, rows("SELECT id FROM saveonecongdto").size());
	}

	@Test
	public void todayIsTodayAndEveryRepaymentTypeHasItsLabel() {
		AppDriver d = AppDriver.launch();
		// The expectations are 1 for today, -1 for yesterday and 0 for tomorrow, on the Shanghai
		// zone set by chinaTime.
		assertEquals(1, Tools.isToday(today.toString()));
		assertEquals(-1, Tools.isToday(today.minusDays(1).toString()));
		assertEquals(0, Tools.isToday(today.plusDays(1).toString()));
		NewDaiHuiEntity period = new NewDaiHuiEntity();
		period.date = "今日";
		period.back_date = today.toString();
		period.back_type = 107;
		// A hand-built adapter with one period of back_type 107 checks that type's label without
		// recording an investment.
		View row = new FinalDaTaListAdapter(Arrays.asList(period), d.current()).getView(0, null, null);
		assertEquals("等额本金", ((TextView) row.findViewById(R.id.tv_huankanfangshi)).getText().toString());
	}

	/** A: 12000 due 10 days ago; B: 6000 due in 5 days; C: 24000 due in 20 days; all 到期还本息 at 12% on a 360-day year. */
	private void threeInvestments(AppDriver d) {
		record(d, today.minusDays(40), 30, "12000");
		record(d, today.minusDays(10), 15, "6000");
		record(d, today.minusDays(10), 30, "24000");
	}

	/** Records one 到期还本息 investment through 记一笔 and returns to the main screen. */
	private static void record(AppDriver d, LocalDate start, int days, String value) {
		tap(d, R.id.ll_third);
		d.waitFor(SaveOneActivity.class);
		// Both the value date and the invest date are set to start, so a 30-day term started 40
		// days ago is due 10 days ago.
		pickDate(d, R.id.re_qixiriqi, start);
		pickDate(d, R.id.touzisj_re, start);
		tap(d, R.id.bro_place_re);
		d.waitFor(BroPlaceSelectActivity.class);
		ListView ofen = (ListView) d.view(R.id.ofen_list_view);
		d.waitUntil("often-used platforms", () -> ofen.getAdapter().getCount() > 0);
		ofen.performItemClick(null, 0, 0);
		d.waitFor(SaveOneActivity.class);
		// A day term, a yearly rate and issmallYear (the 360-day year) give interest of principal
		// × 12% × days / 360.
		d.view(R.id.radioDay).performClick();
		d.view(R.id.radioYearRate).performClick();
		d.view(R.id.issmallYear).performClick();
		d.type(R.id.dead_line_input, "" + days).type(R.id.year_lilv_input, "12").type(R.id.out_value_input, value);
		tap(d, R.id.huikuanfangshi_re);
		// Item 0 of the repayment dialog is 到期还本息.
		shadowOf((AlertDialog) AppDriver.dialog()).clickOnItem(0);
		d.settle();
		tap(d, R.id.save_re_button);
		d.waitUntil("the save", () -> text(d, R.id.place_value).isEmpty());
		d.current().onBackPressed();
		d.settle().waitFor(New_MainActivity.class);
	}

	private static void pickDate(AppDriver d, int row, LocalDate date) {
		// The picker takes zero-based months.
		AppDriver.pickDate(d, row, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
	}

	/** Opens the investment at position of PlaceAloneActivity, and on its schedule tab applies fee action to period 1. */
	private static void fee(AppDriver d, int position, String action, String amount) {
		item(d, R.id.listview1, position);
		d.waitFor(TouBiaoXiangXiActivity.class);
		tap(d, R.id.text2);
		ListView plan = (ListView) d.view(R.id.invest_detail_list_view);
		// 到期还本息 has one period, so the schedule must show exactly one row.
		d.waitUntil("the schedule", () -> plan.getAdapter().getCount() == 1);
		item(d, R.id.invest_detail_list_view, 0);
		choose(d, action);
		AlertDialog input = (AlertDialog) AppDriver.dialog();
		((EditText) input.findViewById(android.R.id.custom).findFocus()).setText(amount);
		input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		d.settle();
		back(d);
	}

	/** The count the plan's calendar shows on a day of its month, or null. */
	private static String calendarCount(AppDriver d, LocalDate day) {
		GridView grid = (GridView) d.view(R.id.gridview);
		// Skips the first 7 cells, then the blanks before day 1. getValue() % 7 makes Sunday 0 and
		// Monday 1, so for a month starting on a Wednesday (3), day 10 is cell 7 + 3 + 9 = 19.
		int position = 7 + day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
		View cell = grid.getAdapter().getView(position, null, grid);
		TextView count = (TextView) cell.findViewById(R.id.tv_yuan);
		return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
	}

	/** The sum, as the app shows money, of the amounts (after each date) whose date falls in this month on zone's clock. */
	private static String inMonth(ZoneId zone, Object... dateAmounts) {
		// Arguments alternate a LocalDate and an Integer. For {today+5, 6000, today+20, 24000},
		// with both dates still in this month, the sum is 30000, then formatted by the app's money
		// format.
		double sum = 0;
		for (int i = 0; i < dateAmounts.length; i += 2) {
			if (YearMonth.from((LocalDate) dateAmounts[i]).equals(YearMonth.now(zone))) {
				sum += (Integer) dateAmounts[i + 1];
			}
		}
		return YuMiTouShouApplication.getMyformat().format(sum);
	}

	private static String homeRow(AppDriver d, int position, int id) {
		ListView home = (ListView) d.view(R.id.home_list);
		// Builds the row from the adapter, so it can be read even when it is off screen.
		return ((TextView) home.getAdapter().getView(position, null, home).findViewById(id)).getText().toString();
	}

	/** Taps a list row (the app ignores taps within 500 ms of the last). */
	private static void item(AppDriver d, int list, int position) {
		// Waits 510 ms first, just over the 500 ms guard, so this tap is not dropped.
		sleep();
		((ListView) d.view(list)).performItemClick(null, position, 0);
		d.settle();
	}

	/** Taps the button with this label in the dialog showing. */
	private static void choose(AppDriver d, String label) {
		View button = find(AppDriver.dialog().getWindow().getDecorView(), label);
		// On failure, the message names the current screen.
		assertTrue("no " + label + " on " + d.describe(), button != null);
		button.performClick();
		d.settle();
	}

	private static View find(View v, String label) {
		// Depth-first search that checks a view before its children and returns the first visible
		// TextView whose text equals label.
		if (v instanceof TextView && label.equals(((TextView) v).getText().toString()) && v.getVisibility() == View.VISIBLE) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), label);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	private static void back(AppDriver d) {
		d.current().onBackPressed();
		d.settle();
	}

	private static void sleep() {
		try {
			Thread.sleep(510);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<String[]> rows(String sql) {
		List<String[]> out = new ArrayList<String[]>();
		// Try-with-resources closes the cursor. Every column is read as a string, so numbers come
		// back as text such as "1".
		try (Cursor c = SqliteOpretionTool.getHelper(AppDriver.app()).getReadableDatabase().rawQuery(sql, null)) {
			while (c.moveToNext()) {
				String[] r = new String[c.getColumnCount()];
				for (int i = 0; i < r.length; i++) {
					r[i] = c.getString(i);
				}
				out.add(r);
			}
		}
		return out;
	}
}
