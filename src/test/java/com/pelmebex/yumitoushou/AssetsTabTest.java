/*
 * Drives the app under Robolectric, with a paused main looper, to check the 资产 tab and the screens
 * it opens: totals, the platform ranking, pending and received pies, rate and amount buckets, the
 * history of finished investments, and platform deposits and withdrawals. Each test logs in
 * through AppDriver and enters investments on the 记一笔 form with record. Some tests then mark
 * periods received with receive. All of them reach the tab with toAssets before reading views.
 * Expected figures follow from 12% a year paid monthly, so 12000 over 3 months earns 3 × 120 =
 * 360. The private helpers join the texts of several views with '|' so that one assertion covers a
 * whole row, pie legend or funds panel.
 */
package com.pelmebex.yumitoushou;

import static com.pelmebex.yumitoushou.AppDriver.pickDate;
import static com.pelmebex.yumitoushou.AppDriver.prefs;
import static com.pelmebex.yumitoushou.AppDriver.rows;
import static com.pelmebex.yumitoushou.AppDriver.tap;
import static com.pelmebex.yumitoushou.AppDriver.text;
import static com.pelmebex.yumitoushou.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.pelmebex.yumitoushou.activity.BroPlaceSelectActivity;
import com.pelmebex.yumitoushou.activity.New_BingXingActivity;
import com.pelmebex.yumitoushou.activity.New_ChongZhiTixianActivity;
import com.pelmebex.yumitoushou.activity.New_MainActivity;
import com.pelmebex.yumitoushou.activity.New_PlaceLiShiXiangQingActivity;
import com.pelmebex.yumitoushou.activity.New_PlaceXiangQingActivity;
import com.pelmebex.yumitoushou.activity.New_ZiChanTipsActivity;
import com.pelmebex.yumitoushou.activity.New_ZiChanTouZiZhanBiActivity;
import com.pelmebex.yumitoushou.activity.New_ZiChan_LiShiActivity;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.activity.SaveOneActivity;
import com.pelmebex.yumitoushou.activity.TouBiaoXiangXiActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The 资产 tab and its screens, on investments recorded through 记一笔. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AssetsTabTest {
	@Test
	public void totalsAndPlatformRanking() {
		AppDriver d = AppDriver.loggedIn();
		d.click(R.id.ll_third).waitFor(SaveOneActivity.class);
		// Both records are 3 months at 12% with back type 1. On different often-used platforms, 0
		// and 1, 12000 earns 120 a month (360 in all) and 6000 earns 60 a month (180 in all).
		record(d, 0, "12000", "12", "", 1, false);
		String small = record(d, 1, "6000", "12", "", 1, false);
		toAssets(d);
		assertTrue(d.seen.contains(New_ZiChanTipsActivity.class.getSimpleName()));
		assertEquals(prefs().getString("nickname", null), text(d, R.id.tv_username));
		assertEquals("记账:1天", text(d, R.id.tv_usertianshu));
		assertEquals("您的投资经验领先5%的投手", text(d, R.id.tv_userdescription));
		// 18,540.00 is the two principals, 18000, plus 360 + 180 interest. The 6 periods are three
		// per investment.
		assertEquals("18,540.00", text(d, R.id.tv_daishouzonge));
		assertEquals("待收总额(元)6期", text(d, R.id.tv_daishouzongeandqishu));
		assertEquals("18,000.00", text(d, R.id.tv_zaitoubenjin));
		assertEquals("2", text(d, R.id.tv_touzibishu));
		assertEquals("2家平台", text(d, R.id.tv_tzptshu));
		assertEquals("0.00", text(d, R.id.tv_zaitouyishouzonge));
		// Both investments carry 12%, so any weighting by amount gives 12.00.
		assertEquals("12.00", text(d, R.id.tv_jiaquannianhua));
		ListView list = (ListView) d.view(R.id.listview_shouye);
		assertEquals(2, list.getAdapter().getCount());
		// The shares are of the pending total: 12360 / 18540 = 66.67% and 6180 / 18540 = 33.33%.
		// The test expects the larger platform in row 0.
		assertEquals("12,360.00|占比: 66.67%", row(list, 0, R.id.tv_daishouzonge, R.id.tv_beifenzhanbi));
		assertEquals("6,180.00|占比: 33.33%", row(list, 1, R.id.tv_daishouzonge, R.id.tv_beifenzhanbi));
		// Position 1 is the 6000 platform, whose name record returned as small.
		list.performItemClick(null, 1, 0);
		d.settle().waitFor(New_PlaceXiangQingActivity.class);
		assertEquals(small, text(d, R.id.tv_place));
		assertEquals("6,180.00", text(d, R.id.tv_daishouzonge));
		assertEquals("在投金额(元) 1笔", text(d, R.id.tv_top2_1));
		assertEquals("12.00%", text(d, R.id.tv_top3_2));
	}

	/** Two of three due periods received: the pies of the tab and of the platform count pending and received periods. */
	@Test
	public void breakdownOfPendingAndReceived() {
		AppDriver d = AppDriver.loggedIn();
		d.click(R.id.ll_third).waitFor(SaveOneActivity.class);
		// pickDate takes a zero-based month, so 0 here is January.
		pickDate(d, R.id.re_qixiriqi, 2026, 0, 15);
		// With detail true the save uses 保存, which leaves the dialog that receive accepts.
		record(d, 0, "12000", "12", "", 1, true);
		receive(d, 2);
		toAssets(d);
		d.click(R.id.ll_daishouzongewenhao).waitFor(New_BingXingActivity.class);
		// One period is left, 12000 principal plus one month's 120 interest. The two received
		// periods were interest only.
		assertEquals("待收总额(元) 1期|12,120.00|待收本金: 12,000.00|待收利息: 120.00|待收奖励: 0.00", pie(d));
		d.click(R.id.ll_back).click(R.id.ll_ztdszewenhao).waitFor(New_BingXingActivity.class);
		// 2 × 120 = 240, all of it interest, because the principal comes back only in the last
		// period.
		assertEquals("在投已收总额(元) 2期|240.00|在投已收本金: 0.00|在投已收利息: 240.00|在投已收奖励: 0.00", pie(d));
		d.click(R.id.ll_back);
		((ListView) d.view(R.id.listview_shouye)).performItemClick(null, 0, 0);
		// Only one platform was recorded, so position 0 is its row.
		d.settle().waitFor(New_PlaceXiangQingActivity.class);
		d.click(R.id.ll_wenhao).waitFor(New_BingXingActivity.class);
		assertEquals("待收总额(元) 1期", text(d, R.id.tv_daishouzongeandqishu));
		d.click(R.id.ll_back).click(R.id.ll_wenhao1).waitFor(New_BingXingActivity.class);
		assertEquals("已收总额(元) 2期|240.00|已收本金: 0.00|已收利息: 240.00|已收奖励: 0.00", pie(d));
	}

	/** 5% less a 20% fee, repaid 等额本金, is a real rate under 5%: "5%以下" by count and by amount. */
	@Test
	public void bucketSumsAndASliceTap() {
		AppDriver d = AppDriver.loggedIn();
		d.click(R.id.ll_third).waitFor(SaveOneActivity.class);
		// The pies count SQLite's last 12 local months; the form's default day is GMT+8's, which can be a month later.
		LocalDate lastMonth = LocalDate.now().minusMonths(1);
		// The month is passed zero-based, hence getMonthValue() - 1. Day 15 exists in every month.
		pickDate(d, R.id.re_qixiriqi, lastMonth.getYear(), lastMonth.getMonthValue() - 1, 15);
		// Back type 7 is the entry the last slice check reads as 等额本金. Back type 1, used below,
		// reads as 按月付息，到期还本.
		record(d, 0, "1000", "5", "20", 7, false);
		record(d, 1, "3000", "12", "", 1, false);
		toAssets(d);
		d.click(R.id.ll_touzizhanbi).waitFor(New_ZiChanTouZiZhanBiActivity.class);
		// 4,000.00 over 2笔 is the two investments together, 1000 + 3000.
		assertEquals("4,000.00", text(d, R.id.tv_p2_num));
		assertEquals("2笔", text(d, R.id.tv_p2_touzibishu));
		// rl_p2_sx2 switches the pie to rate buckets. The legend shows one slice until
		// tapUpperHalf selects the other.
		d.click(R.id.rl_p2_sx2);
		assertEquals("5%以下|投资总额(1笔)|1,000.00", slice(d));
		tapUpperHalf(d);
		assertEquals("10%-15%|投资总额(1笔)|3,000.00", slice(d));
		d.click(R.id.rl_p2_sx4);
		// Both amounts are under 10000, so the amount tab has a single slice holding both
		// investments.
		assertEquals("1万以下|投资总额(2笔)|4,000.00", slice(d));
		d.click(R.id.rl_p2_sx6);
		assertEquals("按月付息，到期还本|投资总额(1笔)|3,000.00", slice(d));
		tapUpperHalf(d);
		assertEquals("等额本金|投资总额(1笔)|1,000.00", slice(d));
	}

	@Test
	public void withNoInvestmentsThePiesShowNoData() {
		AppDriver d = AppDriver.loggedIn();
		toAssets(d);
		// With nothing recorded, the tab, the 待收 pie screen and each listed bucket tab show their
		// no-data view and hide the chart.
		assertEquals(View.VISIBLE, d.view(R.id.tv_nodata).getVisibility());
		d.click(R.id.ll_daishouzongewenhao).waitFor(New_BingXingActivity.class);
		assertEquals(View.VISIBLE, d.view(R.id.tv_nodata).getVisibility());
		assertEquals(View.GONE, d.view(R.id.chart).getVisibility());
		d.click(R.id.ll_back).click(R.id.ll_touzizhanbi).waitFor(New_ZiChanTouZiZhanBiActivity.class);
		for (int tab : new int[] { R.id.rl_p2_sx1, R.id.rl_p2_sx2, R.id.rl_p2_sx4, R.id.rl_p2_sx5, R.id.rl_p2_sx6 }) {
			d.click(tab);
			assertEquals(View.VISIBLE, d.view(R.id.tv_p2_nodata).getVisibility());
			assertEquals(View.GONE, d.view(R.id.chart2_pie).getVisibility());
			assertEquals("0笔", text(d, R.id.tv_p2_touzibishu));
		}
	}

	@Test
	public void historyOfFinishedInvestments() {
		AppDriver d = AppDriver.loggedIn();
		d.click(R.id.ll_third).waitFor(SaveOneActivity.class);
		pickDate(d, R.id.re_qixiriqi, 2026, 0, 15);
		// The trailing "1" makes this a 1-month investment on often-used platform 2.
		String place = record(d, 2, "12000", "12", "", 1, true, "1");
		// Receiving its only period finishes the investment. It leaves the pending list, so the
		// tab below shows no data, and it appears in the history.
		receive(d, 1);
		toAssets(d);
		assertEquals(View.VISIBLE, d.view(R.id.tv_nodata).getVisibility());
		d.click(R.id.ll_lishi).waitFor(New_ZiChan_LiShiActivity.class);
		// 12,120.00 is 12000 principal plus one month of 12% interest, 120.
		assertEquals("12,120.00", text(d, R.id.tv_yishouzonge));
		assertEquals("已收总额(元): 1期", text(d, R.id.tv_yishouzongeandqishu));
		assertEquals("12,000.00", text(d, R.id.tv_touzizonge));
		assertEquals("1笔", text(d, R.id.tv_tzbishu));
		assertEquals("120.00", text(d, R.id.tv_yishoulixi));
		assertEquals("12.00", text(d, R.id.tv_jiaquannianhua));
		assertEquals("1家平台", text(d, R.id.tv_ptshu));
		ListView list = (ListView) d.view(R.id.listview_lishi);
		// A single finished investment holds 100% of the history.
		assertEquals("12,000.00|占比: 100%", row(list, 0, R.id.tv_daishouzonge, R.id.tv_beifenzhanbi));
		list.performItemClick(null, 0, 0);
		d.settle().waitFor(New_PlaceLiShiXiangQingActivity.class);
		assertEquals(place, text(d, R.id.tv_place));
		assertEquals("12,120.00", text(d, R.id.tv_yishouzonge));
		assertEquals("12,000.00", text(d, R.id.tv_top1_2));
		// Back on the main screen, the 待收 total is zero because nothing is pending.
		d.click(R.id.ll_back).click(R.id.ll_daishou).waitFor(New_MainActivity.class);
		assertEquals("0.00", text(d, R.id.tv_daishouzonge));
	}

	@Test
	public void depositsAndWithdrawalsChangePlatformFundsAndDeleteRemovesOne() {
		AppDriver d = AppDriver.loggedIn();
		d.click(R.id.ll_third).waitFor(SaveOneActivity.class);
		record(d, 0, "12000", "12", "", 1, false);
		toAssets(d);
		((ListView) d.view(R.id.listview_shouye)).performItemClick(null, 0, 0);
		d.settle().waitFor(New_PlaceXiangQingActivity.class);
		// ll_nodata opens the deposit and withdrawal screen. A 1000 deposit is saved first, then
		// 提现 is chosen for a 200 withdrawal dated 5 March 2026 (month index 2).
		d.click(R.id.ll_nodata).waitFor(New_ChongZhiTixianActivity.class);
		d.type(R.id.et_jine, "1000").click(R.id.tv_queding);
		assertEquals("数据添加成功", toast());
		d.click(R.id.tv_tixian);
		pickDate(d, R.id.re_time, 2026, 2, 5);
		d.type(R.id.et_jine, "200").click(R.id.tv_queding).click(R.id.ll_back).waitFor(New_PlaceXiangQingActivity.class);
		assertEquals("1,000.00|200.00|1,160.00|-11,200.00", funds(d)); // 1000+360 interest-200; 1000-200-12000 invested
		ListView list = (ListView) d.view(R.id.listview);
		// Row 1 is the withdrawal, shown as a negative amount.
		assertEquals("2026-03-05|提现|-200.00", row(list, 1, R.id.tv_time, R.id.tv_tzjl_title, R.id.tv_zongje));
		list.performItemClick(null, 1, 0);
		d.settle();
		// btn3 of the row's dialog deletes that entry.
		AppDriver.dialog().findViewById(R.id.btn3).performClick();
		d.settle();
		assertEquals(1, list.getAdapter().getCount());
		// With the withdrawal gone, platform assets are 1000 + 360 = 1360 and available funds are
		// 1000 - 12000 = -11000.
		assertEquals("1,000.00|0.00|1,360.00|-11,000.00", funds(d));
		// Only the deposit row is left in fundflowdto.
		assertEquals(1, rows("SELECT id FROM fundflowdto WHERE type=0 AND money=1000").size());
		assertEquals(1, rows("SELECT id FROM fundflowdto").size());
	}

	/**
	 * Fills 记一笔 with the often-used platform at place, amount, rate % and fee % over 3 months (or months[0]), the
	 * back type at list position backType, and saves; with detail, 保存 (the app then offers the detail screen),
	 * else 保存并记下一笔. Returns the platform.
	 */
	private static String record(AppDriver d, int place, String amount, String rate, String fee, int backType, boolean detail,
			String... months) {
		tap(d, R.id.bro_place_re);
		d.waitFor(BroPlaceSelectActivity.class);
		ListView often = (ListView) d.view(R.id.ofen_list_view);
		// The click below needs row place to exist, so the test waits until the often-used list
		// has more than place rows.
		d.waitUntil("often-used platforms", () -> often.getAdapter().getCount() > place);
		often.performItemClick(null, place, 0);
		d.waitFor(SaveOneActivity.class);
		String name = text(d, R.id.place_value);
		// Sets the term unit to months and the rate to yearly before typing the values.
		d.view(R.id.radioMonth).performClick();
		d.view(R.id.radioYearRate).performClick();
		// Without months the term is 3. An empty fee string is typed as it stands.
		d.type(R.id.dead_line_input, months.length > 0 ? months[0] : "3").type(R.id.year_lilv_input, rate)
				.type(R.id.out_value_input, amount).type(R.id.manage_pay_input, fee);
		tap(d, R.id.huikuanfangshi_re);
		// Picks the repayment type by its position in the dialog's item list.
		shadowOf((AlertDialog) AppDriver.dialog()).clickOnItem(backType);
		d.settle();
		tap(d, detail ? R.id.save_button : R.id.save_re_button);
		// The form clears the platform field after a save, which marks the save as done.
		d.waitUntil("the save", () -> text(d, R.id.place_value).isEmpty());
		assertEquals("保存成功", toast());
		return name;
	}

	/** On the dialog after 保存: opens the detail, marks the first n (due) periods 已回, returns to 记一笔. */
	private static void receive(AppDriver d, int n) {
		((AlertDialog) AppDriver.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button of the post-save dialog opens the investment's detail screen.
		d.settle().waitFor(TouBiaoXiangXiActivity.class);
		// text2 switches the detail screen to the schedule list.
		d.click(R.id.text2);
		ListView plan = (ListView) d.view(R.id.invest_detail_list_view);
		for (int i = 0; i < n; i++) {
			// Each row click opens a dialog whose btn1 marks that period 已回, starting from the
			// first period.
			plan.performItemClick(null, i, 0);
			d.settle();
			AppDriver.dialog().findViewById(R.id.btn1).performClick();
			d.settle();
		}
		d.click(R.id.ll_back).waitFor(SaveOneActivity.class);
	}

	/** From 记一笔 (or the main screen) to the 资产 tab, closing the first-visit tips. */
	private static void toAssets(AppDriver d) {
		if (d.current() instanceof SaveOneActivity) {
			// Called right after record, the test is still on 记一笔 and must go back to reach the
			// main screen.
			tap(d, R.id.back_button_re);
		}
		d.waitFor(New_MainActivity.class);
		tap(d, R.id.ll_fourth);
		// The tips screen opens on the first visit, and tapping its image closes it.
		if (d.current() instanceof New_ZiChanTipsActivity) {
			d.click(R.id.iv_tips);
		}
		d.waitFor(New_MainActivity.class);
	}

	/** Taps the pie above its centre (slice 2 of two halves: slices run clockwise from 3 o'clock). */
	private static void tapUpperHalf(AppDriver d) {
		PieChart chart = (PieChart) d.view(R.id.chart2_pie);
		// x is the centre and y a quarter of the height, a point in the upper half of the pie.
		float x = chart.getWidth() / 2f, y = chart.getHeight() / 4f;
		long t = SystemClock.uptimeMillis();
		// A DOWN and an UP at the same point and time act as a tap on the chart.
		chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		d.settle();
	}

	private static String slice(AppDriver d) {
		// Reads the selected slice's label, count line and amount from the current window.
		return texts(d.current().getWindow().getDecorView(), R.id.tv_p2_bt_date, R.id.tv_p2_bt_jinebishu, R.id.tv_p2_bt_count);
	}

	private static String pie(AppDriver d) {
		return texts(d.current().getWindow().getDecorView(), R.id.tv_daishouzongeandqishu, R.id.tv_daishouzonge, R.id.tv_1,
				R.id.tv_2, R.id.tv_3);
	}

	private static String funds(AppDriver d) {
		return texts(d.current().getWindow().getDecorView(), R.id.tv_chongzhi, R.id.tv_tixian, R.id.tv_pingtaizichan,
				R.id.tv_keyongzijin);
	}

	private static String row(ListView list, int position, int... ids) {
		// Builds the row through the adapter, so it can be read even when it is not on screen.
		return texts(list.getAdapter().getView(position, null, list), ids);
	}

	private static String texts(View v, int... ids) {
		StringBuilder sb = new StringBuilder();
		for (int id : ids) {
			// The separator goes before every text but the first, so three ids give "a|b|c".
			sb.append(sb.length() == 0 ? "" : "|").append(((TextView) v.findViewById(id)).getText());
		}
		return sb.toString();
	}
}
