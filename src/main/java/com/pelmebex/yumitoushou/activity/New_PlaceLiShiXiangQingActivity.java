/*
 * Shows one platform's history detail, combining totals from a serialized record passed in the
 * launching intent with recharge and withdrawal entries read from the local SQLite database.
 * onCreate binds the views, runs one raw aggregate query whose earnings and principal sums are
 * kept in three fields, and builds the list adapter. onResume reloads the fund entries for the
 * platform, sums them by type and combines those sums with the stored aggregates to show platform
 * assets and available funds. Tapping an entry opens a confirm dialog whose delete button removes
 * that row by id and reloads the list.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.adpter.FundFlowAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.FundFlowDTO;
import com.pelmebex.yumitoushou.entity.FundFlowEntity;
import com.pelmebex.yumitoushou.entity.New_ZiChanLishiPTZBDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.view.AutoAjustSizeTextView;
import com.pelmebex.yumitoushou.view.MyListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * --新的平台资金明细
 *
 */

public class New_PlaceLiShiXiangQingActivity extends Activity implements View.OnClickListener {
    private LinearLayout ll_back, ll_jia, ll_nodata,ll_havefunddata;//返回按钮,加

    private TextView placename, tv_yishouzongeandqishu, tv_nianhualilv, tv_top1_1, tv_top1_2, tv_top2_1, tv_top2_2, tv_top3_1, tv_top3_2,tv_chongzhi,tv_tixian;
    private AutoAjustSizeTextView tv_yishouzonge, tv_pingtaizichan,tv_keyongzijin;
    private ImageView iv_palce;
    private TextView tv_place, tv_cktz,tv_nodata;
    private MyListView listview;
    private FundFlowAdapter adapter;
    private New_ZiChanLishiPTZBDTO entity;
    /**
     * These three totals are declared here but not read or written anywhere in this class.
     */
    private double yishouzonge = 0, zaitouzonge = 0, daishouzonge = 0;
    /**
     * Starts empty so the adapter built in initData has a list; initFundDataAndView replaces it
     * with each query result, and the item click handler indexes whichever list this field holds
     * at the time.
     */
    private List<FundFlowEntity> fundlist = new ArrayList<FundFlowEntity>();
    /**
     * Id of the fund entry picked in the list; the dialog's delete button removes the row with
     * this id.
     */
    private int deleteid = 0;
    /**
     * Filled by GetShouYiAndBenJin during onCreate and only read later in initFundDataAndView;
     * they stay 0 when the query yields nulls or fails.
     */
    private double newshouyi = 0, newyishou_shouyi = 0, newzaitou_benjin = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lishipingtaixiangqing);
        // May be null; initData and initFundDataAndView then do nothing, and the listview and
        // adapter are never created.
        entity = (New_ZiChanLishiPTZBDTO) getIntent().getSerializableExtra("entity");
        initViews();
        // initData must run before onResume: it creates listview and adapter and fills the new*
        // totals that initFundDataAndView uses.
        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on each return, for example from the recharge/withdraw
        // screen, so added or deleted entries appear; the new* aggregates are not recomputed here.
        initFundDataAndView();
    }

    /**
     * 加载充值提现数据并显示界面
     * */
   private void initFundDataAndView(){
       if (entity != null) {
           // With an empty platform name the query is skipped and the previous fundlist is shown
           // again.
           if (!TextUtils.isEmpty(entity.getPlace()))
               fundlist = ChaXunFundDatas(entity.getPlace());
           if(fundlist.size()>0){
               if(ll_havefunddata.getVisibility()==View.GONE){
                   ll_havefunddata.setVisibility(View.VISIBLE);
               }
               if(ll_nodata.getVisibility()==View.VISIBLE){
                   ll_nodata.setVisibility(View.GONE);
               }
               adapter.refreshDatas(fundlist);
               chongzhidb=0;
               tixiandb=0;
               // The loop variable hides the entity field, so inside it entity is one fund row;
               // type "0" counts as recharge, "1" as withdrawal, and other types are ignored.
               for(FundFlowEntity entity:fundlist){
                 if(entity.getType().equals("0")){
                     // Money comes from a text column; an unset value was turned into "0" by
                     // ChaXunFundDatas, but a non-numeric string makes parseDouble throw.
                     chongzhidb=chongzhidb+ Double.parseDouble(entity.getMoney());
                 }else if(entity.getType().equals("1")){
                     tixiandb=tixiandb+Double.parseDouble(entity.getMoney());
                 }
               }
               tv_chongzhi.setText(YuMiTouShouApplication.getMyformat().format(chongzhidb));
               tv_tixian.setText(YuMiTouShouApplication.getMyformat().format(tixiandb));
               // Example: recharges 1000, withdrawals 200 and newshouyi 50 give platform assets of
               // 1000 + 50 - 200 = 850.
               double pintaizijin=chongzhidb+newshouyi-tixiandb;
               tv_pingtaizichan.setText(YuMiTouShouApplication.getMyformat().format(pintaizijin));
               // Only received earnings count here, and principal still invested is taken out:
               // 1000 + 30 - 200 - 500 = 330 with newyishou_shouyi 30 and newzaitou_benjin 500.
               double keyongzijin=chongzhidb+newyishou_shouyi-tixiandb-newzaitou_benjin;
               tv_keyongzijin.setText(YuMiTouShouApplication.getMyformat().format(keyongzijin));
               tv_nodata.setVisibility(View.GONE);//充值提现的no_data
               listview.setVisibility(View.VISIBLE);
           }else{
               if(ll_havefunddata.getVisibility()==View.VISIBLE){
                   ll_havefunddata.setVisibility(View.GONE);
               }
               if(ll_nodata.getVisibility()==View.GONE){
                   ll_nodata.setVisibility(View.VISIBLE);
               }
               tv_chongzhi.setText("0.00");
               tv_tixian.setText("0.00");
               tv_nodata.setVisibility(View.VISIBLE);//充值提现的no_data
               listview.setVisibility(View.GONE);
           }
       }
   }
    private void initViews() {
        tv_nodata=(TextView) findViewById(R.id.tv_nodata);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        // Both the empty placeholder and the add button open the same recharge/withdraw screen
        // (see onClick).
        ll_back.setOnClickListener((android.view.View.OnClickListener) this);
        ll_jia = (LinearLayout) findViewById(R.id.ll_jia);
        ll_jia.setOnClickListener(this);
        ll_nodata=(LinearLayout)findViewById(R.id.ll_nodata);
        ll_nodata.setOnClickListener(this);
        ll_havefunddata=(LinearLayout)findViewById(R.id.ll_havefunddata);
        placename = (TextView) findViewById(R.id.placename);
        tv_yishouzongeandqishu = (TextView) findViewById(R.id.tv_yishouzongeandqishu);
        tv_nianhualilv = (TextView) findViewById(R.id.tv_nianhualilv);
        tv_top1_1 = (TextView) findViewById(R.id.tv_top1_1);
        tv_top1_2 = (TextView) findViewById(R.id.tv_top1_2);
        tv_top2_1 = (TextView) findViewById(R.id.tv_top2_1);
        tv_top2_2 = (TextView) findViewById(R.id.tv_top2_2);
        tv_top3_1 = (TextView) findViewById(R.id.tv_top3_1);
        tv_top3_2 = (TextView) findViewById(R.id.tv_top3_2);
        tv_chongzhi=(TextView)findViewById(R.id.tv_chongzhi);
        tv_tixian=(TextView)findViewById(R.id.tv_tixian);
        tv_yishouzonge = (AutoAjustSizeTextView) findViewById(R.id.tv_yishouzonge);
        tv_pingtaizichan = (AutoAjustSizeTextView) findViewById(R.id.tv_pingtaizichan);
        tv_keyongzijin=(AutoAjustSizeTextView)findViewById(R.id.tv_keyongzijin);
        iv_palce = (ImageView) findViewById(R.id.iv_palce);
        tv_place = (TextView) findViewById(R.id.tv_place);
        tv_cktz = (TextView) findViewById(R.id.tv_cktz);
        tv_cktz.setOnClickListener(this);
    }

    private void initData() {
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getPlace())) {
               GetShouYiAndBenJin(entity.getPlace());//可用资金，平台资金
                tv_place.setText(entity.getPlace());
            }
            // When the record has no image path, this fixed string is passed to the image loader
            // instead, which then applies the application's shared display options.
            String path = "111";
            if (!TextUtils.isEmpty(entity.getImage_path()))
                path = entity.getImage_path();
            ImageLoader.getInstance().displayImage(path, iv_palce, YuMiTouShouApplication.getInstance().options);
            double yishou_benjin = 0, yishou_lixi = 0, yishou_pjl = 0, yishou_tjl = 0;
            if (!TextUtils.isEmpty(entity.getYishou_benjin()))
                yishou_benjin = Double.parseDouble(entity.getYishou_benjin());
            if (!TextUtils.isEmpty(entity.getYishou_lixi()))
                yishou_lixi = Double.parseDouble(entity.getYishou_lixi());
            if (!TextUtils.isEmpty(entity.getYishou_pjl()))
                yishou_pjl = Double.parseDouble(entity.getYishou_pjl());
            if (!TextUtils.isEmpty(entity.getYishou_tjl()))
                yishou_tjl = Double.parseDouble(entity.getYishou_tjl());
            // Received total is principal plus interest plus both bonus amounts, e.g. 10000 + 500
            // + 20 + 30 = 10550; empty fields count as 0.
            tv_yishouzonge.setText(YuMiTouShouApplication.getMyformat().format((yishou_benjin+yishou_lixi + yishou_pjl + yishou_tjl)));//已收总额

            int yishouqishu = 0;
            if (!TextUtils.isEmpty(entity.getYishou_qishu()))
                yishouqishu = Integer.parseInt(entity.getYishou_qishu());
            tv_yishouzongeandqishu.setText("已收总额(元) " + yishouqishu + "期");//已收总额中的期数

            if (!TextUtils.isEmpty(entity.getJiaquan_rate()))
                tv_nianhualilv.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(entity.getJiaquan_rate()) * 100));//平均年化率
            if (!TextUtils.isEmpty(entity.getTouzi_zonge()))
                tv_top1_2.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(entity.getTouzi_zonge())));//投资总额
            if (!TextUtils.isEmpty(entity.getYishou_qishu()))
                tv_top2_1.setText("已收利息(元): " + entity.getYishou_qishu() + "期");//已收利息中期数
            tv_top2_2.setText(YuMiTouShouApplication.getMyformat().format(yishou_lixi));//已收利息

            tv_top3_2.setText(YuMiTouShouApplication.getMyformat().format(yishou_pjl + yishou_tjl));//返现和过桥费
            // The list is bound here rather than in initViews, so with a null entity it stays
            // unset.
            listview = (MyListView) findViewById(R.id.listview);
            adapter = new FundFlowAdapter(this, fundlist);
            listview.setAdapter(adapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Uses the row's id, not its position, because the position only has meaning
                    // in the list as currently displayed.
                    deleteid = Integer.parseInt(fundlist.get(i).getId());//删除该条记录
                    ShowDialog();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_jia:
            // ll_nodata is the empty-state area; tapping it also leads to adding the first entry
            // for the platform, passed as "plat".
            case R.id.ll_nodata:
                Intent cztxit=new Intent(New_PlaceLiShiXiangQingActivity.this,New_ChongZhiTixianActivity.class);
                    cztxit.putExtra("plat",entity.getPlace());
                startActivity(cztxit);
                break;
            case R.id.tv_cktz:
                Intent intent = new Intent(this, PlaceAloneActivity.class);
                intent.putExtra("placeName", entity.getPlace());
                // The "all" flag is passed as true with the platform name; what it selects is
                // decided by PlaceAloneActivity.
                intent.putExtra("all", true);
                startActivity(intent);
                break;
            // btn3 and close1 live in the dialog layout; ShowDialog wires them to this listener,
            // so their clicks arrive here.
            case R.id.btn3:
                // Deletes from the table backing FundFlowDTO where column id equals deleteid, then
                // reloads so the list and totals reflect the removal before the dialog closes.
                SqliteOpretionTool.deleteByWhere2(getBaseContext(), "id", deleteid, FundFlowDTO.class);//删除该条记录
                initFundDataAndView();
                if (dialog != null)
                    dialog.dismiss();
                break;
            case R.id.close1:
                if (dialog != null)
                    dialog.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 根据平台查询充值提现数据
     */
    private List<FundFlowEntity> ChaXunFundDatas(String plat) {
        // Results are returned newest first; any failure is logged and whatever rows were read so
        // far are returned.
        List<FundFlowEntity> listdto = new ArrayList<FundFlowEntity>();// 查询的到的数据集合
        // 转义单引号，避免平台名破坏SQL语句
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum("SELECT id,type,createtime,platform,money FROM fundflowdto WHERE platform ='" +
                plat.replace("'", "''") + "'"
                + "order by createtime desc", YuMiTouShouApplication.getInstance().applicationContext,
                FundFlowDTO.class);
        try {
            // Columns arrive as strings in the order of the SELECT: id, type, createtime,
            // platform, money.
            List<String[]> resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                for (Iterator<String[]> iterator = resultList.iterator(); iterator.hasNext(); ) {
                    String[] arryString = iterator.next();
                    FundFlowEntity dto = new FundFlowEntity();
                    // Null columns become "0", so later equals and parseDouble calls never see
                    // null; a null type is therefore treated as a recharge.
                    dto.setId(arryString[0] != null ? arryString[0] : "0");
                    dto.setType(arryString[1] != null ? arryString[1] : "0");
                    dto.setCreatetime(arryString[2] != null ? arryString[2] : "0");
                    dto.setPlatform(arryString[3] != null ? arryString[3] : "0");
                    dto.setMoney(arryString[4] != null ? arryString[4] : "0");
                    listdto.add(dto);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the raw results whether or not reading them threw.
                genericRawResult.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return listdto;
    }

    private Dialog dialog;
    private TextView title, btn3, close1;
    private double tixiandb,chongzhidb;

    /**
     * 弹出是否删除数据的dialog
     */
    public void ShowDialog() {
        // A new dialog is built on every tap and replaces the field, so onClick dismisses the
        // latest one.
        dialog = new Dialog(this, R.style.MyDialog1);
        dialog.setContentView(R.layout.layout_shujuduihuakuang1);
        // Not cancelable, so back presses and outside taps are ignored and only the two buttons
        // close it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is three quarters of the stored screen width, e.g. 1080 * 6 / 8 = 810 pixels.
        lp.width = YuMiTouShouApplication.getInstance().screenW * 6 / 8;
        dialog.getWindow().setAttributes(lp);
        title = (TextView) dialog.findViewById(R.id.title);
        title.setText("确定删除该条数据？");
        btn3 = (TextView) dialog.findViewById(R.id.btn3);
        btn3.setText("删除");
        btn3.setOnClickListener((android.view.View.OnClickListener) this);
        close1 = (TextView) dialog.findViewById(R.id.close1);
        close1.setOnClickListener(this);
        dialog.show();
    }

    /**
     * 赚投金额和待收本金
     * shouyi:总额包括(投标赚+提前赚+债转赚),未来一起赚,已收利息
     * yishou_shouyi:已收本金，利息，未来一起赚
     * zaitou_benjin:在投本金中在投
     * */
    private void GetShouYiAndBenJin(String place){
        // 转义单引号，避免平台名破坏SQL语句
        String safePlace = place.replace("'", "''");
        // The subquery sums, over the platform's saveonedto rows, bid rewards paid immediately
        // (invest_value * bid_prize / 100, e.g. 10000 * 1.5 / 100 = 150), re-bid rewards,
        // immediate extra rewards and damage_money minus transfer_pay; shouyi adds every joined
        // calaccuraldto row's real_get and per_prize, yishou_shouyi repeats the subquery only for
        // records whose saveTime is at or before the start of today and adds real_get and
        // per_prize only for states 1, 2 and 3, and zaitou_benjin sums principal for states 0 and
        // -1.
        String sql="select ((select ((IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL(sum((re_bid_prize*invest_value)/100),0)+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0))+(ifnull(sum(damage_money),0)-ifnull(sum(transfer_pay),0))) as tjl_duliu from  saveonedto where place='"+safePlace+"') " +
                "+sum(real_get)+sum(per_prize) ) as shouyi," +//shouyi包含(赚+投标赚+提前赚)未来赚
                "((select ((IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL(sum((re_bid_prize*invest_value)/100),0)+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0))+(ifnull(sum(damage_money),0)-ifnull(sum(transfer_pay),0))) as tjl_duliu from  saveonedto where place='"+safePlace+"'and strftime('%s',saveTime)<=strftime('%s',date('now','localtime'))) " +
                "+sum(case when state=1 or state=2 or state=3 then real_get else 0 end)+sum(case when state=1 or state=2 or state=3 then per_prize else 0 end) ) as yishou_shouyi," +//已收本金利息
                "sum(case when state=0 or state=-1 then princpal else 0 end) as zaitou_benjin " +//在投本金
                "from " +
                "calaccuraldto  as A " +
                "inner join saveonedto as B ON a.save_dto_id=b.id " +
                "where b.place='"+safePlace+"'";

        // Without GROUP BY the aggregate returns a single row; when the join matches nothing the
        // sums are NULL, so a NULL added to the subquery makes shouyi NULL, which becomes 0 below.
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext,
                SaveOneDTO.class);
        try {
            List<String[]> resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                for (Iterator<String[]> iterator = resultList.iterator(); iterator.hasNext(); ) {
                    String[] arryString = iterator.next();
                     // The loop runs at most once for this single-row result; the three values
                     // land in the fields that initFundDataAndView reads.
                     newshouyi=Double.parseDouble(arryString[0] != null ? arryString[0] : "0");
                     newyishou_shouyi=Double.parseDouble(arryString[1] != null ? arryString[1] : "0");
                     newzaitou_benjin=Double.parseDouble(arryString[2] != null ? arryString[2] : "0");
                }
            }
        } catch (Exception e) {
            // On a parse or query failure the fields keep their values, 0 on first use, so assets
            // and available funds omit earnings and invested principal.
            e.printStackTrace();
        } finally {
            try {
                genericRawResult.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

}
