/*
 * Shows one saved investment record, chosen by the integer "id" extra, as a two-page pager: page 0
 * holds summary figures and page 1 lists its repayment rows. onCreate builds the widgets and the
 * pager, then getSaveOneDTOById runs one aggregate SQL query and hands the parsed values to
 * setContent, which fills page 0. getDetailHuiData loads the repayment rows into touDetailHuiList,
 * which the list adapter shares, each time page 1 is selected. Tapping a row opens a dialog chosen
 * by the row's state; each action writes the new state through SQL and UpdateCalState, then
 * reloads both pages so the summary counts and sums follow the change.
 */
package com.pelmebex.yumitoushou.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.adpter.TouDetailHuiAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.TouDetailHuiDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.CalPrizeUtil;
import com.pelmebex.yumitoushou.utils.DateUtil;
import com.pelmebex.yumitoushou.utils.DialogUtils;
import com.pelmebex.yumitoushou.utils.SetContentByNumber;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.utils.Tools;
import com.pelmebex.yumitoushou.utils.UpdateCalState;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TouBiaoXiangXiActivity extends Activity implements View.OnClickListener{
	private ViewPager viewPager; 
	private ImageView imageView;// 动画图片  
    private TextView textView1, textView2;  
    private List<View> views; // Tab页面列表  
    private int offset = 0; // 动画图片偏移量  
    private int currIndex = 0;// 当前页卡编号  
    private int bmpW;// 动画图片宽度  
    private View view1,view2,view3;//各个页卡  
    //回款详情的list
    ListView detailListView;
    //返回
    private LinearLayout ll_back;
    //编辑
    private LinearLayout ll_bianji;
    /**
     * Primary key of the investment record; it is -1 when the starting intent has no "id" extra,
     * and onActivityResult replaces it with the id returned by the edit screen.
     */
    private int id;
    // 投资数据的相关textview
    TextView opr_time_tv,pingtainame,//平台，时间
             pro_detail_tv;//项目名称
    //logo
    ImageView logoIv;
    //回款进度
    ProgressBar progressBar;
    //投资金额
    TextView invest_value;
    //已收本息
    TextView real_get_all;
    //已收本金
    TextView yishoubenjin;
    //已收利息
    TextView yishoulixi;
    //投资利率
    TextView touzililv;
    //起息日期
    TextView qixiriqi;
    //投资期限
    TextView touziqixian;
    //投资时间
    TextView touzishijianTv;
    //额外奖金
    TextView ewaijiangjin;
    //应收利息
    TextView yingshoulixiTv;
    //管理费
    TextView guanlifei;
    //还款方式
    TextView huankuanfangshi;
    //还款期数
    TextView huankuanqishu;
    //已收奖励
    TextView yishoujiangli;
    //应收奖金
    TextView yingshoujiangjin;
    //投标奖励
    TextView toubiaojiangli;
    //续投奖励
    TextView xutoujiangli;
    //实际年利率
    TextView real_nian_lilv;
    //备注
    TextView reMark;
    //保存的实体类
    SaveOneDTO saveOneDTO;
    //回款数
    int backChild;
    //总回款数：
    int allChild;
    //已回本金
    double backBenJin;
    //已回利息
    double backRealGet;
    //应收利息
    double yingshoulixi;
    //实际利息
    double realGetAll;
    
    //是否跳转到第二页
    boolean goTwo;
    //回款列表
    List<TouDetailHuiDTO> touDetailHuiList = new ArrayList<TouDetailHuiDTO>();
    /**
     * Built over touDetailHuiList itself, so getDetailHuiData refills that same list and only
     * needs notifyDataSetChanged for the rows to redraw.
     */
    TouDetailHuiAdapter adapter;
 
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_toubiaoxiangxi); // 关联布局
		// The id and goTwo flag must be read before the builders below, because InitViewPager uses
		// goTwo and getSaveOneDTOById uses id.
		id= this.getIntent().getIntExtra("id", -1);
		goTwo=this.getIntent().getBooleanExtra("goTwo", false);
		InitImageView();  
        InitTextView();  
        // initViews must run before InitViewPager, which reads view2 and adds view1 and view2 as
        // pages; getSaveOneDTOById comes last because setContent writes into widgets of view1.
        initViews();
        InitViewPager();  
        getSaveOneDTOById();
	}
	
	/*
	*初始化标题  
	*/
    private void InitTextView() {  
        textView1 = (TextView) findViewById(R.id.text1);  
        textView2 = (TextView) findViewById(R.id.text2);  
        // Page 0 starts selected, so its title is orange and the other title is black, matching
        // the colours onPageSelected sets later.
        textView1.setTextColor(getResources().getColor(R.color.orange));
        textView2.setTextColor(getResources().getColor(R.color.black));
        textView1.setOnClickListener(new MyOnClickListener(0));  
        textView2.setOnClickListener(new MyOnClickListener(1));    
    }  
    
    /*
     * 初始化动画，这个就是页卡滑动时，下面的横线也滑动的效果，在这里需要计算一些数据
    */
    private void InitImageView() {  
        imageView = (ImageView) findViewById(R.id.cursor);  
        Bitmap cusorMap = BitmapFactory.decodeResource(getResources(), R.drawable.cusor_img1); //获取图片宽度  
        // offset centres the cursor bitmap inside one half of the screen; for example, with a 1080
        // px screen and a 60 px bitmap, offset = (540 - 60) / 2 = 240.
        bmpW = cusorMap.getWidth();  
        DisplayMetrics dm = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
        int screenW = dm.widthPixels;  
        offset = (screenW / 2 - bmpW) / 2;   // 计算偏移量  
        Matrix matrix = new Matrix();  
        // The cursor is shifted through its image matrix, so the animations started in
        // onPageSelected move it from this starting spot.
        matrix.postTranslate(offset, 0);  
        imageView.setImageMatrix(matrix); // 将动画图片偏移到初始位置  
    }  
    /**  
     * 初始化ViewPager页卡内容  
    */  
    @SuppressLint("InflateParams")
	private void InitViewPager() {  
        viewPager = (ViewPager) findViewById(R.id.vPager);  
        views = new ArrayList<View>();  
        //回款详情页对应的ListView
        detailListView = (ListView)view2.findViewById(R.id.invest_detail_list_view);
        views.add(view1);  
        views.add(view2);  
        PagerAdapter pagerAdapter = new MyViewPagerAdapter(views);  
        viewPager.setAdapter(pagerAdapter);  
        viewPager.setCurrentItem(0);  
        // The listener is built only here, after InitImageView has set offset and bmpW, because
        // its field initialisers read both values.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());  
      //设置投资回款列表的Item的点击事件：
		detailListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long rowId) {
				// The tapped row's state picks the dialog: 0 leads to a due-date check, -1 opens
				// the returned/pending dialog, 2 or 3 only shows a toast, and any other state,
				// including 1, opens the pending/overdue dialog.
				int state=touDetailHuiList.get(position).getState();
				if(state==0){
					// A pending row whose date is today or earlier gets four choices including
					// "overdue"; one dated later gets three choices without it.
					if(isOverDate(position)){
						showFourDialog(position);
					}else{
						showTwoTZ(position);
					}
				}else if(state==-1){
					showTwoDaiYi(position);
				}else{
					if(touDetailHuiList.get(position).getState()==2||touDetailHuiList.get(position).getState()==3){
						ToastUtil.showMessage(TouBiaoXiangXiActivity.this, "提前还款或者债券转让，不可编辑", false);
					}else{
						showTwoDaiYu(position);
					}
				}
			}
		});
		// The adapter must be set before the goTwo check, because selecting page 1 goes through
		// onPageSelected, which calls getDetailHuiData and then adapter.notifyDataSetChanged.
		adapter = new TouDetailHuiAdapter(touDetailHuiList,TouBiaoXiangXiActivity.this);
		detailListView.setAdapter(adapter);
		if(goTwo){
			viewPager.setCurrentItem(1);
		}
    }  
   
    private void initViews() {
    	//初始化返回按钮
    	ll_back=(LinearLayout)findViewById(R.id.ll_back);
    	ll_back.setOnClickListener(this);
    	//初始化编辑按钮
    	ll_bianji=(LinearLayout)findViewById(R.id.ll_bianji);
    	ll_bianji.setOnClickListener(this);
    	
 	   textView1 = (TextView) findViewById(R.id.text1);  
 	   textView2 = (TextView) findViewById(R.id.text2);  
 	   textView1.setOnClickListener(new MyOnClickListener(0));  
 	   textView2.setOnClickListener(new MyOnClickListener(1));  
	   // Both pages are inflated once with no parent and reused for the whole life of the
	   // activity, so the widget fields bound below stay valid while the pager adds and removes
	   // the pages.
	   view1 = View.inflate(this, R.layout.touzishuju_view,null);//投资数据页对应的view
	   //加载view1中的控件：
	   //logo
	   logoIv=(ImageView)view1.findViewById(R.id.iv_head);
	   //提交时间
	   opr_time_tv=(TextView)view1.findViewById(R.id.opr_time_tv);
	   //平台名字
	   pingtainame=(TextView)view1.findViewById(R.id.pingtainame);
	   //progress
	   progressBar=(ProgressBar)view1.findViewById(R.id.touzi_detail_probar);
	   //投资金额
	   invest_value=(TextView)view1.findViewById(R.id.invest_value);
	   //已收本息
	   real_get_all=(TextView)view1.findViewById(R.id.real_get_all);
	   //已收本金
	   yishoubenjin=(TextView)view1.findViewById(R.id.yishoubenjin);
	   //已收利息
	   yishoulixi=(TextView)view1.findViewById(R.id.yishoulixi);
	   //投资利率
	   touzililv=(TextView)view1.findViewById(R.id.touzililv);
	   //起息日期
	   qixiriqi=(TextView)view1.findViewById(R.id.qixiriqi);
	   //投资期限
	   touziqixian=(TextView)view1.findViewById(R.id.touziqixian);
	   //投资时间
	   touzishijianTv=(TextView)view1.findViewById(R.id.touzishijianTv);
	   //额外奖金
	   ewaijiangjin=(TextView)view1.findViewById(R.id.ewaijiangjin);
	   //应收利息
	   yingshoulixiTv=(TextView)view1.findViewById(R.id.yingshoulixi);
	   //管理费
	   guanlifei=(TextView)view1.findViewById(R.id.guanlifei);
	   //还款方式
	   huankuanfangshi=(TextView)view1.findViewById(R.id.huankuanfangshi);
	   //还款期数
	   huankuanqishu=(TextView)view1.findViewById(R.id.huankuanqishu);
	   //已收奖励
	   yishoujiangli=(TextView)view1.findViewById(R.id.yishoujiangli);
	   //应收奖金
	   yingshoujiangjin=(TextView)view1.findViewById(R.id.yingshoujiangjin);
	   //投标奖励
	   toubiaojiangli=(TextView)view1.findViewById(R.id.toubiaojiangli);
	   //续投奖励
	   xutoujiangli=(TextView)view1.findViewById(R.id.xutoujiangli);
	   //实际年利率
	   real_nian_lilv=(TextView)view1.findViewById(R.id.real_nian_lilv);
	   //备注
	   reMark=(TextView)view1.findViewById(R.id.reMark);
	   view2 = View.inflate(this, R.layout.huikuanxiangxi_view,null);//回款详情页对应的view
	   
   }
   
private class MyOnClickListener implements View.OnClickListener {  
          private int index = 0;  
          /**
           * index is the pager page shown when the title is tapped: 0 for the data page, 1 for the
           * repayment page.
           */
          public MyOnClickListener(int i) {  
              index = i;  
          }  
          public void onClick(View v) {  
              viewPager.setCurrentItem(index);  
          }  
      };  
	  /**
	   * Serves the prebuilt page views in list order; instantiateItem returns the view itself as
	   * the page key, which is why isViewFromObject can compare by identity.
	   */
	  public class MyViewPagerAdapter extends PagerAdapter{  
          private List<View> mListViews;  
          
          public MyViewPagerAdapter(List<View> mListViews) {  
              this.mListViews = mListViews;//构造方法，参数是我们的页卡，这样比较方便。  
          }   
          public void destroyItem(ViewGroup container, int position, Object object) {     
              container.removeView(mListViews.get(position));//删除页卡  
          }  
            
          public Object instantiateItem(ViewGroup container, int position) {  //这个方法用来实例化页卡    
              // The same view object is re-added each time the pager asks for this page, so its
              // widgets keep their text between visits.
              container.addView(mListViews.get(position), 0);//添加页卡  
              return mListViews.get(position);  
          }  
            
          public int getCount() {              
              return  mListViews.size();//返回页卡的数量  
          }  
            
          public boolean isViewFromObject(View view, Object object) {     
              return view==object;
          }  
      }  
  
   public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {  
  
        /**
         * one is the cursor distance between adjacent tabs: offset * 2 + bmpW equals half the
         * screen width, e.g. 240 * 2 + 60 = 540 on a 1080 px screen.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量  
        int two = one * 2;// 页卡1 -> 页卡3 偏移量  
        
        public void onPageScrollStateChanged(int state) {  
        }  

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {  
        }  
        public void onPageSelected(int position) {  
            // The animation runs from the old tab slot to the new one, so currIndex must be read
            // here before it is overwritten on the next line.
            Animation animation = new TranslateAnimation(one*currIndex, one*position, 0, 0);
            currIndex = position;  
            animation.setFillAfter(true);//True:图片停在动画结束位置  
            animation.setDuration(300);  
            imageView.startAnimation(animation);  
            switch (position) {  
            case 0:  
            	textView1.setTextColor(getResources().getColor(R.color.orange));
            	textView2.setTextColor(getResources().getColor(R.color.black));
                break;  
            case 1:  
            	textView1.setTextColor(getResources().getColor(R.color.black));
            	textView2.setTextColor(getResources().getColor(R.color.orange));
            	// The repayment rows are reloaded from the database each time page 1 is selected,
            	// so edits made elsewhere show up without restarting the activity.
            	getDetailHuiData();
                break;  
            }  
        }  
    } 
  //加载投资数据：
   private void setContent(){
	   if(!TextUtils.isEmpty(saveOneDTO.createTime)){
		   opr_time_tv.setText("(记录时间: "+saveOneDTO.createTime+")");
	   }
	   pingtainame.setText(saveOneDTO.place);
	   // backChild counts rows in state 1, 2 or 3 and allChild counts every row; for 3 of 12, per
	   // is 0.25 and the bar shows 25. When both are 0, the double division gives NaN and the int
	   // cast turns it into 0.
	   double per=backChild/(double)allChild;
	   progressBar.setProgress((int)(100*per));
	   invest_value.setText(YuMiTouShouApplication.getInstance().getMyformat().format(saveOneDTO.invest_value));
	   yishoubenjin.setText(YuMiTouShouApplication.getInstance().getMyformat().format(backBenJin));
	   yishoulixi.setText(YuMiTouShouApplication.getInstance().getMyformat().format(backRealGet));
	   touzililv.setText(String.valueOf(saveOneDTO.new_rate)+"%");
	   qixiriqi.setText(saveOneDTO.start_time);
	   touzishijianTv.setText(saveOneDTO.saveTime);
	   yingshoulixiTv.setText(String.valueOf(YuMiTouShouApplication.getInstance().getMyformat().format(yingshoulixi))+"元");
	   ewaijiangjin.setText(String.valueOf(YuMiTouShouApplication.getInstance().getMyformat().format(saveOneDTO.extr_prize))+"元");
	   // The fee is a percentage of the expected interest; for example, with yingshoulixi 120 and
	   // mana_pay 10 it shows -12.00元.
	   guanlifei.setText("-"+YuMiTouShouApplication.getInstance().getMyformat().format(saveOneDTO.mana_pay/100*yingshoulixi)+"元");
	   //减去管理费得到实际利息：
	   realGetAll=yingshoulixi-(yingshoulixi*saveOneDTO.mana_pay/100);
	   SetContentByNumber.setBackType(saveOneDTO.back_type, huankuanfangshi, false);
	   // Bid and renewal rewards are percentages of the invested amount; an investment of 10000
	   // with bid_prize 1 shows 100元.
	   toubiaojiangli.setText(String.valueOf(YuMiTouShouApplication.getInstance().getMyformat().format((saveOneDTO.invest_value*saveOneDTO.bid_prize/100)))+"元");
	   xutoujiangli.setText(String.valueOf(YuMiTouShouApplication.getInstance().getMyformat().format((saveOneDTO.invest_value*saveOneDTO.re_bid_prize/100)))+"元");
	   huankuanqishu.setText("已还"+backChild+"期 ,共"+allChild+"期");
	   // real_year_rate is multiplied by 100 before display, so a stored 0.085 appears as 8.5
	   // after formatting.
	   real_nian_lilv.setText(String.valueOf(YuMiTouShouApplication.getInstance().getMyformat().format(saveOneDTO.real_year_rate*100))+"%");
	   reMark.setText(saveOneDTO.re_mark);
	   //设置logo imagepath
	   if(!TextUtils.isEmpty(saveOneDTO.imagepath)){
		   ImageLoader.getInstance()
			.displayImage(saveOneDTO.imagepath,logoIv, YuMiTouShouApplication.getInstance().options);
	   }
	   //已收奖励：
	   double yishoujiangliDouble=CalPrizeUtil.backPrize(saveOneDTO.invest_value,saveOneDTO.bid_prize,saveOneDTO.bid_prize_back_type,saveOneDTO.re_bid_prize,
			   saveOneDTO.extr_prize,saveOneDTO.extr_prize_back_type,backChild,allChild);
	   // allPrize gives the total reward, while backPrize on the line above gets backChild and
	   // allChild as well to work out the part already received.
	   double all=CalPrizeUtil.allPrize(saveOneDTO.invest_value,saveOneDTO.bid_prize,saveOneDTO.bid_prize_back_type,
			   saveOneDTO.re_bid_prize, saveOneDTO.extr_prize,saveOneDTO.extr_prize_back_type);
	   //含违约金或服务费的情况：
	   double damageMoney=saveOneDTO.damage_money;
	   double transPay=saveOneDTO.transfer_pay;
	   yishoujiangli.setText(YuMiTouShouApplication.getInstance().getMyformat().format(yishoujiangliDouble));
	   //已收本息：
	   real_get_all.setText(YuMiTouShouApplication.getInstance().getMyformat().format(realGetAll+all+damageMoney-transPay));
	   //应收奖金：
	   yingshoujiangjin.setText(String.valueOf(YuMiTouShouApplication.getInstance().getMyformat().format(all))+"元");
	   //计算投资期限：
	   switch(saveOneDTO.limitType){
		  case 5:
			   touziqixian.setText(String.valueOf(saveOneDTO.limit)+"天");
			   break;
		  case 6:
			   touziqixian.setText(String.valueOf(saveOneDTO.limit)+"个月");
			   break;
	   }
   }
   /*
    * 根据save_dto_id来查询投资了的数据
    * */
   private void getSaveOneDTOById(){
	   // A fresh DTO is made on each reload, so fields whose column comes back empty fall back to
	   // the DTO defaults instead of keeping old values.
	   saveOneDTO=new SaveOneDTO();
	   // Columns are read by position below: 0 returned count, 1 total count, 6 sum of real_get, 7
	   // returned principal, 8 returned real_get, 18 sum of accural, 26 logo path; "limit" is
	   // quoted because it is an SQL keyword. Rows in state 1, 2 or 3 count as returned.
	   String sql = "SELECT (SELECT  count(B.id) from saveonedto as A INNER JOIN calaccuraldto as B WHERE A.id = B.save_dto_id  "
				+ "and ( B.state = 1 Or B.state = 2 Or B.state = 3 ) AND A.id = '"+id+"')AS backchild,"
				+ "(SELECT  count(B.id) from saveonedto as A INNER JOIN calaccuraldto as B WHERE A.id = B.save_dto_id "
				+ "AND A.id='"+id+"')as allchild, S.createTime,S.place,round(S.invest_value,2),s.real_year_rate ,sum(round(C.real_get,2))," 
				+ "( SELECT  sum(round(B.princpal,2) ) from saveonedto as A INNER JOIN calaccuraldto as B WHERE A.id = B.save_dto_id  "
				+ "and (B.state = 1 Or B.state=2 Or B.state=3) and A.id='"+id+"')as backBenJin ,"
				+ "(SELECT sum(round(B.real_get,2)) from saveonedto as A INNER JOIN calaccuraldto as B "
				+ "WHERE A.id = B.save_dto_id  and (B.state = 1 Or B.state=2 Or B.state=3) and A.id = '"+id+"')as backReal,"
				+ "S.new_rate,S.new_rate_type,S.start_time,S."+'"'+"limit"+'"'+",S.limitType,S.saveTime,round(S.bid_prize,2),S.re_bid_prize,"
				+ "S.extr_prize,sum(round(C.accural,2) ),S.mana_pay,S.back_type ,S.re_mark," +
			      "S.bid_prize_back_type,S.extr_prize_back_type ,S.damage_money,S.transfer_pay"
			      + ",(SELECT image_path from placedto WHERE placedto.place_name = S.place ) as imagepath" 
				+ " from saveonedto as S INNER JOIN  calaccuraldto as C ON S.id = C.save_dto_id WHERE S.id = '"+id+"'";
	   try {
			List<String[]> manyResult=QueryBySqlUtil.getSumByCloum(sql,this,SaveOneDTO.class).getResults();
			// The outer select sums over joined repayment rows, so it returns a single row; if
			// more came back, each one would overwrite the values set by the one before.
			if(manyResult!=null&&manyResult.size()>0){
				/**
				 * 循环取出查询结果
				 */
				for (String[] strings : manyResult) {
					if(!TextUtils.isEmpty(strings[0])){
						// backChild and allChild are activity fields with no else branch, so an
						// empty count keeps the value from the previous load.
						backChild=Integer.parseInt(strings[0]);
					}
					if(!TextUtils.isEmpty(strings[1])){
						allChild=Integer.parseInt(strings[1]);
					}
					if(!TextUtils.isEmpty(strings[2])){
						saveOneDTO.createTime=strings[2];
					}
					if(!TextUtils.isEmpty(strings[3])){
						saveOneDTO.place=strings[3];
					}
					if(!TextUtils.isEmpty(strings[4])){
						saveOneDTO.invest_value=Double.parseDouble(strings[4]);
					}
					if(!TextUtils.isEmpty(strings[5])){
						saveOneDTO.real_year_rate=Double.parseDouble(strings[5]);
					}
					if(!TextUtils.isEmpty(strings[6])){
						realGetAll=Double.parseDouble(strings[6]);
					}else{
						// The sums are reset to 0 when the column is empty, e.g. when no row has
						// been returned yet, so a reload does not keep an old total.
						realGetAll=0;
					}
					if(!TextUtils.isEmpty(strings[7])){
						backBenJin=Double.parseDouble(strings[7]);
					}else{
						backBenJin=0;
					}
					if(!TextUtils.isEmpty(strings[8])){
						backRealGet=Double.parseDouble(strings[8]);
					}else{
						backRealGet=0;
					}
					if(!TextUtils.isEmpty(strings[9])){
						saveOneDTO.new_rate=Double.parseDouble(strings[9]);
					}
					if(!TextUtils.isEmpty(strings[10])){
						saveOneDTO.new_rate_type=Integer.parseInt(strings[10]);
					}
					if(!TextUtils.isEmpty(strings[11])){
						saveOneDTO.start_time=strings[11];
					}
					if(!TextUtils.isEmpty(strings[12])){
						saveOneDTO.limit=Integer.parseInt(strings[12]);
					}
					if(!TextUtils.isEmpty(strings[13])){
						saveOneDTO.limitType=Integer.parseInt(strings[13]);
					}
					if(!TextUtils.isEmpty(strings[14])){
						saveOneDTO.saveTime=strings[14];
					}
					if(!TextUtils.isEmpty(strings[15])){
						saveOneDTO.bid_prize=Double.parseDouble(strings[15]);
					}
					if(!TextUtils.isEmpty(strings[16])){
						saveOneDTO.re_bid_prize=Double.parseDouble(strings[16]);
					}
					if(!TextUtils.isEmpty(strings[17])){
						saveOneDTO.extr_prize=Double.parseDouble(strings[17]);
					}
					if(!TextUtils.isEmpty(strings[18])){
						yingshoulixi=Double.parseDouble(strings[18]);
					}else{
						yingshoulixi=0;
					}
					if(!TextUtils.isEmpty(strings[19])){
						saveOneDTO.mana_pay=Double.parseDouble(strings[19]);
					}
					if(!TextUtils.isEmpty(strings[20])){
						saveOneDTO.back_type=Integer.parseInt(strings[20]);
					}
					if(!TextUtils.isEmpty(strings[21])){
						saveOneDTO.re_mark=strings[21];
					}
					//bid_prize_back_type
					if(!TextUtils.isEmpty(strings[22])){
						saveOneDTO.bid_prize_back_type=Integer.parseInt(strings[22]);
					}
					//extr_prize_back_type
					if(!TextUtils.isEmpty(strings[23])){
						saveOneDTO.extr_prize_back_type=Integer.parseInt(strings[23]);
					}
					//damage_money
					if(!TextUtils.isEmpty(strings[24])&&!TextUtils.isEmpty(strings[24].trim())){
						saveOneDTO.damage_money=Double.parseDouble(strings[24]);
					}
					//transfer_pay
					if(!TextUtils.isEmpty(strings[25])&&!TextUtils.isEmpty(strings[25].trim())){
						saveOneDTO.transfer_pay=Double.parseDouble(strings[25]);
					}
					if(!TextUtils.isEmpty(strings[26])){
						saveOneDTO.imagepath=strings[26];;
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	   // setContent runs even after a caught SQLException, so page 0 is drawn from whatever values
	   // were set before the failure.
	   setContent();
   }
   /*
    * 获取该项投资下的所有回款情况：
    * */
   private void getDetailHuiData(){
	   // The shared list is emptied first, so repeated calls replace the rows instead of adding
	   // copies.
	   touDetailHuiList.clear();
	   // The selected columns map to strings[0..6] as date, period, principal, real_get, state,
	   // per-period prize and row id; amounts are rounded to three decimals.
	   String sql="SELECT back_date ,period,  round(princpal,3) , round(real_get ,3), state , per_prize ,id FROM calaccuraldto WHERE save_dto_id = '"+id+"'";
	   try {
			List<String[]> manyResult=QueryBySqlUtil.getSumByCloum(sql,this,CalAccuralDTO.class).getResults();
			if(manyResult!=null&&manyResult.size()>0){
				for (String[] strings : manyResult) {
					TouDetailHuiDTO touDetailHuiDTO = new TouDetailHuiDTO();
					if(!TextUtils.isEmpty(strings[0])){
						touDetailHuiDTO.setBackDate(strings[0]);
					}
					if(!TextUtils.isEmpty(strings[1])){
						touDetailHuiDTO.setPeriod(Integer.parseInt(strings[1]));
					}
					if(!TextUtils.isEmpty(strings[2])){
						touDetailHuiDTO.setPrincpal(Double.parseDouble(strings[2]));;
					}
					if(!TextUtils.isEmpty(strings[3])){
						touDetailHuiDTO.setRealGet(Double.parseDouble(strings[3]));
					}
					if(!TextUtils.isEmpty(strings[4])){
						touDetailHuiDTO.setState(Integer.parseInt(strings[4]));;
					}
					if(!TextUtils.isEmpty(strings[5])){
						touDetailHuiDTO.setPrize(Double.parseDouble(strings[5]));;
					}
					if(!TextUtils.isEmpty(strings[6])){
						touDetailHuiDTO.setId(Integer.parseInt(strings[6]));
					}
					// Each row is added even if some columns were empty; the missing fields keep
					// the TouDetailHuiDTO defaults.
					touDetailHuiList.add(touDetailHuiDTO);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	   adapter.notifyDataSetChanged();
   }
   
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		    //返回键被点击
		    case R.id.ll_back:
		    	finish();
		    	break;
		    //编辑点击
		    case R.id.ll_bianji:
		    	Intent intent=new Intent(TouBiaoXiangXiActivity.this, SaveOneActivity.class);
				intent.putExtra("id", id);
				// The "activity" extra is set to 1, and request code 1 is what onActivityResult
				// checks before reloading.
				intent.putExtra("activity", 1);
				//回调方法
				startActivityForResult(intent, 1);
		    	break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed edit with request code 1 triggers a reload; the edit screen returns the
		// record id, which may replace the current one.
		if(resultCode==Activity.RESULT_OK&&requestCode==1){	  
			id=data.getIntExtra("id", -1);
			getSaveOneDTOById();
			getDetailHuiData();
       }
	}
	private void showFourDialog(final int i) {
		// 创建dialog
		DialogUtils.showDialogFour(TouBiaoXiangXiActivity.this, "已回", "逾期", "提前还款", "债权转让", 
				 new DialogUtils.DialogClickLister() {
					@Override
					public void click() {
						// The four callbacks follow the label order: returned, overdue, early
						// repayment with a penalty amount, and debt transfer with a fee amount.
						yihui(i);
					}
				}, new DialogUtils.DialogClickLister() {
					@Override
					public void click() {
						yuqi(i);

					}
				}, new DialogUtils.DialogClickLister() {
					@Override
					public void click() {
						showInputDamageMoneyDialog(i);
					}
				}, new DialogUtils.DialogClickLister() {
					@Override
					public void click() {
						showInputTranPayDialog(i);
					}
				}, null);
	}

	private void showTwoTZ(final int i) {
		// 创建dialog
		DialogUtils.showDialogThree(TouBiaoXiangXiActivity.this, "提前还款", "债权转让",  "已回", 
				new DialogUtils.DialogClickLister(){
			@Override
			public void click() {
				showInputDamageMoneyDialog(i);
			}
		}, new DialogUtils.DialogClickLister() {
			@Override
			public void click() {
				showInputTranPayDialog(i);
			}
		},new DialogUtils.DialogClickLister() {
			@Override
			public void click() {
				yihui(i);
			}
		} ,null,1);
	}
	/*
	 * 判断是否逾期
	 * */
	private boolean isOverDate(int i){
		// The row counts as due when its date is not after today, so a row dated today returns
		// true and goes to the four-choice dialog; a row dated tomorrow returns false.
		return !Tools.getDateByStr(touDetailHuiList.get(i).getBackDate()).after(Tools.getDateByStr(DateUtil.getToadayFormat()));
	}
	private void yihui(int i){
		// The database row id is read from the list entry at the tapped position, so the list must
		// still match the rows shown when the tap happened.
		int id=touDetailHuiList.get(i).getId();
		String sql=" UPDATE calaccuraldto SET state='1' WHERE id = '"+id+"'";
		QueryBySqlUtil.getSumByCloum(sql,TouBiaoXiangXiActivity.this,CalAccuralDTO.class);
		//对回款列表进行更新
		UpdateCalState updateCalState=new UpdateCalState(TouBiaoXiangXiActivity.this);
		// After the state is written, UpdateCalState is called with the same row id and the new
		// state 1; both pages are then reloaded so counts, sums and the progress bar include the
		// change.
		updateCalState.hanleCongCalByCal(id,1);
		getDetailHuiData();
		getSaveOneDTOById();
		
	}
	private void yuqi(int i){
		int id=touDetailHuiList.get(i).getId();
		String sql=" UPDATE calaccuraldto SET state='-1' WHERE id = '"+id+"'";
		QueryBySqlUtil.getSumByCloum(sql,TouBiaoXiangXiActivity.this,CalAccuralDTO.class);
		//对回款列表进行更新
		UpdateCalState updateCalState=new UpdateCalState(TouBiaoXiangXiActivity.this);
		// Same flow as yihui but with state -1, so the row leaves the returned counts and sums on
		// the next reload.
		updateCalState.hanleCongCalByCal(id,-1);
		getDetailHuiData();
		getSaveOneDTOById();
	}
	private void showInputDamageMoneyDialog(final int i){
		final EditText inputServer = new EditText(TouBiaoXiangXiActivity.this);
		// The number pad allows decimals, but the text is still checked with Tools.isPointNumber
		// when OK is tapped.
		inputServer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	     AlertDialog.Builder builder = new AlertDialog.Builder(TouBiaoXiangXiActivity.this);
	     builder.setTitle("请输入含违约金等实际值金额").setView(inputServer)						.setNegativeButton("取消", null);
	     builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {							
			 public void onClick(DialogInterface dialog, int which) {
				int id=touDetailHuiList.get(i).getId();
				String damageString = inputServer.getText().toString();
				// Empty input is also accepted and passed on as an empty string; other text that
				// fails isPointNumber only shows a toast, and nothing is written.
				if(TextUtils.isEmpty(damageString)||Tools.isPointNumber(damageString)){
					// tiqianhuikuan receives both the list position and the row id;
					// updateDamageSaveOne then stores the entered amount, and both pages are
					// reloaded.
					new UpdateCalState(TouBiaoXiangXiActivity.this).tiqianhuikuan(i,id);
					new UpdateCalState(TouBiaoXiangXiActivity.this).updateDamageSaveOne(damageString,id);
					getDetailHuiData();
				    getSaveOneDTOById();
				}else{
					ToastUtil.showMessage(TouBiaoXiangXiActivity.this, "违约金格式不正确", false);
				}
			}
	     });
	     builder.show();
	}
	private void showInputTranPayDialog(final int i){
		final EditText inputServer = new EditText(TouBiaoXiangXiActivity.this);
		inputServer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	     AlertDialog.Builder builder = new AlertDialog.Builder(TouBiaoXiangXiActivity.this);
	     builder.setTitle("请输入含转让费等实际值金额").setView(inputServer)						.setNegativeButton("取消", null);
	     builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {							
			 public void onClick(DialogInterface dialog, int which) {
				int id=touDetailHuiList.get(i).getId();
				String tranPayString = inputServer.getText().toString();
				 // Uses the same rule as the penalty dialog: empty or decimal text goes ahead,
				 // anything else only shows the fee-format toast.
				 if(TextUtils.isEmpty(tranPayString)||Tools.isPointNumber(tranPayString)){
					 // zaixianzhuanrang gets the list position and row id, then
					 // updateTranPaySaveOne stores the entered fee before both pages reload.
					 new UpdateCalState(TouBiaoXiangXiActivity.this).zaixianzhuanrang(i,id);
					 new UpdateCalState(TouBiaoXiangXiActivity.this).updateTranPaySaveOne(tranPayString,id);
					 getDetailHuiData();
					 getSaveOneDTOById();
				 }else{
					 ToastUtil.showMessage(TouBiaoXiangXiActivity.this, "服务费格式不正确", false);
				 }
			}
	     });
	     builder.show();
	}
	/*
	 * 点击待回执行：
	 * */
	private void daihui(int i){
		int id=touDetailHuiList.get(i).getId();
		// State 0 puts the row back to pending, so after the reload it counts as neither returned
		// nor overdue and gets the date-based dialogs again.
		String sql=" UPDATE calaccuraldto SET state='0' WHERE id = '"+id+"'";
		QueryBySqlUtil.getSumByCloum(sql,TouBiaoXiangXiActivity.this,CalAccuralDTO.class);
		//对回款列表进行更新
		UpdateCalState updateCalState=new UpdateCalState(TouBiaoXiangXiActivity.this);
		updateCalState.hanleCongCalByCal(id,0);
		getDetailHuiData();
		getSaveOneDTOById();
	}
	/*
	 * 逾期回款的处理方式：已回或待回
	 * */
	private void showTwoDaiYi(final int i){
		// Shown for overdue rows (state -1): the first button marks the row returned and the
		// second puts it back to pending.
		DialogUtils.showDialogTwo(TouBiaoXiangXiActivity.this, "已回", "待回", new DialogUtils.DialogClickLister() {
			@Override
			public void click() {
				yihui(i);
			}
		}, new DialogUtils.DialogClickLister() {
			@Override
			public void click() {
				daihui(i);
			}
		},
		null,1,true);
	}
	/*
	 * 已回回款的处理方式：待回或逾期
	 * */
	private void showTwoDaiYu(final int i){
		// Shown for rows in state 1 or any state other than 0, -1, 2 and 3: the first button
		// resets the row to pending and the second marks it overdue.
		DialogUtils.showDialogTwo(TouBiaoXiangXiActivity.this, "待回", "逾期", new DialogUtils.DialogClickLister() {
			@Override
			public void click() {
				daihui(i);
			}
		}, new DialogUtils.DialogClickLister() {
			@Override
			public void click() {
				yuqi(i);
			}
		},
		null,1,true);
	}

}
