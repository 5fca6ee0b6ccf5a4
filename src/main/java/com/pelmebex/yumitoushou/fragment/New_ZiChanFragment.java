/*
 * Shows the user's asset summary: a header of totals read from the local database, plus a list of
 * per-platform breakdowns. onActivityCreated registers a local broadcast listener and binds the
 * views, and onResume calls handData each time the fragment returns to the foreground. handData
 * runs two raw SQL queries, fills the header from mainDto and swaps the list data into the
 * adapter. Header taps and list taps open detail activities, using mainDto and ptzblist from the
 * most recent handData. The "HeadRefresh" broadcast only reloads the nickname and avatar, not the
 * figures.
 */
package com.pelmebex.yumitoushou.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.activity.New_BingXingActivity;
import com.pelmebex.yumitoushou.activity.New_MainActivity;
import com.pelmebex.yumitoushou.activity.New_PlaceXiangQingActivity;
import com.pelmebex.yumitoushou.activity.New_ZiChanTouZiZhanBiActivity;
import com.pelmebex.yumitoushou.activity.New_ZiChan_LiShiActivity;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.adpter.ZiChanDaiShouPTZBAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.New_ZiChanDaiShouZhanBiDTO;
import com.pelmebex.yumitoushou.entity.New_ZiChanShouYeDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.view.AutoAjustSizeTextView;
import com.pelmebex.yumitoushou.view.CircleImageView;
import com.pelmebex.yumitoushou.view.MyListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class New_ZiChanFragment extends Fragment implements View.OnClickListener {
    private CircleImageView circleview;
    private TextView tv_username, tv_userdescription, tv_usertianshu,
            tv_daishouzongeandqishu, tv_tzptshu, tv_ztysqs;
    private AutoAjustSizeTextView tv_daishouzonge, tv_zaitoubenjin,
            tv_touzibishu, tv_zaitouyishouzonge, tv_jiaquannianhua;
    private LinearLayout ll_daishouzongewenhao, ll_ztdszewenhao,
            ll_touzizhanbi, ll_lishi;
    private MyListView listView;
    private New_MainActivity mainactivity;
    /**
     * Filled by ChaXunAllData on each handData; onClick reads it, so the detail screens show the
     * figures from the last resume.
     */
    private New_ZiChanShouYeDTO mainDto = new New_ZiChanShouYeDTO();
    /**
     * handData replaces this reference on each refresh, not its contents; the item click listener
     * reads the field when clicked, so positions always match the list last passed to the adapter.
     */
    private List<New_ZiChanDaiShouZhanBiDTO> ptzblist = new ArrayList<>();
    private ZiChanDaiShouPTZBAdapter adapter;
    private LocalBroadcastManager mBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    private TextView tv_nodata;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.new_fragment_zichan, container, false);
    }

    /**
     * The receiver is registered before the views are bound, so a "HeadRefresh" that arrives later
     * finds tv_username and circleview already set by initViews.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initBroadcastListener();
        initViews();

    }

    /**
     * Runs on every resume, not just the first, so returning from another screen re-queries the
     * database and redraws everything.
     */
    @Override
    public void onResume() {
        super.onResume();
        handData();
    }

    /**
     * Pairs with the registration in onActivityCreated, so each recreated view gets exactly one
     * live receiver; nulling the field keeps a second call from unregistering again.
     */
    @Override
    public void onDestroyView() {
        if (mBroadcastManager != null && mBroadcastReceiver != null) {
            mBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * Ids are looked up through the activity's view hierarchy rather than the fragment's own root,
     * which works because by onActivityCreated the inflated layout is already attached.
     */
    private void initViews() {
        tv_nodata = (TextView) getActivity().findViewById(R.id.tv_nodata);
        ll_daishouzongewenhao = (LinearLayout) getActivity().findViewById(R.id.ll_daishouzongewenhao);
        ll_daishouzongewenhao.setOnClickListener(this);
        ll_ztdszewenhao = (LinearLayout) getActivity().findViewById(R.id.ll_ztdszewenhao);
        ll_ztdszewenhao.setOnClickListener(this);
        ll_touzizhanbi = (LinearLayout) getActivity().findViewById(R.id.ll_touzizhanbi);
        ll_touzizhanbi.setOnClickListener(this);
        ll_lishi = (LinearLayout) getActivity().findViewById(R.id.ll_lishi);
        ll_lishi.setOnClickListener(this);

        circleview = (CircleImageView) getActivity().findViewById(R.id.circleview);

        tv_username = (TextView) getActivity().findViewById(R.id.tv_username);
        tv_userdescription = (TextView) getActivity().findViewById(R.id.tv_userdescription);
        tv_usertianshu = (TextView) getActivity().findViewById(R.id.tv_usertianshu);
        tv_daishouzongeandqishu = (TextView) getActivity().findViewById(R.id.tv_daishouzongeandqishu);
        tv_tzptshu = (TextView) getActivity().findViewById(R.id.tv_tzptshu);
        tv_ztysqs = (TextView) getActivity().findViewById(R.id.tv_ztysqs);
        tv_daishouzonge = (AutoAjustSizeTextView) getActivity().findViewById(R.id.tv_daishouzonge);
        tv_zaitoubenjin = (AutoAjustSizeTextView) getActivity().findViewById(R.id.tv_zaitoubenjin);
        tv_touzibishu = (AutoAjustSizeTextView) getActivity().findViewById(R.id.tv_touzibishu);
        tv_zaitouyishouzonge = (AutoAjustSizeTextView) getActivity().findViewById(R.id.tv_zaitouyishouzonge);
        tv_jiaquannianhua = (AutoAjustSizeTextView) getActivity().findViewById(R.id.tv_jiaquannianhua);
        // The header is filled here once, and again later only by the "HeadRefresh" broadcast; the
        // numeric header fields wait for handData in onResume.
        refreshHead();
        listView = (MyListView) getActivity().findViewById(R.id.listview_shouye);
        adapter = new ZiChanDaiShouPTZBAdapter(getActivity(),
                ptzblist);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The entity is sent to the detail screen as an Intent extra, so
                // New_ZiChanDaiShouZhanBiDTO must be something putExtra accepts, such as
                // Serializable or Parcelable.
                New_ZiChanDaiShouZhanBiDTO entity
                        = ptzblist.get(position);
                Intent itemIntent = new Intent(getActivity(), New_PlaceXiangQingActivity.class);
                itemIntent.putExtra("entity", entity);
                startActivity(itemIntent);
            }
        });
    }


    /**
     * Order matters: mainDto must be assigned before TianChongShuJu reads it. The list is assigned
     * before the adapter gets it, so the click listener and the adapter see the same list.
     */
    public void handData() {
        mainDto = ChaXunAllData();
        TianChongShuJu();
        ptzblist = ChaXunTouZiZhanBi();
        // An empty result hides the list and shows tv_nodata instead; the adapter is still
        // refreshed so it holds no stale rows.
        if (ptzblist.size() > 0) {
            tv_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

        } else {
            tv_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        adapter.refreshDatas(ptzblist);
    }

    /**
     * Every amount is a String from ChaXunAllData, where a SQL NULL becomes "0", so parseDouble
     * gets numeric text. The header totals add four parts: principal, interest, qjl and tjl.
     */
    private void TianChongShuJu() {

        tv_daishouzonge.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(mainDto.getDaishou_benjin()) + Double.parseDouble(mainDto.getDaishou_lixi()) + Double.parseDouble(mainDto.getDaishou_qjl()) + Double.parseDouble(mainDto.getDaishou_tjl())));
        tv_daishouzongeandqishu.setText("待收总额(元)" + mainDto.getDaishou_qishu() + "期");

        tv_zaitoubenjin.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(mainDto.getZaitou_benjin())));
        tv_touzibishu.setText(mainDto.getTouzi_bishu());
        tv_tzptshu.setText(mainDto.getTouzi_pt() + "家平台");
        tv_zaitouyishouzonge.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(mainDto.getZaitou_yishou_benjin()) + Double.parseDouble(mainDto.getZaitou_yishou_lixi()) + Double.parseDouble(mainDto.getZaitou_yishou_qjl()) + Double.parseDouble(mainDto.getZaitou_yishou_tjl())));
        tv_ztysqs.setText(mainDto.getZaitou_yishou_qishu() + "期");
        // jiaquan_rate is a fraction, so it is shown times 100: a rate of 0.07 displays as 7.
        tv_jiaquannianhua.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(mainDto.getJiaquan_rate()) * 100));
        // first_time is read as epoch seconds. If it is missing, the default "0" makes the count
        // the number of days since the Unix epoch.
        String chushitime = YuMiTouShouApplication.getInstance().sharereferences.getString("first_time", "0");
        tv_usertianshu.setText("记账:" + stringFromDay(chushitime) + "天");
        // The tiers are checked in ascending order with no gaps from 1 upward: for example 20 days
        // gives the 15% text and 200 days the 90% text. A count below 1 matches no tier and leaves
        // the previous description on screen.
        int jibai = Integer.parseInt(stringFromDay(chushitime));
        if (jibai >= 1 && jibai < 15) {
            tv_userdescription
                    .setText("您的投资经验领先5%的投手");
        } else if (jibai >= 15 && jibai < 30) {
            tv_userdescription
                    .setText("您的投资经验领先15%的投手");
        } else if (jibai >= 30 && jibai < 90) {
            tv_userdescription
                    .setText("您的投资经验领先55%的投手");
        } else if (jibai >= 90 && jibai < 180) {
            tv_userdescription
                    .setText("您的投资经验领先75%的投手");
        } else if (jibai >= 180) {
            tv_userdescription
                    .setText("您的投资经验领先90%的投手");
        }


    }

    /**
     * The two "wenhao" cases open the same New_BingXingActivity with identical extra keys and
     * differ only in which mainDto fields they read. "jiangli" combines qjl and tjl, and
     * "shuliang" is passed as the String count.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_touzizhanbi:
                Intent tzzbintent = new Intent(getActivity(), New_ZiChanTouZiZhanBiActivity.class);
                startActivity(tzzbintent);
                break;
            case R.id.ll_lishi:
                Intent it = new Intent(getActivity(), New_ZiChan_LiShiActivity.class);
                startActivity(it);
                break;
            case R.id.ll_daishouzongewenhao:
                Intent itwenhao = new Intent(getActivity(),
                        New_BingXingActivity.class);
                itwenhao.putExtra("title", "待收");
                // zonge uses the same four-part sum as tv_daishouzonge, so the detail screen's
                // total matches the header.
                itwenhao.putExtra(
                        "zonge",
                        Double.parseDouble(mainDto.getDaishou_benjin())
                                + Double.parseDouble(mainDto.getDaishou_lixi())
                                + Double.parseDouble(mainDto.getDaishou_qjl())
                                + Double.parseDouble(mainDto.getDaishou_tjl()));
                itwenhao.putExtra("benjin",
                        Double.parseDouble(mainDto.getDaishou_benjin()));
                itwenhao.putExtra("lixi",
                        Double.parseDouble(mainDto.getDaishou_lixi()));
                itwenhao.putExtra("jiangli",
                        Double.parseDouble(mainDto.getDaishou_qjl())
                                + Double.parseDouble(mainDto.getDaishou_tjl()));
                itwenhao.putExtra("shuliang", mainDto.getDaishou_qishu());
                startActivity(itwenhao);
                break;
            case R.id.ll_ztdszewenhao:
                Intent itwenhao1 = new Intent(getActivity(),
                        New_BingXingActivity.class);
                itwenhao1.putExtra("title", "在投已收");
                itwenhao1.putExtra(
                        "zonge",
                        Double.parseDouble(mainDto.getZaitou_yishou_benjin())
                                + Double.parseDouble(mainDto.getZaitou_yishou_lixi())
                                + Double.parseDouble(mainDto.getZaitou_yishou_qjl())
                                + Double.parseDouble(mainDto.getZaitou_yishou_tjl()));
                itwenhao1.putExtra("benjin",
                        Double.parseDouble(mainDto.getZaitou_yishou_benjin()));
                itwenhao1.putExtra("lixi",
                        Double.parseDouble(mainDto.getZaitou_yishou_lixi()));
                itwenhao1.putExtra("jiangli",
                        Double.parseDouble(mainDto.getZaitou_yishou_qjl()) + Double.parseDouble(mainDto.getZaitou_yishou_tjl()));
                itwenhao1.putExtra("shuliang", mainDto.getZaitou_yishou_qishu());
                startActivity(itwenhao1);
                break;

            default:
                break;
        }
    }

    /**
     * The statement aggregates without GROUP BY, so SQLite returns a single row even when nothing
     * matches. In that case the sums come back NULL and each field falls back to "0" below.
     */
    private New_ZiChanShouYeDTO ChaXunAllData() {
        New_ZiChanShouYeDTO alldatadto = new New_ZiChanShouYeDTO();
        // The repeated subquery selects "in-progress" records: save_dto_id values that have at
        // least one calaccuraldto row with state 0 or -1. A and B are those saveonedto and
        // calaccuraldto rows joined by id. jiaquan_rate weights real_year_rate by each pending
        // row's real_get+princpal+per_prize; for example amounts 1000 at 0.10 and 3000 at 0.06
        // give (100+180)/4000 = 0.07. With no pending rows the division is 0/0, which SQLite
        // returns as NULL. The tjl bonus is invest_value*bid_prize/100 (only when
        // bid_prize_back_type=0), plus re_bid_prize*invest_value/100, plus extr_prize (only when
        // extr_prize_back_type=0). For example 10000 at 1.5 and 0.5 with extr_prize 20 gives
        // 150+50+20 = 220. daishou_tjl counts saveonedto rows whose saveTime is later than the
        // current date, taken over the whole table. zaitou_yishou_tjl uses the in-progress set
        // with saveTime on or before that date.
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(
                "select (select sum(princpal) from calaccuraldto where state=0 OR state=-1) as daishou_benjin,(select sum(real_get) from calaccuraldto where state=0 OR state=-1) as daishou_lixi,(select sum(per_prize) from calaccuraldto where state=0 OR state=-1) as daishou_qjl," +
                        "(select IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL(sum((re_bid_prize*invest_value)/100),0)+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0) from saveonedto where strftime('%s',saveTime)>strftime('%s',date('now'),'localtime')) as daishou_tjl," +
                        "(select count(id) from calaccuraldto where state=0 OR state=-1) as daishou_qishu," +
                        "(sum((case when state=0 OR state=-1 then real_get+b.princpal+per_prize else 0 end)*A.real_year_rate)/sum(case when state=0 OR state=-1 then real_get+b.princpal+per_prize else 0 end)) as jiaquan_rate," +
                        "sum(case when state=0 OR state=-1 then b.princpal else 0 end) AS zaitou_benjin,count(distinct B.save_dto_id) as touzi_bishu," +
                        "count(distinct place) as touzi_pt," +
                        "(select IFNULL(sum(princpal),0) from (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as H where h.state=1 or h.state=2 or H.state=3 ) as zaitou_yishou_benjin," +
                        "(select IFNULL(sum(h.real_get),0) from (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 or state=-1 then  save_dto_id else null end)>0)) as H where h.state=1 or h.state=2 or H.state=3 ) as zaitou_yishou_lixi," +
                        "(select IFNULL(sum(per_prize),0) from (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as H where h.state=1 or h.state=2 or H.state=3 ) as zaitou_yishou_qjl," +
                        "(select IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL(sum((re_bid_prize*invest_value)/100),0)+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as F where strftime('%s',saveTime)<=strftime('%s',date('now'),'localtime')) as zaitou_yishou_tjl," +
                        "(select count(*) from (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as H where h.state=1 or h.state=2 or H.state=3 ) as zaitou_yishou_qishu " +
                        "from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as A " +
                        "inner join (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as B ON b.save_dto_id=A.id;",
                YuMiTouShouApplication.getInstance().applicationContext,
                SaveOneDTO.class);
        try {
            // The array index is the column position in the SELECT above, so reordering or adding
            // columns there means updating these indices too.
            List<String[]> resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                for (String[] arryString : resultList) {
                    alldatadto.setDaishou_benjin(arryString[0] != null ? arryString[0] : "0");
                    alldatadto.setDaishou_lixi(arryString[1] != null ? arryString[1] : "0");
                    alldatadto.setDaishou_qjl(arryString[2] != null ? arryString[2] : "0");
                    alldatadto.setDaishou_tjl(arryString[3] != null ? arryString[3] : "0");
                    alldatadto.setDaishou_qishu(arryString[4] != null ? arryString[4] : "0");
                    alldatadto.setJiaquan_rate(arryString[5] != null ? arryString[5] : "0");
                    alldatadto.setZaitou_benjin(arryString[6] != null ? arryString[6] : "0");
                    alldatadto.setTouzi_bishu(arryString[7] != null ? arryString[7] : "0");
                    alldatadto.setTouzi_pt(arryString[8] != null ? arryString[8] : "0");
                    alldatadto.setZaitou_yishou_benjin(arryString[9] != null ? arryString[9] : "0");
                    alldatadto.setZaitou_yishou_lixi(arryString[10] != null ? arryString[10] : "0");
                    alldatadto.setZaitou_yishou_qjl(arryString[11] != null ? arryString[11] : "0");
                    alldatadto.setZaitou_yishou_tjl(arryString[12] != null ? arryString[12] : "0");
                    alldatadto.setZaitou_yishou_qishu(arryString[13] != null ? arryString[13] : "0");
                }
            }

        } catch (Exception e) {
            // On any failure the method still returns a DTO, holding whatever fields were set
            // before the error.
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the query's cursor whether or not reading the rows
                // succeeded.
                genericRawResult.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alldatadto;
    }

    /**
     * Produces one row per place among the in-progress records, sorted by that place's share of
     * the invested amount. For example a place with benjin 3000 and total 10000 sorts by 0.3, so
     * larger shares come first.
     */
    private List<New_ZiChanDaiShouZhanBiDTO> ChaXunTouZiZhanBi() {
        List<New_ZiChanDaiShouZhanBiDTO> listdto = new ArrayList<>();
        // total is the same for every row: the sum of invest_value over all in-progress saveonedto
        // records. benjin, bishu and jiaquan_rate are the same kind of figures narrowed to the
        // row's place, and jiaquan_rate here is weighted by invest_value. Fields built from B
        // count calaccuraldto rows with state 0 or -1 as pending (daishou_*) and state 1, 2 or 3
        // as received (yishou_*). The two tjl columns split the bonus formula by saveTime against
        // the current date, as in ChaXunAllData. image_path comes from the placedto row whose
        // place_name equals the place.
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(
                "select a.place as place," +
                        "(select sum(invest_value*real_year_rate)/sum(invest_value) from ((select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0))) where place=A.place) as jiaquan_rate," +
                        "(select sum(invest_value) from ((select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)))) as total," +
                        "(select sum(invest_value) from ((select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0))) where place=A.place) as benjin," +
                        "(select count(id) from  ((select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0))) where place=A.place) as bishu," +
                        "count(case when B.state=-1 or B.state=0 then b.id else null end) as daishou_qishu," +
                        "sum(case when B.state=-1 or B.state=0 then b.princpal else 0 end) as daishou_benjin," +
                        "sum(case when B.state=-1 or B.state=0 then real_get else 0 end) as daishou_lixi," +
                        "sum(case when B.state=-1 or B.state=0 then per_prize else 0 end) as daishou_qjl," +
                        "(select ifnull(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+ifnull(sum((re_bid_prize*invest_value)/100),0)+ifnull(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0) from ((select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0))) where place=A.place and strftime('%s',saveTime)>strftime('%s',date('now'),'localtime')) as daishou_tjl, sum(case when b.state=1 or b.state=2 or  b.state=3 then b.princpal else 0 end) as yishou_benjin," +
                        "(SELECT image_path from placedto where place_name = A.place ) as image_path ,(select ifnull(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+ifnull(sum((re_bid_prize*invest_value)/100),0)+ifnull(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0) from ((select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0))) where place=A.place and strftime('%s',saveTime)<=strftime('%s',date('now'),'localtime')) as yishou_tjl,"
                        + "sum(case when B.state=2 or B.state=3 or B.state=1 then real_get else 0 end) as yishou_lixi, "
                        + "sum(case when B.state=1 or B.state=2 or B.state=3 then per_prize else 0 end) yishou_qjl , "
                        + "count(case when B.state=1 or B.state=2 or B.state=3 then B.id else null end)  as yishou_qishu  from  " +
                        "(select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as B inner join (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as A on a.id=B.save_dto_id GROUP BY A.place Order By benjin/total desc",
                YuMiTouShouApplication.getInstance().applicationContext,
                CalAccuralDTO.class);
        try {
            List<String[]> resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                // Each result row becomes one DTO in query order, so the list keeps the
                // benjin/total descending sort. A missing image_path or place is stored as "0",
                // not null.
                for (String[] arryString : resultList) {
                    New_ZiChanDaiShouZhanBiDTO dto = new New_ZiChanDaiShouZhanBiDTO();
                    dto.setPlace(arryString[0] != null ? arryString[0] : "0");
                    dto.setJiaquan_rate(arryString[1] != null ? arryString[1] : "0");
                    dto.setTotal(arryString[2] != null ? arryString[2] : "0");
                    dto.setBenjin(arryString[3] != null ? arryString[3] : "0");
                    dto.setBishu(arryString[4] != null ? arryString[4] : "0");
                    dto.setDaishou_qishu(arryString[5] != null ? arryString[5] : "0");
                    dto.setDaishou_benjin(arryString[6] != null ? arryString[6] : "0");
                    dto.setDaishou_lixi(arryString[7] != null ? arryString[7] : "0");
                    dto.setDaishou_qjl(arryString[8] != null ? arryString[8] : "0");
                    dto.setDaishou_tjl(arryString[9] != null ? arryString[9] : "0");
                    dto.setYishou_benjin(arryString[10] != null ? arryString[10] : "0");
                    // Index 11 is image_path and index 12 is yishou_tjl because of where those
                    // columns sit in the SELECT, not the order of the setters.
                    dto.setImage_path(arryString[11] != null ? arryString[11] : "0");
                    dto.setYishou_tjl(arryString[12] != null ? arryString[12] : "0");
                    dto.setYishou_lixi(arryString[13] != null ? arryString[13] : "0");
                    dto.setYishou_qjl(arryString[14] != null ? arryString[14] : "0");
                    dto.setYishou_qishu(arryString[15] != null ? arryString[15] : "0");
                    listdto.add(dto);
                }
            }

        } catch (Exception e) {
            // A failure part way through returns the DTOs built so far, which handData then treats
            // as a normal, possibly empty, result.
            e.printStackTrace();
        } finally {
            try {
                genericRawResult.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return listdto;
    }

    /**
     * The nickname falls back to an empty string. An empty headurl skips the image load, so
     * circleview keeps whatever it showed before.
     */
    private void refreshHead() {
        tv_username.setText(YuMiTouShouApplication.getInstance().sharereferences.getString("nickname", ""));
        String headerUrl = YuMiTouShouApplication.getInstance().sharereferences.getString("headurl", "");
        if (!TextUtils.isEmpty(headerUrl)){
            ImageLoader.getInstance().displayImage(headerUrl, circleview, YuMiTouShouApplication.getInstance().options);

        }
    }

    // Counts days (starting at 1) since the given time in epoch seconds.
    @SuppressLint("SimpleDateFormat")
    private String stringFromDay(String locationLastUploadTime) {
        Date currDate = null;
        long locationLastUploadTimeMill = 0;
        long s = 0;
        try {
            currDate = new Date(System.currentTimeMillis());
            locationLastUploadTimeMill = Long.parseLong(locationLastUploadTime) * 1000;
            s = (currDate.getTime() - locationLastUploadTimeMill) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (s / (24 * 60 * 60) + 1) + "";
    }


    /**
     * Registration goes through LocalBroadcastManager, so only broadcasts sent within this app on
     * that manager reach the receiver. The action check in onReceive repeats what the filter
     * already matches.
     */
    public void initBroadcastListener() {
        mBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("HeadRefresh");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("HeadRefresh")) {
                    refreshHead();
                }
            }
        };
        mBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }


}
