/*
 * Lets the user pick a place from two pages of a ViewPager. One page lists places flagged
 * ofen_used; the other lists every stored place in pinyin order, with pinned section headers, a
 * letter sidebar and a text filter. onResume loads both lists: the frequent list through a query
 * callback, and the full list on a worker thread. Each result goes to the shared handler, which
 * updates the adapters on the UI thread. Tapping a place stores its name in
 * YuMiTouShouApplication.selectPlaceName and closes the screen; long-pressing a user-added place
 * offers edit (AddPlaceActivity) or delete, after which both lists reload.
 */
package com.pelmebex.yumitoushou.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.adpter.OfenPlaceAdapter;
import com.pelmebex.yumitoushou.adpter.PlacePinnedAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.entity.PlaceModel;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.locationopration.DataOprCallback;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.utils.PinyingUtil;
import com.pelmebex.yumitoushou.utils.PinyinComparator;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.view.BladeView;
import com.pelmebex.yumitoushou.view.BounceListview;
import com.pelmebex.yumitoushou.view.ClearEditText;
import com.pelmebex.yumitoushou.view.MyViewPager;
import com.pelmebex.yumitoushou.view.PinnedHeaderListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 开启平台选择界面
 */
public class BroPlaceSelectActivity extends Activity implements View.OnClickListener {
    /**
     * Tab buttons for the frequent and full pages; ofenClick and moreClick recolor them and switch
     * the pager, but swiping between pages does not recolor them.
     */
    private TextView ofen_tv, mor_tv;

    /**
     * Callback passed to AHttpClient.getPlaceFromServer from onClick; its onSuc reloads both place
     * lists after the server refresh.
     */
    public interface refreshPlaceListener { public void onSuc(); } 
    
    private TextView addLin;

    private MyViewPager viewPager;
    private ImageView imageView;
    private TextView textView1;
    private TextView textView2;
    private List<View> views;
    private View view1, view2;
    /**
     * Left margin in pixels that centers the cursor bitmap within one half of the screen; set by
     * InitImageView.
     */
    private int offset = 0;
    /**
     * Page the cursor currently sits under, used as the start point of the next cursor animation.
     */
    private int currIndex = 0;
    private int bmpW;
    private LinearLayout ll_back;
    private LinearLayout sendError;
    private Bitmap cusorMap;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_place);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        addLin = (TextView) findViewById(R.id.add_place_lin);
        addLin.setOnClickListener(this);
        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
        sendError = (LinearLayout) findViewById(R.id.refreshPlace);
        sendError.setOnClickListener(this);

        /**
         * 根据输入框输入值的改变来过滤搜索
         */
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the soft keyboard after every edit; flag 2 is
                // InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard shown with SHOW_FORCED stays
                // up.
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(BroPlaceSelectActivity.this.getCurrentFocus().getWindowToken(), 2);
            }
        });
        // Order matters: InitImageView sets offset and bmpW, which the MyOnPageChangeListener
        // built inside InitViewPager reads into its one field when it is constructed.
        InitImageView();
        InitTextView();
        InitViewPager();
    }

    /**
     * Rebuilds the full, pinyin-sorted place list from every PlaceDTO row off the UI thread and
     * posts it as message 10086; called from onResume, after a server refresh and after each
     * delete or frequent-flag change.
     */
    private void requestData() {

        Runnable task = new Runnable() {

            @Override
            public void run() {

                // A new list is built on this worker thread and handed whole to the handler, which
                // assigns placeList on the UI thread, so the UI thread never sees a half-filled
                // placeList. The adapter is created or updated only in the 10086 branch of the handler.
                List<PlaceModel> newList = new ArrayList<PlaceModel>();
                List<String> nameList = new ArrayList<String>();
                // Reads every stored place synchronously on this worker thread.
                List<PlaceDTO> list = SqliteOpretionTool.queryAll2(getApplicationContext(), PlaceDTO.class);
                for (int i = 0; i < list.size(); i++) {
                    PlaceModel palcemodel = new PlaceModel();
                    String name = list.get(i).place_name;
                    // Sort letters come only from the first character of place_name, so place_name
                    // must hold at least one character; these letters drive the section grouping
                    // and the prefix match in filterData.
                    String pystr = PinyingUtil.getAlpha(PinyingUtil.stringArrayToString(PinyingUtil
                            .getHeadByString(list.get(i).place_name.substring(0, 1))));
                    palcemodel.setSortLetters(pystr);
                    palcemodel.setHeadpath(list.get(i).image_path);
                    palcemodel.setId(list.get(i).id);
                    palcemodel.setName(name);
                    // User-added places show their own description (discrible); system places show
                    // the message text instead.
                    palcemodel.setManagePayDisc(list.get(i).isAdd ? list.get(i).discrible : list.get(i).message);
                    palcemodel.setManagePay(list.get(i).manage_rate);
                    palcemodel.setAdd(list.get(i).isAdd);
                    palcemodel.setTrusteeship(list.get(i).trusteeship);
                    newList.add(palcemodel);
                }

                // Sorting here means the handler, the pinned adapter's sections and the letter
                // sidebar all work from a list already in PinyinComparator order.
                Collections.sort(newList, new PinyinComparator());
                handler.obtainMessage(10086, newList).sendToTarget();
            }
        };

        new Thread(task).start();
    }

    @Override
    public void onClick(View arg0) {
        // Dispatches the back button, the add-place link, the two tab buttons and the server
        // refresh link.
        switch (arg0.getId()) {
        case R.id.ll_back:
            finish();
            break;
        case R.id.add_place_lin:
            // This screen is finished after launching AddPlaceActivity, so it is not left
            // underneath the add screen.
            Intent intent = new Intent(this, AddPlaceActivity.class);
            startActivity(intent);
            this.finish();
            break;
        case R.id.ofen_tv:
            ofenClick();
            break;
        case R.id.mor_tv:
            moreClick();
            break;
        case R.id.refreshPlace:
            // Fetches places from the server; the frequent and full lists are reloaded from the
            // database only when the listener's onSuc fires.
            AHttpClient.getPlaceFromServer(this,new refreshPlaceListener() {
				@Override
				public void onSuc() {
					getOfenPlace();
					requestData();
				}
			});
            break;
        }
    }

    /**
     * Highlights mor_tv, dims ofen_tv and shows page 1 (all places); ofenClick mirrors this for
     * page 0.
     */
    private void moreClick() {
        ofen_tv.setTextColor(getResources().getColor(R.color.black));
        mor_tv.setTextColor(getResources().getColor(R.color.white));
        ofen_tv.setBackgroundResource(R.drawable.huikuan_bc_em);
        mor_tv.setBackgroundResource(R.drawable.touzi_bc);
        viewPager.setCurrentItem(1);
    }

    private void ofenClick() {
        mor_tv.setTextColor(getResources().getColor(R.color.black));
        ofen_tv.setTextColor(getResources().getColor(R.color.white));
        ofen_tv.setBackgroundResource(R.drawable.huikuan_bc);
        mor_tv.setBackgroundResource(R.drawable.touzi_bc_em);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 初始化头标
     */

    private void InitTextView() {
        textView1 = (TextView) findViewById(R.id.text1);
        textView2 = (TextView) findViewById(R.id.text2);

        textView1.setTextColor(getResources().getColor(R.color.orange));
        textView2.setTextColor(getResources().getColor(R.color.black));

        // Each header label jumps to its page; the label colors then follow through
        // onPageSelected.
        textView1.setOnClickListener(new MyOnClickListener(0));
        textView2.setOnClickListener(new MyOnClickListener(1));
    }

    /**
     * 初始化动画
     */

    private void InitImageView() {
        imageView = (ImageView) findViewById(R.id.cursor);
        cusorMap = BitmapFactory.decodeResource(getResources(), R.drawable.cusor_img1);
        bmpW = cusorMap.getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Centers the cursor in the left half: with a 720-pixel screen and a 100-pixel bitmap,
        // offset = (360 - 100) / 2 = 130.
        offset = (screenW / 2 - bmpW) / 2; // 计算偏移量

        Matrix matrix = new Matrix();
        // The cursor starts at offset through the image matrix; later moves are
        // TranslateAnimations applied on top of this.
        matrix.postTranslate(offset, 0);

        imageView.setImageMatrix(matrix);// 设置动画初始位置
    }

    private ClearEditText mClearEditText;

    /**
     * 初始化ViewPager
     */
    @SuppressLint("InflateParams")
    private void InitViewPager() {
        ofen_tv = (TextView) findViewById(R.id.ofen_tv);
        mor_tv = (TextView) findViewById(R.id.mor_tv);
        ofen_tv.setOnClickListener(this);
        mor_tv.setOnClickListener(this);
        viewPager = (MyViewPager) findViewById(R.id.vPager);
        views = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        view1 = inflater.inflate(R.layout.layout_changyong, null);
        view2 = inflater.inflate(R.layout.layout_more, null);
        // Both pages are inflated once and kept in views, so their lists and adapters persist as
        // the user swipes.
        place_pinnedheader_lv = (PinnedHeaderListView) view2.findViewById(R.id.place_pinnedheader_lv);
        place_pinnedheader_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // listViewFlag says which list the visible rows come from: filterDateList after a
                // filter that matched something, placeList otherwise.
                String selectStr = null;
                if (listViewFlag) {
                    // A position past the end of the chosen list ends the tap without choosing
                    // anything.
                    if (position >= filterDateList.size())
                        return;
                    selectStr = ((PlaceModel) filterDateList.get(position)).getName();
                } else {
                    if (position >= placeList.size())
                        return;
                    selectStr = ((PlaceModel) placeList.get(position)).getName();
                }
                // The chosen name is passed back through the application's static fields, not an
                // activity result, and nowNewPlaceName is reset alongside it.
                YuMiTouShouApplication.selectPlaceName = selectStr;
                YuMiTouShouApplication.nowNewPlaceName = "";
                finish();
            }
        });
        place_pinnedheader_lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
                // Index 0 of items is edit; any other index is delete, matching the which checks
                // below.
                final String[] items = { "编辑", "删除" };
                if (listViewFlag) {
                    // Only user-added places (isAdd) can be edited or deleted; system places get a
                    // toast instead.
                    if (filterDateList.get(position).isAdd()) {
                        AlertDialog dlg = new AlertDialog.Builder(BroPlaceSelectActivity.this).setCancelable(true)
                                .setTitle("请选择操作").setItems(items, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == 0) {
                                            // Edit passes the name, managePay and placeId to
                                            // AddPlaceActivity and closes this screen.
                                            Intent intent = new Intent(BroPlaceSelectActivity.this, AddPlaceActivity.class);
                                            intent.putExtra("place", filterDateList.get(position).getName());
                                            intent.putExtra("managePay", filterDateList.get(position).getManagePay());
                                            intent.putExtra("placeId", filterDateList.get(position).getId());
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            String deName = filterDateList.get(position).getName();
                                            // The row is deleted by matching the place_name
                                            // column, not the id.
                                            SqliteOpretionTool.deleteByWhere(getApplicationContext(), "place_name", deName, PlaceDTO.class,
                                                    new DataOprCallback(getApplicationContext()) {
                                                        // This finish() is a method of the DataOprCallback
                                                        // subclass, not the activity's, so the screen stays
                                                        // open; it shows a toast and reloads both lists.
                                                        public void finish() {
                                                            ToastUtil.showMessage(getApplicationContext(), "删除成功！", false);
                                                            requestData();
                                                            getOfenPlace();
                                                        }
                                                    });
                                        }
                                    }
                                }).create();
                        dlg.show();
                    } else {
                        ToastUtil.showMessage(getApplicationContext(), "系统平台不可编辑!", false);
                    }
                } else {
                    // Same edit and delete flow as above, indexing placeList when no filter result
                    // is showing.
                    if (placeList.get(position).isAdd()) {
                        AlertDialog dlg = new AlertDialog.Builder(BroPlaceSelectActivity.this).setCancelable(true).setTitle("请选择操作")
                                .setItems(items, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == 0) {
                                            Intent intent = new Intent(BroPlaceSelectActivity.this, AddPlaceActivity.class);
                                            intent.putExtra("place", placeList.get(position).getName());
                                            intent.putExtra("managePay", placeList.get(position).getManagePay());
                                            intent.putExtra("placeId", placeList.get(position).getId());
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            String deName = placeList.get(position).getName();
                                            SqliteOpretionTool.deleteByWhere(getApplicationContext(), "place_name", deName, PlaceDTO.class,
                                                    new DataOprCallback(getApplicationContext()) {
                                                        // As above, the callback's finish() reloads both
                                                        // lists rather than closing the screen.
                                                        public void finish() {
                                                            ToastUtil.showMessage(getApplicationContext(), "删除成功！", false);
                                                            requestData();
                                                            getOfenPlace();
                                                        }
                                                    });
                                        }
                                    }
                                }).create();
                        dlg.show();
                    } else {
                        ToastUtil.showMessage(getApplicationContext(), "系统平台不可编辑!", false);
                    }
                }
                return true;
            }
        });
        mLetterListView = (BladeView) view2.findViewById(R.id.mLetterListView);
        mLetterListView.setOnItemClickListener(new BladeView.OnItemClickListener() {

            @Override
            public void onItemClick(String s) {
                // Tapping a sidebar letter scrolls the pinned list to that section. Nothing
                // happens before the first load creates adapter, or when getPositionForSection
                // returns -1 because no section has that letter.
                if (s != null && adapter != null) {
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        place_pinnedheader_lv.setSelection(position);
                    }
                }
            }
        });

        // Created once and later refilled in place by getOfenPlace, so the list object handed to
        // OfenPlaceAdapter is never replaced.
        ofenPlaceList = new ArrayList<PlaceDTO>();
        ofenListView = (BounceListview) view1.findViewById(R.id.ofen_list_view);
        nodataLinear = (LinearLayout) view1.findViewById(R.id.nodataLinear);
        ofenPlaceAdapter = new OfenPlaceAdapter(YuMiTouShouApplication.getInstance().applicationContext, ofenPlaceList);
        ofenListView.setAdapter(ofenPlaceAdapter);
        ofenListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Frequent-list taps set selectPlaceName but, unlike the full list, leave
                // nowNewPlaceName unchanged.
                YuMiTouShouApplication.selectPlaceName = ofenPlaceList.get(position).place_name;
                finish();
            }
        });
        ofenListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
                // User-added frequent places get edit and delete; system places get only a removal
                // that clears their ofen_used flag.
                if (ofenPlaceList.get(position).isAdd) {
                    final String[] items = { "编辑", "删除" };
                    AlertDialog dlg = new AlertDialog.Builder(BroPlaceSelectActivity.this).setCancelable(true).setTitle("请选择操作")
                            .setItems(items, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    if (which == 0) {
                                        final Intent intent = new Intent(BroPlaceSelectActivity.this, AddPlaceActivity.class);
                                        intent.putExtra("place", ofenPlaceList.get(position).place_name);
                                        intent.putExtra("managePay", ofenPlaceList.get(position).manage_rate);
                                        intent.putExtra("placeId", ofenPlaceList.get(position).id);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        // Deletes the place row by name; the callback's finish()
                                        // then reloads both lists.
                                        SqliteOpretionTool.deleteByWhere(getApplicationContext(), "place_name", ofenPlaceList
                                                .get(position).place_name, PlaceDTO.class, new DataOprCallback(getApplicationContext()) {

                                            public void finish() {
                                                ToastUtil.showMessage(getApplicationContext(), "删除成功！", false);
                                                requestData();
                                                getOfenPlace();
                                            }

                                        });
                                    }
                                }
                            }).create();
                    dlg.show();
                } else {
                    final String[] items = { "删除" };
                    AlertDialog dlg = new AlertDialog.Builder(BroPlaceSelectActivity.this).setCancelable(true).setTitle("请选择操作")
                            .setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // With a single item, any tap lands here: the row remains and
                                    // only ofen_used is set to false, so the place leaves the
                                    // frequent page but stays in the full list.
                                    SqliteOpretionTool.updateOneByWhere(getApplicationContext(), "place_name",
                                            ofenPlaceList.get(position).place_name, "ofen_used", false, PlaceDTO.class,
                                            new DataOprCallback(getApplicationContext()) {

                                                public void finish() {
                                                    requestData();
                                                    getOfenPlace();
                                                    ToastUtil.showMessage(getApplicationContext(), "删除成功！", false);
                                                }
                                            });
                                }
                            }).create();
                    dlg.show();
                }

                return true;
            }

        });
        views.add(view1);
        views.add(view2);

        // The pager adapter returns each pre-inflated view as its own key object.
        viewPager.setAdapter(new MyViewPagerAdapter(views));
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        // Page 0, the frequent list, shows first; currIndex starts at 0 to match.
        viewPager.setCurrentItem(0);

    }

    /**
     * Created by the first 10086 message and null until then, which filterData and the letter
     * sidebar both check for.
     */
    private PlacePinnedAdapter adapter;
    private BladeView mLetterListView;
    /**
     * Result of the last filter; when the filter text is empty it is the same list object as
     * placeList.
     */
    List<PlaceModel> filterDateList;
    /**
     * Full sorted list, replaced as a whole by each 10086 message on the UI thread.
     */
    List<PlaceModel> placeList;
    private PinnedHeaderListView place_pinnedheader_lv;
    private OfenPlaceAdapter ofenPlaceAdapter;
    private List<PlaceDTO> ofenPlaceList;
    private BounceListview ofenListView;
    private LinearLayout nodataLinear;
    /**
     * True only while a filter with at least one match is shown; row clicks use it to choose
     * between filterDateList and placeList.
     */
    private boolean listViewFlag;
    /**
     * Message code for a refreshed frequent list; code 10086 below carries a rebuilt full list in
     * msg.obj.
     */
    private static final int refresh_ofen_list = 100;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case refresh_ofen_list:
                ofenPlaceAdapter.notifyDataSetChanged();
                // The empty-state layout shows when no place is flagged ofen_used.
                if (ofenPlaceList.size() == 0) {
                    nodataLinear.setVisibility(View.VISIBLE);
                } else {
                    nodataLinear.setVisibility(View.GONE);
                }
                break;
            case 10086:
                placeList = (List<PlaceModel>) msg.obj;
                // A reload shows the full list again and resets listViewFlag, whatever text is
                // still in the filter box.
                listViewFlag = false;
                // First load: the new adapter also receives the list's scroll events and gets the
                // normal pinned header.
                if (adapter == null) {
                    adapter = new PlacePinnedAdapter(placeList, YuMiTouShouApplication.getInstance().applicationContext);
                    place_pinnedheader_lv.setAdapter(adapter);
                    place_pinnedheader_lv.setOnScrollListener(adapter);
                    place_pinnedheader_lv.setPinnedHeaderView(LayoutInflater.from(YuMiTouShouApplication.getInstance().applicationContext)
                            .inflate(R.layout.place_pinned_listview_head, place_pinnedheader_lv, false));
                } else {
                    if (adapter != null) {
                        // The normal header is set again because filterData may have swapped in
                        // the empty-result header.
                        place_pinnedheader_lv.setPinnedHeaderView(LayoutInflater.from(YuMiTouShouApplication.getInstance().applicationContext)
                                .inflate(R.layout.place_pinned_listview_head, place_pinnedheader_lv, false));
                        adapter.updateListView(placeList);
                    }
                }
                break;
            default:
                break;
            }
        }
    };

    /**
     * Serves a fixed list of pre-inflated pages; each page view is its own key, so
     * isViewFromObject is an identity check.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mListViews.get(position));// 删除页卡
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) { // 这个方法用来实例化页卡
            // Adds the same view object on every visit, so a page keeps its list state and scroll
            // position.
            container.addView(mListViews.get(position), 0);// 添加页卡
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();// 返回页卡的数量
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Switches the pager to a fixed page index given at construction.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }
    };

    /**
     * Slides the cursor under the selected page and recolors textView1 and textView2.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Distance between two cursor positions: with offset 130 and bmpW 100, one = 360, which is
         * half of a 720-pixel screen. It is computed once at construction, so offset and bmpW must
         * already be set.
         */
        int one = offset * 2 + bmpW;// 移动一页的偏移量,比如1->2,或者2->3
        int two = one * 2;// 移动两页的偏移量,比如1直接跳3

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Animates from the previous page's position to the new one: page 0 to 1 moves from 0
            // to 360 pixels. currIndex is read here before the next line updates it.
            Animation animation = new TranslateAnimation(one * currIndex, one * arg0, 0, 0);

            currIndex = arg0;

            animation.setFillAfter(true);// True:图片停在动画结束位置

            animation.setDuration(300);

            imageView.startAnimation(animation);

            switch (arg0) {
            case 0:
                textView1.setTextColor(getResources().getColor(R.color.orange));
                textView2.setTextColor(getResources().getColor(R.color.black));
                break;
            case 1:
                textView1.setTextColor(getResources().getColor(R.color.black));
                textView2.setTextColor(getResources().getColor(R.color.orange));
                break;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are reloaded each time the screen comes to the front.
        getOfenPlace();
        requestData();
        // MobclickAgent.onResume here and onPause below are paired so the analytics library can
        // time each visit to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     * 
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Text typed before the first load creates adapter is ignored and is not reapplied when
        // the data arrives.
        if (adapter == null) {
            return;
        }
        filterDateList = new ArrayList<PlaceModel>();

        // An empty filter shows the whole list by reusing the placeList object itself.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = placeList;
        } else {
            filterDateList.clear();
            for (PlaceModel sortModel : placeList) {
                String name = sortModel.getName();
                String pingy = sortModel.getSortLetters();
                // A place matches when its name contains the text anywhere or its sort letters
                // start with it. Both checks are case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 || pingy.startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // With no match, the list is empty and shows the empty-result header; listViewFlag is
        // cleared, so row clicks fall back to placeList.
        if (filterDateList.size() <= 0) {
            listViewFlag = false;
            place_pinnedheader_lv.setPinnedHeaderView(LayoutInflater.from(YuMiTouShouApplication.getInstance().applicationContext).inflate(
                    R.layout.place_pinned_listview_head_null, place_pinnedheader_lv, false));
        } else {
            listViewFlag = true;
            place_pinnedheader_lv.setPinnedHeaderView(LayoutInflater.from(YuMiTouShouApplication.getInstance().applicationContext).inflate(
                    R.layout.place_pinned_listview_head, place_pinnedheader_lv, false));
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, new PinyinComparator());
        adapter.updateListView(filterDateList);
    }

    /**
     * Queries places whose ofen_used is true and refills ofenPlaceList in place, then posts
     * refresh_ofen_list so the handler redraws the adapter and toggles the empty view.
     */
    private void getOfenPlace() {
        SqliteOpretionTool.queryByWhere(BroPlaceSelectActivity.this, "ofen_used", (Object) true, PlaceDTO.class, new DataOprCallback(
                getApplicationContext()) {
            @Override
            public void searchSuccess(List cur) {
                List<PlaceDTO> list = cur;
                // The list is cleared even when the result is empty, so the empty-state view then
                // appears.
                ofenPlaceList.clear();
                if (list.size() > 0) {
                    ofenPlaceList.addAll(list);
                }
                Message msg = new Message();
                msg.what = refresh_ofen_list;
                handler.sendMessage(msg);
            }
        });
    }
}
