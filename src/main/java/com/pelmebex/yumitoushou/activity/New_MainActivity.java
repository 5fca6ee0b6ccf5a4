/*
 * Runs a home screen whose bottom bar has five tab containers that swap fragments in the
 * fr_content area, except the middle one, which opens a separate activity with a slide-up
 * animation. onCreate shows a loading dialog around a synchronous formatting call, then initViews
 * wires click listeners, builds the tab and fragment arrays and adds the first fragment if the
 * container is empty. Every tab tap goes through onClick, which uses chooseIndex to ignore a
 * repeat tap on the current tab and calls setTabIv to recolor icons and labels. chooseIndex is
 * saved and restored across recreation, and onResume replays the matching click to rebuild the
 * selected tab.
 */
package com.pelmebex.yumitoushou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.fragment.FaXianFragment;
import com.pelmebex.yumitoushou.fragment.GengDuoFragment;
import com.pelmebex.yumitoushou.fragment.JiZhangFragment;
import com.pelmebex.yumitoushou.fragment.New_ZiChanFragment;
import com.pelmebex.yumitoushou.fragment.ZiChanFragment;
import com.pelmebex.yumitoushou.utils.FormatAllBackDateUtil;
import com.pelmebex.yumitoushou.utils.Tools;
import com.pelmebex.yumitoushou.view.LoadingDialog3;

/**
 * 底部Tab切换
 * ----ImageView和TextView直接使用LinearLayout包装，然后给LinearLayout设置监听；
 */
public class New_MainActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * The five clickable tab containers; ll_third has no icon or label field here and gets no slot
     * in mTabs.
     */
    private LinearLayout ll_first, ll_second, ll_third, ll_fourth, ll_fivth;
    ImageView iv1, iv2, iv4, iv5;
    TextView tv1, tv2, tv4, tv5;
    /**
     * fragments and mTabs are parallel arrays indexed 0 to 3 like chooseIndex, so index 2 pairs
     * ll_fourth with newthirdFragment.
     */
    private Fragment fragments[];
    private LinearLayout mTabs[];
    /**
     * Starts at 0, matching the first tab that initViews marks selected.
     */
    public int currentFragmentIndex;
    private FragmentTransaction ft;
    private JiZhangFragment firstFragment; //首页
    private FaXianFragment secondFragment;
    private ZiChanFragment thirdFragment;
    private New_ZiChanFragment newthirdFragment;
    private GengDuoFragment fourthFragment; //更多


    /**
     * -1 means no tab has been chosen by a click yet, so the first tap on ll_first still passes
     * the repeat guard and replaces the already shown JiZhangFragment with a fresh one.
     */
    private int chooseIndex = -1;
    private LoadingDialog3 dialog_loading;
    /**
     * Set true only by onRestoreInstanceState and cleared by onResume once the saved tab has been
     * replayed.
     */
    private boolean isRecycle = false;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static New_MainActivity instance = null;
    /**
     * Time of the last back press; starting at 0 makes the first press always show the toast.
     */
    private long firstTime = 0;
    /**
     * A value of 1, also the default when the preference is missing, means the asset tutorial has
     * not been shown yet.
     */
    private int timesZiChan = 0;  //第一次进入资产界面显示教程

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_main);
        // The dialog is shown and dismissed within the same onCreate call, with formatMethod
        // running in between on the main thread.
        this.dialog_loading = new LoadingDialog3(this);
        startLoading();
        new FormatAllBackDateUtil().formatMethod(this);
        endLoading();
        initViews();
        instance = this;
        // Read after initViews, so the value is ready before any tab can be tapped.
        timesZiChan = YuMiTouShouApplication.getInstance().sharereferences.getInt("timesTipsofzichan", 1);
    }

    public void startLoading() {
        // The isShowing checks make repeated start or end calls harmless.
        if (dialog_loading != null && !dialog_loading.isShowing()) {
            dialog_loading.show();
        }
    }

    public void endLoading() {
        if (dialog_loading != null && dialog_loading.isShowing()) {
            dialog_loading.dismiss();
        }
    }

    private void initViews() {
        // 初始化控件
        ll_first = (LinearLayout) findViewById(R.id.ll_first);
        ll_first.setOnClickListener(this);
        ll_second = (LinearLayout) findViewById(R.id.ll_second);
        ll_second.setOnClickListener(this);
        ll_third = (LinearLayout) findViewById(R.id.ll_third);
        ll_third.setOnClickListener(this);
        ll_fourth = (LinearLayout) findViewById(R.id.ll_fourth);
        ll_fourth.setOnClickListener(this);
        ll_fivth = (LinearLayout) findViewById(R.id.ll_fivth);
        ll_fivth.setOnClickListener(this);

        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv4 = (ImageView) findViewById(R.id.iv4);
        iv5 = (ImageView) findViewById(R.id.iv5);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        // Only four slots, because ll_third launches an activity instead of showing a fragment.
        mTabs = new LinearLayout[4];
        mTabs[0] = ll_first;
        mTabs[1] = ll_second;
        mTabs[2] = ll_fourth;
        mTabs[3] = ll_fivth;

        // 设置第一个tab选中
        mTabs[0].setSelected(true);
        //点击首页的fragment
        firstFragment = new JiZhangFragment();
        secondFragment = new FaXianFragment();
        thirdFragment = new ZiChanFragment();
        newthirdFragment = new New_ZiChanFragment();
        fourthFragment = new GengDuoFragment();
        // newthirdFragment, not thirdFragment, fills index 2.
        fragments = new Fragment[]{firstFragment, secondFragment, newthirdFragment, fourthFragment};

        // 添加显示第一个fragment
        if (getSupportFragmentManager().findFragmentById(R.id.fr_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fr_content, firstFragment).show(firstFragment).commit();
        }
        // setTabIv numbers the tabs 1, 2, 4, 5 by container position, not by array index.
        setTabIv(1);

    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are dropped before any state changes.
        if (Tools.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_first:
                if (chooseIndex == 0) {
                    return;
                }
                chooseIndex = 0;
                setTabIv(1);
                ft = getSupportFragmentManager().beginTransaction();
                // A new instance on every switch, so state from an earlier visit to this tab is
                // not kept.
                ft.replace(R.id.fr_content, new JiZhangFragment());
                ft.commit();
                break;

            case R.id.ll_second:
                if (chooseIndex == 1) {
                    return;
                }
                chooseIndex = 1;
                setTabIv(2);
                ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.fr_content, new FaXianFragment());
                ft.commit();
                break;

            case R.id.ll_third:
                // Leaves chooseIndex and the tab colors unchanged, so the previously selected tab
                // stays highlighted.
                Intent intent = new Intent(New_MainActivity.this, SaveOneActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.button_up_show, R.anim.keep);
                break;

            case R.id.ll_fourth:
                // Unlike the other tabs there is no early return, so a repeat tap still reaches
                // the tutorial check, and the same newthirdFragment instance is reused each time.
                if (chooseIndex != 2) {
                    chooseIndex = 2;
                    setTabIv(4);
                    ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.fr_content, newthirdFragment);
                    ft.commit();
                }
                //第一次点击资产的时候，显示资产界面的教程
                if (timesZiChan == 1) {
                    Intent intent_zichan = new Intent(New_MainActivity.this, New_ZiChanTipsActivity.class);
                    startActivity(intent_zichan);
                    // The pre-increment turns 1 into 2 before saving, so the tutorial opens on the
                    // first asset tap only; e.g. timesZiChan 1 becomes 2, and the next tap skips
                    // the block.
                    YuMiTouShouApplication.getInstance().sharereferences.edit().putInt("timesTipsofzichan", ++timesZiChan).commit();
                }

                break;

            case R.id.ll_fivth:
                if (chooseIndex == 3) {
                    return;
                }
                chooseIndex = 3;
                setTabIv(5);
                ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.fr_content, new GengDuoFragment());
                ft.commit();
                break;

            default:
                break;

        }

    }

    /**
     * 再按一次退出程序
     */
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Two presses within 1000 ms finish the activity; e.g. presses at t=5000 and t=5600 exit,
        // while presses at t=5000 and t=6200 show the toast twice.
        if (secondTime - firstTime > 1000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            finish();
        }
    }

    /**
     * 设置底部标签颜色及图标变化
     *
     */
    private void setTabIv(int id) {
        // Each case gives one icon its _1 drawable and its label home_bottom_huang, and resets the
        // other three to the plain drawable and hei6; any other id leaves the views unchanged.
        switch (id) {
            case 1:
                iv1.setImageResource(R.drawable.jizhang1_1);
                iv2.setImageResource(R.drawable.faxian1);
                iv4.setImageResource(R.drawable.zichan1);
                iv5.setImageResource(R.drawable.gengduo1);

                tv1.setTextColor(getResources().getColor(R.color.home_bottom_huang));
                tv2.setTextColor(getResources().getColor(R.color.hei6));
                tv4.setTextColor(getResources().getColor(R.color.hei6));
                tv5.setTextColor(getResources().getColor(R.color.hei6));
                break;
            case 2:
                iv1.setImageResource(R.drawable.jizhang1);
                iv2.setImageResource(R.drawable.faxian1_1);
                iv4.setImageResource(R.drawable.zichan1);
                iv5.setImageResource(R.drawable.gengduo1);
                tv2.setTextColor(getResources().getColor(R.color.home_bottom_huang));
                tv1.setTextColor(getResources().getColor(R.color.hei6));
                tv4.setTextColor(getResources().getColor(R.color.hei6));
                tv5.setTextColor(getResources().getColor(R.color.hei6));

                break;
            case 4:
                iv1.setImageResource(R.drawable.jizhang1);
                iv2.setImageResource(R.drawable.faxian1);
                iv4.setImageResource(R.drawable.zichan1_1);
                iv5.setImageResource(R.drawable.gengduo1);
                tv4.setTextColor(getResources().getColor(R.color.home_bottom_huang));
                tv2.setTextColor(getResources().getColor(R.color.hei6));
                tv1.setTextColor(getResources().getColor(R.color.hei6));
                tv5.setTextColor(getResources().getColor(R.color.hei6));

                break;
            case 5:
                iv1.setImageResource(R.drawable.jizhang1);
                iv2.setImageResource(R.drawable.faxian1);
                iv4.setImageResource(R.drawable.zichan1);
                iv5.setImageResource(R.drawable.gengduo1_1);
                tv5.setTextColor(getResources().getColor(R.color.home_bottom_huang));
                tv2.setTextColor(getResources().getColor(R.color.hei6));
                tv4.setTextColor(getResources().getColor(R.color.hei6));
                tv1.setTextColor(getResources().getColor(R.color.hei6));
                break;
        }

    }

    /**
     * 调整显示的fragment
     */
    private void translateFragment() {
        // Hides the current fragment and shows the chosen one, adding it first if the manager does
        // not hold it yet, so both stay in memory instead of being replaced.
        if (currentFragmentIndex != chooseIndex) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentFragmentIndex]);
            if (!fragments[chooseIndex].isAdded()) {
                trx.add(R.id.fr_content, fragments[chooseIndex]);
            }
            trx.show(fragments[chooseIndex]).commit();
        }
        // For index 2 it casts whatever fragment currently sits in fr_content to
        // New_ZiChanFragment before calling handData.
        if (chooseIndex == 2) {
            New_ZiChanFragment f = (New_ZiChanFragment) getSupportFragmentManager().findFragmentById(R.id.fr_content);
            f.handData();
        }
        // Moves the selected state between tab containers and then records the chosen index as
        // current.
        mTabs[currentFragmentIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[chooseIndex].setSelected(true);
        currentFragmentIndex = chooseIndex;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag tells the next onRestoreInstanceState that the activity is being rebuilt, and
        // index keeps the chosen tab.
        outState.putBoolean("isRecycle", true);
        outState.putInt("index", chooseIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isRecycle = savedInstanceState.getBoolean("isRecycle");
        chooseIndex = savedInstanceState.getInt("index");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRecycle) {
            isRecycle = false;
            // chooseIndex is cleared to -1 first so the repeat guard in onClick does not swallow
            // the replayed tap; an index of -1 matches no branch and nothing is replayed.
            int index = chooseIndex;
            chooseIndex = -1;
            if (index == 0) {
                onClick(ll_first);
            } else if (index == 1) {
                onClick(ll_second);
            } else if (index == 2) {
                onClick(ll_fourth);
            } else if (index == 3) {
                onClick(ll_fivth);
            }
        }
    }

}
