package com.pelmebex.yumitoushou.fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX4DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSXDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX4DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX5DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX6DTO;
import com.pelmebex.yumitoushou.view.DemoBase;
import java.util.ArrayList;
import java.util.List;

/**
 * Asset screen with four pages of filter tabs. Each tab highlights itself, stores its index,
 * reloads that page's list and redraws the chart. The click_pageN index fields keep the current
 * choice so later clicks can rebuild the same view.
 */
public class ZiChanFragment extends DemoBase implements View.OnClickListener,
		OnChartValueSelectedListener {
	private TextView tv_duostianhuikuan;
	private ImageView iv_p1_more;

	private ImageView iv_sx1;
	private ImageView iv_sx2;
	private ImageView iv_sx3;
	private ImageView iv_sx4;

	private BarChart barchart_pg1;
	private BarChart barchart_pg4;

	private LinearLayout ll_p1_gengduo;
	private LinearLayout ll_p1_base;

	private List<ZiChanPageOneSXDTO> page1DtoList = new ArrayList<ZiChanPageOneSXDTO>();
	private List<ZiChanPageOneSX2DTO> page1Dto2List = new ArrayList<ZiChanPageOneSX2DTO>();
	private List<ZiChanPageOneSX3DTO> page1Dto3List = new ArrayList<ZiChanPageOneSX3DTO>();
	private List<ZiChanPageOneSX4DTO> page1Dto4List = new ArrayList<ZiChanPageOneSX4DTO>();
	private int click_page1_sx_index = 1; // 标记当前筛选选中的是哪一个 默认是1
	private int click_page2_sx_index = 1; // 标记当前筛选选中的是哪一个 默认是1
	private int click_page3_hx_index = 1; // 标记当前半年|近一年|全部按钮选中的是哪一个 默认是1 1是半年
	private int click_page3_sx_index = 1; // 标记当前投资组合|待收|已收按钮选中的是哪一个 默认是1 1是投资组合
	private int click_page4_sx_index = 1; // 标记当前投资总额|已收总额|待收总额按钮选中的是哪一个 默认是1 1是投资总额

	private TextView tv_sx1;
	private TextView tv_sx2;
	private TextView tv_sx3;
	private TextView tv_sx4;

	/**
	 * Picks the branch of the next lol_btn_more click. It starts false, so the first click hides
	 * ll_p1_gengduo, shows ll_p1_base with the arrow_dwon image, and sets the flag to true.
	 */
	private Boolean arrow_up = false;

	private int PageFourCount1 = 0;// 标记第四页投资总额是否有数据
	private int PageFourCount2 = 0;// 标记第四页已收总额是否有数据
	private int PageFourCount3 = 0;// 标记第四页待收总额是否有数据

	private TextView tv_p2_sx1;
	private TextView tv_p2_sx2;
	private TextView tv_p2_sx4;
	private TextView tv_p2_sx5;
	private TextView tv_p2_sx6;
	private TextView tv_p2_touzijine;
	private ImageView iv_p2_sx1;
	private ImageView iv_p2_sx2;
	private ImageView iv_p2_sx4;
	private ImageView iv_p2_sx5;
	private ImageView iv_p2_sx6;

	private TextView tv_p3_bannianshuju;
	private TextView tv_p3_yinianshuju;
	private TextView tv_p3_quanbushuju;
	private TextView tv_p3_sx1;
	private TextView tv_p3_sx2;
	private TextView tv_p3_sx3;
	private TextView tv_p3_title;
	private ImageView iv_p3_sx1;
	private ImageView iv_p3_sx2;
	private ImageView iv_p3_sx3;

	private TextView tv_p4_sx1;
	private TextView tv_p4_sx2;
	private TextView tv_p4_sx3;
	private TextView tv_p4_title;
	private TextView tv_p4_title_top;
	private TextView tv_p4_btn_dec1;
	private TextView tv_p4_btn_dec2;
	private TextView tv_p4_btn_dec3;
	private TextView tv_p4_btn_dec4;
	private TextView tv_p4_btn_dec4_value;
	private TextView tv_p4_btn_dec5;
	private TextView tv_p4_btn_dec5_value;
	private ImageView iv_p4_sx1;
	private ImageView iv_p4_sx2;
	private ImageView iv_p4_sx3;

	// 投资金额
	private List<ZiChanPageTwoSX1DTO> page2touzijinelist = new ArrayList<ZiChanPageTwoSX1DTO>();
	// 加权年化
	private List<ZiChanPageTwoSX2DTO> page2jiaquannianhualist = new ArrayList<ZiChanPageTwoSX2DTO>();

	// 金额占比
	private List<ZiChanPageTwoSX4DTO> page2jinezhanbilist = new ArrayList<ZiChanPageTwoSX4DTO>();
	// 投资期限
	private List<ZiChanPageTwoSX5DTO> page2touziqixianlist = new ArrayList<ZiChanPageTwoSX5DTO>();
	// 投资还款方式
	private List<ZiChanPageTwoSX6DTO> page2touzihuankuanfangshilist = new ArrayList<ZiChanPageTwoSX6DTO>();

	// 投资组合
	private List<ZiChanPageThreeSX1DTO> page3touzizuhelist = new ArrayList<ZiChanPageThreeSX1DTO>();

	private List<ZiChanPageThreeSX2DTO> page3dslist = new ArrayList<ZiChanPageThreeSX2DTO>();

	private List<ZiChanPageThreeSX3DTO> page3yslist = new ArrayList<ZiChanPageThreeSX3DTO>();

	private List<ZiChanPageFourSX1DTO> page4touzijinelist = new ArrayList<ZiChanPageFourSX1DTO>();

	private List<ZiChanPageFourSX2DTO> page4yslist = new ArrayList<ZiChanPageFourSX2DTO>();

	private List<ZiChanPageFourSX3DTO> page4dslist = new ArrayList<ZiChanPageFourSX3DTO>();
	/**
	 * Default-selection sources for page 2. In the _1 and _6 rows, one element is parsed with
	 * Integer.parseInt. The Integer lists give the selection directly.
	 */
	List<String[]> numlistp2_1 = new ArrayList<String[]>();
	List<Integer> numlistp2_2 = new ArrayList<Integer>();
	List<Integer> numlistp2_4 = new ArrayList<Integer>();
	List<Integer> numlistp2_5 = new ArrayList<Integer>();
	List<String[]> numlistp2_6 = new ArrayList<String[]>();

	/**
	 * All tabs on a page share the same label and indicator views. Each case therefore resets
	 * every sibling to gray / GONE, so exactly one tab looks selected.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lol_btn_more:
			// Both branches flip the flag after swapping the two layouts, so repeated clicks
			// alternate between the expanded and the base layout.
			if (arrow_up) {
				ll_p1_gengduo.setVisibility(View.VISIBLE);
				ll_p1_base.setVisibility(View.GONE);
				iv_p1_more.setBackgroundResource(R.drawable.arrow_up);
				arrow_up = false;
			} else {
				ll_p1_gengduo.setVisibility(View.GONE);
				ll_p1_base.setVisibility(View.VISIBLE);
				iv_p1_more.setBackgroundResource(R.drawable.arrow_dwon);
				arrow_up = true;
			}

			break;
		case R.id.rl_sx1:
			tv_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_sx1.setVisibility(View.VISIBLE);
			iv_sx2.setVisibility(View.GONE);
			iv_sx3.setVisibility(View.GONE);
			iv_sx4.setVisibility(View.GONE);
			// Stored before the query because Page1ChaXunXSDTO takes the index as its argument.
			// The other page-1 queries take no argument.
			click_page1_sx_index = 1;
			tv_duostianhuikuan.setText("过去30天回款");

			page1DtoList = Page1ChaXunXSDTO(click_page1_sx_index);
			// The bar count passed in is the list size, so an empty result draws no bars.
			setDataPage1(page1DtoList.size());
			barchart_pg1.animateY(2000);
			// A default selection at position 0 is made only when there is data; an empty list
			// leaves nothing selected.
			if (page1DtoList.size() > 0) {
				page1_pie1_default_Click(0);
			}
			break;
		case R.id.rl_sx2:

			tv_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_sx2.setVisibility(View.VISIBLE);
			iv_sx1.setVisibility(View.GONE);
			iv_sx3.setVisibility(View.GONE);
			iv_sx4.setVisibility(View.GONE);
			click_page1_sx_index = 2;
			tv_duostianhuikuan.setText("过去6月回款");

			// Each page-1 tab fills its own list field, so switching tabs does not overwrite the
			// other tabs' data.
			page1Dto2List = Page1ChaXunXS2DTO();
			setDataPage1_1(page1Dto2List.size());
			barchart_pg1.animateY(2000);
			if (page1Dto2List.size() > 0) {
				page1_pie2_default_Click(0);
			}
			break;
		case R.id.rl_sx3:

			tv_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_sx3.setVisibility(View.VISIBLE);
			iv_sx2.setVisibility(View.GONE);
			iv_sx1.setVisibility(View.GONE);
			iv_sx4.setVisibility(View.GONE);
			click_page1_sx_index = 3;
			tv_duostianhuikuan.setText("未来30天待收");

			page1Dto3List = Page1ChaXunXS3DTO();
			setDataPage1_2(page1Dto3List.size());
			barchart_pg1.animateY(2000);
			if (page1Dto3List.size() > 0) {
				page1_pie3_default_Click(0);
			}
			break;
		case R.id.rl_sx4:

			tv_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_sx4.setVisibility(View.VISIBLE);
			iv_sx2.setVisibility(View.GONE);
			iv_sx3.setVisibility(View.GONE);
			iv_sx1.setVisibility(View.GONE);
			click_page1_sx_index = 4;
			tv_duostianhuikuan.setText("未来6月待收");

			page1Dto4List = Page1ChaXunXS4DTO();
			setDataPage1_3(page1Dto4List.size());
			barchart_pg1.animateY(2000);
			if (page1Dto4List.size() > 0) {
				page1_pie4_default_Click(0);
			}
			break;
		// 第二页按钮操作=====================
		case R.id.rl_p2_sx1:
			tv_p2_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p2_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx5.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx6.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p2_sx1.setVisibility(View.VISIBLE);
			iv_p2_sx2.setVisibility(View.GONE);
			iv_p2_sx4.setVisibility(View.GONE);
			iv_p2_sx5.setVisibility(View.GONE);
			iv_p2_sx6.setVisibility(View.GONE);
			tv_p2_touzijine.setText("投资总额");
			// Page-2 indices are 1, 2, 4, 5, 6 and match the view ids; no tab uses 3.
			click_page2_sx_index = 1;

			page2touzijinelist = Page2ChaXunXS1DTO();
			setDataPage2_1_new();
			// numlistp2_1 is read only after setDataPage2_1_new has run. The selected slice comes
			// from the first string of the first row, e.g. a row {"2", ...} selects 2.
			// Integer.parseInt throws NumberFormatException if that string is not a decimal
			// integer.
			if (numlistp2_1.size() > 0) {
				page2_pie1_default_Click(Integer.parseInt(numlistp2_1.get(0)[0]));
			}
			break;

		case R.id.rl_p2_sx2:
			tv_p2_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p2_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx5.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx6.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p2_sx2.setVisibility(View.VISIBLE);
			iv_p2_sx1.setVisibility(View.GONE);
			iv_p2_sx4.setVisibility(View.GONE);
			iv_p2_sx5.setVisibility(View.GONE);
			iv_p2_sx6.setVisibility(View.GONE);
			tv_p2_touzijine.setText("年化利率");
			click_page2_sx_index = 2;

			page2jiaquannianhualist = Page2ChaXunXS2DTO();
			setDataPage2_2_new();
			// Unlike tab 1, the selection here is the stored Integer itself, with no parsing.
			if (numlistp2_2.size() > 0) {
				page2_pie2_default_Click(numlistp2_2.get(0));
			}

			break;
		case R.id.rl_p2_sx4:
			tv_p2_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p2_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx5.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx6.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p2_sx4.setVisibility(View.VISIBLE);
			iv_p2_sx1.setVisibility(View.GONE);
			iv_p2_sx2.setVisibility(View.GONE);
			iv_p2_sx5.setVisibility(View.GONE);
			iv_p2_sx6.setVisibility(View.GONE);
			tv_p2_touzijine.setText("金额占比");
			// This tab draws through setDataPage2_1, while tab 1 uses setDataPage2_1_new.
			click_page2_sx_index = 4;
			page2jinezhanbilist = Page2ChaXunXS4DTO();
			setDataPage2_1();
			if (numlistp2_4.size() > 0) {
				page2_pie3_default_Click(numlistp2_4.get(0));
			}
			break;
		case R.id.rl_p2_sx5:
			tv_p2_sx5.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p2_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx6.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p2_sx5.setVisibility(View.VISIBLE);
			iv_p2_sx1.setVisibility(View.GONE);
			iv_p2_sx2.setVisibility(View.GONE);
			iv_p2_sx4.setVisibility(View.GONE);
			iv_p2_sx6.setVisibility(View.GONE);
			tv_p2_touzijine.setText("投资期限");
			click_page2_sx_index = 5;
			page2touziqixianlist = Page2ChaXunXS5DTO();
			// The term and repayment-method tabs pass the full list, a range of 100.0F and a total
			// from getallcount or getallcount1, matching the list's element type.
			setDataPage2_2(page2touziqixianlist.size(), 100.0F,
					page2touziqixianlist,
					getallcount(page2touziqixianlist));
			if (numlistp2_5.size() > 0) {
				page2_pie4_default_Click(numlistp2_5.get(0));
			}
			break;
		case R.id.rl_p2_sx6:
			tv_p2_sx6.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p2_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx5.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p2_sx6.setVisibility(View.VISIBLE);
			iv_p2_sx1.setVisibility(View.GONE);
			iv_p2_sx2.setVisibility(View.GONE);
			iv_p2_sx4.setVisibility(View.GONE);
			iv_p2_sx5.setVisibility(View.GONE);
			tv_p2_touzijine.setText("还款方式");
			click_page2_sx_index = 6;

			page2touzihuankuanfangshilist = Page2ChaXunXS6DTO();
			setDataPage2_3(page2touzihuankuanfangshilist.size(), 100.0F,
					page2touzihuankuanfangshilist,
					getallcount1(page2touzihuankuanfangshilist));
			if (numlistp2_6.size() > 0) {
				// For this tab the selection comes from the second string of the first row, not
				// the first as on tab 1.
				page2_pie5_default_Click(Integer.parseInt(numlistp2_6.get(0)[1]));
			}
			break;
		// 第二页按钮点击结束=============================
		// 第三页按钮点击====================================
		// 半年/近1年/全部数据
		case R.id.tv_p3_bannianshuju:
			tv_p3_bannianshuju.setTextColor(getActivity().getResources()
					.getColor(R.color.huangf93));
			tv_p3_yinianshuju.setTextColor(getActivity().getResources()
					.getColor(R.color.hei9));
			tv_p3_quanbushuju.setTextColor(getActivity().getResources()
					.getColor(R.color.hei9));

			tv_p3_bannianshuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_baise);
			tv_p3_yinianshuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_shense);
			tv_p3_quanbushuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_shense);
			// The value 1 means half-year, 2 one year, 3 all data. Stored first because every
			// page-3 query takes click_page3_hx_index.
			click_page3_hx_index = 1;
			// Changing the time range keeps the chart type in click_page3_sx_index and only
			// reloads that type. The range buttons change colour and background, not indicator
			// visibility.
			if (click_page3_sx_index == 1) {
				page3touzizuhelist = Page3ChaXunXS1DTO(click_page3_hx_index);
				setDataPage3();
				page3_pie1_default_Click(0);
			} else if (click_page3_sx_index == 2) {
				// The waiting-receipt chart is drawn with the list size, while the portfolio and
				// received charts read their lists inside the setData call.
				page3dslist = Page3ChaXunXS2DTO(click_page3_hx_index);
				setDataPage3_1(page3dslist.size());
				page3_pie2_default_Click(0);
			} else if (click_page3_sx_index == 3) {
				page3yslist = Page3ChaXunXS3DTO(click_page3_hx_index);
				setDataPage3_2();
				page3_pie3_default_Click(0);
			}
			break;
		case R.id.tv_p3_yinianshuju:
			tv_p3_yinianshuju.setTextColor(getActivity().getResources()
					.getColor(R.color.huangf93));
			tv_p3_bannianshuju.setTextColor(getActivity().getResources()
					.getColor(R.color.hei9));
			tv_p3_quanbushuju.setTextColor(getActivity().getResources()
					.getColor(R.color.hei9));

			tv_p3_yinianshuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_baise);
			tv_p3_bannianshuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_shense);
			tv_p3_quanbushuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_shense);
			click_page3_hx_index = 2;

			if (click_page3_sx_index == 1) {
				page3touzizuhelist = Page3ChaXunXS1DTO(click_page3_hx_index);
				setDataPage3();
				page3_pie1_default_Click(0);
			} else if (click_page3_sx_index == 2) {
				page3dslist = Page3ChaXunXS2DTO(click_page3_hx_index);
				setDataPage3_1(page3dslist.size());
				page3_pie2_default_Click(0);
			} else if (click_page3_sx_index == 3) {
				page3yslist = Page3ChaXunXS3DTO(click_page3_hx_index);
				setDataPage3_2();
				page3_pie3_default_Click(0);
			}
			break;
		case R.id.tv_p3_quanbushuju:
			tv_p3_quanbushuju.setTextColor(getActivity().getResources()
					.getColor(R.color.huangf93));
			tv_p3_bannianshuju.setTextColor(getActivity().getResources()
					.getColor(R.color.hei9));
			tv_p3_yinianshuju.setTextColor(getActivity().getResources()
					.getColor(R.color.hei9));

			tv_p3_quanbushuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_baise);
			tv_p3_bannianshuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_shense);
			tv_p3_yinianshuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_shense);
			click_page3_hx_index = 3;

			if (click_page3_sx_index == 1) {
				page3touzizuhelist = Page3ChaXunXS1DTO(click_page3_hx_index);
				setDataPage3();
				page3_pie1_default_Click(0);
			} else if (click_page3_sx_index == 2) {
				page3dslist = Page3ChaXunXS2DTO(click_page3_hx_index);
				setDataPage3_1(page3dslist.size());
				page3_pie2_default_Click(0);
			} else if (click_page3_sx_index == 3) {
				page3yslist = Page3ChaXunXS3DTO(click_page3_hx_index);
				setDataPage3_2();
				page3_pie3_default_Click(0);
			}
			break;
		case R.id.rl_p3_sx1:
			tv_p3_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p3_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p3_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p3_sx1.setVisibility(View.VISIBLE);
			iv_p3_sx2.setVisibility(View.GONE);
			iv_p3_sx3.setVisibility(View.GONE);

			// Portfolio and waiting-receipt share page3_bt_viewll1; the received tab uses
			// page3_bt_viewll3.
			page3_bt_viewll1();

			tv_p3_title.setText("我的投资组合");
			// The chart type is stored before the query, and the current time range is reused. For
			// example, after tapping "近一年", this tab loads the one-year portfolio.
			click_page3_sx_index = 1;
			page3touzizuhelist = Page3ChaXunXS1DTO(click_page3_hx_index);
			setDataPage3();
			// Unlike the time-range buttons, the chart-type tabs make the default selection only
			// when the list is non-empty.
			if (page3touzizuhelist.size() > 0) {
				page3_pie1_default_Click(0);
			}
			break;
		case R.id.rl_p3_sx2:
			tv_p3_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p3_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p3_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p3_sx2.setVisibility(View.VISIBLE);
			iv_p3_sx1.setVisibility(View.GONE);
			iv_p3_sx3.setVisibility(View.GONE);

			page3_bt_viewll1();

			tv_p3_title.setText("待收分布");
			click_page3_sx_index = 2;
			page3dslist = Page3ChaXunXS2DTO(click_page3_hx_index);
			setDataPage3_1(page3dslist.size());
			if (page3dslist.size() > 0) {
				page3_pie2_default_Click(0);
			}
			break;
		case R.id.rl_p3_sx3:
			tv_p3_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p3_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p3_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p3_sx3.setVisibility(View.VISIBLE);
			iv_p3_sx1.setVisibility(View.GONE);
			iv_p3_sx2.setVisibility(View.GONE);

			page3_bt_viewll3();

			tv_p3_title.setText("已收分布");
			click_page3_sx_index = 3;

			page3yslist = Page3ChaXunXS3DTO(click_page3_hx_index);
			setDataPage3_2();
			if (page3yslist.size() > 0) {
				page3_pie3_default_Click(0);
			}
			break;

		// 第三页按钮点击结束====================================

		// 第四页按钮操作======================================
		case R.id.rl_p4_sx1:
			tv_p4_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p4_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p4_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p4_sx1.setVisibility(View.VISIBLE);
			iv_p4_sx2.setVisibility(View.GONE);
			iv_p4_sx3.setVisibility(View.GONE);

			// The three page-4 tabs reuse the same title and description views, so each tab must
			// set every label it shows.
			tv_p4_title_top.setText("最近12个月投资总额分析");
			tv_p4_title.setText("投资总额");
			tv_p4_btn_dec1.setText("投资总额");
			tv_p4_btn_dec2.setText("平台数");
			tv_p4_btn_dec3.setText("在投总额(元)");
			// The invested-total tab has only three description rows, so the fourth and fifth
			// labels and values are hidden. The other two tabs show them again.
			tv_p4_btn_dec4.setVisibility(View.GONE);
			tv_p4_btn_dec5.setVisibility(View.GONE);
			tv_p4_btn_dec4_value.setVisibility(View.GONE);
			tv_p4_btn_dec5_value.setVisibility(View.GONE);
			click_page4_sx_index = 1;
			// The old list is emptied and then replaced by the query result. The chart is drawn
			// with the new list's size.
			page4touzijinelist.clear();
			page4touzijinelist = Page4ChaXunXS1DTO();
			setDataPage4(page4touzijinelist.size());
			barchart_pg4.animateY(2000);
			page4_pie1_default_Click(0);
			// The data flag is checked only after the list is reloaded, drawn and
			// default-selected, so HaveData_page4 reflects the new query. A count of 0 shows the
			// no-data state.
			if (PageFourCount1 > 0) {
				HaveData_page4(true);
			} else {
				HaveData_page4(false);
			}
			break;
		case R.id.rl_p4_sx2:
			tv_p4_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p4_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p4_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p4_sx2.setVisibility(View.VISIBLE);
			iv_p4_sx1.setVisibility(View.GONE);
			iv_p4_sx3.setVisibility(View.GONE);

			// Re-shown here because tab 1 hides these rows; without this, they would stay hidden
			// after switching from tab 1.
			tv_p4_btn_dec4.setVisibility(View.VISIBLE);
			tv_p4_btn_dec5.setVisibility(View.VISIBLE);
			tv_p4_btn_dec4_value.setVisibility(View.VISIBLE);
			tv_p4_btn_dec5_value.setVisibility(View.VISIBLE);

			tv_p4_title_top.setText("最近12个月已收总额分析");
			tv_p4_title.setText("已收总额");
			tv_p4_btn_dec1.setText("已收总额");
			tv_p4_btn_dec2.setText("已收本金(元)");
			tv_p4_btn_dec3.setText("应收收益(元)");
			tv_p4_btn_dec4.setText("已收利息(元)");
			tv_p4_btn_dec5.setText("已收奖励(元)");
			click_page4_sx_index = 2;

			page4yslist.clear();
			page4yslist = Page4ChaXunXS2DTO();
			setDataPage4_2(page4yslist.size());
			barchart_pg4.animateY(2000);
			page4_pie2_default_Click(0);
			// PageFourCount2 is used for this tab and PageFourCount3 for the next; each tab reads
			// only its own count.
			if (PageFourCount2 > 0) {
				HaveData_page4(true);
			} else {
				HaveData_page4(false);
			}

			break;
		case R.id.rl_p4_sx3:
			tv_p4_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p4_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p4_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p4_sx3.setVisibility(View.VISIBLE);
			iv_p4_sx1.setVisibility(View.GONE);
			iv_p4_sx2.setVisibility(View.GONE);

			// This tab covers twelve months before and after, where the other two cover the last
			// twelve months only.
			tv_p4_title_top.setText("前后12个月待收总额分析");
			tv_p4_title.setText("待收总额");
			tv_p4_btn_dec1.setText("待收总额");
			tv_p4_btn_dec2.setText("待收本金(元)");
			tv_p4_btn_dec3.setText("待收利息(元)");
			tv_p4_btn_dec4.setText("待收奖励(元)");
			tv_p4_btn_dec5.setText("逾期总额(元)");
			tv_p4_btn_dec4.setVisibility(View.VISIBLE);
			tv_p4_btn_dec5.setVisibility(View.VISIBLE);
			tv_p4_btn_dec4_value.setVisibility(View.VISIBLE);
			tv_p4_btn_dec5_value.setVisibility(View.VISIBLE);
			click_page4_sx_index = 3;
			page4dslist.clear();
			page4dslist = Page4ChaXunXS3DTO();
			// The bar count is the reloaded list size, as on the other page-4 tabs.
			setDataPage4_3(page4dslist.size());
			page4_pie3_default_Click(0);
			if (PageFourCount3 > 0) {
				HaveData_page4(true);
			} else {
				HaveData_page4(false);
			}

			break;

		// 第四页按钮操作结束===================================
		default:
			break;
		}
	}

}
