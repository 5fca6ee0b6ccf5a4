package com.pelmebex.yumitoushou.fragment;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX1DTO;
import com.pelmebex.yumitoushou.view.DemoBase;
import java.util.ArrayList;
import java.util.List;

/**
 * This asset fragment has three chart pages: a pie on page 2, a pie on page 3 and a bar chart on
 * page 4. Each page has its own filter rows and index, and the fragment itself receives both row
 * clicks and chart selections.
 */
public class ZiChanFragment extends DemoBase implements View.OnClickListener,OnChartValueSelectedListener{

    private List<ZiChanPageTwoSX1DTO> page2touzijinelist=new ArrayList<>();

    /**
     * This is read while the charts are configured, so it must be set before the initViewOf
     * methods run for the face to apply.
     */
    private Typeface mTf;

    private TextView tv_p4_nodata;

    private List<ZiChanPageThreeSX1DTO> page3touzizuhelist=new ArrayList<>();

    private List<ZiChanPageFourSX1DTO> page4touzijinelist=new ArrayList<>();

    private ImageView iv_p2_sx1,iv_p2_sx2,iv_p2_sx4,iv_p2_sx5,iv_p2_sx6;

    private RelativeLayout rl_p2_sx1,rl_p2_sx2,rl_p2_sx4,rl_p2_sx5,rl_p2_sx6;

    private TextView tv_p2_sx1,tv_p2_sx2,tv_p2_sx4,tv_p2_sx5,tv_p2_sx6;

    /**
     * This is the page 2 filter index. It starts at 1 and is reset to 1 on every refill.
     */
    private int click_page2_sx_index=1;


    private LinearLayout ll_p3_btn_dec6,ll_p3_btn_dec5;

    private TextView tv_p3_bannianshuju,tv_p3_yinianshuju,tv_p3_quanbushuju;

    private RelativeLayout rl_p3_sx1,rl_p3_sx2,rl_p3_sx3;

    private TextView tv_p3_sx1,tv_p3_sx2,tv_p3_sx3;

    private ImageView iv_p3_sx1,iv_p3_sx2,iv_p3_sx3;

    /**
     * This index is passed to the page 3 query and is reset to 1 on every refill, together with
     * the filter index below.
     */
    private int click_page3_hx_index=1;

    private int click_page3_sx_index=1;


    private ImageView iv_p4_sx1,iv_p4_sx2,iv_p4_sx3;

    private RelativeLayout rl_p4_sx1,rl_p4_sx2,rl_p4_sx3;

    private TextView tv_p4_sx1,tv_p4_sx2,tv_p4_sx3;

    /**
     * This is the page 4 filter index, reset to 1 on every refill.
     */
    private int click_page4_sx_index=1;

    private LinearLayout ll_p4_btn_ll3;

    private PieChart chart2_pie;

    private PieChart piechart_pg3;

    private BarChart barchart_pg4;

    private LinearLayout ll_wdzc, ll_tzgk, ll_ptsj, ll_ydsj;
    private TextView tv_1,
            tv_p2_title, tv_p2_num, tv_p2_touzijine, tv_p2_nodata,
            tv_p2_touzibishu, tv_p2_time, tv_p2_bt_date, tv_p2_bt_count, tv_p2_bt_jinebishu, tv_p3_title,
            tv_p3_num,  tv_p3_nodata, tv_p3_touzibishu,
            tv_p3_btn_title,  tv_p3_btn_pjnh,
            tv_p3_btn_dec1,  tv_p3_btn_dec1_value,
            tv_p3_btn_dec2,  tv_p3_btn_dec2_value,
            tv_p3_btn_dec3,  tv_p3_btn_dec3_value,
            tv_p3_btn_dec4,  tv_p3_btn_dec4_value,
            tv_p3_btn_dec5,   tv_p3_btn_dec5_value,
            tv_p3_btn_dec6,   tv_p3_btn_dec6_value,
            tv_p4_title,tv_p4_touzibishu,tv_p4_btn_title,tv_p4_title_top,tv_p4_num,
            tv_p4_btn_pjnh,tv_p4_btn_dec1,tv_p4_btn_dec1_value,tv_p4_btn_dec2,tv_p4_btn_dec2_value,
            tv_p4_btn_dec3,tv_p4_btn_dec3_value,tv_p4_btn_dec4,tv_p4_btn_dec4_value,tv_p4_btn_dec5,
            tv_p4_btn_dec5_value,tv_p4_time;
    private ImageView iv_pic1, iv_pic2, iv_pic3, iv_pic4,iv_p2_tubiao,iv_p3_tubiao;

    private View view2;


    /**
     * Binds page 2, registers this fragment for its filter rows and pie chart, configures the pie,
     * then fills it.
     */
    private void initViewOfPage2(View view){
        tv_p2_title = (TextView) view.findViewById(R.id.tv_p2_title);
        tv_p2_time = (TextView) view.findViewById(R.id.tv_p2_time);
        iv_p2_tubiao = (ImageView) view.findViewById(R.id.iv_p2_tubiao);
        tv_p2_touzijine = (TextView) view.findViewById(R.id.tv_p2_touzijine);
        tv_p2_touzibishu = (TextView) view.findViewById(R.id.tv_p2_touzibishu);
        tv_p2_num = (TextView) view.findViewById(R.id.tv_p2_num);

        tv_p2_sx1 = (TextView) view.findViewById(R.id.tv_p2_sx1);
        tv_p2_sx2 = (TextView) view.findViewById(R.id.tv_p2_sx2);
        tv_p2_sx4 = (TextView) view.findViewById(R.id.tv_p2_sx4);
        tv_p2_sx5 = (TextView) view.findViewById(R.id.tv_p2_sx5);
        tv_p2_sx6 = (TextView) view.findViewById(R.id.tv_p2_sx6);

        rl_p2_sx1 = (RelativeLayout) view.findViewById(R.id.rl_p2_sx1);
        rl_p2_sx2 = (RelativeLayout) view.findViewById(R.id.rl_p2_sx2);
        rl_p2_sx4 = (RelativeLayout) view.findViewById(R.id.rl_p2_sx4);
        rl_p2_sx5 = (RelativeLayout) view.findViewById(R.id.rl_p2_sx5);
        rl_p2_sx6 = (RelativeLayout) view.findViewById(R.id.rl_p2_sx6);


        // All filter rows on every page share this fragment as listener, so onClick has to
        // dispatch on the view id.
        rl_p2_sx1.setOnClickListener(this);
        rl_p2_sx2.setOnClickListener(this);
        rl_p2_sx4.setOnClickListener(this);
        rl_p2_sx5.setOnClickListener(this);
        rl_p2_sx6.setOnClickListener(this);


        iv_p2_sx1 = (ImageView) view.findViewById(R.id.iv_p2_sx1);
        iv_p2_sx2 = (ImageView) view.findViewById(R.id.iv_p2_sx2);
        iv_p2_sx4 = (ImageView) view.findViewById(R.id.iv_p2_sx4);
        iv_p2_sx5 = (ImageView) view.findViewById(R.id.iv_p2_sx5);
        iv_p2_sx6 = (ImageView) view.findViewById(R.id.iv_p2_sx6);

        tv_p2_bt_date = (TextView) view.findViewById(R.id.tv_p2_bt_date);
        tv_p2_bt_jinebishu = (TextView) view.findViewById(R.id.tv_p2_bt_jinebishu);
        tv_p2_bt_count = (TextView) view.findViewById(R.id.tv_p2_bt_count);
        tv_p2_nodata = (TextView) view.findViewById(R.id.tv_p2_nodata);
        // The chart is looked up in view2, not in the view passed in. view2 must already hold the
        // inflated page before this method runs, or the call throws NullPointerException.
        chart2_pie=(PieChart) view2.findViewById(R.id.chart2_pie);

        chart2_pie.setCenterTextSize(15f);
        // This one listener serves all three charts, so the selection callback has to tell which
        // chart fired.
        chart2_pie.setOnChartValueSelectedListener(this);

        chart2_pie.setDescription("");//本图标的描述
        chart2_pie.setDragDecelerationFrictionCoef(1f);//设置摩擦系数
        chart2_pie.setCenterTextTypeface(mTf);//设置中间文件的字体
        chart2_pie.setDrawHoleEnabled(true);//设置是否显示中间的洞
        chart2_pie.setHoleRadius(58f);//中间洞的半径
        // Both radii are percentages of the pie radius, so the translucent ring is the band from
        // 58% to 61%, three points wide. It is only visible while it stays above the hole radius.
        chart2_pie.setTransparentCircleRadius(61f);//中间一层透明圆的半径
        chart2_pie.setRotationAngle(0f);//设置起始旋转角度
        chart2_pie.setRotationEnabled(true);//设置是否允许旋转
        Legend legend2 = chart2_pie.getLegend();//获取图例对象
        legend2.setPosition(null);

        TianChongPage2();
    }

    /**
     * Refills page 2: it resets the filter, stamps the time, fetches the rows and picks a default
     * slice when there is data.
     */
    private void TianChongPage2(){
        click_page2_sx_index=1;

        tv_p2_time.setText(getTime());

        page2touzijinelist=Page2ChaXunXS1DTO();

        // With no rows nothing is drawn and no slice is selected, so the previous chart content
        // stays.
        if(page2touzijinelist.size()>0){
            setDataPage2_1_new();
            if(numlistp2_1.size()>0){
                // The first row's first field must be an integer string, or parseInt throws
                // NumberFormatException and the fill stops here. numlistp2_1 is checked only after
                // setDataPage2_1_new has run.
                page2_pie1_default_Click(Integer.parseInt(numlistp2_1.get(0)[0]));
            }

        }

    }


    /**
     * Binds page 3 and its three range buttons, configures its pie and fills it.
     */
    private void initViewOfPage3(View view){
        iv_p3_tubiao = (ImageView) view.findViewById(R.id.iv_p3_tubiao);
        tv_p3_title = (TextView) view.findViewById(R.id.tv_p3_title);
        tv_p3_touzibishu = (TextView) view.findViewById(R.id.tv_p3_touzibishu);
        tv_p3_num = (TextView) view.findViewById(R.id.tv_p3_num);

        tv_p3_bannianshuju = (TextView) view.findViewById(R.id.tv_p3_bannianshuju);
        tv_p3_bannianshuju.setOnClickListener(this);
        tv_p3_yinianshuju = (TextView) view.findViewById(R.id.tv_p3_yinianshuju);
        tv_p3_yinianshuju.setOnClickListener(this);
        tv_p3_quanbushuju = (TextView) view.findViewById(R.id.tv_p3_quanbushuju);
        tv_p3_quanbushuju.setOnClickListener(this);

        iv_p3_sx1 = (ImageView) view.findViewById(R.id.iv_p3_sx1);
        iv_p3_sx2 = (ImageView) view.findViewById(R.id.iv_p3_sx2);
        iv_p3_sx3 = (ImageView) view.findViewById(R.id.iv_p3_sx3);

        tv_p3_sx1 = (TextView) view.findViewById(R.id.tv_p3_sx1);
        tv_p3_sx2 = (TextView) view.findViewById(R.id.tv_p3_sx2);
        tv_p3_sx3 = (TextView) view.findViewById(R.id.tv_p3_sx3);

        rl_p3_sx3 = (RelativeLayout) view.findViewById(R.id.rl_p3_sx3);
        rl_p3_sx2 = (RelativeLayout) view.findViewById(R.id.rl_p3_sx2);
        rl_p3_sx1 = (RelativeLayout) view.findViewById(R.id.rl_p3_sx1);


        rl_p3_sx1.setOnClickListener(this);
        rl_p3_sx2.setOnClickListener(this);
        rl_p3_sx3.setOnClickListener(this);


        tv_p3_btn_title = (TextView) view.findViewById(R.id.tv_p3_btn_title);
        tv_p3_btn_pjnh = (TextView) view.findViewById(R.id.tv_p3_btn_pjnh);
        tv_p3_btn_dec1 = (TextView) view.findViewById(R.id.tv_p3_btn_dec1);
        tv_p3_btn_dec1_value = (TextView) view.findViewById(R.id.tv_p3_btn_dec1_value);
        tv_p3_btn_dec2 = (TextView) view.findViewById(R.id.tv_p3_btn_dec2);
        tv_p3_btn_dec2_value = (TextView) view.findViewById(R.id.tv_p3_btn_dec2_value);
        tv_p3_btn_dec3 = (TextView) view.findViewById(R.id.tv_p3_btn_dec3);
        tv_p3_btn_dec3_value = (TextView) view.findViewById(R.id.tv_p3_btn_dec3_value);
        tv_p3_btn_dec4 = (TextView) view.findViewById(R.id.tv_p3_btn_dec4);
        tv_p3_btn_dec4_value = (TextView) view.findViewById(R.id.tv_p3_btn_dec4_value);
        tv_p3_btn_dec5 = (TextView) view.findViewById(R.id.tv_p3_btn_dec5);
        tv_p3_btn_dec5_value = (TextView) view.findViewById(R.id.tv_p3_btn_dec5_value);
        tv_p3_btn_dec6 = (TextView) view.findViewById(R.id.tv_p3_btn_dec6);
        tv_p3_btn_dec6_value = (TextView) view.findViewById(R.id.tv_p3_btn_dec6_value);

        ll_p3_btn_dec5 = (LinearLayout) view.findViewById(R.id.ll_p3_btn_dec5);
        ll_p3_btn_dec6 = (LinearLayout) view.findViewById(R.id.ll_p3_btn_dec6);

        tv_p3_nodata = (TextView) view.findViewById(R.id.tv_p3_nodata);
        piechart_pg3=(PieChart) view.findViewById(R.id.chart3);

        // 设置圆饼显示中心
        piechart_pg3.setCenterTextSize(15f);
        piechart_pg3.setOnChartValueSelectedListener(this);
        piechart_pg3.setDescription("");
        piechart_pg3.setDragDecelerationFrictionCoef(1f);
        piechart_pg3.setCenterTextTypeface(mTf);
        piechart_pg3.setDrawHoleEnabled(true);
        piechart_pg3.setHoleRadius(58f);
        piechart_pg3.setTransparentCircleRadius(61f);
        piechart_pg3.setRotationAngle(0f);
        piechart_pg3.setRotationEnabled(true);
        Legend lengend3 = piechart_pg3.getLegend();
        lengend3.setPosition(null);
        TianChongPage3();
    }

    private void TianChongPage3(){

        page3_bt_viewll1();

        // Every refill returns both filters to their first option, so the user's last choice is
        // dropped and the query uses option 1.
        click_page3_hx_index=1;
        click_page3_sx_index=1;



        page3touzizuhelist=Page3ChaXunXS1DTO(click_page3_hx_index);
        // With an empty result the chart and the bottom texts are left as they were. Nothing here
        // switches page 3 to its no-data view.
        if(page3touzizuhelist.size()>0){
            setDataPage3();
            if(page3touzizuhelist.size()>0){
                // Page 3 selects its first slice by position 0, while page 2 passes the parsed
                // value of its first row.
                page3_pie1_default_Click(0);
            }
        }
    }


    /**
     * Binds page 4 and configures the bar chart with X labels at the bottom and only the left Y
     * axis, then fills it.
     */
    private void initViewOfPage4(View view){

        iv_p4_sx1 = (ImageView) view.findViewById(R.id.iv_p4_sx1);
        iv_p4_sx2 = (ImageView) view.findViewById(R.id.iv_p4_sx2);
        iv_p4_sx3 = (ImageView) view.findViewById(R.id.iv_p4_sx3);

        tv_p4_sx1 = (TextView) view.findViewById(R.id.tv_p4_sx1);
        tv_p4_sx2 = (TextView) view.findViewById(R.id.tv_p4_sx2);
        tv_p4_sx3 = (TextView) view.findViewById(R.id.tv_p4_sx3);

        rl_p4_sx1 = (RelativeLayout) view.findViewById(R.id.rl_p4_sx1);
        rl_p4_sx2 = (RelativeLayout) view.findViewById(R.id.rl_p4_sx2);
        rl_p4_sx3 = (RelativeLayout) view.findViewById(R.id.rl_p4_sx3);


        rl_p4_sx1.setOnClickListener(this);
        rl_p4_sx2.setOnClickListener(this);
        rl_p4_sx3.setOnClickListener(this);


        tv_p4_btn_title = (TextView) view.findViewById(R.id.tv_p4_btn_title);
        tv_p4_btn_pjnh = (TextView) view.findViewById(R.id.tv_p4_btn_pjnh);
        tv_p4_btn_dec1 = (TextView) view.findViewById(R.id.tv_p4_btn_dec1);
        tv_p4_btn_dec2 = (TextView) view.findViewById(R.id.tv_p4_btn_dec2);
        tv_p4_btn_dec3 = (TextView) view.findViewById(R.id.tv_p4_btn_dec3);
        tv_p4_btn_dec4 = (TextView) view.findViewById(R.id.tv_p4_btn_dec4);
        tv_p4_btn_dec5 = (TextView) view.findViewById(R.id.tv_p4_btn_dec5);

        tv_p4_btn_dec1_value = (TextView) view.findViewById(R.id.tv_p4_btn_dec1_value);
        tv_p4_btn_dec2_value = (TextView) view.findViewById(R.id.tv_p4_btn_dec2_value);
        tv_p4_btn_dec3_value = (TextView) view.findViewById(R.id.tv_p4_btn_dec3_value);
        tv_p4_btn_dec4_value = (TextView) view.findViewById(R.id.tv_p4_btn_dec4_value);
        tv_p4_btn_dec5_value = (TextView) view.findViewById(R.id.tv_p4_btn_dec5_value);

        ll_p4_btn_ll3 = (LinearLayout) view.findViewById(R.id.ll_p4_btn_ll3);

        tv_p4_title = (TextView) view.findViewById(R.id.tv_p4_title);
        tv_p4_touzibishu = (TextView) view.findViewById(R.id.tv_p4_touzibishu);
        tv_p4_num = (TextView) view.findViewById(R.id.tv_p4_num);
        tv_p4_nodata = (TextView) view.findViewById(R.id.tv_p4_nodata);



        tv_p4_title_top= (TextView) view.findViewById(R.id.tv_p4_title_top);
        tv_p4_time= (TextView) view.findViewById(R.id.tv_p4_time);

        barchart_pg4= (BarChart) view.findViewById(R.id.chart4);

        barchart_pg4.setDrawBarShadow(false);// 是否绘制柱形的阴影背景
        barchart_pg4.setDrawValueAboveBar(true);// 如果禁用，值将绘制在顶部的每个条目
        barchart_pg4.setDescription("");// 对数据集的描述
        barchart_pg4.setMaxVisibleValueCount(60);// 如果有值数超过该高，则该值将不被绘制
        barchart_pg4.setPinchZoom(false);// 如果禁用，x和y轴可单独放大。如果启用，两个轴可以同时放大
        barchart_pg4.setDrawGridBackground(false);// 设置是否绘制网格背景
        barchart_pg4.setOnChartValueSelectedListener(this);
        XAxis xAxis = barchart_pg4.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//点的显示位置，此处显示在底部
        xAxis.setTypeface(mTf);//点的标识字体
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(0);//点的标识间的间隔
        xAxis.setTextSize(10);
        YAxis leftAxis = barchart_pg4.getAxisLeft();
        leftAxis.setTypeface(mTf);
        leftAxis.setLabelCount(8);//y轴上显示的刻度数目，如果超出数据范围，会自动调节
        leftAxis.setDrawGridLines(false);//是否显示网格线
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//点的显示位置，此处显示在左侧
        // For an axis from 0 to 200, the 15% headroom adds 30, so the top of the scale sits at
        // 230.
        leftAxis.setSpaceTop(15f);//意思是在竖向最大值之上立出来的一段距离的百分比的值。
        YAxis rightAxis = barchart_pg4.getAxisRight();
        rightAxis.setEnabled(false);//是否显示右边刻度点，通常不显示
        Legend l = barchart_pg4.getLegend();
        l.setEnabled(false); //图标下面的显示，通常不显示
        TianChongPage4();
    }

    /**
     * Refills page 4 with a fixed title and three labels, queries and draws the bars, then toggles
     * the no-data state.
     */
    private void TianChongPage4(){
        tv_p4_title_top.setText("最近12个月投资总额分析");
        tv_p4_time.setText(getTime());

        tv_p4_btn_dec1.setText("投资总额");
        tv_p4_btn_dec2.setText("平台数");
        tv_p4_btn_dec3.setText("在投总额(元)");

        // Only three label pairs are used on this page. The fourth and fifth labels and their
        // values are set to GONE so they take no space.
        tv_p4_btn_dec4.setVisibility(View.GONE);
        tv_p4_btn_dec5.setVisibility(View.GONE);
        tv_p4_btn_dec4_value.setVisibility(View.GONE);
        tv_p4_btn_dec5_value.setVisibility(View.GONE);

        click_page4_sx_index=1;
        page4touzijinelist=Page4ChaXunXS1DTO();
        // This runs even when the list is empty, so setDataPage4 and the default click at index 0
        // must both cope with zero entries.
        setDataPage4(page4touzijinelist.size());
        // On every refill the bars grow along the Y axis over 2000 milliseconds.
        barchart_pg4.animateY(2000);
        page4_pie1_default_Click(0);

        // The data or no-data state follows PageFourCount1, not the size of the fetched list. It
        // is read only after the bars are set and the default bar is clicked.
        if(PageFourCount1>0){
            HaveData_page4(true);

        }else{
            HaveData_page4(false);

        }
    }


    /**
     * These are the rows for the page 2 pie. Element [0] of the first row is parsed as an integer
     * to pick the default slice.
     */
    List<String[]> numlistp2_1=new ArrayList<String[]>();

    /**
     * This decides whether page 4 shows data or its no-data state.
     */
    private int PageFourCount1=0;


    private void initViews(View view){
        ll_wdzc = (LinearLayout) view.findViewById(R.id.ll_wdzc);
        ll_tzgk = (LinearLayout) view.findViewById(R.id.ll_tzgk);
        ll_ptsj = (LinearLayout) view.findViewById(R.id.ll_ptsj);
        ll_ydsj = (LinearLayout) view.findViewById(R.id.ll_ydsj);

        // Each tab gets its own listener carrying its index, 0 to 3 in this order.
        ll_wdzc.setOnClickListener(new MyOnClickListener(0));
        ll_tzgk.setOnClickListener(new MyOnClickListener(1));
        ll_ptsj.setOnClickListener(new MyOnClickListener(2));
        ll_ydsj.setOnClickListener(new MyOnClickListener(3));

        tv_1 = (TextView) view.findViewById(R.id.tv_1);
        // tv_1 starts in the highlight colour, so the first tab is shown as selected.
        // getActivity() is non-null only while the fragment is attached, so this must run after
        // attachment.
        tv_1.setTextColor(getActivity().getResources().getColor(R.color.shenhuang));
        tv_2 = (TextView) view.findViewById(R.id.tv_2);
        tv_3 = (TextView) view.findViewById(R.id.tv_3);
        tv_4 = (TextView) view.findViewById(R.id.tv_4);

        iv_pic1 = (ImageView) view.findViewById(R.id.iv_pic1);
        iv_pic2 = (ImageView) view.findViewById(R.id.iv_pic2);
        iv_pic3 = (ImageView) view.findViewById(R.id.iv_pic3);
        iv_pic4 = (ImageView) view.findViewById(R.id.iv_pic4);
    }

}
